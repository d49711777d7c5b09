/*
 * Native calls on the favourite channel folders, each filling the caller's Vectors and error.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

public class ICFavoriteList {
	public native boolean AddChannelToFavoriteFolder(Vector channels, Vector favoriteFolder, ICIvyError error);
	public native boolean RemoveChannelFromFavoriteFolder(Vector getProperties, Vector outElements, ICIvyError error);
	public native boolean Async_GetList(Vector getProperties, Vector outElements, ICIvyError error);
	public native boolean AsyncFetch_GetList(Vector getProperties, Vector outElements, ICIvyError error);
}
