/*
 * A single wifi key event code, 1, meaning the key was sent.
 */
package com.sec.android.jni.met.ivy;

public class IvyEventsWifiKey 
{
	public static final int WIFI_KEY_SENT 		=1;
}
