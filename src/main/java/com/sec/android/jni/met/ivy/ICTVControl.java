/*
 * Declares a minimal set of native get and set calls for channel and source, each returning only a
 * boolean and taking an ICIvyError.
 */
package com.sec.android.jni.met.ivy;

public class ICTVControl {
	public native boolean GetChannel(IvyChannel ivyChannel, ICIvyError error);
	public native boolean GetSource(IvySource retSource, ICIvyError error);
	public native boolean SetChannel(IvyChannel channel, ICIvyError error);
	public native boolean SetNextChannel(ICIvyError error);
	public native boolean SetPreviousChannel(ICIvyError error);
	public native boolean SetSource(IvySource source, ICIvyError error);		
}
