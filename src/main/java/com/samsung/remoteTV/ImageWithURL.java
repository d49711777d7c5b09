/*
 * Queue entry for the native route, linking a waiting view to the URL requested for it.
 */
package com.samsung.remoteTV;

import android.widget.ImageView;

/**
 * Pairs an image view with the source URL of the image it waits for.
 */
public class ImageWithURL {
	public ImageView _image;
	public String _source;
	
	public ImageWithURL(ImageView image, String URL)
	{
		_image = image;
		_source = URL;
	}
}
