/*
 * Keeps a cache of favorite entries loaded from the favorite list object that
 * ICIvyManager.GetIvyFactory() returns, and forwards add and remove requests to that object.
 * requestFavoriteList starts an asynchronous fetch filtered to folder FAVORITE_ONE.
 * responseFavoriteList then collects the result with the same filter and refills ivyFavoriteList
 * while holding a lock on that list.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICFavorite;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.IvyFavorite;
import com.sec.android.jni.met.ivy.IvyProperty;

import java.util.ArrayList;
import java.util.Vector;

public class FavoriteInfo {

	String ClassName = "[FavoriteInfo]";

	/**
	 * Live cache returned by getTVList; responseFavoriteList rebuilds it while holding the list's
	 * monitor, so readers that iterate it should lock on it too.
	 */
	private ArrayList<IvyFavorite> ivyFavoriteList = null;
	private IvyFavorite ivyFavorite = null;

	private boolean bFavoriteListAvailable = false;

	public FavoriteInfo() {
		ivyFavoriteList = new ArrayList<IvyFavorite>();
        ivyFavorite = new IvyFavorite();
	}

	/**
	 * @return the favorite list
	 */
	public ArrayList<IvyFavorite> getTVList() {
		return ivyFavoriteList;
	}

	/**
	 * @return the favorite
	 */
	public IvyFavorite getFavorite() {
		return ivyFavorite;
	}

	public void reset() {
		bFavoriteListAvailable = false;
		ivyFavoriteList.clear();
	}

	public boolean isFavoriteListAvailable() {
		return bFavoriteListAvailable;
	}

	public boolean addChannelToFavoriteFolder(Vector channels, Vector favoriteFolder) {

		Logger.v(ClassName, " :: addChannelToFavoriteFolder");

		ICIvyError ivyError = new ICIvyError();

		// Both branches log the same warning text with the result, and the boolean is returned
		// unchanged.
		boolean bRet = ICIvyManager.GetIvyFactory().GetFavoriteList().AddChannelToFavoriteFolder(channels, favoriteFolder, ivyError);

		if (bRet) {
			Logger.w(ClassName, " :: AddChannelToFavoriteFolder :: "+bRet);
		}
		else {
			Logger.w(ClassName, " :: AddChannelToFavoriteFolder :: "+bRet);
		}

		return bRet;
	}

	public void requestFavoriteList() {

		Logger.v(ClassName, " :: requestFavoriteList");

		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

        // Only folder FAVORITE_ONE is requested, and responseFavoriteList builds the same property
        // for its fetch.
        IvyProperty propertyFavoriteFolder = new IvyProperty(ICFavorite.Property.FAVORITE_FOLDER_ENUM.value(), ICFavorite.FavoriteFolder.FAVORITE_ONE.value());
		getProperties.add(propertyFavoriteFolder);

		boolean bRet = ICIvyManager.GetIvyFactory().GetFavoriteList().Async_GetList(getProperties, outElements,
				ivyError);

		if (bRet) {
			Logger.w(ClassName, " :: Async_GetList :: "+bRet+" :: "+outElements.size());
		} else {
			Logger.w(ClassName, " :: Async_GetList :: "+bRet);
		}
	}

	public void responseFavoriteList() {

		Logger.v(ClassName, " :: responseFavoriteList");

		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

        IvyProperty propertyFavoriteFolder = new IvyProperty(ICFavorite.Property.FAVORITE_FOLDER_ENUM.value(), ICFavorite.FavoriteFolder.FAVORITE_ONE.value());
		getProperties.add(propertyFavoriteFolder);
		

		boolean bRet = ICIvyManager.GetIvyFactory().GetFavoriteList().AsyncFetch_GetList(getProperties, outElements,
				ivyError);
		if (bRet) {

			Logger.w(ClassName, " :: AsyncFetch_GetList :: "+bRet+" :: "+outElements.size());

			// Clear and refill happen under the list's monitor; when the fetch fails the previous
			// contents stay in place.
			synchronized (ivyFavoriteList) {
				ivyFavoriteList.clear();

				for (int i = 0; i < outElements.size(); i++) {

					// The cast throws ClassCastException if an element is not an IvyFavorite.
					IvyFavorite ivyFavorite = (IvyFavorite) outElements.get(i);
					
					ivyFavoriteList.add(ivyFavorite);					
					
				}

			}
			bFavoriteListAvailable = true;
		}
		else {
			Logger.w(ClassName, " :: AsyncFetch_GetList :: "+bRet);
		}
	}

	/**
	 * Takes no channels from the caller: it passes the FAVORITE_ONE property vector and an empty
	 * outElements to RemoveChannelFromFavoriteFolder and logs the result.
	 */
	public void removeChannelFromFavoriteFolder() {

		Logger.v(ClassName, " :: removeChannelFromFavoriteFolder");

		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

        IvyProperty propertyFavoriteFolder = new IvyProperty(ICFavorite.Property.FAVORITE_FOLDER_ENUM.value(), ICFavorite.FavoriteFolder.FAVORITE_ONE.value());
		getProperties.add(propertyFavoriteFolder);

		boolean bRet = ICIvyManager.GetIvyFactory().GetFavoriteList().RemoveChannelFromFavoriteFolder(getProperties, outElements,
				ivyError);

		if (bRet) {
			Logger.w(ClassName, " :: RemoveChannelFromFavoriteFolder :: "+bRet+" :: "+outElements.size());
		} else {
			Logger.w(ClassName, " :: RemoveChannelFromFavoriteFolder :: "+bRet);
		}
	}

}
