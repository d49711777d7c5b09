/*
 * Forwards to android.util.Log behind one static switch. v, i, d and w print only while
 * mustLogPrinting is true or, in the three-argument forms, when mustShown forces the message out.
 * e always prints.
 */
package com.samsung.remoteTV;

import android.util.Log;

/**
 * WLog - wrapper class for android.util.Log with ability disable printing
 */

public final class WLog {

	/**
	 * @defgroup MISC Miscellaneous
	 * @{
	 */

	public static final boolean FEATURE_BT_POWER_ON = false;
	public static final int DISCONNECT_ON_AUTOSLEEP = 10000;
	/** @} */

	/** Tag for debug messages printing in tag method */

	private static final String LOG_TAG = "WLog";

	/* flag that define, could printing be or not */
	private static boolean mustLogPrinting = true;

	/**
	 * use replace of android.Log
	 */

	/** use replace of android.Log.v(String, String) */
	public static void v(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.v(tag_, msg_);
		}
	}

	/**
	 * mustShown prints this one message even while logging is switched off globally.
	 */
	public static void v(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.v(tag_, msg_);
		}
	}

	/** use replace of android.Log.i(String, String) */
	public static void i(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.i(tag_, msg_);
		}
	}

	public static void i(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.i(tag_, msg_);
		}
	}

	/** use replace of android.Log.d(String, String) */
	public static void d(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.d(tag_, msg_);
		}
	}

	public static void d(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.d(tag_, msg_);
		}
	}

	/** use replace of android.Log.w(String, String) */
	public static void w(String tag_, String msg_) {
		if (mustLogPrinting) {
			Log.w(tag_, msg_);
		}
	}

	public static void w(String tag_, String msg_, boolean mustShown) {
		if (mustLogPrinting || mustShown) {
			Log.w(tag_, msg_);
		}
	}

	/** use replace of android.Log.e(String, String) */
	public static void e(String tag_, String msg_) {
		// Error messages ignore the switch, so failures stay visible with logging disabled.
		Log.e(tag_, msg_);
	}

	/**
	 * functions for using from another class
	 */

	/** check, is logs printing */
	public static boolean checkMustLoginPrinting() {
		return mustLogPrinting;
	}

	/** if argument == true - enable printing, else disable */
	public static void setIsLogPrinting(boolean mustLogPrinting_) {
		// Turning printing off sends one info line straight through Log, because a WLog call would
		// already be suppressed by the switch.
		mustLogPrinting = mustLogPrinting_;
		if (mustLogPrinting_ == false) {
			/* send at least one message */
			Log.i(LOG_TAG, "))))):> WLog printing was DISABLED <:(((((");
		}
	}

}
