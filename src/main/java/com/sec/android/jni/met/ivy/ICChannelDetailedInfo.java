/*
 * Out parameter that the middleware fills with a channel's detailed information.
 */
package com.sec.android.jni.met.ivy;

public class ICChannelDetailedInfo {
}
