/*
 * Hosts the remote-control screen: onCreate builds one EventProvider, SettingsProvider and
 * RemoteController and hands them, with the gesture provider and the AREA list, to the screen and
 * view controllers, so they all share one event channel and one settings store. onPostCreate sets
 * the view's top padding, registers a broadcast receiver and starts DeviceDiscoveryActivity with
 * the saved default TV MAC. "Connect" broadcasts then pass the chosen TV info, device list and
 * state data back into the controllers. The lifecycle methods pair service bind/unbind, Wi-Fi
 * receiver and accelerometer register/unregister, and settings read/commit, while each dialog
 * setter shows or hides according to a flag set by the matching getter.
 */
package com.samsung.remoteTV.presentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.DeviceList;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.GestureProvider;
import com.samsung.remoteTV.model.controllers.ScreenController;
import com.samsung.remoteTV.model.controllers.ViewController;
import com.samsung.remoteTV.model.controllers.VoiceRecognizer;
import com.samsung.remoteTV.model.controllers.WifiController;
import com.samsung.remoteTV.tigerProtocol.MenuItemsBuilder;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;

import java.util.ArrayList;
import java.util.Locale;

public class Main extends Activity {

	private static String LOG_TAG = "Main";
	/**
	 * Set from outside through set_SensorListener; register_accelerator and unregister_accelerator
	 * do nothing while it is null.
	 */
	SensorEventListener _SensorListener;
	ScreenController _screenController;
	ArrayList<MotionEvent> _list;

	private SettingsProvider _settingsProvider;
	private EventProvider _eventProvider;
	private GestureProvider _gestureProvider;
	private IActionProvider _actionProvider;
	private RemoteController _remoteController;
	private WifiController _wifi_controller;

	/**
	 * Receives the data of results with request code 1234 in onActivityResult; while null, those
	 * results are dropped.
	 */
	private VoiceRecognizer _ptr;

	private AsyncTask<Integer, Integer, Integer> _delay;
	private Dialog dialog;
	private AlertDialog alertDialog;

	// - - - - - Menu - - - - +
	private Menu hiddenMenu;
	/**
	 * Shallow copy of the menu items; setHiddenMenuTiger rebuilds hiddenMenu from it, using each
	 * list index as the item id.
	 */
	private ArrayList<MenuItemsBuilder.ItemMenu> menuItemArrayList = new ArrayList<MenuItemsBuilder.ItemMenu>();

	/**
	 * Read by setAlertDialog and setDialog to choose between show and hide, and set by the getter
	 * overloads that take a boolean.
	 */
	private boolean _showAlertDialog = false;
	private boolean _showDialog = false;

	private SensorManager mSensorManager;
	/**
	 * Filled by initArea in onCreate before it is passed to ViewController.
	 */
	private final ArrayList<String> AREA = new ArrayList<String>();

	private ViewController _viewController;
	
	private Debug.MemoryInfo memoryInfo;
	
   // - - - - - desirable android heap resource - - - - +  
	private static final int DESIRABLE_HEAP_SIZE_2_1 = 48; //mb
	/**
	 * Megabyte thresholds compared with ActivityManager.getMemoryClass(); API level 8 and above
	 * uses the 24 MB value.
	 */
	private static final int DESIRABLE_HEAP_SIZE_2_2 = 24; //mb
	private boolean isDialogOpened;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		WLog.d(LOG_TAG, "==============================: onCreate()");
		// On a small screen this only shows a dialog, so onCreate still builds everything below;
		// the process ends only when OK is pressed.
		checkResolution();

		super.onCreate(savedInstanceState);
		
		WLog.setIsLogPrinting(false);

		setContentView(R.layout.main);

		// Construction order matters: RemoteController needs the event and settings providers, and
		// every controller below takes this same EventProvider.
		_eventProvider = new EventProvider();
		_settingsProvider = new SettingsProvider(this);
		_remoteController = new RemoteController(_eventProvider,
				_settingsProvider, this);
		WLog.d("RemoteController", "created in main");

		mSensorManager = (SensorManager) getSystemService(Activity.SENSOR_SERVICE);

		setLocale();

		// Must run before ViewController is built, because AREA is handed to it empty otherwise.
		initArea();
		
		// check devise heap resourse
		checkHeapResource();

		View mainView = findViewById(R.id.mainView);
		_gestureProvider = new GestureProvider(mainView.getContext(),
				_eventProvider);
		_list = new ArrayList<MotionEvent>();
		_screenController = new ScreenController(mainView, _eventProvider,
				_remoteController, _gestureProvider, _settingsProvider);
		_viewController = new ViewController(mainView, _eventProvider,
				_remoteController, AREA, _gestureProvider, _settingsProvider, getApplicationContext());
		_wifi_controller = _viewController.get_wifi_controller();
		WLog.d("autoconnect", "main.onCreate defaultTVMAC was "
				+ _settingsProvider.getDefaultTVMAC());
		
		// Polls memory every 1000 ms, but only when the flag from WLog is true.
		ShowMemoryInLog(1000, WLog.checkMustLoginPrinting());
	}

	/**
	 * Stores whether the app's memory class reaches the desired size, e.g. on API 8+ a memory
	 * class of 16 gives 16 >= 24, false, while 32 gives true.
	 */
	private void checkHeapResource() {
		if(Build.VERSION.SDK_INT >= 8)
			_settingsProvider.setDeviceDesirebleHeapSize(DESIRABLE_HEAP_SIZE_2_2);
		else
			_settingsProvider.setDeviceDesirebleHeapSize(DESIRABLE_HEAP_SIZE_2_1);
		ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		_settingsProvider.setIsDeviceHasBigHeap(activityManager.getMemoryClass() >=  _settingsProvider.getDeviceDesirebleHeapSize());
	}

	public ArrayList<MenuItemsBuilder.ItemMenu> getMenuItemArrayList() {
		return menuItemArrayList;
	}

	public Menu getHiddenMenu() {
		return hiddenMenu;
	}

	/**
	 * Always stores menu; the item list is replaced by a clone of the given list only when isTiger
	 * is true and the list is non-null, otherwise the previous items stay.
	 */
	public void setHiddenMenu(Menu menu, boolean isTiger,
			ArrayList<MenuItemsBuilder.ItemMenu> menuItemArrayList) {
		if (isTiger && menuItemArrayList != null) {

			if (this.menuItemArrayList != null)
				this.menuItemArrayList.clear();

			this.menuItemArrayList = (ArrayList<MenuItemsBuilder.ItemMenu>) menuItemArrayList
					.clone();
		}
		this.hiddenMenu = menu;
	}

	/**
	 * Needs hiddenMenu set first (onCreateOptionsMenu does this); clearing first keeps getItem(i)
	 * in step with the item just added as id i.
	 */
	public void setHiddenMenuTiger() {

		hiddenMenu.clear();

		if (menuItemArrayList != null) {
			int size = menuItemArrayList.size();
			for (int i = 0; i < size; i++) {
				hiddenMenu.add(Menu.NONE, i, Menu.NONE,
						menuItemArrayList.get(i).get_menuItemTitle());

				hiddenMenu.getItem(i).setOnMenuItemClickListener(
						menuItemArrayList.get(i).getOnMenuItemClickListener());
			}
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Keeps the system menu so it can be filled later; the menu is left empty and returning
		// true still allows it to be shown.
		setHiddenMenu(menu, false, null);
		menu.add(0, 0, 0, "");
		menu.clear();

		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// Prepares the stored menu instead of the argument, so items added by setHiddenMenuTiger
		// are what gets displayed.
		return super.onPrepareOptionsMenu(getHiddenMenu());

	}

	public void set_SensorListener(SensorEventListener _SensorListener) {
		this._SensorListener = _SensorListener;
	}

	public SensorEventListener get_SensorListener() {
		return this._SensorListener;
	}

	private void initArea() {
		AREA.add("AREA_US");
		AREA.add("AREA_KO");
		AREA.add("AREA_EU");
		AREA.add("AREA_ITALY");
		AREA.add("AREA_BRAZIL");
		AREA.add("AREA_READY_TTX");
		AREA.add("AREA_READY");
		AREA.add("AREA_CHINA");
		AREA.add("AREA_TAIWAN");
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);

		WLog.d("onConfigurationChanged", "+++++++++++++++++++++++++++++++");

		View mainView = (View) findViewById(R.id.mainView);

		// Landscape uses a fixed 800x480 view, minus 38 px of height when the view spans the whole
		// root width, giving 800x442.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Integer applicationViewWidth = 800;
			Integer applicationViewHeight = 480;
			Integer statusBarHeight = 38;

			// if the view fills the root width, leave room for the status bar
			if (mainView.getRootView().getWidth() == mainView.getWidth()) {
				mainView.setLayoutParams(new LinearLayout.LayoutParams(
						applicationViewWidth.intValue(),
						applicationViewHeight.intValue()
								- statusBarHeight.intValue()));
			} else {
				mainView.setLayoutParams(new LinearLayout.LayoutParams(
						applicationViewWidth.intValue(),
						applicationViewHeight.intValue()));
			}
			// The widths read here come from the previous layout pass, as new layout params only
			// take effect at the next layout; e.g. root 854 and view 800 give top padding 27.
			mainView.setPadding(
					0,
					(mainView.getRootView().getWidth() - mainView.getWidth()) / 2,
					0, 0);
			WLog.d("onConfigurationChanged",
					" ORIENTATION_LANDSCAPE: "
							+ Integer.toString(mainView.getRootView()
									.getWidth()));
			WLog.d("onConfigurationChanged",
					" ORIENTATION_LANDSCAPE: "
							+ Integer.toString(mainView.getWidth()));
		}
		// Portrait pins the width to 480 and fills the height, with the padding again half the old
		// root-to-view width difference.
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			Integer applicationViewPaddingTop = (mainView.getRootView()
					.getWidth() - mainView.getWidth()) / 2;
			mainView.setLayoutParams(new LinearLayout.LayoutParams(480,
					LinearLayout.LayoutParams.FILL_PARENT));

			mainView.setPadding(0, applicationViewPaddingTop, 0, 0);
			WLog.d("onConfigurationChanged",
					" ORIENTATION_PORTRAIT: "
							+ Integer.toString(mainView.getRootView()
									.getWidth()));
			WLog.d("onConfigurationChanged",
					" ORIENTATION_PORTRAIT: "
							+ Integer.toString(mainView.getWidth()));
		}

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

		final View mainView = (View) findViewById(R.id.mainView);
		// Posted so it runs after the first layout, when getHeight is real; a height of 800 gives
		// (800 - 762) / 2 = 19, and heights below 762 give negative padding.
		mainView.post(new Runnable() {

			@Override
			public void run() {
				Integer applicationViewPaddingTop = (mainView.getHeight() - 762) / 2;
				mainView.setPadding(0, applicationViewPaddingTop, 0, 0);

				// Other components read these offsets from settings to map coordinates on this
				// view.
				_settingsProvider.setTopOffset(mainView.getPaddingTop());
				_settingsProvider.setLeftOffset(mainView.getLeft());
			}
		});
		
		// Registered before discovery is launched, so broadcasts sent after the launch reach this
		// activity.
		registerReceivers();
		Intent i = new Intent(this, DeviceDiscoveryActivity.class);
		i.putExtra("AUTOCONNECT", true);
		// The saved default MAC goes under the "TVINFO" key alongside the autoconnect flag.
		i.putExtra("TVINFO",_settingsProvider.getDefaultTVMAC());
		startActivity(i);

	}

	private void registerReceivers() {
		BroadcastReceiver rec = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {

				WLog.d(LOG_TAG, intent.getAction());
				if (intent.getAction().equalsIgnoreCase("Exit")) {
					finish();

				} 
				else if (intent.getAction().equalsIgnoreCase("Connect")) {
					WLog.d(LOG_TAG, intent.getAction());
                     TVINFO tvinfo_tmp = new TVINFO();
					 // The freshly built TVINFO is replaced by the extra, so tvinfo_tmp is null
					 // when the intent carries none.
					 tvinfo_tmp = intent.getParcelableExtra("TVINFO");
					 DeviceList devicesList = intent.getParcelableExtra("DEVICESLIST");
					 
					 // Each extra is applied only when present, so a partial intent leaves the
					 // other controller state unchanged.
					 if(devicesList != null)
						 _remoteController.setDeviceList(devicesList);
					 
					 
					 ApiStateData data_tmp = intent.getParcelableExtra("ApiStateData");
					 
					 if(tvinfo_tmp != null)
					 	_viewController.set_tvinfo(tvinfo_tmp);
					 
					 if(data_tmp != null)
						 _remoteController.setStateData(data_tmp);
					
					 // When the TV name equals the demo-play title, only event 13314 is broadcast;
					 // otherwise onTvConnectSuccess runs first, including when tvinfo_tmp is null,
					 // and the event carries that null.
					 if(tvinfo_tmp != null && tvinfo_tmp.m_szName.equalsIgnoreCase(getResources().getString(R.string.string_Demo_Play_Title))){
						 _viewController.broadcastEvent(new Args(this,
									13314,tvinfo_tmp)); 
					 }else{
					 _viewController.onTvConnectSuccess();
					 _viewController.broadcastEvent(new Args(this,
								13314,tvinfo_tmp));}
				} 
				if (intent.getAction().equalsIgnoreCase("Setting")) {
					WLog.d(LOG_TAG, intent.getAction());

					intent.getStringExtra("Default TV MAC Setting");
				}

				if (intent.getAction().equalsIgnoreCase("UPDATE_RADIO_STATE")) {
					WLog.d(LOG_TAG, intent.getAction());
					
					// A missing extra gives state 0.
					int state = intent.getIntExtra("RADIOSTATE_N", 0);
					_viewController.setToUpdateRadioState(state);
				}

			}
		};

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("Exit");
		intentFilter.addAction("Connect");
		intentFilter.addAction("Demo play");
		intentFilter.addAction("UPDATE_RADIO_STATE");
		intentFilter.addAction("showDeviceDiscoveryActivity");

		// Only this app's own broadcasts reach the receiver.
		if (Build.VERSION.SDK_INT >= 33)
			registerReceiver(rec, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(rec, intentFilter);
	}

	/**
	 * Applies the device's default locale to the base context's resources, so strings loaded
	 * afterwards use it.
	 */
	private void setLocale() {
		Configuration config = new Configuration();
		config.locale = Locale.getDefault();
		getBaseContext().getResources().updateConfiguration(
				config,
				getBaseContext().getResources().getDisplayMetrics());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent me) {		
		// Each touch goes to the gesture provider first, with the double-tap state; views still
		// get it via super, but false is returned whatever they do.
		_gestureProvider.BroadcastGesture(me, _viewController.IsDoubleTapping());
		super.dispatchTouchEvent(me);
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first, non-repeated back press is offered to the view controller; if it
		// declines, the default handling runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)
				&& this._viewController.onBackKeyDown()) {return true;}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();

		WLog.d(LOG_TAG, "==============================: onPause()");

		// Unregistered on every pause and registered again in onResume, keeping the two calls
		// paired.
		_viewController.get_wifi_controller().unregister_receiver();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		WLog.d(LOG_TAG, "==============================: onRestart()");

	}

	@Override
	protected void onResume() {
		super.onResume();

		WLog.d(LOG_TAG, "==============================: onResume()");

		// Settings are reloaded on each resume and committed again in onStop.
		_settingsProvider.readSettings(this);

		register_accelerator(_SensorListener);		

		_viewController.get_wifi_controller().register_receiver();
	}

	/**
	 * The guard tests the stored _SensorListener, while ptr is what gets registered at game rate.
	 */
	public void register_accelerator(SensorEventListener ptr) {
		if (_SensorListener != null) {
			mSensorManager.registerListener(ptr,
					mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_GAME);
		}
	}

	public void unregister_accelerator(SensorEventListener ptr) {
		if (_SensorListener != null) {
			mSensorManager.unregisterListener(ptr);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

		WLog.d(LOG_TAG, "==============================: onStart()");
		// Bound here and unbound only in onDestroy.
		_remoteController.bindService();
	}

	@Override
	protected void onStop() {
		WLog.d(LOG_TAG, "==============================: onStop()");

		unregister_accelerator(_SensorListener);
		WLog.d("autoconnect",
				"in Main.onStop settings committed with default tv mac"
						+ _settingsProvider.getDefaultTVMAC());
		_settingsProvider.commit();
		super.onStop();

	}

	@Override
	protected void onDestroy() {
		WLog.d(LOG_TAG, "==============================: onDestroy()");

		_screenController.unregister_receiver();

		_remoteController.unBind();
		_remoteController.destroy();

		super.onDestroy();
		// Ends the whole process right after the activity is destroyed.
		System.exit(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1234 results go to the voice recognizer when one is set; 7584 broadcasts event
		// 13363 with no payload; other codes only reach super.
		if (requestCode == 1234 && resultCode == RESULT_OK) {

			if (_ptr != null)
				_ptr.processResults(data);

		} else if (requestCode == 7584 && resultCode == RESULT_OK) {

			_eventProvider.BroadcastEvent(new Args(this,
					13363, null));

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

	public void set_ptr(VoiceRecognizer ptr) {
		_ptr = ptr;
	}

	/**
	 * Call this with true before setDialog to have the next dialog shown, e.g. getDialog(true)
	 * then setDialog(d) shows d.
	 */
	public Dialog getDialog(boolean show_dialog) {
		_showDialog = show_dialog;
		return dialog;
	}

	public Dialog getDialog() {
		return dialog;
	}

	/**
	 * A null dialog is stored as null and neither shown nor hidden.
	 */
	public void setDialog(Dialog dialog) {
		this.dialog = null;
		this.dialog = dialog;

		if (_showDialog && dialog != null) {
			this.dialog.show();
		} else if (!_showDialog && dialog != null) {
			this.dialog.hide();
		}

	}

	public AlertDialog getAlertDialog(boolean show_alert_dialog) {
		_showAlertDialog = show_alert_dialog;
		return alertDialog;
	}

	public AlertDialog getAlertDialog() {
		return alertDialog;
	}

	/**
	 * Same rule as setDialog, driven by the flag from getAlertDialog(boolean).
	 */
	public void setAlertDialog(AlertDialog alertDialog) {

		WLog.d("ParseScheduler", "Trying to show dialog. _shwoalertDialog = "
				+ _showAlertDialog);

		this.alertDialog = null;
		this.alertDialog = alertDialog;

		if (_showAlertDialog && alertDialog != null) {
			this.alertDialog.show();
		} else if (!_showAlertDialog && alertDialog != null) {
			this.alertDialog.hide();
		}

	}

	public void finish() {
		super.finish();

		WLog.d(LOG_TAG, "==============================: finish()");
	}
	
	/**
	 * The background loop sleeps ms, then logs total PSS in MB, e.g. 51200 KB logs 50.0; it has no
	 * exit condition, so it runs until the process ends.
	 */
	public void ShowMemoryInLog(int ms, boolean isEnable){
		if (isEnable) {
			memoryInfo = new Debug.MemoryInfo();
			new AsyncTask<Integer, Integer, Integer>(){
				protected Integer doInBackground(Integer... params) {
					while(true){
						try {
							Thread.sleep(params[0]);
							ActivityManager actManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
							ActivityManager.MemoryInfo memInfo =new ActivityManager.MemoryInfo();
							actManager.getMemoryInfo(memInfo);
							Debug.getMemoryInfo(memoryInfo);
							WLog.d("Memory.Main:getTotalPss", Float.toString(((float)memoryInfo.getTotalPss()) / 1024), false);
						} catch (InterruptedException e) {
							WLog.e("Memory", "InterruptedException " + e);
						}
					}
				}
			}.execute(ms);
		}
		
	}
	
	private void checkResolution() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		// Below 800 px height or 480 px width the app warns and exits on OK; e.g. 480x854 passes,
		// 320x480 fails.
		if (dm.heightPixels < 800 || dm.widthPixels < 480) {

			AlertDialog.Builder builder = new AlertDialog.Builder(this);

			builder.setTitle(getResources().getString(
					R.string.invalid_resolution_title));
			builder.setMessage(getResources().getString(
					R.string.string_invalid_resolution));

			builder.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							finish();
							System.exit(0);
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}

	}

	public boolean getIsDialogOpened() {
		return isDialogOpened;
	}

	public void setIsDialogOpened(boolean isDialogOpened) {
		this.isDialogOpened = isDialogOpened;
	}
}
