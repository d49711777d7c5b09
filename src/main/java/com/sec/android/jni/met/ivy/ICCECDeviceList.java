/*
 * Subclass of ICElementList that adds only a no-argument constructor.
 */
package com.sec.android.jni.met.ivy;

public class ICCECDeviceList extends ICElementList{

	public ICCECDeviceList(){
	}
	
}
