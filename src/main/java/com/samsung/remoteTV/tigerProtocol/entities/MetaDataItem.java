/*
 * Empty base type letting draw accept menu, message or source data.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

abstract public class MetaDataItem {
}
