/*
 * Out parameter of every middleware call: on failure the native side writes the error's category,
 * code and description here.
 */
package com.sec.android.jni.met.ivy;

public class ICIvyError {
	public int errorCategory;
	public int errorCode;
	public String errorDesc = "";

	public int GetErrorCategory() {
		return errorCategory;
	}

	public int GetErrorCode() {
		return errorCode;
	}

	public String GetErrorDesc() {
		return errorDesc;
	}
}
