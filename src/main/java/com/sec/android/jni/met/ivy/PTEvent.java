/*
 * One middleware event as PCHandler.OnEvent receives it: its category (an IvyEvents* type), two
 * parameters and a text, such as the stream address when playing starts.
 */
package com.sec.android.jni.met.ivy;

public class PTEvent {
	public int type;
	public int param1;
	public int param2;
	public String str;
}
