/*
 * Declares native view and channel controls with no Java state. Starting a view, starting a clone
 * view and the banner query each take an ICViewConfig and come in plain, Async_ and AsyncFetch_
 * forms. The stop calls and the source and channel calls have one form each.
 */
package com.sec.android.jni.met.ivy;

public class ICSecondTVControl {
	
	public native boolean GetBannerInformation(ICViewConfig viewConfig, ICIvyError err);
	public native boolean StartCloneView(ICViewConfig viewConfig, ICIvyError err);
	public native boolean StartView(ICViewConfig viewConfig, ICIvyError err);
	/**
	 * This is the only call with no ICIvyError and no return value, so the caller gets no status
	 * back from it.
	 */
	public native void SetViewMode(SecondTVViewMode viewMode);
	public native boolean GetSource(IvySource source, ICIvyError err);
	public native boolean GetChannel(IvyChannel channel, ICIvyError err);
	public native boolean SetSource(IvySource source, ICIvyError err);
	public native boolean SetChannel(IvyChannel channel, ICIvyError err);
	public native boolean GetMyTVStatus(MyTVStatus status, ICIvyError err);
	public native boolean Async_GetBannerInformation(ICViewConfig viewConfig, ICIvyError err);
	public native boolean Async_StartCloneView(ICViewConfig viewConfig, ICIvyError err);
	public native boolean Async_StartView(ICViewConfig viewConfig, ICIvyError err);
	public native boolean AsyncFetch_GetBannerInformation(ICViewConfig viewConfig, ICIvyError err);
	public native boolean AsyncFetch_StartCloneView(ICViewConfig viewConfig, ICIvyError err);
	public native boolean AsyncFetch_StartView(ICViewConfig viewConfig, ICIvyError err);
	public native boolean StopView(ICIvyError err);
	public native boolean SetNextChannel(ICIvyError err);
	/**
	 * These overloads are told apart by argument count. The one-argument form passes only the
	 * error object, and the two-argument form also passes an IvyChannel.
	 */
	public native boolean SetNextChannel(IvyChannel channel, ICIvyError err);
	public native boolean SetPreviousChannel(ICIvyError err);
	public native boolean SetPreviousChannel(IvyChannel channel, ICIvyError err);
	public native boolean StartPersonalListeningView(ICIvyError err);
	public native boolean StopPersonalListeningView(ICIvyError err);
	public native boolean StopCloneView(ICIvyError err);
	public native boolean Async_SetViewPIN(String pin, ICIvyError err);
	public native boolean AsyncFetch_SetViewPIN(String pin, ICIvyError err);
}
