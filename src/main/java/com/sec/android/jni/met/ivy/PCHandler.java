/*
 * Receives PTEvent objects through OnEvent and only writes their type and two parameters to the
 * debug log under tag PC.
 */
package com.sec.android.jni.met.ivy;

import android.util.Log;

/**
 * The event handler has one API OnEvent(). This method will be called 
 * when an event is delivered.
 */

public class PCHandler {
	public void OnEvent(PTEvent aPTEvent) {
		Log.d("PC", "PCHandler.OnEvent : "+aPTEvent.type+", "+aPTEvent.param1+", "+aPTEvent.param2);
	}
}
