/*
 * Integer IDs for remote layouts, split into gesture layouts and button layouts.
 */
package com.sec.android.jni.met.msg;

public class REMOTE_LAYOUT_ID {

	/**
	 * 24576 is 0x6000, the same value as MESSAGE_BASE.REMOTE_LAYOUT_ID.
	 */
	private static final int BASE_VALUE = 24576;
	
	public static final int REMOTE_LAYOUT_GESTURE_CHVOL = BASE_VALUE+1;
	public static final int REMOTE_LAYOUT_GESTURE_NAVI = BASE_VALUE+2;
	public static final int REMOTE_LAYOUT_GESTURE_DATA_NAVI = BASE_VALUE+3;
	public static final int REMOTE_LAYOUT_GESTURE_DATA_CHVOL = BASE_VALUE+4;
	public static final int REMOTE_LAYOUT_GESTURE_YAHOO = BASE_VALUE+5;
	public static final int REMOTE_LAYOUT_GESTURE_PSIZE = BASE_VALUE+6;
	public static final int REMOTE_LAYOUT_GESTURE_ROOMEQ = BASE_VALUE+7;
	public static final int REMOTE_LAYOUT_GESTURE_FULLBROWSER = BASE_VALUE+8;
	/**
	 * 3D takes 10 and SMARTHUB takes 9, so the declaration order differs from value order.
	 */
	public static final int REMOTE_LAYOUT_GESTURE_3D = BASE_VALUE+10;
	public static final int REMOTE_LAYOUT_GESTURE_SMARTHUB = BASE_VALUE+9;

	/**
	 * Button layouts start at 20, which leaves offsets 11 to 19 unused.
	 */
	public static final int REMOTE_LAYOUT_BUTTON_KEYBOARD = BASE_VALUE+20;
	public static final int REMOTE_LAYOUT_BUTTON_NORMAL = BASE_VALUE+21;
	public static final int REMOTE_LAYOUT_BUTTON_YAHOO = BASE_VALUE+22;
	public static final int REMOTE_LAYOUT_BUTTON_FULLBROWSER = BASE_VALUE+23;



}
