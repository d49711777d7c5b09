/*
 * Declares native list calls. Two static helpers need no instance and work on Vectors the caller
 * supplies. Three GetList spellings share one signature: a query-property Vector, an output Vector
 * and an ICIvyError.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

public class ICProgramList {
	public static native void SearchSimilarStringList(IvyProperty IvyProperty,Vector<Object> arrSearchName,Vector<Object> vecList);
	public static native void SortList(Vector<Object> vecList,Vector<Object> arrSortProperty);
	public native boolean AsyncFetch_GetList(Vector<Object> arrQueryProperty, Vector<Object> vecList, ICIvyError error);
	public native boolean Async_GetList(Vector<Object> arrQueryProperty, Vector<Object> vecList, ICIvyError error);
	public native boolean GetList(Vector<Object> arrQueryProperty, Vector<Object> vecList, ICIvyError error);
}
