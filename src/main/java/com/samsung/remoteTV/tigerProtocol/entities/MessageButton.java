/*
 * Empty type with no fields, held only in MessageMetaData's button list.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

public class MessageButton {
}
