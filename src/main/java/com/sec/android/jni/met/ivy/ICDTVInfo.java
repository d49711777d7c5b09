/*
 * Out parameter that the middleware fills with a TV's digital-TV information.
 */
package com.sec.android.jni.met.ivy;

public class ICDTVInfo {
}
