/*
 * Adapts a static remote-control core library to the app's action-provider interface. Most public
 * methods call one TvRemoconApi function, store the result in a shared ApiStateData object,
 * broadcast that object through MessengerService, and return the stored value. The same instance
 * is registered with the core as its event listener, and discovery and command callbacks are
 * forwarded to the service along with a freshly gathered state snapshot. init(MessengerService)
 * must run before any method that broadcasts, because mService is dereferenced without a null
 * check. Connect and disconnect paths always close the interactive link before the main one.
 */
package com.samsung.remoteTV.model;

import com.samsung.dualTV.control.DualManager;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.controllers.IEvents;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconApi;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.Vector;

public class TvRemoconApiWrapper
		implements
			TvRemoconEventListener,
			IActionProvider,
			IEvents {

	//Задержка между запросами картинок в интерактивном режиме
	private static final int IMAGE_REQUEST_DELAY = 50;
	
	private static final boolean FEATURE_BACKGROUND_IMAGE_REQUEST = false;

	private static final String LOG_TAG = "TvRemoconApiWrapper==";
	
	/**
	 * Values for _autoconnect: setConnectToDefaultTV stores any of them,
	 * setDefaultTVTempararyForBTPowerON sets CONNECT_NEXT_TIME, and connectDevice resets it to
	 * DONT_CONNECT.
	 */
	public static final int DONT_CONNECT_NEXT_TIME = -1;
	public static final int DONT_CONNECT = 0;
	public static final int CONNECT_NEXT_TIME = 1;

	public static int TV_STATUS_DTV = 0;
	public static int TV_STATUS_APP = 1;

	/**
	 * Static count of live wrappers: it goes up in the constructor and down in finalize, and it is
	 * only logged.
	 */
	private static int countObjects = 0;

	private MessengerService mService;

	private String _defaultTVMac = "";
	private String _defaultBTMAC = "";
	/**
	 * One shared, mutable snapshot: each query overwrites one field and then broadcasts the whole
	 * object, so receivers also see fields left over from earlier calls.
	 */
	private ApiStateData stateData = new ApiStateData();

	/**
	 * When true, the image worker waits up to 50 ms once before its next queue check, then clears
	 * the flag.
	 */
	private boolean sleepflag = false;

	/**
	 * Lock held only while the worker removes the head of the URL queue.
	 */
	private final Object _syncObject = new Object();
	
	private final Object _sleepObject = new Object();

	/**
	 * URLs taken by the background runnable in FIFO order, always from index 0.
	 */
	private Vector<String> _downloadingURLQueue = new Vector<String>();

	private Thread _imageDownloadThread;

	public TvRemoconApiWrapper() {
		countObjects++;
		WLog.d(LOG_TAG, " CREATED; countObjects = " + countObjects, false);
	}

	/**
	 * Nulls the service and the state object, so every method that reads stateData or broadcasts
	 * would then throw NullPointerException; this must be the last call on the instance.
	 */
	public void clear() {
		mService = null;
		stateData = null;
	}

	@Override
	protected void finalize() throws Throwable {
		countObjects--;
		WLog.d(LOG_TAG, " FINALIZED; countObjects = " + countObjects, false);
		super.finalize();
	}

	private boolean isABoolean=true;

	@Override
	public void setABoolean(boolean aBoolean) {
		isABoolean = aBoolean;
	}

	/*******************************************************************/
	/* Public methods */
	/*******************************************************************/

	@Override
	public int connectDevice(TVINFO tvinfo) {
		WLog.d(LOG_TAG +" double connectSOCKET debug", "connectDevice() called", false);
		// Starts at -1 and stays -1 for a null tvinfo, in which case the core is never contacted.
		int result = -1;
		if (tvinfo == null) {
			WLog.d(LOG_TAG, "tvinfo empty", false);
			result = -1;
		} else {
			// Closing all pervious connections
			if (isInteractiveConnect()) {
				closeInteractiveConnection();
			}
			if (isConnect()) {
				closeConnection();
			}

			// A manual connection cancels any pending request to auto-connect next time.
			_autoconnect = DONT_CONNECT;

			_defaultTVMac = tvinfo.m_szMAC;
			WLog.d(LOG_TAG, "TvRemoconApi.ConnectDevice", false);
			// Name, model, IP and MAC come from tvinfo; the fixed value 55000 is passed as the
			// last argument.
			result = TvRemoconApi.ConnectDevice(tvinfo.m_szName,
					tvinfo.m_szModelName, tvinfo.m_szIP, tvinfo.m_szMAC, 55000);
			stateData.setConnectDevState(result);
			mService.broadcastUpdate(stateData);
			// The result is read back from stateData, so the caller gets exactly the value that
			// was just broadcast.
			result = stateData.getConnectDevState();

		}
		return result;
	}

	@Override
	public int connectInteractiveDevice() {
		// Building this log message calls isInteractiveConnect(), which queries the core and
		// broadcasts before the connection attempt.
		WLog.d(LOG_TAG +" double connectSOCKET debug", "connectInteractiveDevice() called. isInteractiveConnect() is " + isInteractiveConnect(), false);
		stateData
				.setConnectInteractiveDevState(TvRemoconApi.ConnectInteractiveDevice());
		mService.broadcastUpdate(stateData);
		return stateData.getConnectInteractiveDevState();
	}

	@Override
	public int closeInteractiveConnection() {
		WLog.d(LOG_TAG +" double connectSOCKET debug", "closeInteractiveConnection() called", false);
		stateData
				.setCloseInteractiveConnectionState(TvRemoconApi
						.CloseInteractiveConnection());
		mService.broadcastUpdate(stateData);
		return stateData.getCloseInteractiveConnectionState();
	}

	@Override
	public boolean isInteractiveConnect() {
		stateData.setInteractiveConnectState(TvRemoconApi
				.IsInteractiveConnect());
		mService.broadcastUpdate(stateData);
		WLog.d(LOG_TAG, "isInteractiveConnect() called; result is "
				+ stateData.isInteractiveConnectState(), false);
		return stateData.isInteractiveConnectState();
	}

	@Override
	public boolean isSuport2ndTV() {
		TVINFO savedServerInfo = TvRemoconApi.GetSavedServerInfo();
		// Support is true only when the saved server reports support function 3 and device type 0,
		// and DualManager reports a dual TV. For example, 3/0 without dual TV gives false, and 3/1
		// gives false without checking DualManager.
		if (savedServerInfo.m_nSupportFunction == 3
				&& savedServerInfo.m_nDeviceType == 0) {
			if(DualManager.getInstance().isDualTV()) {
				stateData.setIs2ndTVSupport(true);
			}else{
				stateData.setIs2ndTVSupport(false);
			}
		} else {
			stateData.setIs2ndTVSupport(false);
		}
		mService.broadcastUpdate(stateData);
		WLog.d(LOG_TAG, "isSuport2ndTV() called; result is "
				+ stateData.isIs2ndTVSupport(), false);
		return stateData.isIs2ndTVSupport();
	}

	@Override
	public void refreshDiscovery() {
		gatheredState();
		WLog.d(LOG_TAG, "refreshDiscovery() called", false);
		TvRemoconApi.RefreshDiscovery();
	}

	@Override
	public TVINFO getSavedServerInfo() {
		WLog.d(LOG_TAG, "getSavedServerInfo() called", false);
		stateData.setGetSavedServerInfo(TvRemoconApi.GetSavedServerInfo());
		// The m_nType of the current server info is copied into the saved-info object before it is
		// stored, broadcast and returned.
		stateData.getGetSavedServerInfo().m_nType=TvRemoconApi.GetServerInfo().m_nType;
		WLog.d(LOG_TAG, "stateData.getSavedServerInfo.m_nType = "+stateData.getGetSavedServerInfo().m_nType, false);
		mService.broadcastUpdate(stateData);
		return stateData.getGetSavedServerInfo();
	}

	/*******************************************************************/
	/* TV Remocon Listener Methods */
	/*******************************************************************/

	public void init(MessengerService mService) {
		this.mService = mService;
	}

	@Override
	public void OnDeviceDiscoveryCallback(RCEventID nEvtID, TVINFO pDevInfo) {
		WLog.d(LOG_TAG, "OnDeviceDiscoveryCallback() called, event is "
				+ nEvtID.toString(), false);
		// gatheredState() refreshes the snapshot and broadcasts it once on its own, via
		// isSuport2ndTV, before the callback is forwarded.
		mService.broadcastDiscoveryCallback(nEvtID, pDevInfo, gatheredState());
	}

	@Override
	public void OnCommandResultCallback(RCEventID nEvtID, int lParam,
			int nResultVal, String pResultReason, byte[] pResultData) {
		if (nEvtID == RCEventID.MSG_TV_CONNECT_SUCCESS) {
			WLog.d(LOG_TAG + " double connect", "MSG_TV_CONNECT_SUCCESS");
		}
		if (nEvtID == RCEventID.MSG_METADATA_RECEIVE) {
			// Metadata events are logged with their reason text under a separate tag.
			WLog.d(LOG_TAG + " metadata", pResultReason);
		}
		WLog.d(LOG_TAG, "OnCommandResultCallback() called, event is "
				+ nEvtID.toString(), false);
		mService.broadcastCommandResultCallback(nEvtID, lParam, nResultVal,
				pResultReason, pResultData, gatheredState());
	}

	/**
	 * Reads connection, device status, interactive state, and saved and current server info from
	 * the core, then dual-TV support. The last step also broadcasts, so every caller causes at
	 * least one broadcast.
	 */
	private ApiStateData gatheredState() {
		WLog.d(LOG_TAG, "gatheredState() called", false);
		stateData.setConnectState(TvRemoconApi.IsConnect());
		stateData.setGetDeviceStatusState(TvRemoconApi.GetDeviceStatus());
		stateData
				.setInteractiveConnectState(TvRemoconApi.IsInteractiveConnect());
		stateData.setGetSavedServerInfo(TvRemoconApi.GetSavedServerInfo());
		stateData.setGetServerInfo(TvRemoconApi.GetServerInfo());
		stateData.setIs2ndTVSupport(isSuport2ndTV());
		return stateData;
	}
	
	public void forceToUpdateApiStateData(){
		gatheredState();
		// The unChanged flag is cleared after gathering so that the broadcast carries it as false.
		stateData.unChanged = false;
		mService.broadcastUpdate(stateData);
	}

	@Override
	public void init(String szPhoneName, String szCpSavePath, String area) {
		WLog.d(LOG_TAG, "init() called", false);
		// The callback handler is registered before Create, so events the core emits while it is
		// being created already have a receiver.
		TvRemoconApi.getinstance().setcallbackHdr(this);
		TvRemoconApi.Create(szPhoneName, szCpSavePath, area);
		stateData.setCoreLibVersion(TvRemoconApi.GetCoreLibVersion());
		WLog.d(LOG_TAG, "CoreLibVer : " + stateData.getCoreLibVersion(), false);
	}

	@Override
	public void destroy() {
		WLog.d(LOG_TAG, "destroy() called", false);
		// Teardown calls the core directly rather than the wrapper methods, so it neither updates
		// stateData nor broadcasts.
		if (TvRemoconApi.IsInteractiveConnect()) {
			TvRemoconApi.CloseInteractiveConnection();
		}
		if (TvRemoconApi.IsConnect()) {
			TvRemoconApi.CloseConnection();
		}
		TvRemoconApi.Destroy();
		
	}

	@Override
	public void disconnectTV() {
		WLog.d(LOG_TAG, "disconnectTV() called", false);
		// Uses the broadcasting wrappers, so each check and close is reported to the service.
		if (isInteractiveConnect()) {
			closeInteractiveConnection();
		}
		if (isConnect()) {
			closeConnection();
		}
	}

	@Override
	public void sendAction(String appAction) {
		// The core's result is kept only for the log line; the method returns nothing.
		final Integer res = TvRemoconApi.SendInteractiveAction(appAction);
		WLog.d(LOG_TAG, "Sending Action " + appAction + " result "
				+ res.toString(), false);
	}

	@Override
	public boolean sendRemocon(com.sec.android.app.qwertyremocon.rccore.REMOCONCODE nCode,
			int nDevID) {
		WLog.d(LOG_TAG+"SendRemocon numberscontroller", "     >>> " + nCode + " <<<  type: "
				+ nDevID, false);
		return sendRemocon(nCode, nDevID, 200);
	}

	@Override
	public boolean sendRemocon(com.sec.android.app.qwertyremocon.rccore.REMOCONCODE nCode,
			int nDevID, int timeDelayMs) {
		// Returns true whatever the core does with the code.
		TvRemoconApi.SendRemocon(nCode, nDevID);
		WLog.d(LOG_TAG+"SendRemocon", "     >>> " + nCode + " <<<  type: "
				+ nDevID, false);
		return true;
	}

	@Override
	public boolean sendDirectRemocon(REMOCONCODE nCode, int nDevID) {
		boolean flag = false;
			TvRemoconApi.SendRemocon(nCode, nDevID);
			WLog.d(LOG_TAG+"sendDirectRemocon", "     >>> " + nCode + " <<<  type: "
					+ nDevID, false);
		return flag;
	}

	@Override
	public int SendKeyInputEnd() {
		WLog.d("SendKeyInputEnd()", "Call", false);
		// Uses the same store, broadcast and read-back pattern as the other query methods.
		stateData.setSendKeyInputEndState(TvRemoconApi.SendKeyInputEnd());
		mService.broadcastUpdate(stateData);
		return stateData.getSendKeyInputEndState();
	}

	@Override
	public int getDeviceStatus() {
		WLog.d(LOG_TAG, "getDeviceStatus() called", false);
		stateData.setGetDeviceStatusState(TvRemoconApi.GetDeviceStatus());
		mService.broadcastUpdate(stateData);
		return stateData.getGetDeviceStatusState();
	}

	@Override
	public ApiStateData getDeviceState() {
		// Returns the shared object itself, so later calls change what the caller holds.
		return stateData;
	}

	@Override
	public boolean isConnect() {
		stateData.setConnectState(TvRemoconApi.IsConnect());
		mService.broadcastUpdate(stateData);
		WLog.d(LOG_TAG, "isConnect() called " + stateData.isConnectState(), false);
		return stateData.isConnectState();
	}

	@Override
	public int closeConnection() {
		WLog.d(LOG_TAG +" double connectSOCKET debug", "closeConnection() called", false);
		stateData.setCloseConnectionState(TvRemoconApi.CloseConnection());
		mService.broadcastUpdate(stateData);
		return stateData.getCloseConnectionState();
	}

	@Override
	public int sendData(String pMsg) {
		WLog.d(LOG_TAG, "sendData(String ) called", false);
		WLog.d(LOG_TAG, "sendData(Numberscontroller ) called : " + pMsg, false);
		stateData.setSendDataState(TvRemoconApi.SendData(pMsg));
		mService.broadcastUpdate(stateData);
		return stateData.getSendDataState();
	}

	@Override
	public int sendData(int nCode) {
		WLog.d(LOG_TAG, "sendData(int ) called", false);
		stateData.setSendDataState(TvRemoconApi.SendData(nCode));
		mService.broadcastUpdate(stateData);
		return stateData.getSendDataState();
	}

	@Override
	public int onPowerSuspendModeChange(boolean bEnterSuspendMode) {
		WLog.d(LOG_TAG, "onPowerSuspendModeChange(boolean ) called", false);
		stateData.setOnPowerSuspendModeChange(TvRemoconApi
				.OnPowerSuspendModeChange(bEnterSuspendMode));
		mService.broadcastUpdate(stateData);
		return stateData.getOnPowerSuspendModeChange();
	}

	@Override
	public int requestDeviceStatus() {
		WLog.d(LOG_TAG, "requestDeviceStatus() called", false);
		stateData.setRequestDeviceStatus(TvRemoconApi.RequestDeviceStatus());
		mService.broadcastUpdate(stateData);
		return stateData.getRequestDeviceStatus();
	}

	@Override
	public float getCoreLibVersion() {
		WLog.d(LOG_TAG, "getCoreLibVersion() called", false);
		stateData.setCoreLibVersion(TvRemoconApi.GetCoreLibVersion());
		mService.broadcastUpdate(stateData);
		return stateData.getCoreLibVersion();
	}

	@Override
	public void leaveInteractiveMode() {
		WLog.d(LOG_TAG, "leaveInteractiveMode() called", false);
		closeInteractiveConnection();
	}

	@Override
	public boolean connectToDefaultTV(String tVMac, String bTMAC) {
		WLog.d(LOG_TAG, "connectToDefaultTV() called", false);
		// Example: ("aa", null) stores both and returns true; (null, "bb") resets both to empty
		// strings and returns false. A non-null empty MAC still returns true. The core is not
		// contacted.
		_defaultTVMac = tVMac;
		_defaultBTMAC = bTMAC;
		boolean result = false;
		if (_defaultTVMac != null) {
			WLog.d(LOG_TAG, "TV :" + _defaultTVMac + " BT: " + _defaultBTMAC, false);
			result = true;
		} else {
			_defaultTVMac = "";
			_defaultBTMAC = "";
		}

		return result;
	}

	private int _autoconnect;

	@Override
	public boolean setDefaultTVTempararyForBTPowerON(String tVMac, String bTMAC) {
		// Only records the MACs and the auto-connect flag; nothing is sent to the core, and the
		// result is always true.
		_autoconnect = CONNECT_NEXT_TIME;
		_defaultTVMac = tVMac;
		_defaultBTMAC = bTMAC;
		return true;
	}

	@Override
	public void requestBluetoothMAC(String pBTMac) {
		WLog.d(LOG_TAG, "requestBluetoothMAC(String ) called", false);
		TvRemoconApi.RequestBluetoothMAC(pBTMac);
	}

	@Override
	public TVINFO getServerInfo() {
		WLog.d(LOG_TAG, "getServerInfo() called", false);
		stateData.setGetServerInfo(TvRemoconApi.GetServerInfo());
		mService.broadcastUpdate(stateData);
		return stateData.getGetServerInfo();
	}

	@Override
	public void setAreaInfo(String pAreaInfo) {
		WLog.d(LOG_TAG, "setAreaInfo(" + pAreaInfo + ") called", false);
		TvRemoconApi.SetAreaInfo(pAreaInfo);
		// gatheredState() already broadcasts once inside isSuport2ndTV; the next line broadcasts
		// again after all fields, including the new area, have been refreshed.
		gatheredState();
		mService.broadcastUpdate(stateData);
	}

	@Override
	public void setConnectToDefaultTV(int autoconnect) {
		_autoconnect = autoconnect;
	}

	@Override
	public void SendTouchPress(short x, short y) {
		WLog.d(LOG_TAG, "SendTouchPress() called", false);
		TvRemoconApi.SendTouchPress(x, y);
	}

	@Override
	public void SendTouchRelease(short x, short y) {
		WLog.d(LOG_TAG, "SendTouchRelease() called", false);
		TvRemoconApi.SendTouchRelease(x, y);
	}

	@Override
	public void SendTouchMove(short x, short y, short dx, short dy) {
		WLog.d(LOG_TAG, "SendTouchMove() called", false);
		TvRemoconApi.SendTouchMove(x, y, dx, dy);
	}

	@Override
	public void SendStretch(short x, short y, short dx, short dy) {
		WLog.d(LOG_TAG, "SendStretch() called", false);
		TvRemoconApi.SendStretch(x, y, dx, dy);
	}

	@Override
	public void SendAccelerometer(float nax, float nay, float naz) {
		WLog.d(LOG_TAG, "SendAccelerometer() called", false);
		TvRemoconApi.SendAccelerometer(nax, nay, naz);
	}

	@Override
	public void sendTouchFlick(short x, short y, short dx, short dy,
			short velocity, short dir) {
		WLog.d(LOG_TAG, "sendTouchFlick() called", false);
		TvRemoconApi.SendTouchFlick(x, y, dx, dy, velocity, dir);

	}

	@Override
	public void sendPinch(short x, short y, short dx, short dy) {
		WLog.d(LOG_TAG, "sendPinch() called", false);
		TvRemoconApi.SendPinch(x, y, dx, dy);

	}

	/*******************************************************************/
	/* Private methods */
	/*******************************************************************/

	private Runnable getSendingRunnable() {
		// Worker loop for queued image requests; it never returns, so it needs a dedicated thread.
		return new Runnable() {

			@Override
			public void run() {
				while (true) {
					if (sleepflag) {
						try {
							synchronized (_sleepObject) {
								// Bounded 50 ms wait, after which the flag is cleared whether or
								// not the wait was notified.
								_sleepObject.wait(50);
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}

						sleepflag = false;
					}
					// Emptiness is tested outside the lock; only the removal itself holds
					// _syncObject.
					if (!_downloadingURLQueue.isEmpty()) {
						String url = "";
						synchronized (_syncObject) {
							url = _downloadingURLQueue.remove(0);
						}
						TvRemoconApi.RequestInteractiveImage(url);
						WLog.d("native download",
								"tvremoconapi.requestinteractiveimage() called in background thread", false);
						try {
							// Spaces consecutive requests by IMAGE_REQUEST_DELAY, so ten queued
							// URLs take at least 500 ms to issue.
							Thread.sleep(IMAGE_REQUEST_DELAY);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}else{
						try {
							synchronized (_sleepObject) {
								// With an empty queue the worker blocks until something calls
								// notify on _sleepObject. An interrupt is only printed and the
								// loop resumes, so interrupting does not end the thread.
								_sleepObject.wait();
							}
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

				}

			}
		};
	}

	public void requestInteractiveImage(String url) {
		WLog.d("native download",
				"tvremoconapi.requestinteractiveimage() called", false);
		// Issues the request immediately on the caller's thread, bypassing the queue and the
		// delay.
		TvRemoconApi.RequestInteractiveImage(url);
	}
}
