/*
 * Callback pair that signals when a discrete scroll starts and when it stops.
 */
package com.samsung.remoteTV.tigerProtocol;

public interface DiscreteScrollListener {
    public void OnScrollBegins();
    public void OnScrollEnds();
}
