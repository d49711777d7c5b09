/*
 * Static helpers that write to Android's Log, at info level for messages and separator lines and
 * at error level for errors. Each one falls back to the "ATP-DEBUG" tag when the given tag is null
 * or empty.
 */
package com.sec.android.jni.met.msg;

import android.util.Log;

public class DEBUG {
	

	
	static public void SHOW_DEBUG(String vTAG, String vMessage) {
		// The null check comes first, so a null tag never reaches length() and takes the fallback
		// branch.
		if(vTAG != null && vTAG.length() != 0)
		{
			Log.i(vTAG,vMessage);
		}
		else
		{
			Log.i("ATP-DEBUG",vMessage);
		}
	}
	/**
	 * Logs a fixed row of tildes as a visual separator, using the same tag fallback.
	 */
	static public void SHOW_DEBUG_BREAKLINE(String vTAG) {
		if(vTAG != null && vTAG.length() != 0)
		{
			Log.i(vTAG,"~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		}
		else
		{
			Log.i("ATP-DEBUG","~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
		}
	}
	static public void SHOW_ERROR(String vTAG, String vMessage) {
		if(vTAG != null && vTAG.length() != 0)
		{
			Log.e(vTAG,vMessage);
		}
		else
		{
			Log.e("ATP-DEBUG",vMessage);
		}
	}
}
