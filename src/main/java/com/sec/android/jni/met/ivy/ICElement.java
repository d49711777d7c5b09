/*
 * Common base of the middleware's elements: channels, sources, schedules, programmes and TVs.
 */
package com.sec.android.jni.met.ivy;

public class ICElement {
}
