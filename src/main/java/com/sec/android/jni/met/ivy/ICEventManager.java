/*
 * After SubscribeEvents the middleware calls the handler's OnEvent, on its own thread, once per TV
 * event; after UnSubscribeEvents it calls it no more.
 */
package com.sec.android.jni.met.ivy;

public class ICEventManager {
	public native boolean SubscribeEvents(PCHandler handler);
	public native boolean UnSubscribeEvents(PCHandler handler);
}
