/*
 * These are the hexadecimal block bases; each decimal BASE_VALUE in the sibling classes equals one
 * of them.
 */
package com.sec.android.jni.met.msg;

public class MESSAGE_BASE {
	public static final int ACTIVITY_GUI_ID = 0x1000;		
	public static final int REMOTE_COMMAND_ID = 0x2000;
	public static final int SYSTEM_EVENT_MESSAGE = 0x4000;
	public static final int JNI_CALBACK_MESSAGE = 0x5000;
	public static final int ACTIVITY_MESSAGE = 0x3000;
	public static final int REMOTE_LAYOUT_ID = 0x6000;
}
