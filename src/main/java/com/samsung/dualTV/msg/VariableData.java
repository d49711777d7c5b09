/*
 * Holds app-wide constants and mutable static state that any class reads and writes directly, with
 * no locking or change notification.
 */
package com.samsung.dualTV.msg;

import com.sec.android.jni.met.ivy.ICChannel;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvySource;
import com.sec.android.jni.met.ivy.SecondTVViewMode;

public class VariableData {

	public static final int EnteringCtrlMenuTimeOut = 1000;
	public static final int PlayerCtrlMenuTimeOut = 3000;
	
	public static final int NOTOK_Exit = 999;
	public static final int ERROR_INDEX = 100;
	
	public static final int CHANNEL_LIST_LAYOUT_MODE = 1;
	public static final int DEFAULT_LAYOUT_MODE = 0;
	public static final int SOURCE_LIST_LAYOUT_MODE = 2;
	
	// except list
	public static boolean bExitPop = false;
	public static boolean bUserDestory = false;
	/**
	 * Starts at AIR, while CurrentSource and CurrentChannel start null until some code assigns
	 * them.
	 */
	public static ICChannel.AntennaMode CurrentAntennaMode = ICChannel.AntennaMode.AIR;
	
	public static IvySource CurrentSource = null;
	public static IvyChannel CurrentChannel = null;
	public static boolean bShownList = false;
	public static boolean bAlert = false;
	public static boolean bProgress = false;
	/**
	 * Has no initializer, so it is null until assigned.
	 */
	public static SecondTVViewMode nCurViewMode;
	/**
	 * Starts empty rather than null, so callers can use string methods on it before any URL is
	 * set.
	 */
	public static String strStreamURL = "";
	public static boolean bPlayerStart = false;
	public static boolean bPlayerRestart = false;
	public static boolean bStreaming = false;
	public static boolean bConnect = false;
}
