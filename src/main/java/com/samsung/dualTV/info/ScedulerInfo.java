/*
 * Fetches the schedule list in two phases through the Ivy factory's schedule list.
 * requestScheduleList starts Async_GetList and only logs the outcome. responseScheduleList later
 * calls AsyncFetch_GetList and copies the returned IvySchedule objects into ivyScheduleList. The
 * flag is cleared when a new request starts, so it is true only between a successful fetch and the
 * next request or reset.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.IvySchedule;

import java.util.ArrayList;
import java.util.Vector;

public class ScedulerInfo {
	String ClassName = "[ScedulerInfo]";
	private ArrayList<IvySchedule> ivyScheduleList = null;
	private IvySchedule ivySchedule = null;
	private boolean bScheduleListDataAvailable = false;
	
	public ScedulerInfo() {
		ivyScheduleList = new ArrayList<IvySchedule>();
		ivySchedule = new IvySchedule();
		bScheduleListDataAvailable = false;
	}
	
	public ArrayList<IvySchedule> getScedulerList() {
		return ivyScheduleList;
	}
	
	public IvySchedule getSceduler() {
		return ivySchedule;
	}

	/**
	 * Any exception from clear is printed, and the finally block nulls the list either way.
	 */
	public void reset() {
		bScheduleListDataAvailable = false;
		try {
			ivyScheduleList.clear();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			ivyScheduleList = null;
		}
	}
	
	public boolean isScheduleListAvailable() {
		return bScheduleListDataAvailable;
	}
	
	public void requestScheduleList() {
		Logger.v(ClassName," :: requestScheduleList");
		bScheduleListDataAvailable = false;
		
		ICIvyError ivyError = new ICIvyError();
		Vector mElementList = new Vector();
		Vector mRequestProperty = new Vector();
		// The element vector is not kept and only its size is logged; results are copied only in
		// responseScheduleList.
		if(ICIvyManager.GetIvyFactory().GetScheduleList().Async_GetList(mRequestProperty, mElementList, ivyError))
		{
			Logger.v(ClassName," Async_GetList :: true :: "+ mElementList.size());
		} else {
			Logger.v(ClassName," Async_GetList :: false");
		}
	}
	
	public void responseScheduleList() {
		Logger.v(ClassName," :: responseScheduleList");
		Vector mRequestProperty = new Vector();
		Vector mElementList = new Vector();
		ICIvyError ivyError = new ICIvyError();
		// Get Schedule list
		if(ICIvyManager.GetIvyFactory().GetScheduleList().AsyncFetch_GetList(mRequestProperty, mElementList, ivyError))
		{
			Logger.v(ClassName," AsyncFetch_GetList :: true :: "+ mElementList.size());
			// Locks on the list object itself, so the old entries are replaced and the flag is
			// raised within one block. On a failed fetch, the previous list and flag are left as
			// they were.
			if (ivyScheduleList == null) {
				ivyScheduleList = new ArrayList<IvySchedule>();
			}
			synchronized (ivyScheduleList) {
				ivyScheduleList.clear();
				for(int i=0;i<mElementList.size();i++){
					IvySchedule mScheduleInfo = (IvySchedule) mElementList.get(i);
					ivyScheduleList.add(mScheduleInfo);
				}
				bScheduleListDataAvailable = true;
			}
		} else {
			Logger.v(ClassName," AsyncFetch_GetList :: false");
		}
	}
	
}
