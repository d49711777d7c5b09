/*
 * Exposes a native TV remote-control core as static JNI methods and routes its events to one
 * registered listener. A static initializer loads the native libraries once, when the class is
 * first used, then loads a stagefright variant that matches the Android API level. The shared
 * instance from getinstance() holds the listener. The static callback methods turn an integer
 * message ID into an RCEventID and forward it to that listener, so setcallbackHdr must be called
 * on that instance before any event arrives.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Build;

import com.samsung.remoteTV.WLog;

public class TvRemoconApi {
	final private static String LOG_TAG = "TvRemoconApi";
	
	public static final int TV_STATUS_DTV = 0; 
	public static final int TV_STATUS_APP = 1;

	static {
		// Each library is loaded in its own try block, so one missing library is logged and the
		// rest still load; the outer catch swallows any other Exception, so class initialization
		// never fails here.
		try {
			int sdkVersion = Build.VERSION.SDK_INT;
			
			try {
				System.loadLibrary("CSP");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "CSP loadLibrary Fail");
			}
			try {
				System.loadLibrary("UPnP");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "UPnP loadLibrary Fail");
			}
			try {
				System.loadLibrary("ffmpeg");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "ffmpeg loadLibrary Fail");
			}
			try {
				System.loadLibrary("hatp");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "hatp loadLibrary Fail");
			}
			try {
				System.loadLibrary("TMI_stagefright_jni");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "TMI_stagefright_jni loadLibrary Fail");
			}
			try {
				System.loadLibrary("RemoteApi");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "RemoteApi loadLibrary Fail");
			}
			try {
				System.loadLibrary("JNI_MetMW");
			} catch (UnsatisfiedLinkError e) {
				WLog.e("JNI", "JNI_MetMW loadLibrary Fail");
			}
			
			// Picks one API-specific library: level 8 loads the froyo build, 9 and 10 load the
			// gingerbread build, and 11 and above load the honeycomb build; levels below 8 reach
			// default and load none.
			switch (sdkVersion) {
			case 8:
				try {
					System.loadLibrary("TMI_stagefright_jni_froyo");
				} catch (UnsatisfiedLinkError e) {
					WLog.e("JNI", "TMI_stagefright_jni_Version loadLibrary Fail");
				}
				break;
			case 9:
			case 10:
				try {
					System.loadLibrary("TMI_stagefright_jni_gingerbread");
				} catch (UnsatisfiedLinkError e) {
					WLog.e("JNI","TMI_stagefright_jni_Version loadLibrary Fail");
				}
				break;
			default:
				if (sdkVersion >= 11) {
					try {
						System.loadLibrary("TMI_stagefright_jni_honeycomb");
					} catch (UnsatisfiedLinkError e) {
						WLog.e("JNI", "TMI_stagefright_jni_Version loadLibrary Fail");
					}
				}
				break;
			}
		} catch (Exception ex) {}
	}

	public native static int Create(String ip, String port, String deviceId);
	
	public native static int Destroy();

	public native static boolean IsConnect();

	public native static int SendRemocon(REMOCONCODE code, int state);

	public native static int ConnectDevice(String devIP, String friendlyName, String password, String deviceType, int deviceId);

	public native static int CloseConnection();

	public native static int OnPowerSuspendModeChange(boolean paramBoolean);
	
	public native static boolean IsInteractiveConnect();

	public native static int CloseInteractiveConnection();

	public native static int ConnectInteractiveDevice();
	
	public native static int SendKeyInputEnd();

	public native static int RefreshDiscovery();

	public native static void SendStretch(short x0,short y0, short x1, short y1);

	public native static int GetDeviceStatus();

	public native static int RequestDeviceStatus();

	public native static int SendData(int nAppCode);

	public native static int SendData(String deviceURL);

	public native static void SendPinch(short x0,short y0, short x1, short y1);
	
	public native static TVINFO GetServerInfo();
	public native static TVINFO GetSavedServerInfo();

	public native static void SendTouchPress(short x, short y);
	public native static void SendTouchMove(short x0, short y0, short x1, short y1);
	public native static void SendTouchRelease(short x, short y);	
	public native static void SendTouchFlick(short initx, short inity, short x, short y, short vx, short vy);
	public native static void SendAccelerometer(float x, float y, float z);
	// TVs found on the network
	public native static TVINFO[] GetServerInfoArray();
	/**
	 * Instances created minus instances finalized; it is used only in debug logging.
	 */
	private static int countObjects = 0;
	
	public native static int SendInteractiveAction(String method);
	public native static void RequestInteractiveImage(String method);
	public native static void RequestBluetoothMAC(String method);

	public native static void SetAreaInfo(String areaInfo);
	
	public native static float GetCoreLibVersion();
	/**
	 * Shared instance, set by the first constructor call or by getinstance(), whichever runs
	 * first, and never cleared.
	 */
	private static TvRemoconApi m_gTvRemocon = null;
	
	public static TvRemoconApi getinstance() {
		if (m_gTvRemocon == null) {
			WLog.d(LOG_TAG, "getinstance() call CREATED; countObjects = "+ (countObjects),false);
			m_gTvRemocon = new TvRemoconApi();
		}
		return m_gTvRemocon; 
	}
	
	/**
	 * Public, so more instances can exist, but only the first one becomes the shared instance that
	 * receives callbacks.
	 */
	public TvRemoconApi() {
			countObjects++;
			if (m_gTvRemocon == null) {
				WLog.d(LOG_TAG, "m_gTvRemocon countObjects = "+(countObjects),false);
				m_gTvRemocon = this;	
			}
		WLog.d(LOG_TAG, "new CREATED; countObjects = "+ (countObjects),false);
	}
	
	@Override
	protected void finalize() throws Throwable {
		countObjects--;
		WLog.d(LOG_TAG, " FINALIZED; countObjects = "+(countObjects),false);
		super.finalize();
	}
	

	private TvRemoconEventListener m_CBEvtListener = null;
	
	public void setcallbackHdr(TvRemoconEventListener cbhdr){
		m_CBEvtListener = cbhdr;
	}
	
	public TvRemoconEventListener getcallbackHdr(){
		return m_CBEvtListener;
	}
	
	public static void OnCommandResultCallback(int nMsgID, int nSummary, int nErrorCode, String strMsg, byte[] pAuthData) {
		final int evtid = nMsgID;
		WLog.i("info","OnCommandResultCallback : " + evtid);
		// Maps by ordinal position, not by getInt(): nMsgID 3 yields MSG_TV_CONNECT_SUCCESS
		// (ordinal 3), whose getInt() is 21. An ID below 0 or above 19 throws
		// ArrayIndexOutOfBoundsException, and a shared instance with no listener makes the next
		// line throw NullPointerException.
		TvRemoconEventListener.RCEventID status = TvRemoconEventListener.RCEventID.values()[evtid];
		getinstance().getcallbackHdr().OnCommandResultCallback(status,nSummary,nErrorCode,strMsg,pAuthData);
	}
	
	public static void OnDeviceDiscoveryCallback(int nMsgID, TVINFO TvInfo) {
		final int evtid = nMsgID;
		WLog.i("info","OnDeviceDiscoveryCallback : "+evtid);
		// Uses the same ordinal lookup as OnCommandResultCallback, so nMsgID 1 means
		// MSG_UPNP_DEVICE_ADDED and 2 means MSG_UPNP_DEVICE_DELETED.
		TvRemoconEventListener.RCEventID status = TvRemoconEventListener.RCEventID.values()[evtid];
		getinstance().getcallbackHdr().OnDeviceDiscoveryCallback(status,TvInfo);
	}
	
	
}
