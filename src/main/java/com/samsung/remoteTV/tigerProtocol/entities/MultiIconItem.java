/*
 * One entry of a source item's icon list; the documents carry none yet.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

public class MultiIconItem {
}
