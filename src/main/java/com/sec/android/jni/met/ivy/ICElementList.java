/*
 * Common base of the middleware's element lists; GetList fills outElements with the elements that
 * match getProperties.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

public class ICElementList {
	public native boolean GetList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError error);
}
