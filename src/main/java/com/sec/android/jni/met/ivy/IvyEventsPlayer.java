/*
 * Video player event codes 1 to 14, each distinct: start and stop, the kind of media playing,
 * error and eject states, a three-step restart sequence (started, success, failed) and resolution,
 * with 14 for unknown.
 */
package com.sec.android.jni.met.ivy;

public class IvyEventsPlayer 
{
	public static final int PLAY_STARTED	=1;	
	public static final int PLAY_STOPPED	=2;	
	public static final int PLAY_MEDIA_AUDIO_ONLY	=3;	
	public static final int PLAY_MEDIA_VIDEO_ONLY	=4;	
	public static final int PLAY_MEDIA_AUDIO_VIDEO	=5;	
	public static final int PLAY_MEDIA_INVALID		=6;	
	public static final int PLAY_MEDIA_ERROR		=7;
	public static final int PLAY_NETWORK_ERROR		=8;
	public static final int PLAY_EJECT				=9;
	public static final int PLAY_RESTARTING_STARTED	=10;
	public static final int PLAY_RESTARTING_SUCCESS	=11;
	public static final int PLAY_RESTARTING_FAILED  =12;
	public static final int PLAY_RESOLUTION  		=13;
	public static final int PLAY_UNKNOWN  			=14;
}
