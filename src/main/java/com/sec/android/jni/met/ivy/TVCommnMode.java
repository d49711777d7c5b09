/*
 * The TV's communication mode in CloneInfoDetails; the middleware writes it, nothing reads it.
 */
package com.sec.android.jni.met.ivy;

public enum TVCommnMode {
	INPUT_PARAM
}
