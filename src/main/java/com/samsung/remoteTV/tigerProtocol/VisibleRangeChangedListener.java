/*
 * Scroll callback whose last visible row comes before the first visible row.
 */
package com.samsung.remoteTV.tigerProtocol;

public interface VisibleRangeChangedListener {
     void onScrollWindowChanged(int prevSelectedPosition, int selectedPosition, int lastVisibleRow, int firstVisibleRow);
}
