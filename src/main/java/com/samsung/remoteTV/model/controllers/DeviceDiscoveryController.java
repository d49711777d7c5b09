/*
 * Runs the screen where the user picks a TV or player to control. Discovered devices are kept in
 * one list, drawn by an inner adapter and updated from events that onEvent decodes through
 * TvRemoconEventListener.RCEventID. Those events also drive the refresh, connecting and failure
 * dialogs, and a chosen TV is handed on by a "Connect" broadcast before the activity finishes. A
 * nested helper runs the Bluetooth power-on path: it learns the TV's Bluetooth address through
 * repeated requests and saves it with the list loader. When triggered, it opens an RFCOMM
 * connection on a worker thread while a progress dialog and a delayed timeout watch the attempt.
 * The device list, the dialog fields and the power-on flags are shared by UI callbacks, delayed
 * handlers and background tasks.
 */
package com.samsung.remoteTV.model.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.samsung.remoteTV.BlueTooth.BlueToothSupportListLoader;
import com.samsung.remoteTV.BlueTooth.BlueToothSupportTV;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.DeviceList;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.Vector;

/**
 * Events are handled in onEvent. Anything not consumed there is passed to Controller.onEvent, and
 * that result becomes the return value.
 */
public class DeviceDiscoveryController extends Controller implements IEvents {
	/**
	 * Request code passed to startActivityForResult when asking the system to turn Bluetooth on,
	 * so the activity's result handler must compare against this value.
	 */
	public static final int BT_ENABLE_REQUEST_CODE = 7584;

	private static final String LOG_TAG = "DeviceDiscoveryController==";

	/**
	 * Reused by RefreshDiscovery. It is replaced only once finished, because an AsyncTask instance
	 * can be executed a single time.
	 */
	private AsyncTask _refreshDataAsyncTask;

	/**
	 * Replaced on every tryRequestBTMacAddrFirstTime call. It sleeps, then asks the TV for its
	 * Bluetooth address.
	 */
	private AsyncTask<Integer, Integer, Integer> _requestMAC;

	/**
	 * _dialog belongs to buildFailDialog, _dialogConnecting to showConnectionDialog,
	 * _dialogDisconnecting to buildDialog and _dialogRefresh to RefreshDiscovery. Each is rebuilt
	 * on every show, so a field always points at the latest instance.
	 */
	private Dialog _dialog, _dialogConnecting, _dialogDisconnecting,
			_dialogRefresh;

	/**
	 * Single backing store for the adapter. Its indices are the ListView positions, and every
	 * change must be followed by updateDeviceList to redraw. Vector methods are synchronized,
	 * which matters because refreshDiscovery and event handlers both add to it.
	 */
	private Vector<TVINFO> _tvInfoList = new Vector<TVINFO>();

	private DeviceAdapter _devicesAdapter;

	private TextView _disconnect_text;

	/**
	 * List shown on screen. A click position indexes _tvInfoList directly.
	 */
	private ListView _lvDevices;

	/**
	 * Holds TVs known to accept Bluetooth power-on. It is read by preLoadBTListBeforeSearch and
	 * appended to when event 13359 arrives.
	 */
	private BlueToothSupportListLoader mDeviceListLoader;

	// for bluetooth pairing
	private boolean _toShowPairingDialog = false;

	private boolean _BT_P_O_InfoShow = false;

	/**
	 * Both flags are reset in timeoutHandlerEnable and read by the timeout runnable.
	 * showNetworkErrorDialog sets the error flag, which makes a pending timeout do nothing.
	 */
	private boolean btPowerOnAutoConnted = false;
	private boolean btPowerNetworkErrorOccured = false;

	/**
	 * Marker written into m_nType for entries preloaded from the saved Bluetooth list. The adapter
	 * draws such entries as TVs, and MSG_UPNP_DEVICE_DELETED never removes them. Being negative,
	 * it cannot fall inside the 0..62 range the adapter treats as TVs.
	 */
	private final int TEMP_BTP_TYPE = -555;
	/**
	 * Set by event 13335 and passed to showMainActivity after MSG_TV_CONNECT_SUCCESS. That handler
	 * dereferences it, so 13335 must come first.
	 */
	private TVINFO _autoConnectTVINFO;

	/**
	 * Assigned at the end of the outer constructor. The mBTPowerOnTrigger field initializer runs
	 * before that body, so the helper's constructor must not rely on it.
	 */
	private Context _context_ = null;
	/**
	 * Service UUID given to createRfcommSocketToServiceRecord in the trigger thread.
	 */
	private static final UUID MY_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805f9b34fb");
	/**
	 * Rebuilt by every accepted trigger. It is hidden by its cancel button, by the timeout or by
	 * event 13360.
	 */
	private Dialog _BTPOProgressdialog;

	/**
	 * Use this mBTPowerOnTirgger class : 1. showing Toast Msg (Enable
	 * BLUETOOTH or Pairing) 2. send BT power on Request to TV
	 */
	private class BTPowerOnTrigger {
		/**
		 * Minimum gap in ms between accepted triggers. Calls at t=1000 and t=1400 give a gap of
		 * 400, which is not over 500, so the second is skipped; a call at t=1501 is accepted.
		 */
		private final long _intervalTrigger = 500;
		/**
		 * Sleep in ms before the first Bluetooth address request sent by
		 * tryRequestBTMacAddrFirstTime.
		 */
		private final int _BTMAC_REQ_SLEEP_ = 1000;
		private SettingsProvider _settingsProvider;
		private BluetoothAdapter mBTAdapter = null;
		private BluetoothDevice mBTDevice_TV = null;
		/**
		 * TV address is stored with every space replaced by '0', so " A:1B: 3:4C:5D:6E" becomes
		 * "0A:1B:03:4C:5D:6E" before validation.
		 */
		private String _MAC_ADDRESS_TV_ = "";
		private String _MAC_ADDRESS_MOBILE_ = "";
		/**
		 * True only after setUpBtPowerOnFeature has turned a valid TV address into a remote
		 * device. tryRequestBTMacAddrFirstTime clears it.
		 */
		private boolean _ENABLE_BT_P_ = false;
		private long _timeLastTrigger;
		// for re-try count of getting MAC address
		private int _tryBTMACCount = 0;
		/**
		 * Re-requests continue while the count is below this limit. Four placeholder replies raise
		 * the count to 4, and the fifth reply ends the retries.
		 */
		private final int _NUM_OF_TRY_MAC_ = 4;
		/**
		 * Used twice by timeoutHandlerEnable: as the delay before the check runs, and as the
		 * elapsed-time threshold the check compares against.
		 */
		private int _BTPOTimeout = 35000;
		/**
		 * Lets the first trigger through without consulting _timeLastTrigger.
		 */
		private boolean _isFirstTimeTriggerBTPowerOn;

		private BluetoothSocket mBTTriggerSocket = null;
		/**
		 * Current worker thread. The thread nulls this itself at the end of run while holding the
		 * BTPowerOnTrigger monitor, and readers null-check it without that lock.
		 */
		private btPowerTriggerThread mBTPowerTriggerThread;
		private boolean _BTConnectionCancelled = false;

		/**
		 * Captures the phone's Bluetooth address once. Event 13363 refreshes it later through
		 * resetBTAddrOnMobile.
		 */
		public BTPowerOnTrigger() {
			mBTAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBTAdapter == null) {
				WLog.e(LOG_TAG, "Device Discovery Controller : Bluetooth is not available");

			}
			if(mBTAdapter != null && mBTAdapter.isEnabled()){
				_MAC_ADDRESS_MOBILE_ = mBTAdapter.getAddress();
			}
			else{
				_MAC_ADDRESS_MOBILE_ = "00:00:00:00:00:00";
			}

			WLog.i(LOG_TAG, " Bluetooth MAC ADDR (Mobile) : "
					+ _MAC_ADDRESS_MOBILE_);

			_isFirstTimeTriggerBTPowerOn = true;
		}

		/**
		 * @param sBTMacAddr_TV
		 *            : TV bluetooth MAC, e.g. " 0: 0: 0: 0: 0: 0"
		 * @return whether bluetooth power on is enabled for the TV
		 */
		public boolean setUpBtPowerOnFeature(String sBTMacAddr_TV) {
			// The address is normalised before any check, so _MAC_ADDRESS_TV_ holds the
			// zero-filled form even when it is rejected below.
			_MAC_ADDRESS_TV_ = sBTMacAddr_TV.replace(' ', '0');
			// With Bluetooth off, the user is sent toward settings and the method returns false
			// whatever the address is.
			if (!this.mBTAdapter.isEnabled()) {
				_ENABLE_BT_P_ = false;
				WLog.i(LOG_TAG, "BT_P_O Not Supported!! BlueTooth Off");
				showEnableBluetoothDialog();
			} else {

				// BluetoothAdapter.checkBluetoothAddress accepts only six colon-separated pairs of
				// uppercase hex digits, so lowercase input fails here. The MSG_BT_ADDRESS handler
				// uppercases its input before calling saveTvMac for this reason.
				if (!BluetoothAdapter.checkBluetoothAddress(_MAC_ADDRESS_TV_)) {
					_ENABLE_BT_P_ = false;
					WLog.i(LOG_TAG,
							"BT_P_O Not Supported!! Invalid MAC (Not Supported)");
					return false;
				}
				mBTDevice_TV = mBTAdapter.getRemoteDevice(_MAC_ADDRESS_TV_);
				_ENABLE_BT_P_ = true;
				WLog.i(LOG_TAG, "BT_P_O Supported!! " + "MAC(TV): "
						+ _MAC_ADDRESS_TV_ + "MAC (Mobile): "
						+ _MAC_ADDRESS_MOBILE_ + "/BoneState/:"
						+ mBTDevice_TV.getBondState());

			}

			return _ENABLE_BT_P_;
		}

		// check bluetooth on mobile
		private boolean isEnabledBluetoothOnMobile() {

			return this.mBTAdapter.isEnabled();

		}

		/**
		 * Asks the system to enable Bluetooth; the user's answer comes back to the activity under
		 * BT_ENABLE_REQUEST_CODE. It returns true whatever the user chooses, and the cast requires
		 * _context_ to be an Activity.
		 */
		private boolean setEnableBluetoothOnMobile() {
			if(!this.mBTAdapter.isEnabled())
				((Activity) _context_).startActivityForResult(
						new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
						BT_ENABLE_REQUEST_CODE);
			return true;
		}

		/**
		 * Re-reads the phone's address after Bluetooth may have been switched on. While Bluetooth
		 * is off it stores the space-padded placeholder form.
		 */
		private boolean resetBTAddrOnMobile() {

			if(mBTAdapter.isEnabled()){
				_MAC_ADDRESS_MOBILE_ = mBTAdapter.getAddress();
			}
			else{
				// BT OFF
				_MAC_ADDRESS_MOBILE_ = " 0: 0: 0: 0: 0: 0";
			}

			return true;

		}

		/**
		 * Normalises and stores the TV address even when invalid. mBTDevice_TV is replaced only
		 * when the address passes the check, otherwise the previous device is kept.
		 */
		private boolean saveTvMac(String mac_address_tv) {

			String sBTAdr;

			sBTAdr = mac_address_tv.replace(' ', '0');

			this._MAC_ADDRESS_TV_ = sBTAdr;

			if (!BluetoothAdapter.checkBluetoothAddress(sBTAdr)) {
				WLog.w(LOG_TAG, "saveTvMac (invalid)" + sBTAdr);
				return false;
			} else {
				WLog.i(LOG_TAG, "saveTvMac (valid)" + sBTAdr);

				this.mBTDevice_TV = this.mBTAdapter.getRemoteDevice(sBTAdr);

				return true;
			}

		}

		/**
		 * Accepted triggers start a connection thread and return true. Skipped or rejected ones
		 * return false.
		 */
		public boolean triggerTVPowerOn() {
			long curTime = System.currentTimeMillis();
			// skip if there is no enough(less than 500ms) interval between two
			// call
			if (_isFirstTimeTriggerBTPowerOn == true
					|| curTime - _timeLastTrigger > _intervalTrigger) {
 				// The time stamp is taken before the bond checks, so an attempt later refused for
 				// pairing still uses up the 500 ms window.
 				_isFirstTimeTriggerBTPowerOn = false;

				_timeLastTrigger = curTime;
				WLog.i(LOG_TAG, "Power On Trigger Time : " + curTime);
			} else {
				WLog.i(LOG_TAG, "Skip Power On Trigger (Interval) : " + curTime);
				return false;
			}
			// Check if there is BT device for TV
			if (mBTDevice_TV == null) {
				return false;

			} else {
				// BOND_NONE sends the user to Bluetooth settings and BOND_BONDING only shows a
				// toast; both return false. BOND_BONDED, and any other value, continue to the
				// connection.
				switch (mBTDevice_TV.getBondState()) {
				case BluetoothDevice.BOND_NONE:
					WLog.d(LOG_TAG,
							"triggerTVPowerOn BondState (BOND_NONE)");
					showEnableBluetoothDialog();

					return false;
				case BluetoothDevice.BOND_BONDING:
					WLog.d(LOG_TAG,
							"triggerTVPowerOn BondState (BOND_BONDING)");
					Toast.makeText(_context_,
							"in Progress Paring”.",
							Toast.LENGTH_SHORT).show();
					return false;
				case BluetoothDevice.BOND_BONDED:
					WLog.d(LOG_TAG,
							"triggerTVPowerOn BondState (BOND_BONDED)");
					break;
				}
				WLog.d(LOG_TAG, "TV Addr="+ mBTDevice_TV.getAddress() + "Name : "
								+ mBTDevice_TV.getName());

			}

			// Order matters: the dialog must exist before the timeout runnable runs, because that
			// runnable reads _BTPOProgressdialog.
			mBTPowerTriggerThread = new btPowerTriggerThread(mBTDevice_TV);
			mBTPowerTriggerThread.start();
			showBTPowerTriggerDialog();
			timeoutHandlerEnable();

			return true;
		}

		/**
		 * The Handler binds to the calling thread's Looper, so this must run on the UI thread. The
		 * runnable fires after 35 s. It acts only when no network error was flagged, no connection
		 * was recorded, more than _BTPOTimeout has passed since the last trigger and the progress
		 * dialog is still showing.
		 */
		private void timeoutHandlerEnable() {
			btPowerOnAutoConnted = false;
			btPowerNetworkErrorOccured = false;

			final android.os.Handler handler = new android.os.Handler();

			handler.postDelayed(new Runnable() {
				@Override
				public void run() {

					if (!btPowerNetworkErrorOccured) {

					// A newer trigger resets _timeLastTrigger, which silences older runnables.
					// Triggers at t=0 and t=10000 mean the first check near t=35000 sees 25000
					// elapsed and skips, and the second check near t=45000 acts.
					if (!btPowerOnAutoConnted
							&& (System.currentTimeMillis() - _timeLastTrigger) > _BTPOTimeout
							&& _BTPOProgressdialog.isShowing()) {
						WLog.i("Bluetooth Power Trigger", "ConnectionTimeout");
						// OnTimeout
						if (mBTPowerTriggerThread != null) {
							mBTPowerTriggerThread.cancel();
						}
						_BTPOProgressdialog.hide();
						showTryAgainDialog();

					}
				}}
			}, _BTPOTimeout);
		}

		/**
		 * Builds the progress dialog for a trigger. Its cancel button hides the dialog, closes the
		 * socket if the thread is still alive and calls setConnectToDefaultTV with -1. It expects
		 * the view's context to be a DeviceDiscoveryActivity.
		 */
		public void showBTPowerTriggerDialog() {
			_BTPOProgressdialog = new Dialog(_view.getContext());
			_BTPOProgressdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater li = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater();
			// inflate the layout
			View layout = li.inflate(R.layout.pairing_progress_dialog, null);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView text = (TextView) layout
					.findViewById(R.id.bluetooth_dialog_message);
			text.setText(R.string.it_takes_30_seconds);

			Button b = (Button) layout.findViewById(R.id.bluetooth_cancel_button);
			b.setText(R.string.string_Cancel);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					_BTPOProgressdialog.hide();
					if (mBTPowerTriggerThread != null
							&& mBTPowerTriggerThread.isAlive()) {
						mBTPowerTriggerThread.cancel();
					}
					_actionProvider.setConnectToDefaultTV(-1);
				}
			});
			_BTPOProgressdialog.addContentView(layout, params);
			_BTPOProgressdialog.show();

			return;
		}

		/**
		 * Hides the device list, shows and re-lays out the Bluetooth info panel, then shows the
		 * list again, so both end up visible.
		 */
		public void bluetoothInfoShow() {
			_view.findViewById(R.id.devicesListView).setVisibility(View.GONE);
			_view.findViewById(R.id.bluetoothInfo).setVisibility(View.VISIBLE);
			_view.findViewById(R.id.bluetoothInfo).forceLayout();

			_view.findViewById(R.id.devicesListView)
					.setVisibility(View.VISIBLE);

		}

		/**
		 * Shown after a timeout. OK hides it and reveals the Bluetooth info panel.
		 */
		public void showTryAgainDialog() {
			final Dialog oneMoreDialog = new Dialog(_view.getContext());
			oneMoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			LayoutInflater li = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater();
			// inflate the layout
			View layout = li.inflate(R.layout.notification_dialog, null);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			TextView text = (TextView) layout
					.findViewById(R.id.bluetooth_dialog_message);
			text.setText(R.string.please_try_again);

			Button b = (Button) layout.findViewById(R.id.bluetooth_ok_button);
			b.setText(R.string.string_Ok);
			b.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					oneMoreDialog.hide();
					bluetoothInfoShow();
				}
			});

			oneMoreDialog.addContentView(layout, params);
			oneMoreDialog.show();

			return;
		}

		private class btPowerTriggerThread extends Thread {
			private BluetoothSocket mmSocket;
			private final BluetoothDevice mmDevice;

			public btPowerTriggerThread(BluetoothDevice device) {
				mmDevice = device;

			}

			/**
			 * connect() blocks until it succeeds, fails or the socket is closed by cancel. On
			 * success the socket is then closed; other failures are only logged, and the timeout
			 * then offers a retry.
			 */
			public void run() {
				btPowerOnAutoConnted = false;

				this.setName("BT Power Trigger Thread");

				// Cancel discovery because it will slow down the connection
				mBTAdapter.cancelDiscovery();
				try {
					WLog.i(LOG_TAG,
							"btPowerTriggerThread try to create Socket << Start ");
					mmSocket = mmDevice
							.createRfcommSocketToServiceRecord(MY_UUID);

					WLog.i(LOG_TAG,
							"btPowerTriggerThread try to create Socket End >>");
				} catch (IOException e) {
					WLog.e (LOG_TAG,"create BT Socket failed");
				}

				// Connect the device through the socket. This will block
				// until it succeeds or throws an exception
				try {
					WLog.i(LOG_TAG,
							"btPowerTriggerThread try to Triggering << Start");
					mmSocket.connect();
					WLog.i(LOG_TAG,
							"btPowerTriggerThread try to Triggering End >>");
				} catch (Exception connectException) {
					connectException.printStackTrace();
					String message = connectException.getMessage();
					// Only this failure message leads to event 13360, which onEvent turns into
					// hiding the progress dialog and showing the network error dialog.
					if (message != null && message.contains(
							"Unable to start Service Discovery")) {

						WLog.e(LOG_TAG,
								"BT Power Not Supported (Unable to start Service Discovery)");
						_eventProvider.BroadcastEvent(new Args(this,
								13360, null));
					}
				}

				cancel();

				// Clearing the shared field under the helper's monitor marks that no trigger is in
				// flight.
				synchronized (BTPowerOnTrigger.this) {
					mBTPowerTriggerThread = null;
				}

			}

			/** Will cancel an in-progress connection, and close the socket */
			public void cancel() {
				try {
					if (mmSocket != null) {
						mmSocket.close();
					}
				} catch (IOException e) {
					WLog.e(LOG_TAG, "close() of connect socket failed.");
				}
			}
		}

	}

	/**
	 * Initialised after super() but before the constructor body, so _context_ is still null while
	 * BTPowerOnTrigger's constructor runs.
	 */
	private BTPowerOnTrigger mBTPowerOnTrigger = new BTPowerOnTrigger();

	/**
	 * Wires the refresh button, list clicks and the demo button, then captures the context and
	 * creates the saved-list loader.
	 */
	public DeviceDiscoveryController(View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureProvider,
			SettingsProvider settingsProvider) {
		super(view, eventProvider, actionProvider, gestureProvider,
				settingsProvider);

		_disconnect_text = (TextView) _view
				.findViewById(R.id.devices_not_found_View);

		_devicesAdapter = new DeviceAdapter(_view.getContext());

		Button _refreshButton = (Button) _view.findViewById(R.id.refreshButton);
		_refreshButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// RefreshDiscovery builds _dialogRefresh synchronously, so the runnable posted
				// four seconds later can read it. The check then covers the case where a connect
				// event already closed it.
				RefreshDiscovery();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {

						// the progress dialog may already be gone when this
						// runs, so check first
						if (_dialogRefresh.isShowing()) {
							_dialogRefresh.cancel();
							_dialogRefresh.dismiss();
						}

					}
				}, 4000);
			}
		});

		_lvDevices = (ListView) _view.findViewById(R.id.ListView01);
		_lvDevices.setTextFilterEnabled(true);
		_lvDevices.setAdapter(_devicesAdapter);
		_lvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				WLog.d(LOG_TAG, "connectDevice");

				// connectDevice returning -1 is logged as failure. Connection progress continues
				// through events that onEvent receives.
				if (_actionProvider.connectDevice(_tvInfoList
						.get(index)) == -1)
					WLog.d(LOG_TAG, "Connect failed");
				else
					WLog.d(LOG_TAG, "Connect success");

			}
		});

		// Demo mode broadcasts "Connect" with an empty TVINFO carrying only the demo title as its
		// name and no device list, then closes the screen.
		_view.findViewById(R.id.demoPlayButton).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						Intent i = new Intent("Connect");
						TVINFO tmp = new TVINFO();
						tmp.m_szName = _view.getContext().getResources()
								.getString(R.string.string_Demo_Play_Title);
						i.putExtra("TVINFO", tmp);

						i.putExtra("ApiStateData",
								_actionProvider.getDeviceState());

						_view.getContext().sendBroadcast(i);

						((DeviceDiscoveryActivity) _view.getContext())
								.finish();

					}
				});

		_context_ = view.getContext();
		mDeviceListLoader = new BlueToothSupportListLoader(_context_);

	}

	/**
	 * Converts each saved power-on TV into a TVINFO marked with TEMP_BTP_TYPE and carrying its
	 * Bluetooth address, so these entries are listed before discovery replies. An empty saved list
	 * changes nothing; otherwise the "not found" text is hidden.
	 */
	private void preLoadBTListBeforeSearch() {

		int tmpNum = mDeviceListLoader.getNumOfList();

		if (tmpNum == 0) {
			WLog.d(LOG_TAG, "Has no BT Saved List ");
			return;
		} else

			_disconnect_text.setVisibility(View.GONE);
		WLog.d(LOG_TAG, "BT Saved List " + tmpNum);

		for (int i = 0; i < tmpNum; i++) {
			BlueToothSupportTV tmpBTSupportTV = mDeviceListLoader
					.getTVInfoByIndex(i);

			_tvInfoList.add(new TVINFO(tmpBTSupportTV.getTvName(), "Name",
					"BT Power On", tmpBTSupportTV.getWifiMacAddr(), -1,
					TEMP_BTP_TYPE, false, false, 0, 5050, 0,
					tmpBTSupportTV.getBtMacAddr()));

			WLog.d(LOG_TAG, "SaveList(" + i + "):"
					+ tmpBTSupportTV.getWifiMacAddr());
		}

	}

	/**
	 * Empties and redraws the list, shows a progress dialog, and sets the "not found" text, which
	 * becomes visible because the list is now empty. It then starts discovery in the background;
	 * replies arrive later as MSG_UPNP_DEVICE_ADDED events or through refreshDiscovery.
	 */
	private void RefreshDiscovery() {

		_tvInfoList.clear();
		updateDeviceList();

		_dialogRefresh = new Dialog(_view.getContext());
		_dialogRefresh.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View layout = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater().inflate(R.layout.dialog_view, null);
		// inflate the layout
		layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
		((TextView) layout.findViewById(R.id.dialog_message))
				.setText("Refreshing..");
		((TextView) layout.findViewById(R.id.dialog_message)).setTextSize(20);
		((TextView) layout.findViewById(R.id.dialog_message)).setGravity(0x11);
		layout.findViewById(R.id.dialog_message).setPadding(0, 40, 0, 0);

		layout.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);

		ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		_dialogRefresh.addContentView(layout, param);
		_dialogRefresh.show();

		updateDeviceList();
		showSearchAnimation(true);
		// A running task is left alone, so repeated taps never start a second discovery. A
		// finished task is replaced, and a pending one is executed as it is.
		if (_refreshDataAsyncTask == null
				|| _refreshDataAsyncTask.getStatus() != AsyncTask.Status.RUNNING) {
			if (_refreshDataAsyncTask == null
					|| _refreshDataAsyncTask.getStatus() == AsyncTask.Status.FINISHED) {
				_refreshDataAsyncTask = new AsyncTask() {
					@Override
					protected Object doInBackground(Object... params) {
						WifiManager _wifi_manager = (WifiManager) _view.getContext().getSystemService(Context.WIFI_SERVICE);
						WLog.d(LOG_TAG, _wifi_manager.getWifiState()+"");
						_actionProvider.refreshDiscovery();
						return null;
					}
				};
			}
			_refreshDataAsyncTask.execute((Object[]) null);
		}
	}

	/**
	 * notifyDataSetChanged must run on the UI thread.
	 */
	public void updateDeviceList() {
		_devicesAdapter.notifyDataSetChanged();
	}

	/**
	 * Unbinds the action provider, then broadcasts "Connect" carrying the chosen TV, the whole
	 * list wrapped in a DeviceList and the device state, and finishes the activity. It requires
	 * _actionProvider to be a RemoteController.
	 */
	private void showMainActivity(TVINFO tvinfo) {

		((RemoteController) _actionProvider).unBind();
		WLog.d("Main", "sending intent to main");
		Intent i = new Intent("Connect");

		i.putExtra("TVINFO", tvinfo);
		i.putExtra("DEVICESLIST", new DeviceList(_tvInfoList));
		i.putExtra("ApiStateData", _actionProvider.getDeviceState());

		_view.getContext().sendBroadcast(i);

		((DeviceDiscoveryActivity) _view.getContext()).finish();

	}

	/**
	 * The outer switch dispatches on the decoded message. MSG_IMAGE_RECEIVE and unmatched messages
	 * reach the inner switch on the raw id. Cases that break eventSwitch return their own result;
	 * 13313, 13360 and unknown ids continue to super.onEvent, whose result is returned.
	 */
	@Override
	public boolean onEvent(Args args) {
		boolean processed = false;

		eventSwitch:
		switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {

		case MSG_UPNP_DEVICE_ADDED:

			WLog.d(LOG_TAG, "device "
					+ ((TVINFO) args._data).m_szMAC);
			// Duplicates, as judged by TVINFO.equals, are ignored so repeated announcements do not
			// add rows.
			if (!_tvInfoList.contains((TVINFO) args._data)) {
				_tvInfoList.add((TVINFO) args._data);
				_disconnect_text.setVisibility(View.GONE);
				updateDeviceList();
			}
			processed = true;
			break;

		case MSG_UPNP_DEVICE_DELETED:
			// Scans from the end so a removal cannot shift entries not yet visited. Only the last
			// matching non-power-on entry is removed. For [A mac m, B mac m marked TEMP_BTP_TYPE],
			// B is skipped and A is removed.
			for (int i = _tvInfoList.size() - 1; i >= 0; i--) {
				if (_tvInfoList.elementAt(i).m_szMAC
						.equals(((TVINFO) args._data).m_szMAC)) {

					// Do not erase Include BT-Power device
					int _tmpBTC = _tvInfoList.elementAt(i).m_nType;
					if (_tmpBTC != TEMP_BTP_TYPE) {

						_tvInfoList.remove(i);

						// BaseAdapter.isEmpty is true when getCount, here the list size, is 0.
						_disconnect_text
								.setVisibility(_devicesAdapter.isEmpty() ? View.VISIBLE
										: View.GONE);
						break;
					}

				}
			}
			updateDeviceList();
			processed = true;
			break;

		// Closes the refresh dialog, then after one second proceeds to the main screen only if the
		// connecting dialog is still showing; a dismissed connecting dialog stops the hand-off.
		case MSG_TV_CONNECT_SUCCESS: {
			if (_dialogRefresh != null && _dialogRefresh.isShowing()) {
				_dialogRefresh.cancel();
				_dialogRefresh.dismiss();

			}

			WLog.d("DeviceDiscoveryController== double connect",
					"MSG_TV_CONNECT_SUCCESS came", false);

			WLog.d(LOG_TAG, "Connected to " + _autoConnectTVINFO.m_szName);
			Handler handler2 = new Handler();
			handler2.postDelayed(new Runnable() {
				public void run() {

					if (_dialogConnecting != null && _dialogConnecting.isShowing()) {
						_dialogConnecting.dismiss();
						// show UI and proceed thru the app
						showMainActivity(_autoConnectTVINFO);
					}
				}
			}, 1000);


			processed = true;
			break;
		}
		// The network-fail dialog's OK button broadcasts 13313, which redraws the list.
		case MSG_TV_CONNECT_FAIL:
			if (_dialogConnecting != null) {
				_dialogConnecting.cancel();
				_dialogConnecting.dismiss();
			}
			buildDialog(R.string.string_Message_Disconnect,
					R.string.string_Message_Network_Fail);
			processed = true;
			break;

		case MSG_TV_DISCONNECT: {
			if (_dialogConnecting != null) {
				_dialogConnecting.cancel();
				_dialogConnecting.dismiss();
			}
			processed = true;
			break;
		}

		// Expects showConnectionDialog to have created _dialogConnecting earlier, since it is
		// dismissed without a null check.
		case MSG_AUTH_DENY:
		case MSG_AUTH_FAIL: {
			// show Authentication Failed dialog messsage

			buildFailDialog(R.string.string_Message_Disconnect,
					R.string.string_Authentication_Failed_Incorrect_TV,
					R.string.string_Ok);
			_dialogConnecting.dismiss();
			processed = true;
			break;
		}

		// With Bluetooth off, it only asks to enable it. While the server's address reads as a
		// placeholder, it re-requests until the count reaches four, then stops. Once a real
		// address arrives, the count resets, the address is saved, 13359 stores the TV in the
		// saved list and an unbonded TV triggers the pairing prompt.
		case MSG_BT_ADDRESS:
			WLog.d(LOG_TAG, "MSG_BT_ADDRESS  ");
			// If the mobile bluetooth is off then we need to turn it on
			if (!mBTPowerOnTrigger.isEnabledBluetoothOnMobile()) {
				mBTPowerOnTrigger.setEnableBluetoothOnMobile();
			}
			// If mobile bluetooth is on then look for TV bluetooth MAC
			else {
				// retry while the TV is not ready yet
				if (mBTPowerOnTrigger._tryBTMACCount < mBTPowerOnTrigger._NUM_OF_TRY_MAC_
						&& (_actionProvider.getServerInfo().m_szBluetoothMAC
								.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0") || _actionProvider
								.getServerInfo().m_szBluetoothMAC
								.equalsIgnoreCase("00:00:00:00:00:00"))) {

					mBTPowerOnTrigger._tryBTMACCount++;
					WLog.d(LOG_TAG, "TV is not Ready Count "
							+ mBTPowerOnTrigger._tryBTMACCount);
					_actionProvider
							.requestBluetoothMAC(mBTPowerOnTrigger._MAC_ADDRESS_MOBILE_);
				} else {
					if (_actionProvider.getServerInfo().m_szBluetoothMAC
							.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0")
							|| _actionProvider.getServerInfo().m_szBluetoothMAC
									.equalsIgnoreCase("00:00:00:00:00:00")) {
						// Not support BT-P-O
						processed = true;
						break;
					}
					mBTPowerOnTrigger._tryBTMACCount = 0;

					// The address saved comes from the callback's _param3, not from getServerInfo,
					// and is uppercased so checkBluetoothAddress can accept it.
					CallBackArgs callBackData = (CallBackArgs) args._data;
					// save TV BT MAC Address
					if (!mBTPowerOnTrigger.saveTvMac(callBackData._param3
							.toUpperCase())) {
						processed = true;
						break;
					}
					WLog.d(LOG_TAG, "(autoconnect)TV BT MAC ADDR : "
							+ mBTPowerOnTrigger._MAC_ADDRESS_TV_);

					broadcastEvent(new Args(this, 13359,
							null));

					if (!(mBTPowerOnTrigger.mBTDevice_TV.getBondState() == BluetoothDevice.BOND_BONDED)) {
						pairingDialogShow();
					}
				}
			}
			processed = true;
			break;

		// Falls through on purpose, so this message is also handled by the numeric switch and then
		// by super.onEvent.
		case MSG_IMAGE_RECEIVE:
			WLog.d("native download" , "msg_image_receive in device discovery");
			// falls through to the event id handling
		default:
			switch (args._eventID) {

			// Redraws the list without consuming the event, so super.onEvent also sees it.
			case 13313:
				WLog.d(LOG_TAG, "MSG_SHOW_DISCOVERY_MENU updateDeviceList()");
				updateDeviceList();
				break;

			// Consumed with no action, keeping them away from super.onEvent.
			case 13314:
			case 13315:
			case 13316:
				processed = true;
				break eventSwitch;

			// Same flow as the refresh button: refresh now, then close the progress dialog after
			// four seconds if it is still open.
			case 13333: {

				RefreshDiscovery();
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {

						// the progress dialog may already be gone when this
						// runs, so check first
						if (_dialogRefresh.isShowing()) {
							_dialogRefresh.cancel();
							_dialogRefresh.dismiss();
						}

					}
				}, 4000);

				processed = true;
				break eventSwitch;
			}

			// Stores the target TV for MSG_TV_CONNECT_SUCCESS and swaps the refresh dialog for the
			// connecting dialog.
			case 13335:
				_autoConnectTVINFO = (TVINFO) args._data;
				showConnectionDialog();
				if (_dialogRefresh != null && _dialogRefresh.isShowing()) {
					_dialogRefresh.cancel();
					_dialogRefresh.dismiss();
				}
				processed = true;
				break eventSwitch;

			// Builds the saved entry from getSavedServerInfo, not from the event data, using its
			// name, MAC and Bluetooth address.
			case 13359: {
				BlueToothSupportTV tv_info_obj = new BlueToothSupportTV(
						_actionProvider.getSavedServerInfo().m_szName, 
						_actionProvider.getSavedServerInfo().m_szMAC,
						_actionProvider.getSavedServerInfo().m_szBluetoothMAC);

				mDeviceListLoader.addDevice(tv_info_obj);

				processed = true;
				break eventSwitch;
			}

			// showNetworkErrorDialog sets btPowerNetworkErrorOccured, which makes the pending
			// power-on timeout do nothing.
			case 13360:
				WLog.d("Bluetooth Power On", "network error in BTPO thread");
				_BTPOProgressdialog.hide();
				showNetworkErrorDialog();
				break;

			// Re-reads the phone's address first, because the delayed request sends that address
			// to the TV.
			case 13363:
				mBTPowerOnTrigger.resetBTAddrOnMobile();
				tryRequestBTMacAddrFirstTime();
				processed = true;
				break eventSwitch;

			default:
				break;
			}
			processed = super.onEvent(args);
			break;
		}
		return processed;
	}

	/**
	 * OK hides the dialog and opens the system Bluetooth settings; the other button cancels it. It
	 * always returns false.
	 */
	private boolean showEnableBluetoothDialog() {
		final Dialog pairingDialog = new Dialog(_view.getContext());
		pairingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater();
		// inflate the layout
		View layout = li.inflate(R.layout.pairing_dialog, null);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) layout.findViewById(R.id.bluetooth_dialog_message);

		text.setText(R.string.check_bluetooth_settings);

		Button b = (Button) layout.findViewById(R.id.bluetooth_dialog_button1);
		b.setText(R.string.string_Ok);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				pairingDialog.hide();
				_context_.startActivity(new Intent(
						Settings.ACTION_BLUETOOTH_SETTINGS));

			}
		});

		Button cancelButton = (Button) layout.findViewById(R.id.bluetooth_dialog_button2);
		cancelButton.setText(R.string.string_Cancel);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				pairingDialog.cancel();
			}
		});

		pairingDialog.addContentView(layout, params);
		pairingDialog.show();
		return false;
	}

	/**
	 * Same layout as showEnableBluetoothDialog but with pairing text and yes/no buttons. "Yes"
	 * opens Bluetooth settings so the user can pair with the TV.
	 */
	private boolean pairingDialogShow() {
		final Dialog pairingDialog = new Dialog(_view.getContext());
		pairingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater();
		// inflate the layout
		View layout = li.inflate(R.layout.pairing_dialog, null);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) layout.findViewById(R.id.bluetooth_dialog_message);

		text.setText(R.string.pairing_dialog_message);
		Button b = (Button) layout.findViewById(R.id.bluetooth_dialog_button1);
		b.setText(R.string.yes);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				pairingDialog.hide();
				_context_.startActivity(new Intent(
						Settings.ACTION_BLUETOOTH_SETTINGS));
			}
		});

		Button cancelButton = (Button) layout.findViewById(R.id.bluetooth_dialog_button2);
		cancelButton.setText(R.string.no);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {

				pairingDialog.cancel();
			}
		});

		pairingDialog.addContentView(layout, params);
		pairingDialog.show();
		return false;
	}

	private int getTVInfoListSize() {
		return _tvInfoList.size();
	}

	/**
	 * An index past the end yields an empty string, while a negative index makes Vector.elementAt
	 * throw.
	 */
	private String getTVInfoString(int index) {
		if (index >= _tvInfoList.size())
			return "";
		else {
			// device type 1: show the model name instead of the friendly name
			if (_tvInfoList.elementAt(index).m_nDeviceType == 1)
				return (_tvInfoList.elementAt(index).m_szModelName + "\n" + _tvInfoList
						.elementAt(index).m_szIP);
			else

				return (_tvInfoList.elementAt(index).m_szName + "\n" + _tvInfoList
						.elementAt(index).m_szIP);
		}
	}

	private void disconnectTV() {

	}

	/**
	 * With isWifi true, the "not found" text follows whether the adapter is empty. With false, it
	 * can only be shown, never hidden.
	 */
	public void showSearchAnimation(boolean isWifi) {
		
		
		if (isWifi) {
			if (_devicesAdapter.isEmpty()) {
				_disconnect_text.setVisibility(View.VISIBLE);
			} else {
				_disconnect_text.setVisibility(View.GONE);
			}
		} else {
			if (_tvInfoList.isEmpty()) {
				_disconnect_text.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Dismisses any earlier failure dialog first so only one is open. A resource id of 0 leaves
	 * that part of the layout hidden, and without a button the dialog has no close control.
	 */
	private void buildFailDialog(int resTitle, int resMessage,
			int resButtonName) {
		if (_dialog != null) {
			_dialog.dismiss();
			_dialog = null;
		}

		_dialog = new Dialog(_view.getContext());
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater li = LayoutInflater.from(_view.getContext());
		// inflate the layout
		View layout = li.inflate(R.layout.dialog_view, null);
		if (resTitle != 0) {
			((TextView) layout.findViewById(R.id.dialog_title))
					.setText(resTitle);
			layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
		}

		if (resMessage != 0) {
			((TextView) layout.findViewById(R.id.dialog_message))
					.setText(resMessage);
			layout.findViewById(R.id.dialog_message)
					.setVisibility(View.VISIBLE);
		}

		if (resButtonName != 0) {
			((Button) layout.findViewById(R.id.dialog_button))
					.setText(resButtonName);
			layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);

			layout.findViewById(R.id.dialog_button).setOnClickListener(
					new View.OnClickListener() {
						public void onClick(View v) {
							WLog.d("Reconnect", "Clicked");
							_dialog.cancel();
							_dialog.dismiss();
						}
					});
		}

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		_dialog.addContentView(layout, params);
		_dialog.show();
	}

	/**
	 * OK broadcasts 13313, which onEvent answers by redrawing the list, then closes the dialog.
	 */
	public void buildDialog(int resTitle, int resMessage) {

		_dialogDisconnecting = new Dialog(_view.getContext());
		_dialogDisconnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View layout = ((DeviceDiscoveryActivity) _view.getContext())
				.getLayoutInflater().inflate(R.layout.dialog_view, null);

		((TextView) layout.findViewById(R.id.dialog_title)).setText(resTitle);
		layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);

		((TextView) layout.findViewById(R.id.dialog_message)).setText(resMessage);
		layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);

		((Button) layout.findViewById(R.id.dialog_button)).setText(R.string.string_Ok);
		layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);

		layout.findViewById(R.id.dialog_button).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						broadcastEvent(new Args(this,
								13313,
								null));

						_dialogDisconnecting.cancel();
						_dialogDisconnecting.dismiss();

					}
				});

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		_dialogDisconnecting.addContentView(layout, params);
		_dialogDisconnecting.show();
	}

	/**
	 * Has no button, so it closes only through connect success, connect failure, disconnect or
	 * authentication events.
	 */
	public void showConnectionDialog() {

		_dialogConnecting = new Dialog(_view.getContext());
		_dialogConnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View layout = ((DeviceDiscoveryActivity) _view.getContext())
				.getLayoutInflater().inflate(R.layout.dialog_view, null);

		((TextView) layout.findViewById(R.id.dialog_title))
				.setText(R.string.string_Message_Connecting);
		layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);

		((TextView) layout.findViewById(R.id.dialog_message))
				.setText(R.string.string_Message_Select_Allow);
		layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);

		layout.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		_dialogConnecting.addContentView(layout, params);
		_dialogConnecting.show();
	}

	public void showNetworkErrorDialog() {

		// The flag is set before anything is shown, so the timeout runnable, which may fire at any
		// time, skips its try-again dialog.
		btPowerNetworkErrorOccured = true;
		final Dialog oneMoreDialog = new Dialog(_view.getContext());
		oneMoreDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		LayoutInflater li = ((DeviceDiscoveryActivity) _view.getContext()).getLayoutInflater();
		// inflate the layout
		View layout = li.inflate(R.layout.notification_dialog, null);

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		TextView text = (TextView) layout.findViewById(R.id.bluetooth_dialog_message);
		text.setText(R.string.check_the_network);

		Button b = (Button) layout.findViewById(R.id.bluetooth_ok_button);
		b.setText(R.string.string_Ok);
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				oneMoreDialog.hide();
			}
		});

		oneMoreDialog.addContentView(layout, params);
		oneMoreDialog.show();
		return;
	}

	/**
	 * Clears _ENABLE_BT_P_ and schedules one address request after a 1000 ms sleep; the reply
	 * comes back as MSG_BT_ADDRESS. An interrupt during the sleep skips the request. It always
	 * returns true.
	 */
	public boolean tryRequestBTMacAddrFirstTime() {

		WLog.d(LOG_TAG, "Moblie BT MAC ADDR : "
				+ mBTPowerOnTrigger._MAC_ADDRESS_MOBILE_);

		this.mBTPowerOnTrigger._ENABLE_BT_P_ = false;

		_requestMAC = new AsyncTask<Integer, Integer, Integer>() {
			@Override
			protected Integer doInBackground(Integer... params) {

				try {
					WLog.d(LOG_TAG, " RequestBluetoothMAC befor sleep : "
							+ params[0].toString());

					Thread.sleep(params[0]);
					WLog.d(LOG_TAG, " RequestBluetoothMAC after sleep : "
							+ params[0].toString());

					_actionProvider
							.requestBluetoothMAC(mBTPowerOnTrigger._MAC_ADDRESS_MOBILE_);

				} catch (InterruptedException e) {

				}
				return null;
			}

		};

		_requestMAC.execute(mBTPowerOnTrigger._BTMAC_REQ_SLEEP_);

		return true;

	}

	/**
	 * A null list, or a list with no device array, changes nothing. Otherwise new devices are
	 * merged in, the merged list is pushed to the RemoteController and it is asked to connect to
	 * its default device.
	 */
	public void refreshDiscovery(DeviceList deviceList) {
		if (null == deviceList) {
			WLog.d("device list","device list is null in refresh discovery");
			
			return;
		} 
		else{
				WLog.d("device list" , "device list NOT NULL in refresh discovery");
				ArrayList<TVINFO> devices = deviceList.getDevices();
				
					if(!(devices == null)){
						for (TVINFO device : devices) {
							if (!_tvInfoList.contains(device)) {
								_tvInfoList.add(device);
								WLog.d("device list","in refreshdiscovery added to list" + device.m_szName);
								_disconnect_text.setVisibility(View.GONE);
								updateDeviceList();
							}
						}
						((RemoteController) _actionProvider).setDeviceList(new DeviceList(
								_tvInfoList));
						((RemoteController) _actionProvider).connectToDefaultDevice();
					}
				else
				{
					WLog.d("device list" , "Devicelist.mDevices is null in refresh discovery");
				}
		}
			
	}

	/**
	 * getItem returns the position rather than a TVINFO, so callers read _tvInfoList by index.
	 */
	class DeviceAdapter extends BaseAdapter {

		private Context _context;

		DeviceAdapter(Context c) {
			_context = c;
		}

		@Override
		public int getCount() {
			return _tvInfoList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a fresh row every call without reusing convertView; each row is 100 px high.
		 * Types 0..62 and TEMP_BTP_TYPE get the TV icon and name. Any other type, such as 63, gets
		 * the icon_bluray drawable and the model name.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			RelativeLayout oneDeviceLayout = new RelativeLayout(_context);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			oneDeviceLayout
					.setLayoutParams(new ListView.LayoutParams(
							ListView.LayoutParams.FILL_PARENT, 100
							));
			oneDeviceLayout
					.setBackgroundResource(R.drawable.auto_discovery_background);

			ImageView deviceIcon = new ImageView(_context);
			deviceIcon.setId(R.id.imageId);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			params.addRule(RelativeLayout.CENTER_VERTICAL);

			TextView deviceInfo = new TextView(_context);

			// && binds tighter than ||, so this reads as (0 <= type <= 62) || type ==
			// TEMP_BTP_TYPE.
			if (((TVINFO) _tvInfoList.elementAt(position)).m_nType >= 0
					&& ((TVINFO) _tvInfoList.elementAt(position)).m_nType <= 62 || ((TVINFO) _tvInfoList.elementAt(position)).m_nType == TEMP_BTP_TYPE

			) { //TV Case 0~62

				deviceIcon.setBackgroundResource(R.drawable.icon_tv);
				// set the information of discover TV
				WLog.e("DEV_TEMP", "TV Case Set Friendly Name ~~~ " );

				deviceInfo.setText(((TVINFO) _tvInfoList.elementAt(position)).m_szName + "\n" + ((TVINFO) _tvInfoList.elementAt(position)).m_szIP);

			} else {
				// set the information of discover
				// Blu-ray player

				deviceIcon.setBackgroundResource(R.drawable.icon_bluray);

				WLog.e("DEV_BD_FRIENDLY_NAME","BD Case Set Model Name ~~~ " + ((TVINFO) _tvInfoList.elementAt(position)).m_szModelName);

				deviceInfo.setText(((TVINFO) _tvInfoList.elementAt(position)).m_szModelName + "\n" + ((TVINFO) _tvInfoList.elementAt(position)).m_szIP);

			}
			oneDeviceLayout.addView(deviceIcon, params);

			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			params1.addRule(RelativeLayout.RIGHT_OF, deviceIcon.getId());
			params1.addRule(RelativeLayout.CENTER_VERTICAL);

			deviceInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30);
			deviceInfo.setPadding(10, 0, 0, 0);
			deviceInfo.setShadowLayer(1.6f, 1.3f, 1.3f, 0xff000000);
			deviceInfo.setTextColor(0xffffffff);

			oneDeviceLayout.addView(deviceInfo, params1);

			return oneDeviceLayout;

		}

	}

	/**
	 * True for types 0 through 61. 62 and all negative values, including TEMP_BTP_TYPE, give
	 * false.
	 */
	private boolean supportsBluetooth(int _typeIndex_ ){
		if (_typeIndex_ >= 0 && _typeIndex_ <62 ){
			return true;
		}
		return false;
	}
}
