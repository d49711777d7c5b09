/*
 * Acts as the app-side proxy to MessengerService, reached through a bound Messenger. Almost every
 * call packs its arguments into a Bundle and posts a Message through mServiceMessenger. Replies
 * arrive on IncomingHandler, which replaces the cached ApiStateData and passes discovery and
 * command-result callbacks on to the EventProvider. So the query methods return whatever stateData
 * held before the reply to their own request arrives. Key presses go through a one-slot queue that
 * a background thread drains at a pace set by key type. A second thread waits after a
 * device-deleted event, so that a delete followed by a re-add is reported as a rename. bindService
 * must run, and onServiceConnected must fire, before any message leaves; until then sends are
 * logged and dropped.
 */
package com.samsung.remoteTV.model;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.CallBackArgs;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.IEvents;
import com.samsung.remoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.remoteTV.presentation.Main;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.CommonClassLoader;
import com.sec.android.app.qwertyremocon.rccore.ParcelRemoconCode;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener.RCEventID;

import java.util.Hashtable;
import java.util.Vector;

public class RemoteController implements IActionProvider, IEvents {

    private static final String LOG_TAG = "RemoteController==";

    /**
     * Values kept in _autoconnect. connectDevice sets it to DONT_CONNECT, and the next discovery
     * callback turns DONT_CONNECT_NEXT_TIME back into CONNECT_NEXT_TIME.
     */
    public static final int CONNECT_NEXT_TIME = 1;
    public static final int DONT_CONNECT = 0;
    public static final int DONT_CONNECT_NEXT_TIME = -1;

    /**
     * Holds the MAC that auto-connect matches against discovered devices; the empty default means
     * no device matches. It is set by connectDevice, connectToDefaultTV and
     * setDefaultTVTempararyForBTPowerON.
     */
    private String _defaultTVMac = "";
    private String _defaultBTMAC = "";
    private int _autoconnect = CONNECT_NEXT_TIME;

    /**
     * Set by sendDirectRemocon. The sending thread checks it at the top of each pass and then
     * waits up to interval (250 ms) before draining the queue, so queued keys do not follow a
     * direct key at once.
     */
    private boolean sleepflag = false;
    private long interval = 250;
    /**
     * Holds the last snapshot pushed by the service. IncomingHandler replaces it whole on each
     * callback, and every query method reads from it.
     */
    private ApiStateData stateData = new ApiStateData();
    /**
     * Length of the window, in milliseconds, in which a re-add of a deleted TV counts as a title
     * change rather than a removal.
     */
    private static final int DELAY_FOR_CHECKING_IS_TV_TITLE_CHANGED = 3000;
    /**
     * Set by startDelaySending on each delete. It is cleared when a matching re-add is seen or
     * when the title thread reports the delete.
     */
    private TVINFO _tvInfo_of_deleted_TV = null;
    private boolean _isTvTitleChange = false;
    private TVINFO _tvInfo_of_TV_whose_title_changed = null;
    private Handler _delay = new Handler();
    /**
     * Count of deletes still waiting to be resolved. It goes up on each delete and down when a
     * re-add settles one; the title thread reports a delete only when it is at least 1, and then
     * clears it.
     */
    private int _deviceRename_NumOfDeviceDeleted = 0;

    /**
     * Guards the queue and the previous-command fields shared between callers of sendRemocon and
     * the sending thread.
     */
    private final Object _syncObject = new Object();
    /**
     * Monitor the sending thread waits on; sendRemocon notifies it when a command is queued.
     */
    private final Object _sleepObject = new Object();
    private EventProvider _eventProvider;

    /**
     * Pending key commands. They are appended by sendRemocon and removed only by the sending
     * thread.
     */
    private Vector<CommandContainer> _remoteCommandQueue = new Vector<CommandContainer>();
    /**
     * Minimum gap in ms between accepted commands while one is still queued; type 3 commands skip
     * this check.
     */
    private static final long MINIMAL_THRESHOLD = 100;
    /**
     * With a cap of 1, a non-type-3 command is added only when the queue is empty; type 3 commands
     * are added past the cap.
     */
    private static final int MAX_COMMAND_QUEUE_SIZE = 1;
    private Thread _commandSendingThread;
    /**
     * Monitor for the title-change thread. It is notified on a delete to open the window and on a
     * matching re-add to close it early.
     */
    private final Object _sleepTVTitleObject = new Object();
    /**
     * The most recently deleted device; the title thread compares its name with
     * _tvInfo_of_deleted_TV.
     */
    private TVINFO _currentTvInfo = new TVINFO();

    /**
     * Time of the last command that passed the throttle checks, in System.currentTimeMillis units.
     */
    private long _previousCommandSendTime = 0;

    /**
     * The last command actually queued. A type 3 command is accepted only when the last one was
     * type 2 with the same code.
     */
    int _previousType = -1;
    REMOCONCODE _previousRCCode = REMOCONCODE.REMOCON_INVALID;

    private Context _context;

    /**
     * Null until onServiceConnected and again after a disconnect; both sendServiceMessage variants
     * drop the message while it is null.
     */
    private Messenger mServiceMessenger = null;

    /**
     * True from the first onServiceConnected until unBind or a disconnect. It keeps registerClient
     * from running twice and lets unBind know whether to unregister.
     */
    private boolean mBound = false;

    /**
     * Gates auto-connect in connectToDefaultDevice and OnDeviceDiscoveryCallback. The constructor
     * sets it to true.
     */
    private boolean isABoolean;

    private DeviceList mDeviceList;

    private SettingsProvider _settingsProvider;

    public ApiStateData getStateData() {
        return stateData;
    }

    public void setStateData(ApiStateData stateData) {
        this.stateData = stateData;
    }

    @Override
    public ApiStateData getDeviceState() {
        return getStateData();
    }

    @Override
    public void setABoolean(boolean build) {
        // Logs the old value before the new one is stored.
        WLog.d(LOG_TAG, "isaBoolean : " + isABoolean, false);
        this.isABoolean = build;
    }

    /**
     * Posts the URL under key "URL" as MSG_REQUEST_IMAGE and returns at once; nothing here waits
     * for the image.
     */
    public void RequestNativeImageDownload(String url) {
        WLog.d("ImageFromWebtemp", "Requesting image - " + url);
        Bundle data = new Bundle();

        // Pass on the URL through to the message
        data.putString("URL", url);
        sendServiceMessage(SERVICE_MESSAGES.MSG_REQUEST_IMAGE, data);

    }

    public void setDeviceList(DeviceList deviceList) {
        mDeviceList = deviceList;
    }

    /**
     * Scans the known devices and connects to the first one whose MAC equals _defaultTVMac. It
     * does so only if the cached state says not connected and isABoolean is true; break stops
     * after that first connect.
     */
    public void connectToDefaultDevice() {
        WLog.d("device list", "connecttodefaultdevice invoked; "
                + mDeviceList.getDevices().size() + " devices in list", false);
        // isConnect() here posts a MSG_IS_CONNECT and logs the cached state, on every call.
        WLog.d("device list", "connecttodefaultdevice invoked; MAC is "
                + _defaultTVMac + "; isConnect is " + isConnect()
                + "; isaboolean is " + isABoolean, false);
        for (TVINFO t : mDeviceList.getDevices()) {
            WLog.d("device list", t.m_szMAC, false);
            // Because && short-circuits, isConnect() runs, and posts its message, only for a
            // device whose MAC matches.
            if (_defaultTVMac != ""
                    && _defaultTVMac.equals(t.m_szMAC)
                    && !isConnect() && isABoolean) {
                WLog.d("device list", "connectToDefaultDevice AutoConnect",
                        false);
                connectDevice(t);
                break;
            }
        }

    }

    public void clearDeviceList() {
        WLog.d("device list", "cleared...", false);
        // Empties the list that getDevices returns, in place; refreshDiscovery goes through
        // mDeviceList.clear() instead.
        mDeviceList.getDevices().clear();
    }

    private static volatile RemoteController instance;

    private Hashtable<REMOCONCODE, REMOCONCODE> rccode_table_associations;

    /**
     * Both worker threads start here and loop with no exit. The sending thread blocks on the empty
     * queue, and the title thread blocks until the first delete, so starting them before _context
     * and mDeviceList are set is harmless. setDeviceList may later replace the DeviceList made
     * here.
     */
    public RemoteController(EventProvider provider,
                            SettingsProvider settingsProvider, Context context) {
        _eventProvider = provider;

        _settingsProvider = settingsProvider;
        _commandSendingThread = new Thread(getSendingRunnable());
        _commandSendingThread.setName("background");
        _commandSendingThread.start();

        _tvTitleChangeThread = new Thread(getRun());
        _tvTitleChangeThread.setName("background_tvTitleChangeThread");
        _tvTitleChangeThread.start();
        isABoolean = true;
        _context = context;
        mDeviceList = new DeviceList();
    }

    /**
     * Replaces only the context. bindService, unBind and registerClient use it, so the context set
     * at binding time decides the arg1 role sent on registration.
     */
    public void init(Context context) {
        _context = context;

    }

    /**
     * Sending loop. First it honours the sleepflag pause. Then it takes the head of the queue,
     * sends it as MSG_SEND_REMOCON and sleeps for that command's delay; with nothing queued it
     * waits on _sleepObject with no timeout until sendRemocon notifies it.
     */
    private Runnable getSendingRunnable() {
        return new Runnable() {

            @Override
            public void run() {
                while (true) {
                    if (sleepflag) {
                        try {
                            synchronized (_sleepObject) {
                                _sleepObject.wait(interval);
                            }
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        sleepflag = false;
                    }
                    // The empty check sits outside the lock. Only this thread removes items, so
                    // the head is still there when remove(0) runs.
                    if (!_remoteCommandQueue.isEmpty()) {

                        CommandContainer obj;
                        synchronized (_syncObject) {
                            obj = _remoteCommandQueue.remove(0);
                        }
                        Bundle data = new Bundle();
                        // Sets the class loader the Bundle uses when its Parcelable contents are
                        // unmarshalled.
                        data.setClassLoader(new CommonClassLoader());
                        ParcelRemoconCode pc = new ParcelRemoconCode(obj._rccode);
                        // Use ParcelRemoconCode to send keyevent
                        data.putParcelable("REMOCONCODE", pc);
                        data.putInt("REMOCONTYPE", obj._type);
                        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_REMOCON,
                                data);
                        try {
                            // Paces the stream: a type 2 command holds the thread for 125 ms,
                            // about 8 per second at most; types 0, 3 and any other hold it for 250
                            // ms.
                            Thread.sleep(obj.getDelay());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            synchronized (_sleepObject) {
                                // Untimed wait. sendRemocon notifies only when this thread is in
                                // WAITING state, which is this wait.
                                if (_remoteCommandQueue.isEmpty())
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

    /**
     * Returns -1 for null. Otherwise it posts MSG_CONNECT_DEVICE, saves the MAC as the default,
     * fires event 13335 with the device and returns DONT_CONNECT (0). The real outcome arrives
     * later through the service callbacks.
     */
    @Override
    public int connectDevice(TVINFO tvInfo) {

        if (tvInfo == null) {
            WLog.d(LOG_TAG, "_currentTvInfo empty", false);
            return -1;
        } else {
            // Pass tvInfo through to service to connect
            Bundle data = new Bundle();
            data.setClassLoader(new CommonClassLoader());
            data.putParcelable("TVINFO", tvInfo);
            sendServiceMessage(SERVICE_MESSAGES.MSG_CONNECT_DEVICE, data);

            if (_settingsProvider == null) {
                WLog.d("autoconnect", "Settings provider null", false);
            } else {
                // Save the default device for connect
                _settingsProvider.setDefaultTVMAC(tvInfo.m_szMAC);
                _settingsProvider.commit();

            }

            _eventProvider
                    .Event(new Args<>(this, 13335, tvInfo));
            // Setting _defaultTVMac to this device means a later discovery of it can reconnect
            // through OnDeviceDiscoveryCallback.
            _autoconnect = DONT_CONNECT;

            _defaultTVMac = tvInfo.m_szMAC;

            return DONT_CONNECT;
        }

    }

    /**
     * Like the other query methods, this posts a request and returns the cached field at once. The
     * fresh value lands in stateData only when the service replies through IncomingHandler.
     */
    @Override
    public int connectInteractiveDevice() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_CONNECT_INTERACTIVE_DEVICE);
        return stateData.getConnectInteractiveDevState();
    }

    @Override
    public int closeInteractiveConnection() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_CLOSE_INTERACTIVE_CONNECTION);
        return stateData.getCloseInteractiveConnectionState();
    }

    @Override
    public boolean isInteractiveConnect() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_IS_INTERACTIVE_CONNECT);
        return stateData.isInteractiveConnectState();
    }

    @Override
    public boolean isSuport2ndTV() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_IS_SUPPORT_2NDTV);
        return stateData.isIs2ndTVSupport();
    }

    /**
     * Clearing first means the list is rebuilt only from the device callbacks that the refresh
     * produces.
     */
    @Override
    public void refreshDiscovery() {
        // Clear internal device list
        mDeviceList.clear();
        // Use MessengerService to refresh the UPNP Network
        sendServiceMessage(SERVICE_MESSAGES.MSG_REFRESH_DISCOVERY);
    }

    @Override
    public TVINFO getSavedServerInfo() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_SAVED_SERVER_INFO);
        return stateData.getGetSavedServerInfo();
    }

    /**
     * Broadcasts the given text as extra "Default TV MAC Setting" on an Intent with action
     * "Setting", using the current context.
     */
    private void intentFilter(String message) {
        Intent intent = new Intent("Setting");
        intent.putExtra("Default TV MAC Setting", message);
        _context.sendBroadcast(intent);
        WLog.d("Intent", "String sent = " + message, false);
    }

    public DeviceList getDeviceList() {
        return mDeviceList;
    }

    /**
     * Handles one discovery event in a fixed order. It updates mDeviceList, then forwards the
     * event unless isTvTitleChange holds it back, then auto-connects if this device has the
     * default MAC. Last, it re-arms _autoconnect from DONT_CONNECT_NEXT_TIME.
     */
    public void OnDeviceDiscoveryCallback(RCEventID command, TVINFO tvInfo) {
        // Logs at error level only for devices that differ, by TVINFO.equals, from the cached
        // saved server info.
        if (!tvInfo.equals(getSavedServerInfo())) {
            WLog.e(LOG_TAG, "OnDeviceDiscoveryCallback() Command is "
                    + command.toString() + " Device: " + tvInfo.m_szName
                    + "  callback");
        }
        WLog.d(LOG_TAG,
                "OnDeviceDiscoveryCallback() Command is " + command.toString(),
                false);
        mDeviceList.publishDeviceUpdate(command, tvInfo);
        // Delete events always return true from isTvTitleChange and are not forwarded here. The
        // title thread sends them later if no re-add arrives within the window.
        if (!isTvTitleChange(command, tvInfo))
            _eventProvider.Event(new Args<>(this, command
                    .getInt(), tvInfo));

        WLog.d(LOG_TAG, "(autoconnect)OnDeviceDiscoveryCallback TV : "
                + tvInfo.m_szMAC, false);

        WLog.d("device list", "connecttodefaultdevice invoked; MAC is "
                + _defaultTVMac + "; isConnect is " + isConnect()
                + "; isaboolean is " + isABoolean, false);

        // Uses the same gate as connectToDefaultDevice: matching MAC, cached state not connected,
        // and isABoolean true.
        if (_defaultTVMac != "" && _defaultTVMac.equals(tvInfo.m_szMAC)
                && !isConnect() && isABoolean) {
            WLog.d(LOG_TAG, "OnDeviceDiscoveryCallback AutoConnect", false);
            connectDevice(tvInfo);

        }

        if (_autoconnect == DONT_CONNECT_NEXT_TIME)
            _autoconnect = CONNECT_NEXT_TIME;
    }

    public void set_tvInfo_of_TV_whose_title_changed(
            TVINFO _tvInfo_of_TV_whose_title_changed) {
        this._tvInfo_of_TV_whose_title_changed = _tvInfo_of_TV_whose_title_changed;
    }

    /**
     * A delete records the device and opens the wait window, and returns true so the caller holds
     * the event back. An add that arrives while a deleted TV is pending, where that TV equals the
     * saved server info and has the same MAC as the added TV, is a rename: it fires event 13365
     * with the new info and sets the flag the thread reads. It also requests a state refresh,
     * lowers the pending count and wakes the thread. Adds always return false, so they are still
     * forwarded.
     */
    private boolean isTvTitleChange(RCEventID command, TVINFO tvInfo) {
        if (command == RCEventID.MSG_UPNP_DEVICE_DELETED) {
            WLog.d("1.TV title change",
                    "----------------------------------------------", false);
            WLog.d("2.TV title change",
                    "MSG_UPNP_DEVICE_DELETED came; _currentTvInfo: "
                            + tvInfo.m_szName, false);
            startDelaySending(tvInfo);
            return true;
        }
        // Example: the saved TV is deleted at t=0, so the count becomes 1 and the thread starts
        // its 3 s wait. The TV is re-added at t=1 s, so the flag is set, the count drops to 0 and
        // notifyAll wakes the thread early; the thread sees the flag and reports no delete.
        if (_tvInfo_of_deleted_TV != null
                && command == RCEventID.MSG_UPNP_DEVICE_ADDED
                && (_tvInfo_of_deleted_TV.equals(getSavedServerInfo()))
                && tvInfo.m_szMAC != null
                && tvInfo.m_szMAC.equals(_tvInfo_of_deleted_TV.m_szMAC)) {

            WLog.d("3.TV title change", "MSG_UPDATE_TV_TITLE; _currentTvInfo:"
                    + tvInfo.m_szName, false);

            _eventProvider.Event(new Args<>(this,
                    13365, tvInfo));
            _tvInfo_of_TV_whose_title_changed = tvInfo;
            _isTvTitleChange = true;
            _tvInfo_of_deleted_TV = null;
            // Asks the service for a state push. The MSG_UPDATE_API_STATE case then overlays the
            // new name recorded just above onto the saved server info.
            iWantToUpdateApiState();
            _deviceRename_NumOfDeviceDeleted--;
            synchronized (_sleepTVTitleObject) {
                _sleepTVTitleObject.notifyAll();
            }

        }
        if (command == RCEventID.MSG_UPNP_DEVICE_ADDED) {
            WLog.d("4.TV title change", "MSG_UPNP_DEVICE_ADDED; _currentTvInfo:"
                    + tvInfo.m_szName, false);
        }
        return false;
    }

    private void iWantToUpdateApiState() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_WANT_TO_UPDATE_API_STATE);
    }

    /**
     * Lets callers ask the service to resend ApiStateData; the answer arrives as
     * MSG_UPDATE_API_STATE.
     */
    public void forceUpdateApiStateData() {
        iWantToUpdateApiState();
    }

    /**
     * The notifyAll comes before the fields are set. The woken thread goes on into a 3 s timed
     * wait, so it reads these fields only after they are in place.
     */
    private void startDelaySending(TVINFO tvInfo) {
        _currentTvInfo = tvInfo;
        synchronized (_sleepTVTitleObject) {
            _sleepTVTitleObject.notifyAll();
        }
        _tvInfo_of_deleted_TV = tvInfo;
        _isTvTitleChange = false;
        _deviceRename_NumOfDeviceDeleted++;
    }

    private Thread _tvTitleChangeThread;

    /**
     * Title-change thread. It sleeps until the first delete, then each cycle waits up to 3 s for a
     * re-add. With no re-add it reports the delete, but only if at least one delete is pending and
     * the names match; otherwise it clears the flag. Then it sleeps until the next notify.
     */
    private Runnable getRun() {
        return new Runnable() {

            @Override
            public void run() {
                WLog.d("TV title change", "++++++THREAD WAS RUN++++++", false);
                try {
                    synchronized (_sleepTVTitleObject) {
                        _sleepTVTitleObject.wait();
                    }
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                while (true) {
                    try {
                        synchronized (_sleepTVTitleObject) {
                            _sleepTVTitleObject
                                    .wait(DELAY_FOR_CHECKING_IS_TV_TITLE_CHANGED);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (!_isTvTitleChange) {
                        logTVTitleChanged();
                        // With two or more deletes pending, only the latest one is reported by
                        // this pass.
                        if (_deviceRename_NumOfDeviceDeleted >= 1
                                && _tvInfo_of_deleted_TV != null
                                && (_tvInfo_of_deleted_TV.m_szName
                                        .equalsIgnoreCase(_currentTvInfo.m_szName))) {

                            _eventProvider
                                    .Event(new Args<>(this,
                                            RCEventID.MSG_UPNP_DEVICE_DELETED
                                                    .getInt(), _currentTvInfo));
                            WLog.d("TV title change",
                                    "RUN just MSG_UPNP_DEVICE_DELETED ;",
                                    false);
                            // Clearing the record and the count means a later add no
                            // longer counts as a rename of this device.
                            _tvInfo_of_deleted_TV = null;
                            _deviceRename_NumOfDeviceDeleted = 0;
                        }
                    } else {
                        // The rename was already reported by isTvTitleChange; the flag is reset so
                        // the next delete starts clean.
                        _isTvTitleChange = false;
                    }
                    WLog.d("TV title change", "++++++THREAD WAS STOPPED++++++",
                            false);
                    try {
                        synchronized (_sleepTVTitleObject) {
                            _sleepTVTitleObject.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }

    /**
     * Debug trace of the title-change fields at the moment the window closes.
     */
    private void logTVTitleChanged() {
        WLog.d("TV title change", "1.RUN _isTvTitleChange: "
                + _isTvTitleChange + "; " + _deviceRename_NumOfDeviceDeleted,
                false);
        WLog.d("TV title change", "2.RUN _currentTvInfo.m_szName: "
                + _currentTvInfo.m_szName, false);
        if (_tvInfo_of_deleted_TV != null)
            WLog.d("TV title change",
                    "3.RUN _tvInfo_of_deleted_TV: " + _tvInfo_of_deleted_TV.m_szName,
                    false);
        if (_tvInfo_of_TV_whose_title_changed != null)
            WLog.d("TV title change",
                    "4.RUN _tvInfo_of_TV_whose_title_changed: "
                            + _tvInfo_of_TV_whose_title_changed.m_szName + ";",
                    false);
    }

    /**
     * Wraps the four raw parameters in CallBackArgs and broadcasts them under the event's numeric
     * id. Discovery goes through Event, while results go through BroadcastEvent.
     */
    public void OnCommandResultCallback(RCEventID command, int arg1, int arg2,
            String arg3, byte[] arg4) {

        _eventProvider.BroadcastEvent(new Args<>(this, command
                .getInt(), new CallBackArgs(arg1, arg2, arg3, arg4)));

        WLog.d(LOG_TAG, "CommandResult :" + command.toString(), false);
    }

    @Override
    public void init(String user_, String device_, String powerStatus_) {

    }

    @Override
    public void destroy() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_DESTROY);
    }

    @Override
    public void disconnectTV() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_DISCONNECT_TV);
    }

    @Override
    public void sendAction(String action) {
        Bundle data = new Bundle();
        data.putString("sendAction", action);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_ACTION, data);
        WLog.d(LOG_TAG, "Sending Action " + action + " result ", false);
    }

    /**
     * 연결된 디바이스에 대해 키를 전송합니다.
     * 
     * @param rccode 리모콘 키 코드.
     * @param type Touch, Press 등.
     */
    @Override
    public boolean sendRemocon(REMOCONCODE rccode, int type) {
        // Queues through the three-argument overload with a delay of 200.
        return sendRemocon(rccode, type, 200);
    }

    /**
     * Uses a strict greater-than. Example: with the last send at 1000, a call at 1100 gives 100,
     * which is false, and a call at 1101 gives true.
     */
    public boolean thresholdExceeded(long CurrentTime) {
        if (CurrentTime - _previousCommandSendTime > MINIMAL_THRESHOLD) {
            return true;
        }
        return false;
    }

    /**
     * Compares with the last queued command, so the queue must not be empty when this is called.
     */
    private boolean equalToPrevious(REMOCONCODE rccode, int type) {
        if ((_remoteCommandQueue.get(_remoteCommandQueue.size() - 1)._rccode == rccode)
                && _remoteCommandQueue.get(_remoteCommandQueue.size() - 1)._type == type)
            return true;
        else
            return false;
    }

    private boolean sameType(int type) {
        if (_previousType == type)
            return true;
        else
            return false;
    }

    /**
     * Every path returns true, so callers cannot tell a dropped key from a queued one. While a
     * command is queued, a non-type-3 key within 100 ms of the last accepted one is dropped. A
     * type 3 key is dropped unless the previous queued key was type 2 with the same code.
     */
    @Override
    public boolean sendRemocon(REMOCONCODE rccode, int type, int delay) {
        long CurrentTime = System.currentTimeMillis();
        synchronized (_syncObject) {
            if (_remoteCommandQueue.size() > 0) {

                if (!thresholdExceeded(CurrentTime) && type != 3)
                    return true;
            }
            if (type == 3) {
                if (_previousType != 2 || !sameCommand(rccode)) {
                    return true;
                }
            }
            // The time is updated even when the cap below stops the add. Example: one command is
            // queued and a type 0 key arrives 150 ms after the last accepted one. It passes the
            // threshold but is not queued, and it still resets the threshold clock.
            _previousCommandSendTime = CurrentTime;
            if (_remoteCommandQueue.size() < MAX_COMMAND_QUEUE_SIZE
                    || type == 3) {
                _previousRCCode = rccode;
                _previousType = type;
                _remoteCommandQueue.add(new CommandContainer(rccode, type,
                        delay));
            }
        }
        // Notifies only an untimed wait. If the thread is sleeping between sends or in the
        // sleepflag pause, it rechecks the queue itself when that ends.
        synchronized (_sleepObject) {
            if (_commandSendingThread.getState() == Thread.State.WAITING) {
                _sleepObject.notifyAll();
            }
        }
        _commandSendingThread.isAlive();
        return true;

    }

    /**
     * Skips the queue and the throttle and sends at once as MSG_SEND_DIRECT_REMOCON; it always
     * returns false. The sending thread sees sleepflag only at the top of its next pass, so the
     * pause applies to the next queued key it handles.
     */
    @Override
    public boolean sendDirectRemocon(REMOCONCODE rccode_, int type_) {
        sleepflag = true;
        Bundle data = new Bundle();
        data.setClassLoader(new CommonClassLoader());
        ParcelRemoconCode pc = new ParcelRemoconCode(rccode_);
        // Use ParcelRemoconCode to send keyevent
        data.putParcelable("REMOCONCODE", pc);
        data.putInt("REMOCONTYPE", type_);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_DIRECT_REMOCON, data);
        return false;
    }

    @Override
    public void setAreaInfo(String country) {
        Bundle data = new Bundle();
        data.putString("setAreaInfo", country);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SET_AREA_INFO, data);
    }

    @Override
    public void requestBluetoothMAC(String mMacAddress) {
        Bundle data = new Bundle();
        data.putString("requestBluetoothMAC", mMacAddress);
        sendServiceMessage(SERVICE_MESSAGES.MSG_REQUEST_BLUETOOTH_MAC, data);
    }

    @Override
    public TVINFO getServerInfo() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_SERVER_INFO);
        return stateData.getGetServerInfo();
    }

    /**
     * REMOCONCODE values are compared by identity against the last queued code.
     */
    private boolean sameCommand(REMOCONCODE rccode) {
        if (_previousRCCode == rccode)
            return true;
        else
            return false;
    }

    @Override
    public int SendKeyInputEnd() {
        WLog.d("SendKeyInputEnd()", "Call", false);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_KEY_INPUT_END);
        return stateData.getSendKeyInputEndState();
    }

    /**
     * Returns the cached status; a fresh value needs the service's reply to be handled first.
     */
    @Override
    public int getDeviceStatus() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_DEVICE_STATUS);
        return stateData.getGetDeviceStatusState();
    }

    /**
     * Posts MSG_IS_CONNECT but returns the cached connectState, so right after a connect or
     * disconnect it can still report the earlier state.
     */
    @Override
    public boolean isConnect() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_IS_CONNECT);
        WLog.d(LOG_TAG,
                "isConnect() called " + String.valueOf(stateData.isConnectState()),
                false);
        return stateData.isConnectState();
    }

    @Override
    public int closeConnection() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_CLOSE_CONNECTION);
        return stateData.getCloseConnectionState();
    }

    @Override
    public int sendData(String propertyName) {
        Bundle data = new Bundle();
        data.putString("sendData", propertyName);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_DATA, data);
        return stateData.getSendDataState();
    }

    @Override
    public int sendData(int direction) {
        Bundle data = new Bundle();
        data.putInt("sendDataInt", direction);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_DATA_INT, data);
        return stateData.getSendDataState();
    }

    @Override
    public int onPowerSuspendModeChange(boolean bEnterSuspendMode) {
        Bundle data = new Bundle();
        data.putBoolean("onPowerSuspendModeChange", bEnterSuspendMode);
        sendServiceMessage(SERVICE_MESSAGES.MSG_ON_POWER_SUSPEND_MODE_CHANGE,
                data);
        return stateData.getOnPowerSuspendModeChange();
    }

    @Override
    public int requestDeviceStatus() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_REQUEST_DEVICE_STATUS);
        return stateData.getRequestDeviceStatus();
    }

    @Override
    public float getCoreLibVersion() {
        sendServiceMessage(SERVICE_MESSAGES.MSG_GET_CORE_LIB_VERSION);
        return stateData.getCoreLibVersion();
    }

    /**
     * Leaving interactive mode is the same as closing the interactive connection; its return state
     * is discarded.
     */
    @Override
    public void leaveInteractiveMode() {
        closeInteractiveConnection();

    }

    /**
     * Only records the MACs and does not connect. The connect happens later, when discovery
     * reports the TV MAC or connectToDefaultDevice runs. A null TV MAC resets both to empty and
     * returns false.
     */
    @Override
    public boolean connectToDefaultTV(String TVMac, String BTMac) {
        _defaultTVMac = TVMac;
        _defaultBTMAC = BTMac;

        if (_defaultTVMac == null) {
            _defaultTVMac = _defaultBTMAC = "";
            return false;
        } else {

            WLog.d(LOG_TAG,
                    "(autoconnect) TV :" + _defaultTVMac + " BT: "
                            + _defaultBTMAC, false);

            return true;

        }
    }

    /**
     * Arms auto-connect with value 1, CONNECT_NEXT_TIME, and stores both MACs as given; it always
     * returns true.
     */
    @Override
    public boolean setDefaultTVTempararyForBTPowerON(String TvWifiMac,
            String TvBtMac) {
        _autoconnect = 1;
        _defaultTVMac = TvWifiMac;
        _defaultBTMAC = TvBtMac;

        return true;
    }

    /**
     * Stores the raw int, expected to be one of the three CONNECT constants.
     */
    @Override
    public void setConnectToDefaultTV(int isConnect) {
        _autoconnect = isConnect;

    }

    /**
     * Each touch, motion and gesture method sends shorts or floats under keys the service must
     * read by the same names, and none of them return a result.
     */
    @Override
    public void SendTouchPress(short dx, short dy) {
        Bundle data = new Bundle();
        data.putShort("SendTouchPressX", dx);
        data.putShort("SendTouchPressY", dy);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_PRESS, data);
    }

    @Override
    public void SendTouchRelease(short dx, short dy) {
        Bundle data = new Bundle();
        data.putShort("SendTouchReleaseX", dx);
        data.putShort("SendTouchReleaseY", dy);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_RELEASE, data);
    }

    @Override
    public void SendTouchMove(short dx, short dy, short deltadx, short deltady) {
        Bundle data = new Bundle();
        data.putShort("SendTouchMoveX", dx);
        data.putShort("SendTouchMoveY", dy);
        data.putShort("SendTouchMove_dX", deltadx);
        data.putShort("SendTouchMove_dY", deltady);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_MOVE, data);
    }

    @Override
    public void SendStretch(short posdx, short posdy, short deltadx,
            short deltady) {
        Bundle data = new Bundle();
        data.putShort("SendStretchX", posdx);
        data.putShort("SendStretchY", posdy);
        data.putShort("SendStretch_dX", deltadx);
        data.putShort("SendStretch_dY", deltady);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_STRETCH, data);
    }

    @Override
    public void SendAccelerometer(float pitch, float roll, float yaw) {
        Bundle data = new Bundle();
        data.putFloat("SendAccelerometerX", pitch);
        data.putFloat("SendAccelerometerY", roll);
        data.putFloat("SendAccelerometerZ", yaw);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_ACCELEROMETER, data);
    }

    @Override
    public void sendTouchFlick(short dx, short dy, short deltadx,
            short deltady, short scrollSpeed, short touchPointCount) {
        Bundle data = new Bundle();
        data.putShort("sendTouchFlickX", dx);
        data.putShort("sendTouchFlickY", dy);
        data.putShort("sendTouchFlick_dx", deltadx);
        data.putShort("sendTouchFlick_dy", deltady);
        data.putShort("sendTouchFlick_scrollSpeed", scrollSpeed);
        data.putShort("sendTouchFlick_touchPointCount", touchPointCount);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_TOUCH_FLICK, data);
    }

    /**
     * deltadx is stored under the "angle" key and deltady under the "distance" key.
     */
    @Override
    public void sendPinch(short dx, short dy, short deltadx, short deltady) {
        Bundle data = new Bundle();
        data.putShort("sendPinchX", dx);
        data.putShort("sendPinchY", dy);
        data.putShort("sendPinch_angle", deltadx);
        data.putShort("sendPinch_distance", deltady);
        sendServiceMessage(SERVICE_MESSAGES.MSG_SEND_PINCH, data);
    }

    /**
     * One queued key press. The sending thread reads its code and type, and equals compares code
     * and type but not delay.
     */
    private class CommandContainer {
        public CommandContainer(REMOCONCODE rccode, int type, int delay) {
            _rccode = rccode;
            _type = type;
            _delay = delay;
        }

        public CommandContainer() {

        }

        public REMOCONCODE _rccode;
        public int _type;
        public int _delay;

        @Override
        public boolean equals(Object obj) {
            CommandContainer that = (CommandContainer) obj;
            if (that._rccode == this._rccode && that._type == this._type)
                return true;
            return false;
        }

        /**
         * The pause after sending is worked out from _type alone: 125 ms for type 2 and 250 ms for
         * every other type.
         */
        public int getDelay() {
            switch (_type) {
                case 0:
                case 3:
                    return 250;
                case 2:
                    return 125;
                default:
                    return 250;
            }
        }
    }

    /**
     * Once connected, it wraps the binder and registers this client once, guarded by mBound. On
     * disconnect it drops the messenger and mBound, so the next connection registers again.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            // This is called when the connection with the service has been
            // established; wrap the binder in a Messenger to talk to it.
            mServiceMessenger = new Messenger(service);
            if (!mBound) {
                registerClient(true);
                mBound = true;

            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // This is called when the connection with the service has been
            // unexpectedly disconnected.
            WLog.d(LOG_TAG, "service disconnected", false);
            mServiceMessenger = null;
            mBound = false;
        }
    };

    /**
     * Handler for incoming messages from the service.
     */
    class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            Bundle data = msg.peekData();
            // Check bundle is attached
            if (data != null) {
                switch (SERVICE_MESSAGES.getMSG(msg.what)) {
                    case MSG_SET_VALUE:
                        WLog.d(LOG_TAG, "MSG_SET_VALUE", false);

                        break;
                    case MSG_DISCOVERY_CALLBACK:
                        // Message received from the Service for callbacks from
                        // the CoreLib API
                        // Set ClassLoader to allow loading of TVINFO Object
                        WLog.d(LOG_TAG, "MSG_DISCOVERY_CALLBACK", false);
                        data.setClassLoader(new CommonClassLoader());
                        // An unknown event id or a missing TVINFO ends the case before stateData
                        // is replaced, so the cached state stays as it was.
                        if (RCEventID.getMSG(data.getInt("RCEventID")) == null) {
                            WLog.d(LOG_TAG, "RCEventID is null", false);
                            break;
                        }
                        if (data.getParcelable("TVINFO") == null) {
                            WLog.d(LOG_TAG, "TVINFO is null", false);
                            break;
                        }

                        // stateData is replaced before the callback, so isConnect and
                        // getSavedServerInfo inside OnDeviceDiscoveryCallback read the state sent
                        // with this event.
                        stateData = data.getParcelable("ApiStateData");
                        // Assign the new version of the ApiStateData
                        // Pass the RCEventID and the TVINFO to computed method
                        OnDeviceDiscoveryCallback(
                                RCEventID.getMSG(data.getInt("RCEventID")),
                                data.getParcelable("TVINFO"));
                        break;

                    case MSG_COMMAND_RESULT_CALLBACK:
                        WLog.d(LOG_TAG, "MSG_COMMAND_RESULT_CALLBACK", false);
                        data.setClassLoader(new CommonClassLoader());
                        // Result callbacks also carry a fresh ApiStateData, which replaces the
                        // cache before listeners hear about it.
                        stateData = data.getParcelable("ApiStateData");

                        OnCommandResultCallback(RCEventID.getMSG(msg
                                .getData().getInt("RCEventID")), data.getInt("param1"),
                                data.getInt("param2"), data.getString("param3"), data
                                        .getByteArray("param4"));
                        break;

                    case MSG_UPDATE_API_STATE:
                        data.setClassLoader(new CommonClassLoader());
                        stateData = data.getParcelable("ApiStateData");

                        // After a rename, the recorded name and model name are copied onto the
                        // saved server info on every update until
                        // set_tvInfo_of_TV_whose_title_changed replaces it. This keeps
                        // getSavedServerInfo in step with the new title.
                        if (_tvInfo_of_TV_whose_title_changed != null) {
                            TVINFO tvinfo_temp = stateData
                                    .getGetSavedServerInfo();
                            tvinfo_temp.m_szName = _tvInfo_of_TV_whose_title_changed.m_szName;
                            tvinfo_temp.m_szModelName = _tvInfo_of_TV_whose_title_changed.m_szModelName;
                            stateData.setGetSavedServerInfo(tvinfo_temp);
                        }
                        // assign stateData with ApiStateData contained in
                        // bundle
                        WLog.d(LOG_TAG,
                                "MSG_UPDATE_API_STATE "
                                        + String.valueOf(((ApiStateData) data
                                                .getParcelable("ApiStateData")).isConnectState()),
                                false);
                        break;
                    default:
                        super.handleMessage(msg);
                }
            } else {
                WLog.d(LOG_TAG, "data null", false);
            }
        }
    }

    // Target we publish for clients to send messages to IncomingHandler.
    final Messenger mClientMessenger = new Messenger(new IncomingHandler());

    /**
     * Sends MSG_REGISTER_CLIENT or MSG_UNREGISTER_CLIENT with mClientMessenger as replyTo, so the
     * service's replies reach IncomingHandler. arg1 tags the caller by context type: Main is 0,
     * DeviceDiscoveryActivity is 2 and any other context is 1. mServiceMessenger must be non-null
     * here.
     */
    private void registerClient(boolean register) {
        WLog.d("service", "bindservice; registerClient ", false);
        Message msg = null;
        // Create the message
        if (register) {
            msg = Message.obtain(null,
                    SERVICE_MESSAGES.MSG_REGISTER_CLIENT.getInt());

        } else {
            msg = Message.obtain(null,
                    SERVICE_MESSAGES.MSG_UNREGISTER_CLIENT.getInt());
        }
        msg.replyTo = mClientMessenger;
        if (_context instanceof Main) {
            WLog.d("=", "MAIN register message sent", false);
            msg.arg1 = 0;
        } else
        {
            if (_context instanceof DeviceDiscoveryActivity) {
                WLog.d("=", "DEVICE DISCOVERY register message sent", false);
                msg.arg1 = 2;
            } else {
                WLog.d("=", "VIEW register message sent", false);
                msg.arg1 = 1;
            }

        }
        try {
            // mServiceMessenger is a Messenger to MessengerService
            mServiceMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    // Send message to service with no parameters
    private void sendServiceMessage(SERVICE_MESSAGES msgType) {
        // Messages go out with arg1 and arg2 set to 0. A RemoteException is printed and the
        // message is lost.
        WLog.d(LOG_TAG, "trying to send " + msgType.toString(), false);
        if (mServiceMessenger == null) {
            WLog.d(LOG_TAG, "mServiceMessenger is NULL!!!!!!!!!!!!", false);
            return;
        }
        // Create the message
        Message msg = Message.obtain(null, msgType.getInt(), 0, 0);
        try {

            // mServiceMessenger is a Messenger to MessengerService
            mServiceMessenger.send(msg);
        } catch (RemoteException e) {

            e.printStackTrace();
        }
    }

    // Send message to service with parameters
    private void sendServiceMessage(SERVICE_MESSAGES msgType, Bundle data) {
        // Same as the one-argument version, but the Bundle is attached with setData before
        // sending.
        WLog.d(LOG_TAG, "trying to send " + msgType.toString(), false);
        if (mServiceMessenger == null) {
            WLog.d(LOG_TAG, " mServiceMessenger is NULL!!!!!!!!!!!!", false);
            return;
        }
        // Create the message
        Message msg = Message.obtain(null, msgType.getInt(), 0, 0);
        try {
            // Attach parameter bundle to message
            msg.setData(data);
            // mServiceMessenger is a Messenger to MessengerService
            mServiceMessenger.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * BIND_AUTO_CREATE starts the service if it is not running. mBound turns true only in
     * onServiceConnected, so this guard covers calls made after the connection.
     */
    public void bindService() {
        if (!mBound) {
            WLog.d("service", "bindservice; mConnection is "
                    + mConnection.toString(), false);

            _context.bindService(
                    new Intent(_context, MessengerService.class), mConnection,
                    Context.BIND_AUTO_CREATE);
        }

    }

    /**
     * Unregisters while the messenger is still valid, then unbinds even after a disconnect. An
     * IllegalArgumentException from unbindService is logged, and mBound is reset either way so a
     * later bindService binds again.
     */
    public void unBind() {
        if (mBound) {
            registerClient(false); // Unregister from the MessengerService
        }
        // Detach here
        try {
            _context.unbindService(mConnection);
        } catch (IllegalArgumentException e) {
            WLog.e(LOG_TAG, "Service not registered");
        }
        mBound = false;
    }

}
