/*
 * Reports whether an image download into the given ImageView succeeded.
 */
package com.samsung.remoteTV;

import android.widget.ImageView;

interface IImageDownloadedAsync
{
	void imageDownloadCallback(ImageView target,boolean success);
}
