/*
 * Keeps the list of connected sources that support viewing, filled in two steps. requestSourceList
 * starts an asynchronous query filtered on SOURCE_CONNECTED_BOOL being true. responseSourceList
 * then fetches the result, keeps only entries with fSrcsrcSupportView set, and marks the list
 * available. Both steps clear the availability flag first, so isSourceListAvailable is true only
 * after a successful fetch. The class also reads the current source of the main TV and of the
 * second TV, returning null when VariableData.bConnect is off or the read fails.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICSource;
import com.sec.android.jni.met.ivy.IvyProperty;
import com.sec.android.jni.met.ivy.IvySource;

import java.util.ArrayList;
import java.util.Vector;

public class SourceInfo {
	String ClassName = "[SourceInfo]";
	
	private ArrayList<IvySource> ivySourceList = null; /* current listed sources */
	private IvySource ivySource = null; /* current selected source */
	private boolean bSourceListDataAvailable = false;
	
	public SourceInfo() {
		ivySourceList = new ArrayList<IvySource>();
		ivySource = new IvySource();
		bSourceListDataAvailable = false;
	}
	
	public ArrayList<IvySource> getSourceList(){
		return ivySourceList;
	}
	
	public IvySource getSource(){
		return ivySource;
	}
	
	/**
	 * Clears the flag and the list. The finally block then sets ivySourceList to null in every
	 * case, so getSourceList returns null afterwards.
	 */
	public void reset(){
		try{
			bSourceListDataAvailable = false;
			ivySourceList.clear();
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			ivySourceList = null;
		}
	}
	
	public boolean isSourceListAvailable(){
		return bSourceListDataAvailable;
	}
	
	public void requestSourceList() {
		Logger.v(ClassName, " :: requestSourceList");
		bSourceListDataAvailable = false;
		
		Vector<IvyProperty> getProperties = new Vector<IvyProperty>();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();
		
		// Filter sent with the query: only sources whose connected property is true.
		IvyProperty searchProperty = new IvyProperty(ICSource.Property.SOURCE_CONNECTED_BOOL.value(), true);
		getProperties.add(searchProperty);
		
		if(ICIvyManager.GetIvyFactory().GetSourceList().Async_GetList(getProperties, outElements, ivyError)){
			// Request accepted; the list itself is fetched in responseSourceList
			Logger.v(ClassName, " Async_GetList :: true :: " + outElements.size());
		}else{
			Logger.v(ClassName, " Async_GetList :: false");
		}
	}
	public void responseSourceList() { 
		Logger.v(ClassName, " :: responseSourceList");
		bSourceListDataAvailable = false;
		
		Vector<IvyProperty> getProperties = new Vector<IvyProperty>();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();
		
		IvyProperty searchProperty = new IvyProperty(ICSource.Property.SOURCE_CONNECTED_BOOL.value(), true);
		getProperties.add(searchProperty);
		
		if(ICIvyManager.GetIvyFactory().GetSourceList().AsyncFetch_GetList(getProperties, outElements, ivyError)){
			Logger.v(ClassName, " AsyncFetch_GetList :: true :: " + outElements.size());
			// The old list is cleared only once the fetch succeeds. On failure it keeps its
			// previous entries, but the flag stays false.
			if (ivySourceList == null) {
				ivySourceList = new ArrayList<IvySource>();
			}
			ivySourceList.clear();
			for(int i=0;i<outElements.size();i++){
				// Raw Vector elements are cast to IvySource.
				IvySource ivy = (IvySource) outElements.get(i);
				if (ivy.fSrcsrcSupportView) {
					ivySourceList.add(ivy);
				}
			}
			bSourceListDataAvailable = true;
		}else{
			Logger.v(ClassName," AsyncFetch_GetList :: false");
		}
	} 
	
	/**
	 * Returns the enum name of the source type, or null for a null source.
	 */
	public String getSourceType(IvySource ivySource) {
		return ivySource != null ? ivySource.srcType.name() : null;
	}
		
	/**
	 * Returns null when disconnected, or when GetSource fails, after logging the error code and
	 * description.
	 */
	public IvySource getMainTVCurrentSource() {
		Logger.v(ClassName, " :: getMainTVCurrentSource");

		IvySource mMainTVSource = null;
		if (!VariableData.bConnect) {
			return mMainTVSource;
		}
		
		mMainTVSource = new IvySource();
		ICIvyError ivyError = new ICIvyError();
		if(ICIvyManager.GetIvyFactory().GetMainTVControl().GetSource(mMainTVSource, ivyError)){			
		} else {
			Logger.e(ClassName, " GetSource :: ErrorCode" + ivyError.GetErrorCode());			
			Logger.e(ClassName, " GetSource :: ErrorDesc" + ivyError.GetErrorDesc());
			mMainTVSource = null;
		}

		return mMainTVSource;
	}
		
	/**
	 * Same as getMainTVCurrentSource but asks the second-TV control, logging the source type on
	 * success.
	 */
	public IvySource getSecTVCurrentSource() {
		Logger.v(ClassName, " :: getSecTVCurrentSource");

		IvySource mSecTVSource = null;
		if (!VariableData.bConnect) {
			return mSecTVSource;
		}

		mSecTVSource = new IvySource();
		ICIvyError ivyError = new ICIvyError();
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().GetSource(mSecTVSource, ivyError)){			
			Logger.d(ClassName, " :: GetSource :: " + mSecTVSource.srcType.name());
		}
		else{
			Logger.d(ClassName, " :: GetSource :: false");
			Logger.d(ClassName, " :: GetErrorDesc :: " + ivyError.GetErrorDesc());
			mSecTVSource = null;
		}
		return mSecTVSource;
	}
}
