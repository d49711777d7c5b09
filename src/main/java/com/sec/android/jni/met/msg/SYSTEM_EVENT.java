/*
 * Screen on and off codes at 0x4000 plus 1 and 2.
 */
package com.sec.android.jni.met.msg;

public class SYSTEM_EVENT {
	private static final int BASE_VALUE = 16384;
	
	public static final int CALLBACK_TYPE_SCREEN_ON = BASE_VALUE+1;
	public static final int CALLBACK_TYPE_SCREEN_OFF = BASE_VALUE+2;

}
