/*
 * Enumerates TV modes with int codes; getEnum maps a code back to a constant.
 */
package com.sec.android.jni.met.ivy;

public enum IvyEnumTVModeInfo {

	TVMODE_TUNER			(0x00000000),
	TVMODE_WIDGET			(0x00000001),
	INPUT_PARAM				(0x00DECFAB),	
	
	;
	
	private int value;

	private IvyEnumTVModeInfo(int val) {
		value = val;
	}
	
	public int value() {
		return value;
	}
	
	public void set(int val) {
		value = val;
	}
	
	/**
	 * Unknown codes map to INPUT_PARAM; set() changes a shared constant's code, which alters this
	 * lookup.
	 */
	public static IvyEnumTVModeInfo getEnum(int val) {
		return val == TVMODE_TUNER.value() ?  TVMODE_TUNER :  val == TVMODE_WIDGET.value() ? TVMODE_WIDGET : INPUT_PARAM;
	}
}
