/*
 * Entry point of the TV middleware's JNI binding. The two static natives start and stop the
 * middleware; GetIvyFactory returns the one factory, whose getters hand out the middleware's
 * objects: TV list, second-TV and main-TV control, channel, source, schedule and favourite lists,
 * and the event manager that delivers PTEvents to subscribed PCHandlers.
 */
package com.sec.android.jni.met.ivy;

public class ICIvyManager {
	public static native boolean InitializeIvyMW();
	public static native boolean DeInitializeIvyMW();

	private static final ICIvyManager factory = new ICIvyManager();

	public static ICIvyManager GetIvyFactory() {
		return factory;
	}

	private final ICTVList tvList = new ICTVList();
	private final ICSecondTVControl secTVControl = new ICSecondTVControl();
	private final ICMainTVControl mainTVControl = new ICMainTVControl();
	private final ICChannelList channelList = new ICChannelList();
	private final ICSourceList sourceList = new ICSourceList();
	private final ICScheduleList scheduleList = new ICScheduleList();
	private final ICFavoriteList favoriteList = new ICFavoriteList();
	private final ICEventManager eventManager = new ICEventManager();

	public ICTVList GetTVList() {
		return tvList;
	}

	public ICSecondTVControl GetSecTVControl() {
		return secTVControl;
	}

	public ICMainTVControl GetMainTVControl() {
		return mainTVControl;
	}

	public ICChannelList GetChannelList() {
		return channelList;
	}

	public ICSourceList GetSourceList() {
		return sourceList;
	}

	public ICScheduleList GetScheduleList() {
		return scheduleList;
	}

	public ICFavoriteList GetFavoriteList() {
		return favoriteList;
	}

	public ICEventManager GetEventManager() {
		return eventManager;
	}
}
