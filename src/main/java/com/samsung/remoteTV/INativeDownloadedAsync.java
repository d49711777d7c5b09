/*
 * Reports that an image asked of the TV through the native core has arrived.
 */
package com.samsung.remoteTV;

interface INativeDownloadedAsync
{
	void nativeDownloadCallback(boolean isHPTask);
}
