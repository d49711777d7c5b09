/*
 * Declares the Java side of a JNI bridge. Every method is native, so its body lives in a native
 * library, and the class holds no fields or Java state of its own. Each call returns a boolean and
 * takes an ICIvyError as its last argument. Many operations come in up to three spellings, plain,
 * Async_ and AsyncFetch_, which share one parameter list. Argument objects such as ParamString,
 * ParamInt, IvyChannel or IvySource are passed by reference, so the native side can write into
 * them.
 */
package com.sec.android.jni.met.ivy;

/**
 * All methods are instance methods, so native code receives this object as its receiver. The
 * native implementations must be loaded before the first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
public class ICMainTVControl {
	/**
	 * The AsyncFetch_ forms mirror the Async_ forms below one for one. Of these operations, only
	 * RunBrowser, RunWidget, SendRoomEQData, SetRoomEQTest and SyncWithTVUI also have a plain form
	 * further down.
	 */
	public native boolean AsyncFetch_DeleteHistories(String history, ICIvyError error);
	public native boolean AsyncFetch_GetCurrentTVTime(ParamString strTime, ICIvyError error);
	public native boolean AsyncFetch_GetHistories(String history, ICIvyError error);
	/**
	 * A Java int is passed by value, so reading the volume needs the ParamInt holder, while
	 * SetTVVolume below can take a plain int.
	 */
	public native boolean AsyncFetch_GetTVVolume(ParamInt vol, ICIvyError error);
	public native boolean AsyncFetch_GetWatchingInformation(ParamString dataValue, ICIvyError error);
	public native boolean AsyncFetch_GetWatchingInformationWithTVMode(ParamString dataValue, IvyEnumTVModeInfo property, ICIvyError error);
	public native boolean AsyncFetch_RunApp(IvyEnumDTVApp strAppType, ICIvyError error);
	public native boolean AsyncFetch_RunBrowser(String uri, ICIvyError error);
	public native boolean AsyncFetch_RunHistory(String history, ICIvyError error);
	public native boolean AsyncFetch_RunWidget(String strWidgetId, String strWidgetParam, ICIvyError error);
	public native boolean AsyncFetch_SendRoomEQData(String strDevId, RoomEQTest strRoomEQData, ICIvyError error);
	public native boolean AsyncFetch_SetRoomEQTest(RoomEQTest strRoomEQData, ICIvyError error);
	public native boolean AsyncFetch_SyncWithTVUI(IvyEventsInteractiveUI eventType, ICIvyError error);
	public native boolean Async_DeleteHistories(String history, ICIvyError error);
	public native boolean Async_GetCurrentTVTime(ParamString strTime, ICIvyError error);
	public native boolean Async_GetHistories(String history, ICIvyError error);
	public native boolean Async_GetTVVolume(ParamInt vol, ICIvyError error);
	public native boolean Async_GetWatchingInformation(ParamString dataValue, ICIvyError error);
	public native boolean Async_GetWatchingInformationWithTVMode(ParamString dataValue, IvyEnumTVModeInfo property, ICIvyError error);
	public native boolean Async_RunApp(IvyEnumDTVApp strAppType, ICIvyError error);
	public native boolean Async_RunBrowser(String uri, ICIvyError error);
	public native boolean Async_RunHistory(String history, ICIvyError error);
	public native boolean Async_RunWidget(String strWidgetId, String strWidgetParam, ICIvyError error);
	public native boolean Async_SendRoomEQData(String strDevId, RoomEQTest strRoomEQData, ICIvyError error);
	public native boolean Async_SetRoomEQTest(RoomEQTest strRoomEQData, ICIvyError error);
	public native boolean Async_SyncWithTVUI(IvyEventsInteractiveUI eventType, ICIvyError error);
	public native boolean ControlAVOperation(IvyAVOperation operation, ICIvyError error);
	public native boolean EnableAudioCECReceiver(CECAudioReciverPower powerType, ICIvyError error);
	public native boolean GetAudioCECReceiverStatus(CECAudioReciverPower powerType, ICIvyError error);
	public native boolean GetChannel(IvyChannel IvyChannel, ICIvyError error);
	public native boolean GetEasySetupInformation(EasySetupInfo EasySetupInformation, ICIvyError error);
	public native boolean GetSource(IvySource retSource, ICIvyError error);
	public native boolean RunBrowser(String uri, ICIvyError error);
	public native boolean RunWidget(String strWidgetId, String strWidgetParam, ICIvyError error);
	public native boolean SendRoomEQData(String strDevId, RoomEQTest strRoomEQData, ICIvyError error);
	public native boolean SetActiveCECDevice(IvyCECDevice retCECDevice, ICIvyError error);
	public native boolean SetChannel(IvyChannel channel, ICIvyError error);
	public native boolean SetChannelWithSupportType(IvyChannel channel, ICChannel.ChannelListSupportType channelListSupportType, ICIvyError error);
	/**
	 * The four SetChannel forms differ only in whether a pin string and a ChannelListSupportType
	 * are passed. In this combined form the pin comes before the support type.
	 */
	public native boolean SetChannelWithSupportTypeAndPin(IvyChannel channel, String pin, ICChannel.ChannelListSupportType channelListSupportType, ICIvyError error);
	public native boolean SetChannelwithPin(IvyChannel channel, String pin, ICIvyError error);
	public native boolean SetNextChannel(ICIvyError error);
	public native boolean SetPreviousChannel(ICIvyError error);
	public native boolean SetRoomEQTest(RoomEQTest strRoomEQData, ICIvyError error);
	public native boolean SetSource(IvySource source, ICIvyError error);
	public native boolean SetTVVolume(int vol, ICIvyError error);
	public native boolean StartIperfClient(String serverIP, String clientOption, ICIvyError error);
	public native boolean StartIperfServer(String serverIP, String serverOption, ICIvyError error);
	public native boolean StopIperf(ICIvyError error);
	public native boolean SyncWithTVUI(IvyEventsInteractiveUI eventType, ICIvyError error);
}
