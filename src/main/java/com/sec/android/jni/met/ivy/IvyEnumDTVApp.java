/*
 * Single-constant enum whose value() returns its fixed int code, zero.
 */
package com.sec.android.jni.met.ivy;

public enum IvyEnumDTVApp {

	DTV_APP_WLAN	(0x00000000);
		
	private int value;

	private IvyEnumDTVApp(int val) {
		value = val;
	}
	
	public int value() {
		return value;
	}
}
