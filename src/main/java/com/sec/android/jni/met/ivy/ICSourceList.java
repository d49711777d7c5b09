/*
 * Declares native calls for reading sources and adds GetSourceList. GetSourceList retries the
 * native GetList up to three times, pauses one second after each failure, and returns the last
 * result.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

public class ICSourceList {
	public native boolean GetCurrentSource(IvySource source, ICIvyError error);
	public native boolean GetList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError error);
	public native boolean AsyncFetch_GetList(Vector getProperties, Vector outElements, ICIvyError error);
	public native boolean Async_GetList(Vector getProperties, Vector outElements, ICIvyError error);
	public static native void SortList(Vector<Object> programList, Vector<Object> properties);
	public static native void SearchSimilarStringList(IvyProperty similarProperty, Vector<Object> programList, Vector<Object> searchNumber);
	
	public boolean GetSourceList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError ivyError)
	{
		boolean bRet = false;
		
		// The same Vectors and error object are reused on every attempt. An InterruptedException
		// ends the retries and keeps the thread's interrupt status.
		for (int i = 0; i < 3; i++){
			bRet = GetList(getProperties, outElements, ivyError);
			if (bRet){
				break;
			}else{
				
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {				
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		return bRet;
	}
}
