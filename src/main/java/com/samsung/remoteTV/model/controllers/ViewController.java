/*
 * Runs the remote-control screen. It inflates the app's pages into one ViewFlipper and picks a
 * layout Model from the connected device's type code. It builds the tab controllers for that model
 * and switches pages in response to numeric events arriving in onEvent. Events that onEvent does
 * not finish fall through to a second switch on TvRemoconEventListener message IDs and then to
 * Controller.onEvent. Connection loss and authentication failure show dialogs and return to
 * DeviceDiscoveryActivity, and the Bluetooth address exchange is also handled here. While
 * registered as a SensorEventListener it forwards filtered accelerometer readings, and the nested
 * BTManager tracks the phone and TV Bluetooth addresses.
 */
package com.samsung.remoteTV.model.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.AsyncTask;
import android.os.Debug;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.samsung.remoteTV.BlueTooth.BlueToothSupportListLoader;
import com.samsung.remoteTV.BlueTooth.BlueToothSupportTV;
import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.DefaultViewLayouter;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_AVRModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTSModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTS_2_1_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTS_2_1_Model;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTS_5_1_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTS_5_1_Model;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_HTS_7_1_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_PModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_PVRModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_PVR_SMARTModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_P_3DModel;
import com.samsung.remoteTV.autoLayouting.Model.BD_Model.BD_P_5300_Model;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_BRAZIL_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_BRAZIL_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_BRA_1050_5000_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_BRA_1050_5500_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_BRA_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_BRA_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1050_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1050_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_CHINA_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_CHINA_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_CHINA_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_1050_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_1050_5000_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_1050_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_EU_SRS_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1050_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1050_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_ITALY_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_ITALY_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_ITALY_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_5500_630_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_5550_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_KO_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_1050_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_1050_5010_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_1050_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NOTTX_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NOTTX_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1050_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1050_4000_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1050_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_READY_NO_TTX_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1050_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1050_4000_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1050_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_TAIWAN_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_1060_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_1060_5500_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_1060_5550_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_1060_BBY_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_1060_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_1180_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_3D_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_EXCLUSIVE_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_US_Model;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TV_default_Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.remoteTV.presentation.GamePadActivity;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.presentation.ManualActivity;
import com.samsung.remoteTV.view.controls.MyFrameLayout;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Holds one controller per page or tab and switches pages through _flipper. After every switch
 * set_subcribers must run again, so that gestures reach only the controllers of the page now on
 * screen.
 */
public class ViewController extends Controller implements IEvents, SensorEventListener {
	private final static String LOG_TAG = "ViewController==";

	/**
	 * Children are added in CreateViews: main menu, settings, TV remote and internet TV. Every
	 * page switch selects a child with indexOfChild on one of the View fields below.
	 */
	private ViewFlipper _flipper;

	private View _browserView, _mainMenuView, _settingsView, _manualView;
	private View _deviceDiscoveryView, _gamePadView, _gestureRemoteView, _keyboardView;

	private View _tvRemoteView, _internetTVView, _naviTab, _channelTab, _fullModeTab, _playBackTab;
	private View _playBackTab_bdp, _playBackTab_bdhts, _progTab_bdpvr, _progTab;

	private View _tabLayout1, _tabLayout2, _tabLayout3, _tabLayout4, _tabLayout5;

	private ChannelController _channelController;
	private NaviController _naviController;
	private FullController _fullController;
	private ProgController _progController;
	private PlaybackController _playbackController;
	private NumbersController _numbersController;
	private SysKeyboardController _keyboardController;
	SettingsProvider _settingsProvider;
	private ApplicationSettingsController _applicationSettingsController;
	private MainMenuController _mainMenuController;
	private ManualController _manualController;
	private DeviceDiscoveryController _deviceDiscoveryController;
	private GamePadController _gamePadController;
	private BaseToolbarController _baseToolBarController;
	private InternetTVController _internetTVController;
	private TVRemoteTabController _tvRemoteTabController;
	private ContextualMenuController _contextualMenuController;

	private DefaultViewLayouter _defaultViewLayouter;
	/**
	 * Only one gesture task runs at a time; start_gestureTimer creates a new task only when this
	 * one is null or no longer RUNNING.
	 */
	private AsyncTask<Integer, Integer, Integer> _gestureTimer;
	/**
	 * start_gestureTimer reads these direction flags after its delay, sends one command per flag
	 * that is set, and then clears all four.
	 */
	private boolean _iststampup, _iststampdown, _iststampright,
			_iststampleft;
	private WifiController _wifi_controller;
	/**
	 * _isTigerMode picks radio state 3 over 2 and event 13316 over 13315 in case 13332. Case 13345
	 * sets it true and case 13344 sets it false.
	 */
	public boolean _isTigerMode, _isGesturesMode;
	/**
	 * These flags are passed by value to subscribeController, which decides from them whether to
	 * call Subscribe on the gesture provider.
	 */
	private boolean _isNaviSubscribed, _isChannelSubscribed,
			_isProgSubscribed, _isBrowserSubscribed, _isGamePadSubscribed;
	private TVINFO _tvinfo;
	/**
	 * Holds the last args of event 13361, which names the current tab in _data. Cases 13315, 13316
	 * and 13344 pass it back into prepareForTvRemoteMenu, and 13344 also passes it to
	 * makeTabBitmaps.
	 */
	private Args<?, ?> currentTabInArgs;
	/**
	 * Sent to DeviceDiscoveryActivity as the AUTOCONNECT extra. It is set true by the reconnect
	 * paths and false when leaving from the main menu or after an auth failure click.
	 */
	private boolean _isAutoconnectNeeded;
	
	/**
	 * Gate for the prepareFor* methods: while it is false, all of them return without touching any
	 * layout.
	 */
	private boolean setAdvancedMemorySave = false;
	/**
	 * True while this controller is registered with Main as the accelerometer listener;
	 * onBackKeyDown unregisters it and clears the flag.
	 */
	private boolean _isGamePadAccelSubscribed = false;
	private ViewController _ptr;
	/**
	 * _gravity is a low-pass estimate of gravity and _linear_acceleration is the raw reading minus
	 * that estimate; both are updated on every sensor event.
	 */
	private float _gravity[];
	private float _linear_acceleration[];
	/**
	 * Stays all zero until case 13364 copies _gravity into it. Once its x value is non-zero,
	 * onSensorChanged sends readings relative to this captured vector instead.
	 */
	private float[] _fixed_gravity;
	private float[] _fixed_acceleration;
	private boolean _isaccel;



	/**
	 * Minimum gap in milliseconds between two accelerometer sends, so at most about ten sends per
	 * second.
	 */
	private static Integer GYRO_SEND_INTERVAL = 100;
	/**
	 * Time of the last accelerometer send, from System.currentTimeMillis; 0 makes the first event
	 * send at once.
	 */
	private long lastAccelSend = 0;

	private boolean _isMainMenuSubscribed = false;

	private boolean _isSameTypeDevice = false;
	/**
	 * Set once the demo dialog's button is pressed, so the dialog is not offered again while this
	 * controller lives.
	 */
	private boolean DemoPlayNotificationWasShown = false;


	/**
	 * Model used to lay out every page. It changes only in the constructor and in the rebuild
	 * runnable of case 13314.
	 */
	private Model _currentModel;
	/**
	 * Device type code mapped to its layout Model, filled once by fillKnownModels. Key -100 is the
	 * model used while not connected.
	 */
	private Hashtable<Integer, Model> _knownModels = new Hashtable<Integer, Model>();


	private BlueToothSupportListLoader mDeviceListLoader;

	/**
	 * Starts true, so the first main-menu event rebuilds all layouts for the saved device type.
	 * Case 13313 sets it true again and the rebuild sets it false.
	 */
	private boolean isConnected = true;
	private Context _context_ = null;
	/**
	 * lastMemory holds the previous total PSS in kB, so each log line shows the change since the
	 * last call.
	 */
	private Debug.MemoryInfo memoryInfo = new Debug.MemoryInfo();
	private int lastMemory = 0;
	/**
	 * Logs only when WLog allows printing. It reports total PSS in MB and the change since the
	 * previous call.
	 */
	public void debugMemoryInfo(String message ) {
		if (WLog.checkMustLoginPrinting()){
	        WLog.d("SSEO_debugMemoryInfo", "----------------------------------------");

	        WLog.d("SSEO_debugMemoryInfo", " after"+message + "Memory is:");
	        Debug.getMemoryInfo(memoryInfo);
	        // Total PSS comes in kB, so dividing by 1024.0f gives MB; for example 51200 kB after
	        // 40960 kB logs 50.0 with INC(10.0).
	        WLog.d("SSEO_debugMemoryInfo", Float.toString(memoryInfo.getTotalPss()/1024.0f) +"  INC(" +  Float.toString((memoryInfo.getTotalPss()-lastMemory)/1024.0f) + ")");
	        lastMemory 	= memoryInfo.getTotalPss();
		    StringBuffer sb = new StringBuffer();
	        Throwable exception = new Exception();
	        StackTraceElement[] elements = exception.getStackTrace();
		}
	}
	 
	
	/**
	 * Construction order matters. Models must be registered before one is selected, the flipper
	 * must exist before CreateViews adds pages, and the toolbar and full-mode controllers exist
	 * only after CreateViews.
	 */
	public ViewController(View v, EventProvider ventProvider,
			IActionProvider actionProvider, ArrayList<String> area,
			GestureProvider gp, SettingsProvider settingsProvider, Context con) {
		super(v, ventProvider, actionProvider, gp,settingsProvider, con);

		// BitmapFactory decodes with these options in makeTabBitmaps. RGB_565 stores 2 bytes per
		// pixel instead of 4.
		options565.inPreferredConfig = Bitmap.Config.RGB_565;
		AREA = area;
		
		_settingsProvider = settingsProvider;

		fillKnownModels();
		// Code 0 is used only when already connected. Otherwise getSelectedModel returns the entry
		// for -100 whatever the code.
		_currentModel = getSelectedModel(0);

		// A model is filled only once, because the instances in _knownModels are reused. The extra
		// feature set is chosen when the action provider reports 2nd-TV support.
		if (!_currentModel.isFilled()) {

			if (_actionProvider.isSuport2ndTV()) {
				WLog.d("SSEO_2NDTV" , "current model is support 2ndTV !!!");
				_currentModel.fillwithOhterFeature(1);
			} else {
				WLog.d("SSEO_2NDTV" , "current model is without 2ndTV !!!");
				_currentModel.fill();
			}
		}
		((Main) _view.getContext()).openOptionsMenu();
		_contextualMenuController = new ContextualMenuController(_view,
				_eventProvider, _actionProvider, _gestureProvider, _settings);

		_defaultViewLayouter = new DefaultViewLayouter(_eventProvider,
				_actionProvider);
		_ptr = this;
		_gravity = new float[3];
		_linear_acceleration = new float[3];

		_fixed_gravity = new float[3];
		// All-zero _fixed_gravity makes onSensorChanged send the filtered linear acceleration
		// until case 13364 captures a fixed gravity.
		for (int i = 0; i < 3; i++)
			_fixed_gravity[i] = 0f;
		_fixed_acceleration = new float[3];

		// InitFlipper must come first, because CreateViews adds its pages to _flipper.
		InitFlipper();
		CreateViews();

		_wifi_controller = new WifiController(_view, _eventProvider,
				_actionProvider, _gestureProvider, _settingsProvider);


		_isTigerMode = false;

		// Both controllers are created inside CreateViews and setTabView, so their state can be
		// reset only after those calls.
		_baseToolBarController.set_State(0);
		_fullController.set_State(0);

		_isChannelSubscribed = false;
		_isNaviSubscribed = false;
		_isProgSubscribed = false;

		// The app starts on the main menu page.
		_flipper.setDisplayedChild(_flipper.indexOfChild(_mainMenuView));

		// _context_ must be set before BTManager exists, because callActivityToSetEnable casts it
		// to Activity to start the enable request.
		_context_ = v.getContext();
		mBTManager = new BTManager();
		mDeviceListLoader = new BlueToothSupportListLoader(_context_);
	}

	/**
	 * Returns false only when the device discovery page is showing, which leaves the back key to
	 * the caller. Every other page returns true and handles back itself.
	 */
	public boolean onBackKeyDown()
	{
		// Stops accelerometer forwarding on any back press, before the page check.
		if (_isGamePadAccelSubscribed){
			((Main) _view.getContext()).unregister_accelerator(this);
			((Main) _view.getContext()).set_SensorListener(null);
			_isGamePadAccelSubscribed = false;
		}

		if (_flipper.getCurrentView() == _deviceDiscoveryView)	{
			return false;
		}
		else if (_flipper.getCurrentView() == _internetTVView) {
			event(new Args<>(this, 13336, _internetTVView));
			return true;
		}
		else if (_flipper.getCurrentView() == _mainMenuView){
			// Back from the main menu turns off autoconnect, disconnects, and clears the
			// connect-to-default flag. It then resets both radio states and broadcasts 13313,
			// whose handler opens device discovery.
			_isAutoconnectNeeded = false;
			disconnectTV();
			_actionProvider.setConnectToDefaultTV(0);
			_baseToolBarController.set_State(0);
			_fullController.set_State(0);
			broadcastEvent(new Args<>(this, 13313, null));
			return true;
		}
		else if (_flipper.getCurrentView() == _tvRemoteView){
			// While the number input is visible, back first closes it through event 13351 and a
			// MSG_REMOCON broadcast. Only a second back press leaves the remote for the main menu.
			if (_numbersController.is_isInputVisible())
			{
				event(new Args<>(null, 13351, null));
				broadcastEvent(new Args<>(null,
						TvRemoconEventListener.RCEventID.MSG_REMOCON.getInt(), null));
			}
			else
				broadcastEvent(new Args<>(this, 13314, null));
			return true;
		}
		else if (_flipper.getCurrentView() == _manualView){
			// In the manual page, back from its own main menu returns to the app main menu; from a
			// sub-page it broadcasts 13323 with 0 instead.
			if (_manualView.findViewById(R.id.manual_main_menu).getVisibility() == View.VISIBLE) {
				broadcastEvent(new Args<>(this, 13314, null));
				return true;
			}
			else {
				broadcastEvent(new Args<>(this, 13323, 0));
				return true;
			}
		}
		else if (_flipper.getCurrentView() == _settingsView || _flipper.getCurrentView() == _gamePadView
				|| _flipper.getCurrentView() == _keyboardView){
			// Settings are committed only when leaving the settings page, not the game pad page.
			if (_flipper.getCurrentView() == _settingsView) {
				_settingsProvider.commit();
			}
			broadcastEvent(new Args<>(this, 13314, null));
			return true;
		}
		else if (_flipper.getCurrentView() == _gestureRemoteView){
			// Back first hides the visible help overlay of the gesture page. Only when the overlay
			// is already invisible does back leave the page.
			if(_flipper.getCurrentView().findViewById(R.id.gesture_remote_help).getVisibility() == View.INVISIBLE)
				broadcastEvent(new Args<>(this, 13314, null));
			else {
				_flipper.getCurrentView()
						.findViewById(R.id.gesture_remote_help)
						.setVisibility(View.INVISIBLE);
				Animation anim = AnimationUtils.loadAnimation(_view.getContext(),
						android.R.anim.fade_out);

				// Fades the help overlay out over 500 ms after it has already been set INVISIBLE.
				anim.setDuration(500);

				_flipper.getCurrentView()
						.findViewById(R.id.gesture_remote_help)
						.startAnimation(anim);
			}
			return true;
		}

		return true;
	}

	private void disconnectTV()
	{
		_actionProvider.disconnectTV();
	}

	private void InitFlipper()
	{
		_flipper = (ViewFlipper) _view.findViewById(R.id.details);
	}

	/**
	 * Inflates with a null root, so the returned view is the layout's own top view and is not
	 * attached anywhere yet.
	 */
	private View inflateLayout(int layout_id, ViewGroup root) {
		LayoutInflater mInflater = LayoutInflater.from(_view.getContext());
		return mInflater.inflate(layout_id, root);
	}

	/**
	 * Inflates every page and tab template once. Later code only re-lays out these same objects
	 * for the current model.
	 */
	private void setViews() {
		_mainMenuView = inflateLayout(R.layout.main_menu, null);
		_settingsView = inflateLayout(R.layout.settings, null);
		_gestureRemoteView = inflateLayout(R.layout.gesture_remote, null);
		_keyboardView = inflateLayout(R.layout.keyboard, null);
		_fullModeTab = inflateLayout(R.layout.full_mode, null);
		_channelTab = inflateLayout(R.layout.channelvolume, null);
		_tabLayout1 = inflateLayout(R.layout.tab_button_1_holder, null);

		_naviTab = inflateLayout(R.layout.navi_tab, null);

		_progTab_bdpvr = inflateLayout(R.layout.prog_tab_bdpvr, null);
		_tabLayout2 = inflateLayout(R.layout.tab_button_2_holder, null);

		_tabLayout3 = inflateLayout(R.layout.tab_button_3_holder, null);
		_playBackTab_bdhts = inflateLayout(R.layout.playback_bdhts_tab, null);
		_playBackTab_bdp = inflateLayout(R.layout.playback_bdp_tab, null);
		_playBackTab = inflateLayout(R.layout.playback_tab, null);

		_tabLayout4 = inflateLayout(R.layout.tab_button_4_holder, null);
		_tabLayout5 = inflateLayout(R.layout.tab_button_5_holder, null);

		_tvRemoteView = inflateLayout(R.layout.tv_remote_tabhost, null);

		_internetTVView = inflateLayout(R.layout.internet_tv, null);

	}

	/**
	 * Lays out each page for _currentModel, builds its controller, and adds it to _flipper. The TV
	 * remote page gets its tabs from setTabView.
	 */
	private void CreateViews() {
		setViews();
		_mainMenuView = _defaultViewLayouter.ApplyLayoutForModel(
				_currentModel, _mainMenuView, R.id.main_menu);
		_mainMenuController = new MainMenuController(_mainMenuView,
				_eventProvider, _actionProvider, _gestureProvider, _settings, _currentModel.getGestureBehavior());

		_flipper.addView(_mainMenuView);
		
		
		_settingsView = _defaultViewLayouter.ApplyLayoutForModel(
				_currentModel, _settingsView, R.id.settings);
		// This settings controller is not stored. _applicationSettingsController is assigned only
		// by the rebuild in case 13314.
		new ApplicationSettingsController(_settingsView,
				_eventProvider, _actionProvider, _settingsProvider, AREA, _gestureProvider);

		_flipper.addView(_settingsView);

		_gestureRemoteView = _defaultViewLayouter.ApplyLayoutForModel(
				_currentModel, _gestureRemoteView, R.id.gesture_remote);
		new GestureRemoteController(this, _gestureRemoteView,
				_eventProvider, _actionProvider, _gestureProvider, _settings);
		_flipper.addView(_gestureRemoteView);

		_keyboardView = _defaultViewLayouter.ApplyLayoutForModel(
				_currentModel, _keyboardView, R.id.keyboard);
		new KeyboardController(_keyboardView,
				_eventProvider, _actionProvider, _gestureProvider, _settings);
		_flipper.addView(_keyboardView);
		
		// Added before setTabView, which reassigns _tvRemoteView from ApplyLayoutForModel and
		// builds the tab controllers inside it.
		_flipper.addView(_tvRemoteView);
		setTabView();

		_internetTVController = new InternetTVController(_internetTVView,
				_eventProvider, _actionProvider, _gestureProvider, _settings, _currentModel);
		_flipper.addView(_internetTVView);

		// The toolbar lives in the root view given to the constructor, not in the flipper, so it
		// stays visible on every page.
		View _baseToolBarView = _view.findViewById(R.id.baseToolBar_holder);
		_baseToolBarController = new BaseToolbarController(_baseToolBarView,
				_eventProvider, _actionProvider, _gestureProvider, _settings);
		_baseToolBarController.setCurrentModel(_currentModel);



	}

	/**
	 * Builds the tab controllers and tab buttons for _currentModel. Slot i of both arrays holds
	 * tab kind i: 0 channel, 1 full, 2 navi, 3 prog and 4 playback.
	 */
	private void setTabView() {
		View[] tab_layout = new View[5];
		TabController[] tab_controller = new TabController[5];


		// On a rebuild, the old tab host controller is unsubscribed from events and its tabs are
		// cleared before a new one is made.
		if (_tvRemoteTabController != null) {
			_eventProvider.UnSubscribe(_tvRemoteTabController);
			_tvRemoteTabController.clearAllTabs();
			_tvRemoteTabController = null;
		}

		_tvRemoteView = _defaultViewLayouter.ApplyLayoutForModel(
				_currentModel, _tvRemoteView, 0);
		_tvRemoteTabController = new TVRemoteTabController(_tvRemoteView,
				_eventProvider, _actionProvider, _gestureProvider, _settings);

		// Every tab controller gets the TV remote page as its parent view.
		ViewGroup pigletHolder = (ViewGroup) _tvRemoteView;
		int[] tab_order = _currentModel.get_tab_order();
		// Tabs are built in the fixed kind order 0, 1, 2, 4, 3, whatever the order of tab_order.
		// tab_order only decides the display order, later in appendTabs.
		for (Integer num : tab_order) {
			if (num == 0) {
				View f_layout = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _channelTab, R.id.channel_tab);
				_channelController = new ChannelController(pigletHolder,
						f_layout, _eventProvider, _actionProvider,
						_gestureProvider, _settings, _currentModel.getGestureBehavior());
				tab_controller[0] = _channelController;
				tab_layout[0] = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _tabLayout1, R.id.tab_button_1_holder);
			}
		}
		for (Integer num : tab_order) {
			if (num == 1) {


				View f_layout = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _fullModeTab, R.id.full_mode);
				// The previous NumbersController is unsubscribed and its edit-text listeners
				// removed before it is replaced.
				if(_numbersController != null) {
					Log.d("numberscontroller","numberscontroller nullify");
					_eventProvider.UnSubscribe(_numbersController);
					_numbersController.DeleteEditTextListeners();
				}
				
				_numbersController = new NumbersController(pigletHolder,
						f_layout, _eventProvider, _actionProvider,
						_gestureProvider, _settings, _context);
				
				
				// The system keyboard controller is rebuilt with each new NumbersController, so it
				// is tied to the current instance.
				_gestureProvider.set_keyboardController(new SysKeyboardController(
						_view, _eventProvider, _actionProvider,
						_gestureProvider, _settingsProvider, _numbersController));

				_fullController = new FullController(pigletHolder, f_layout,
						_eventProvider, _actionProvider, _gestureProvider,
						_settings, _currentModel);
				tab_controller[1] = _fullController;
				tab_layout[1] = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _tabLayout3, R.id.tab_button_3_holder);
			}
		}
		for (Integer num : tab_order) {
			if (num == 2) {
				View n_layout = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _naviTab, R.id.navi_tab);
				_naviController = new NaviController(pigletHolder, n_layout,
						_eventProvider, _actionProvider, _gestureProvider, _settings, _currentModel.getGestureBehavior());

				tab_controller[2] = _naviController;
				tab_layout[2] = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _tabLayout2, R.id.tab_button_2_holder);
			}
		}

		// HTS and AVR models use the HTS playback layout, player models use the player layout, and
		// every other model uses the generic one.
		View playbackTab;
		if ((_currentModel instanceof BD_HTSModel)
				|| (_currentModel instanceof BD_AVRModel)) {
			playbackTab = _playBackTab_bdhts;
		} else {
			if ((_currentModel instanceof BD_PModel)
					|| (_currentModel instanceof BD_P_3DModel)) {
				playbackTab = _playBackTab_bdp;
			} else {
				playbackTab = _playBackTab;
			}
		}
		for (Integer num : tab_order) {
			if (num == 4) {


				View p_layout = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, playbackTab, R.id.playback_tab);
				// Unsubscribes the previous playback controller, so only the new one receives
				// events.
				if(_playbackController != null){
					 _eventProvider.UnSubscribe(_playbackController);
				}
				_playbackController = new PlaybackController(pigletHolder,
						p_layout, _eventProvider, _actionProvider,
						_gestureProvider, _settings);

				tab_controller[4] = _playbackController;
				tab_layout[4] = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _tabLayout4,
						R.id.tab_button_4_holder);
			}
		}
		for (Integer num : tab_order) {
			if (num == 3) {

				View p_layout = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _progTab_bdpvr, R.id.prog_tab);
				if(_progController != null){
					 _eventProvider.UnSubscribe(_progController);
				}
				_progController = new ProgController(pigletHolder, p_layout,
						_eventProvider, _actionProvider, _gestureProvider,
						_settings, _currentModel.getGestureBehavior());

				tab_controller[3] = _progController;
				tab_layout[3] = _defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _tabLayout5,
						R.id.tab_button_5_holder);
			}
		}
		appendTabs(tab_layout, tab_controller);

	}

	/**
	 * Appends the first get_tab_count entries of tab_order, in that order. Every kind listed there
	 * must already have a controller and a layout in the arrays from setTabView.
	 */
	private void appendTabs(View[] tab_layout, TabController[] tab_controller) {


		int[] _tab_order = _currentModel.get_tab_order();

		// Example: tab_order {2,0,1} with count 3 appends navi, then channel, then full, and
		// selects the navi button afterwards.
		for (int i = 0; i < _currentModel.get_tab_count(); i++) {
			_tvRemoteTabController.appendTab(
					tab_controller[_tab_order[i]], tab_layout[_tab_order[i]]);
			// Every button starts unselected with the TAB_COL0R text colour; only the first tab in
			// order is then marked selected.
			tab_layout[_tab_order[i]].setSelected(false);
			((TextAndButtonView) tab_layout[_tab_order[i]]).getBottomTextView().setTextColor(
					_view.getResources().getColor(R.color.TAB_COL0R));
		}
		int num_selected = 0;
		tab_layout[_tab_order[num_selected]].setSelected(true);
	}

	/**
	 * Posts the setup so it runs after the current layout pass. The search holder's button row is
	 * then hidden when the piglet holder has the expected height and shown otherwise.
	 */
	private void setOnLayoutListeners() {

		Handler handler = new Handler();

		handler.post(new Runnable() {

			@Override
			public void run() {
				// Expected height is root height − (view height − 762)/2 − 38, in integer pixels.
				// For example, root 1280 and view 1200 give 1280 − 219 − 38 = 1023.
				final Integer current_layout_height = _view.getRootView()
						.getHeight() - (_view.getHeight() - 762) / 2 - 38;
				MyFrameLayout myFrameLayout = (MyFrameLayout) _view
						.findViewById(R.id.pigletHolder);

				myFrameLayout
						.setOnMyLayoutListener(new MyFrameLayout.OnMyLayoutListener() {
							@Override
							public void onMyLayout(boolean changed, int left,
									int top, int right, int bottom) {
								FrameLayout frameLayout = (FrameLayout) _view
										.findViewById(R.id.pigletHolder);
								// Runs on every layout of the holder, so the button row follows
								// height changes.
								if (current_layout_height == frameLayout
										.getHeight()) {
									
									RelativeLayout _searchHolder = (RelativeLayout) _view
											.findViewById(R.id.searchHolder);
									((LinearLayout) _searchHolder
											.findViewById(R.id.holder_button))
											.setVisibility(View.INVISIBLE);
								} else {
									RelativeLayout _searchHolder = (RelativeLayout) _view
											.findViewById(R.id.searchHolder);
									((LinearLayout) _searchHolder
											.findViewById(R.id.holder_button))
											.setVisibility(View.VISIBLE);
								}

							}
						});

			}
		});

		

	}

	/**
	 * True while the TV remote page or the internet TV page is displayed.
	 */
	private boolean IsTVRemoteMode() {
		return (_flipper.getDisplayedChild() == _flipper
				.indexOfChild(_tvRemoteView))
				|| (_flipper.getDisplayedChild() == _flipper
						.indexOfChild(_internetTVView));
	}

	/**
	 * Outside the TV remote page this always returns true; on that page the tab controller
	 * decides.
	 */
	public boolean IsDoubleTapping() {
		if (_flipper.getCurrentView() == _tvRemoteView)
			return _tvRemoteTabController.checkDoubleTap();
		return true;
	}
	
	
	
	/**
	 * Shows the demo notice as an untitled dialog that the user can cancel. The dialog's button
	 * records the choice and closes it.
	 */
	private void demo_notification_show()
	{
		
		final View layout;
		
		final Dialog _dialog = new Dialog(_view.getContext());
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		layout = ((Main) _view.getContext()).getLayoutInflater().inflate(R.layout.demo_notification_view, null);
		
		 ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(
				 ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		_dialog.addContentView(layout, param);
		_dialog.setCancelable(true);
		layout.findViewById(R.id.demo_notification_button).setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				// A checked box stores the setting that stops the notice from being shown again
				// across sessions.
				if(((CheckBox)layout.findViewById(R.id.demo_notification_checkbox)).isChecked()){
					_settingsProvider.setShowDemoNotifAgain(false);
				}
				
				DemoPlayNotificationWasShown = true;
				_dialog.cancel();
				_dialog.dismiss();
			}
			
		});
		
		_dialog.show();
	}
	
	
	/**
	 * Shows or hides the dialogs held by Main; the same flag is passed to its getters. A null
	 * dialog is skipped.
	 */
	private void showDialog(boolean show){
		if (show) {
			if (((Main) _view.getContext()).getDialog(true) != null) {
				((Main) _view.getContext()).getDialog(true).show();
			}
			if (((Main) _view.getContext()).getAlertDialog(true) != null) {
				((Main) _view.getContext()).getAlertDialog(true).show();
			}
		} else {
			if (((Main) _view.getContext()).getDialog(false) != null) {
				((Main) _view.getContext()).getDialog(false).hide();
			}
			if (((Main) _view.getContext()).getAlertDialog(false) != null) {
				((Main) _view.getContext()).getAlertDialog(false).hide();
			}
		}
	}
	
	/**
	 * Clears Main's hidden menu before the switch, then re-evaluates gesture subscriptions for the
	 * page now shown.
	 */
	private void setVisibleView(View currentView){
		((Main)_view.getContext()).getHiddenMenu().clear();
		_flipper.setDisplayedChild(_flipper.indexOfChild(currentView));
		set_subcribers();
	}
	
	
	/**
	 * Resets the tab and settings layouts and re-applies the main menu layout before the main menu
	 * is shown. It then re-binds the main menu buttons.
	 */
	private void prepareForMainMenu(){
		String TAG = "Memory.Main:";
		if(setAdvancedMemorySave){
			WLog.d(TAG, "prepareForMainMenu");
			_defaultViewLayouter.resetViewForModel(_currentModel, _naviTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_fullModeTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_channelTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_settingsView);
			_mainMenuView = _defaultViewLayouter.ApplyLayoutForModel(
					_currentModel, _mainMenuView, R.id.main_menu);

			_mainMenuController.setButtonsListeners();
			System.gc();
		}
	}
	
	/**
	 * Resets all layouts and re-applies the main menu. It then re-applies only the tab named in
	 * args._data: navi, full, channel, playback or prog, compared ignoring case.
	 */
	private void prepareForTabChanged(Args<?, ?> args){
		String TAG = "Memory.Main:";
		if(setAdvancedMemorySave){
			WLog.d(TAG, "prepareForTabChanged");
			_defaultViewLayouter.resetViewForModel(_currentModel, _mainMenuView);
			_defaultViewLayouter.resetViewForModel(_currentModel, _naviTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_fullModeTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_channelTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_progTab_bdpvr);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_settingsView);
			
			View playbackTab;
			if ((_currentModel instanceof BD_HTSModel)
					|| (_currentModel instanceof BD_AVRModel)) {
				playbackTab = _playBackTab_bdhts;
			} else {
				if ((_currentModel instanceof BD_PModel)
						|| (_currentModel instanceof BD_P_3DModel)) {
					playbackTab = _playBackTab_bdp;
				} else {
					playbackTab = _playBackTab;
				}
			}
			_defaultViewLayouter.resetViewForModel(_currentModel,
					playbackTab);
			_mainMenuView = _defaultViewLayouter.ApplyLayoutForModel(
					_currentModel, _mainMenuView, R.id.main_menu);
			
			

			_mainMenuController.setButtonsListeners();
			
			// With null args only the reset happens, and no tab layout is restored.
			if(args == null){
				System.gc();
			}
			else{

			// _data must be a String here, since it is cast before every comparison.
			if(args._data != null && ((String)args._data).equalsIgnoreCase("navi")){
				_defaultViewLayouter.ApplyLayoutForModel(
					_currentModel, _naviTab, R.id.navi_tab);
			}
			if(args._data != null && ((String)args._data).equalsIgnoreCase("full")){
				_defaultViewLayouter.ApplyLayoutForModel(_currentModel, _fullModeTab, R.id.full_mode);
				_fullController.setButtonsListeners();
			}
			if(args._data != null && ((String)args._data).equalsIgnoreCase("channel")){
				_defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _channelTab, R.id.channel_tab);
				_channelController.setButtonsListeners();

				}
			
			if(args._data != null && ((String)args._data).equalsIgnoreCase("playback")){
				
				_defaultViewLayouter.ApplyLayoutForModel(
					_currentModel, playbackTab,R.id.play_back);
				_playbackController.setButtonsListeners();
			}
			if(args._data != null && ((String)args._data).equalsIgnoreCase("prog")){
				_defaultViewLayouter.ApplyLayoutForModel(
						_currentModel, _progTab_bdpvr, R.id.prog_tab);
			}
			
			System.gc();
			}
		}
	}
	
	/**
	 * Delegates to prepareForTabChanged with the remembered tab args, so the tab last selected is
	 * the one re-applied.
	 */
	private void prepareForTvRemoteMenu(Args<?, ?> args){
		String TAG = "Memory.Main:";
		if(setAdvancedMemorySave){
			WLog.d(TAG, "prepareForTvRemoteMenu");
			prepareForTabChanged(args);
			System.gc();
		}
		
	}
	
	/**
	 * Resets the main menu and tab layouts, then re-applies the settings layout.
	 */
	private void prepareForSettings(){
		String TAG = "Memory.Main:";
		if(setAdvancedMemorySave){
			WLog.d(TAG, "prepareForSettings");
			_defaultViewLayouter.resetViewForModel(_currentModel, _mainMenuView);
			_defaultViewLayouter.resetViewForModel(_currentModel, _naviTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_fullModeTab);
			_defaultViewLayouter.resetViewForModel(_currentModel,
					_channelTab);
			
			_settingsView = _defaultViewLayouter.ApplyLayoutForModel(
					_currentModel, _settingsView, R.id.settings);

			System.gc();
		}
	}
	/**
	 * Cases that return finish the event. Cases that break, and codes matched by neither case, go
	 * on to the TvRemoconEventListener switch and then to Controller.onEvent.
	 */
	@Override
	public boolean onEvent(Args<?, ?> args) {
		
		WLog.d(LOG_TAG, "onEvent() Command id is " + args._eventID, false);
		
		switch (args._eventID) {

		// Prepares for device discovery. It resets the connection flags and radio states, clears
		// the tracked TV info, opens DeviceDiscoveryActivity and hides menu group 0.
		case 13313:

			// A Boolean payload overrides the autoconnect flag; any other payload leaves it
			// unchanged.
			if (args._data != null && args._data instanceof Boolean)
				_isAutoconnectNeeded = (Boolean) args._data;
			// Makes the next main-menu event rebuild the layouts for whatever device gets
			// connected.
			isConnected = true;
			_isGesturesMode = false;
			_baseToolBarController.set_State(0);
			_fullController.set_State(0);
			((RemoteController) _actionProvider).set_tvInfo_of_TV_whose_title_changed(null);
			_actionProvider.setABoolean(false);
			System.gc();
			showDeviceDiscoveryActivity();
			
			((Main)_view.getContext()).getHiddenMenu().setGroupVisible(
	                0, false);
			
			_isSameTypeDevice = false;
			
			// Posting delays the subscription update until the current event handling has
			// returned.
			Handler newHandler = new Handler();
			newHandler.post(new Runnable() {
				
				@Override
				public void run() {
					set_subcribers();
				}
			});
			
			return true;
		// Three runnables are posted to the calling thread's Looper and run in order. They rebuild
		// for a new model if needed, then show the main menu and maybe the demo notice, and after
		// 200 ms install the layout listener.
		case 13314:
			WLog.d(LOG_TAG, "MSG_SHOW_MAIN_MENU isConnect: " + _actionProvider.isConnect());
			
			prepareForMainMenu();
			_isGesturesMode = false;
			((Main)_view.getContext()).getHiddenMenu().setGroupVisible(
	                0, false);
			
			Handler handler2 = new Handler();
			handler2.post(new Runnable() {
				
				@Override
				public void run() {

					String _current_model_name = _currentModel.getClass().getName();
					String _switching_model_name =getSelectedModel(_actionProvider.getSavedServerInfo().m_nType).getClass().getName();

					// Rebuilds only after a reconnect or an area change. Since isConnected starts
					// true, _applicationSettingsController is read only after the first rebuild
					// has assigned it.
					if(isConnected || _applicationSettingsController.isAreaWasChanged()){
					isConnected = false;
					
					// Resets the whole view tree for the old model before the new model is
					// selected and applied.
					_defaultViewLayouter.resetViewForModel(_currentModel, _view);
					_currentModel = getSelectedModel(_actionProvider.getSavedServerInfo().m_nType);
					// Fill once per model, as in the constructor, choosing the 2nd-TV feature set
					// when supported.
					if (!_currentModel.isFilled())
					{	
						if (_actionProvider.isSuport2ndTV()) {
							WLog.d("SSEO_2NDTV" , "current model is support 2ndTV !!!");
							_currentModel.fillwithOhterFeature(1);
						} else {
							WLog.d("SSEO_2NDTV" , "current model is without 2ndTV !!!");
							_currentModel.fill();
						}
					}
					_mainMenuView = _defaultViewLayouter.ApplyLayoutForModel(
							_currentModel, _mainMenuView, R.id.main_menu);
					_mainMenuController = new MainMenuController(_mainMenuView,
							_eventProvider, _actionProvider, _gestureProvider,
							_settings, _currentModel.getGestureBehavior());
					
					_settingsView = _defaultViewLayouter.ApplyLayoutForModel(
							_currentModel, _settingsView, R.id.settings);
					_applicationSettingsController = new ApplicationSettingsController(_settingsView,
							_eventProvider, _actionProvider, _settingsProvider, AREA, _gestureProvider);
					// Clears the area-changed flag, so the next main-menu event does not rebuild
					// again unless a reconnect happens.
					_applicationSettingsController.set_isAreaWasChanged(false);
					_gestureRemoteView = _defaultViewLayouter.ApplyLayoutForModel(
							_currentModel, _gestureRemoteView, R.id.gesture_remote);
					_keyboardView = _defaultViewLayouter.ApplyLayoutForModel(
							_currentModel, _keyboardView, R.id.keyboard);
					

					// Rebuilds every tab controller, because the tab set and order depend on the
					// model.
					setTabView();

					_isSameTypeDevice = true;
					_internetTVController
							.setCurrentModel(_currentModel);

					_baseToolBarController.setCurrentModel(_currentModel);
					
					Runtime.getRuntime().gc();
					}
				}
			});
			Handler handler = new Handler();
			handler.post(new Runnable() {
				
				@Override
				public void run() {
					// Must read the displayed page before the switch below. The demo notice is
					// offered only when arriving from a page other than settings or the TV remote.
					boolean demo_notif_must_be_shown = isDemoNotifMustBeShown(_flipper.getDisplayedChild());
					_flipper.setDisplayedChild(_flipper.indexOfChild(_mainMenuView));
					
					set_subcribers();
					
					
					// The notice needs all of these: no connection, a suitable previous page, the
					// stored setting still on, and no earlier dismissal in this session.
					if( !_actionProvider.isConnect() && !demo_notif_must_be_shown && _settingsProvider.getShowDemoNotifAgain() && !DemoPlayNotificationWasShown){
						demo_notification_show();
					}
				}
			});
			Handler handler3 = new Handler();
			handler3.postDelayed(new Runnable() {
				@Override
				public void run() {
					setOnLayoutListeners();
				
				}
			},200);

			return true;

		// Sets radio state 0 on both the toolbar and the full tab. Case 13331 does the same with
		// state 1, and case 13332 uses 3 or 2 by tiger mode. The remote page is re-entered only if
		// it is showing.
		case 13330:
			_baseToolBarController.set_State(0);
			_fullController.set_State(0);
			if (IsTVRemoteMode())
				broadcastEvent(new Args<>(this, 13315, null));
			return true;
		case 13331:
			_baseToolBarController.set_State(1);
			_fullController.set_State(1);

			if (IsTVRemoteMode())
				broadcastEvent(new Args<>(this, 13315, null));
			return true;
		case 13332:
			_baseToolBarController.set_radioState(_isTigerMode ? 3 : 2);
			
			_fullController.set_State(_isTigerMode ? 3 : 2);
			if (IsTVRemoteMode())
				broadcastEvent(new Args<>(this,
						_isTigerMode ? 13316 : 13315,
						null));
			return true;
			
		// Shows the network-fail dialog. If it is still open after 3000 ms, the timer closes it,
		// clears the device list, turns on connect-to-default and autoconnect, and broadcasts
		// 13313.
		case 13334:
			buildDialog(
					R.string.string_Message_Disconnect,
					R.string.string_Message_Network_Fail,
					R.string.string_Ok,
					new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							_dialog.cancel();
							((RemoteController) _actionProvider).clearDeviceList();
							_actionProvider.setConnectToDefaultTV(1);
							_isAutoconnectNeeded = true;
							broadcastEvent(new Args<>(this, 13313, null));
						}
					});
			Handler close = new Handler();
			close.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (_dialog.isShowing()) {
						_dialog.dismiss();
						((RemoteController) _actionProvider).clearDeviceList();
						_actionProvider.setConnectToDefaultTV(1);
						_isAutoconnectNeeded = true;
						broadcastEvent(new Args<>(this, 13313, null));
					}
				}
			}, 3000);
			return true;


		// Re-broadcasts as 13314 and attaches the current TV info as the payload.
		case 13335:
			broadcastEvent(new Args<>(this, 13314, _tvinfo));
			return true;
		
		// Shows the internet TV page when the toolbar radio state is 3 and the TV remote page
		// otherwise. Both follow the tab preparation for the remembered tab.
		case 13315:
		case 13316:
			prepareForTvRemoteMenu(currentTabInArgs);
			_isGesturesMode = true;

			
			((Main)_view.getContext()).getHiddenMenu().setGroupVisible(
	                0, true);
			
			if (_baseToolBarController.get_radioState() == 3) {
				WLog.d(LOG_TAG, "Switching to Tigger");

			} else {
				WLog.d(LOG_TAG, "Switching to Piglet");


			}

			
			_flipper.setDisplayedChild(_flipper
					.indexOfChild(_baseToolBarController.get_radioState() == 3 ? _internetTVView
							: _tvRemoteView));
			
			if(_flipper.getCurrentView() == _internetTVView){
				((Main) _view.getContext()).setHiddenMenuTiger();
				showDialog(true);
			}
			else {
				// On the remote page, menu group 0 stays visible only for the codes that
				// isBDdevice accepts. For those, the contextual menu is built for the saved device
				// type.
				if(isBDdevice(_actionProvider.getSavedServerInfo().m_nType)){
					
					_contextualMenuController.getMenuForSelectedModel(_actionProvider.getSavedServerInfo().m_nType);
					
					
				}else{

					((Main) _view.getContext()).getHiddenMenu().setGroupVisible(
			                0, false);
				}

				showDialog(false);
			}
			
			set_subcribers();

			return true;
		// Breaks instead of returning, so the event still passes through the second switch and
		// Controller.onEvent.
		case 13322:
			setVisibleView(_gestureRemoteView);

			break;
		case 13323:
			// The manual runs as its own activity and receives the current device list.
			Intent i = new Intent((Main) _view.getContext(), ManualActivity.class);
			i.putExtra("DEVICESLIST", ((RemoteController) _actionProvider).getDeviceList());
			_view.getContext().startActivity(i);
			return true;

		// Prepares the settings layout first, then shows it and updates subscriptions.
		case 13327:
			prepareForSettings();
			setVisibleView(_settingsView);
			return true;
		case 13329:
			setVisibleView(_keyboardView);
			return true;
		case 13328:
			// The game pad runs as its own activity, given the model, TV info and device list as
			// extras; like 13322 it falls through afterwards.
			Intent gamePadIntent = new Intent((Main) _view.getContext(), GamePadActivity.class);
			gamePadIntent.putExtra("MODEL", _currentModel);
			gamePadIntent.putExtra("TVINFO", _tvinfo);
			gamePadIntent.putExtra("DEVICESLIST", ((RemoteController) _actionProvider).getDeviceList());
			_view.getContext().startActivity(gamePadIntent);
			break;

		case 13343:
			
			
			// Runs the same back handling as the hardware key. makeTabBitmaps(null) returns
			// without decoding anything.
			onBackKeyDown();
			makeTabBitmaps(null);
			return (true);
			
		case 13363:
		
			
		// Re-reads the phone's Bluetooth address, which may have changed if the adapter was just
		// enabled.
		mBTManager.resetBTAddrOnMobile();
			WLog.d(LOG_TAG, "MSG_TRY_REQUEST_BT_ADDR : " + mBTManager._BT_MACADDR_TV_);
		return true;

		
		// Leaves tiger mode for the TV remote page. It drops radio state 3 to 2, hides Main's
		// dialogs and restores the remembered tab's bitmaps.
		case 13344:
			
			prepareForTvRemoteMenu(currentTabInArgs);
			// Case 13344 increases the image download interval and case 13345 decreases it, so
			// downloads follow the internet TV page.
			ImageFromWeb.getInstance().increaseDownloadInterval();
			((Main) _view.getContext()).getHiddenMenu().setGroupVisible(
                    0, false);
			_isTigerMode = false;
			{
				if (_baseToolBarController.get_radioState() == 3)
					_baseToolBarController.set_State(2);
			}
			_flipper.setDisplayedChild(_flipper.indexOfChild(_tvRemoteView));
			set_subcribers();
			showDialog(false);
			
			
			makeTabBitmaps(currentTabInArgs);
			
			return (true);
		// Enters tiger mode. It sets radio state 3, shows the internet TV page and sends 13348 to
		// itself, then shows Main's dialogs.
		case 13345:
			prepareForTvRemoteMenu(null);
			ImageFromWeb.getInstance().decreaseDownloadInterval();
			((Main) _view.getContext()).setHiddenMenuTiger();
			_isTigerMode = true;
				_baseToolBarController.set_State(3);
			_flipper.setDisplayedChild(_flipper.indexOfChild(_internetTVView));
			event(new Args<>(this, 13348, null));
			set_subcribers();

			showDialog(true);
			makeTabBitmaps(null);
			
			return (true);

		// Stores the connected TV's name, MAC and Bluetooth MAC in the Bluetooth support list.
		// Case MSG_BT_ADDRESS broadcasts 13359 once a real TV address arrives.
		case 13359:
			BlueToothSupportTV tv_info_obj = new BlueToothSupportTV(
					_actionProvider.getSavedServerInfo().m_szName,
					_actionProvider.getSavedServerInfo().m_szMAC,
					_actionProvider.getSavedServerInfo().m_szBluetoothMAC);
			mDeviceListLoader.addDevice(tv_info_obj);

			WLog.d(LOG_TAG, "MSG_BT_ADDRESS_EABLED : " + mBTManager._BT_MACADDR_TV_);
		return true;
		
		// Re-applies the layout of the newly selected tab, and decodes its background bitmaps when
		// a payload is given. The args are kept for later remote-page entries.
		case 13361:
			prepareForTabChanged(args);
			if (args._data != null){
				makeTabBitmaps(args);
			}

			currentTabInArgs = args;
			return true;
		// Waits 1000 ms, then freezes the current gravity estimate. From then on onSensorChanged
		// sends readings relative to it.
		case 13364: {
			Handler handler69 = new Handler();
			handler69.postDelayed(new Runnable() {
				@Override
				public void run() {

					for (int i = 0; i < 3; i++) {
						_fixed_gravity[i] = _gravity[i];
					}

				}
			}, 1000);

			break;
			
			}
		}

		// Second dispatch, reached only by events the first switch did not return from; the codes
		// are mapped to TvRemoconEventListener.RCEventID values.
		switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {
		case MSG_UPNP_DEVICE_ADDED:
			WLog.d("==", "device "+((TVINFO)args._data).m_szMAC);
			break;
			
		case MSG_UPNP_DEVICE_DELETED:
			if (_tvinfo == null){
				WLog.d("MSG_UPNP_DEVICE_DELETED", "tvinfo null");
			}
			else if (args == null){
				WLog.d("MSG_UPNP_DEVICE_DELETED", "args null");
			}
			else if (args._data == null){
				WLog.d("MSG_UPNP_DEVICE_DELETED", "args._data == null");
			}
				
			// Broadcasts a disconnect only when the removed device has the same MAC as the TV
			// tracked in _tvinfo.
			if ((_tvinfo != null) && (args._data != null) && (_tvinfo.m_szMAC != null) && (_tvinfo.m_szMAC.equals(((TVINFO)args._data).m_szMAC)))
				broadcastEvent(new Args<>(this,
						TvRemoconEventListener.RCEventID.MSG_TV_DISCONNECT.getInt(), null));
			return true;
		// Closes the connecting dialog opened by showConnectionDialog once the TV accepts.
		case MSG_TV_CONNECT_SUCCESS:
			
			WLog.d(LOG_TAG + " double connect", "MSG_TV_CONNECT_SUCCESS " + "came");
			if (_dialogConnecting != null ){
				if (_dialogConnecting.isShowing()){
					_dialogConnecting.dismiss();
				}
			}
			return true;
		// On failure, the connecting dialog closes and the separate disconnect dialog opens; its
		// OK button broadcasts 13313.
		case MSG_TV_CONNECT_FAIL:
			if (_dialogConnecting != null) {
				_dialogConnecting.cancel();
				_dialogConnecting.dismiss();
			}
			buildDialog(R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail);
			return true;
		// Same flow as case 13334, but with the device-disconnected message. After 3000 ms an open
		// dialog triggers reconnect to the default TV and a broadcast of 13313.
		case MSG_TV_DISCONNECT:
			buildDialog(
					R.string.string_Message_Disconnect,
					R.string.string_Device_Disconnected,
					R.string.string_Ok,
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							_dialog.cancel();
							((RemoteController) _actionProvider).clearDeviceList();
							_actionProvider.setConnectToDefaultTV(1);
							_isAutoconnectNeeded = true;
							broadcastEvent(new Args<>(this, 13313, null));
						}
					});
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (_dialog.isShowing()) {
						_dialog.dismiss();
						((RemoteController) _actionProvider).clearDeviceList();
						_actionProvider.setConnectToDefaultTV(1);
						_isAutoconnectNeeded = true;
						broadcastEvent(new Args<>(this, 13313, null));
					}
				}
			}, 3000);
			return true;
		// After an auth failure, connect-to-default is cleared. If the dialog is still open after
		// 3000 ms it closes and 13313 is broadcast.
		case MSG_AUTH_DENY:
		case MSG_AUTH_FAIL:
			buildDialog(
					R.string.string_Message_Disconnect,
					R.string.string_Message_Auth_Fail,
					R.string.string_Ok,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							_dialog.cancel();
							_actionProvider.setConnectToDefaultTV(0);
							_isAutoconnectNeeded = false;
							showDeviceDiscoveryActivity();
						}
					});
			Handler handler_auth = new Handler();
			handler_auth.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (_dialog.isShowing()) {
						_dialog.dismiss();
						_actionProvider.setConnectToDefaultTV(0);
						broadcastEvent(new Args<>(this, 13313, null));
					}
				}
			}, 3000);

			return true;
			
		// First makes sure the adapter is on. Then it either requests the TV address again or
		// accepts the address from the payload and broadcasts 13359.
		case MSG_BT_ADDRESS:
			WLog.d(LOG_TAG, "MSG_BT_ADDRESS  ");
			
			// Asking the user to enable Bluetooth ends this event. Nothing else is tried until
			// another MSG_BT_ADDRESS arrives.
			if (mBTManager.isEnabled() == false){
				mBTManager.callActivityToSetEnable();
			} else if (mBTManager.isKeepTryingBTRequest()
					&& (_actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0") || _actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase("00:00:00:00:00:00"))) {
				// The retry branch runs only when isKeepTryingBTRequest returns true, that is when
				// tryCount is below tryMaxNumber, and the TV address is still unset. It sends the
				// phone's own address along with the request.
				mBTManager.increaseTryCount();
				WLog.d(LOG_TAG, "TV is not Ready Count " + mBTManager.tryCount);
				
				_actionProvider.requestBluetoothMAC(mBTManager._BT_MACADDR_MOBILE_);
			} else {
				// the TV has not reported its Bluetooth address yet
				if (_actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase(" 0: 0: 0: 0: 0: 0")
						|| _actionProvider.getServerInfo().m_szBluetoothMAC.equalsIgnoreCase("00:00:00:00:00:00")) {
					return true;
				}
				// The payload must be CallBackArgs, and its _param3 is the TV address. It is
				// upper-cased because BluetoothAdapter.checkBluetoothAddress accepts only
				// upper-case hex.
				mBTManager.resetTryCount();
				if (!mBTManager.saveTvMac(((CallBackArgs) args._data)._param3.toUpperCase()))
					return true;
				WLog.d(LOG_TAG, "(autoconnect)TV BT MAC ADDR : " + mBTManager._BT_MACADDR_TV_);
				broadcastEvent(new Args<>(this, 13359, null));
			}
			
			return true;
			
		case MSG_REMOTE_TYPE:
			return true;
		}

		// Any event not finished above goes to the base Controller.
		return super.onEvent(args);
	}
	
	/**
	 * Takes a flipper child index, not a view id. It is true when that child is the settings or TV
	 * remote page.
	 */
	private boolean isDemoNotifMustBeShown(int currentViewId){
		
		if( _flipper.getChildAt(currentViewId) == _settingsView ||  _flipper.getChildAt(currentViewId) == _tvRemoteView)
			return true;
		else
			return false;
	}
	
	/**
	 * Stops image downloads, clears the image cache and internet TV parse tasks, and disconnects
	 * before the discovery screen opens.
	 */
	private void showDeviceDiscoveryActivity(){

		ImageFromWeb.getInstance().ClearDownloadQueue();
		ImageFromWeb.getInstance().clearCache();
		_internetTVController.get_parseScheduler().ClearsTasks();
		disconnectTV();
        Intent i = new Intent((Main) _view.getContext(), DeviceDiscoveryActivity.class);
        i.putExtra("AUTOCONNECT", _isAutoconnectNeeded);
        i.putExtra("DEVICESLIST", ((RemoteController) _actionProvider).getDeviceList());
        if(((RemoteController) _actionProvider).getDeviceList() == null)
        	WLog.d("device list", "device list is null");
        else
        if(((RemoteController) _actionProvider).getDeviceList().getDevices()==null)
        	WLog.d("device list", "devicelist.mDevices is null when writing to parcel");
        else
        	WLog.d("device list", "devices number when writing to parcel is "+((RemoteController) _actionProvider).getDeviceList().getDevices().size());
        // Passes the default TV's MAC from settings under the TVINFO key. The discovery screen
        // gets the autoconnect flag and device list with it.
        i.putExtra("TVINFO", _settingsProvider.getDefaultTVMAC());
		((Main) _view.getContext()).startActivity(i);
	}

	/**
	 * _dialog is the single shared message dialog that buildDialog replaces. _dialogConnecting is
	 * the progress dialog, and _dialogDisconnecting belongs to the two-argument buildDialog.
	 */
	private Dialog _dialog;
	private Dialog _dialogConnecting;
	private Dialog _dialogDisconnecting;
	
	/**
	 * Builds _dialog from dialog_view. Each resource id of 0 leaves its widget hidden, and a
	 * non-zero OK id shows the button.
	 */
	private void buildDialog(
			int resFailDisconnect,
			int resStringMessage,
			final int resOK,
			View.OnClickListener listener) {

		// Closes any earlier message dialog first, so at most one is shown and the delayed timers
		// act on the newest one.
		if (_dialog != null) {
			_dialog.dismiss();
			_dialog = null;
		}

		_dialog = new Dialog(_view.getContext());
		_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(
				R.layout.dialog_view, null);
		TextView text = null;
		if (resFailDisconnect != 0) {
			text = (TextView) layout.findViewById(R.id.dialog_title);
			text.setText(resFailDisconnect);
			layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
		}
		if (resStringMessage != 0) {
			text = (TextView) layout.findViewById(R.id.dialog_message);
			text.setText(resStringMessage);
			layout.findViewById(R.id.dialog_message)
					.setVisibility(View.VISIBLE);
		}
		if (resOK != 0) {
			text = (Button) layout.findViewById(R.id.dialog_button);
			text.setText(resOK);
			layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);

			// The given listener handles the button. Without one, the button starts reconnection:
			// it turns on autoconnect, clears the device list, enables connect-to-default and
			// opens discovery, then closes the dialog.
			layout.findViewById(R.id.dialog_button).setOnClickListener(listener != null ? listener :
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							WLog.d("Reconnect", "Clicked");
							_isAutoconnectNeeded = true;
							((RemoteController) _actionProvider).clearDeviceList();
                            _actionProvider.setConnectToDefaultTV(1);
							showDeviceDiscoveryActivity();
							_dialog.cancel();
							_dialog.dismiss();
						}
					});
		}

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		_dialog.addContentView(layout, params);
		_dialog.show();
	}

	/**
	 * Updates gesture subscriptions for every page controller against the page now displayed. It
	 * must be called after each flipper switch.
	 */
	private void set_subcribers() {
		subscribeController(_mainMenuView, _mainMenuController,
				_isMainMenuSubscribed);
		subscribeController(_tvRemoteView, _channelController,
				_isChannelSubscribed);
		subscribeController(_tvRemoteView, _naviController, _isNaviSubscribed);
		subscribeController(_tvRemoteView, _progController, _isProgSubscribed);
		subscribeController(_gamePadView, _gamePadController,
				_isGamePadSubscribed);

	}

	/**
	 * Subscribes a non-null controller whose view is displayed, unless the flag says it already
	 * is; a controller whose view is not displayed is unsubscribed.
	 */
	private void subscribeController(View view, Controller controller,
			boolean isSubscribed) {

		if (_flipper.getDisplayedChild() == _flipper.indexOfChild(view)
				&& controller != null) {
			if (!isSubscribed)
				_gestureProvider.Subscribe(controller);
		} else {
			_gestureProvider.UnSubscribe(controller);
		}
	}


	/**
	 * Ignores events once Main has no sensor listener set. Otherwise it updates the filters and
	 * sends at most one reading per GYRO_SEND_INTERVAL.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		if (((Main) _view.getContext()).get_SensorListener() == null)
			return;
		// Each step keeps 80% of the old estimate. For example, with a gravity estimate of 0 and a
		// reading of 9.8, the estimate becomes 1.96 and the linear value 7.84.
		float lamda = 0.8f;
		float dg = (float) Math.sqrt(event.values[0] * event.values[0]
				+ event.values[1] * event.values[1] + event.values[2]
				* event.values[2]);
		// low-pass filter separates gravity from the raw readings
		_gravity[0] = lamda * _gravity[0] + (1 - lamda) * event.values[0];
		_gravity[1] = lamda * _gravity[1] + (1 - lamda) * event.values[1];
		_gravity[2] = lamda * _gravity[2] + (1 - lamda) * event.values[2];
		_linear_acceleration[0] = event.values[0] - _gravity[0];
		_linear_acceleration[1] = event.values[1] - _gravity[1];
		_linear_acceleration[2] = event.values[2] - _gravity[2];

		// Readings relative to the gravity frozen by case 13364; before the capture this equals
		// the raw reading.
		_fixed_acceleration[0] = event.values[0] - _fixed_gravity[0];
		_fixed_acceleration[1] = event.values[1] - _fixed_gravity[1];
		_fixed_acceleration[2] = event.values[2] - _fixed_gravity[2];

		// Example: a send at t=1000 ms blocks sends until an event after t=1100 ms arrives.
		if ((System.currentTimeMillis() - lastAccelSend) > GYRO_SEND_INTERVAL) {

			// Only the x value is checked, so a captured gravity whose x is exactly 0 keeps the
			// filtered output in use.
			if (_fixed_gravity[0] == 0) {
				_actionProvider.SendAccelerometer(_linear_acceleration[0],
						_linear_acceleration[1], _linear_acceleration[2]);
			} else {
				_actionProvider.SendAccelerometer(_fixed_acceleration[0],
						_fixed_acceleration[1], _fixed_acceleration[2]);
			}
			lastAccelSend = System.currentTimeMillis();

		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * Waits 600 ms off the UI thread. It then sends the command for every set direction flag, so
	 * flags set during the wait are merged into one send.
	 */
	private void start_gestureTimer(final boolean isDTV) {
		// A running task is left alone, so repeated calls in the window do not queue more sends.
		if (_gestureTimer == null
				|| (_gestureTimer.getStatus() != AsyncTask.Status.RUNNING)) {
			_gestureTimer = new AsyncTask<Integer, Integer, Integer>() {
				@Override
				protected Integer doInBackground(Integer... params) {
					try {
						Thread.sleep(600);
					} catch (InterruptedException e) {
						WLog.d("SENSORS", e.getLocalizedMessage());
					}
					return null;
				}

				@Override
				protected void onPostExecute(Integer param) {
					super.onPostExecute(param);

					View _gesture_remote = _view.findViewById(R.id.gesture_remote_button);
					
					

					// The gesture button's tag holds a Command whose extra commands are keyed by
					// name. isDTV picks channel and volume keys instead of arrow keys.
					Hashtable<String, REMOCONCODE> hash = ((Command)_gesture_remote.getTag(R.id.tag_KEY_1)).get_extraCommands();
					
					if (_iststampup) {
						_actionProvider.sendRemocon(isDTV ? hash.get("CHUP") : hash.get("UP"),((Integer)((Command)_gesture_remote.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
						WLog.d("SENSORS", "REMOCON_CHUP");
					}
					if (_iststampdown) {
						_actionProvider.sendRemocon(isDTV ? hash.get("CHDOWN") : hash.get("DOWN"),((Integer)((Command)_gesture_remote.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
						WLog.d("SENSORS", "REMOCON_CHDOWN");
					}
					if (_iststampright) {
						_actionProvider.sendRemocon(isDTV ? hash.get("VOLUP") : hash.get("RIGHT"),((Integer)((Command)_gesture_remote.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
						WLog.d("SENSORS", "REMOCON_CHRIGHT");
					}
					if (_iststampleft) {
						_actionProvider.sendRemocon(isDTV ? hash.get("VOLDOWN") : hash.get("LEFT"),((Integer)((Command)_gesture_remote.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
						WLog.d("SENSORS", "REMOCON_CHLEFT");
					}

					// Clears all flags after sending, so the next task starts from no direction.
					_iststampup = _iststampdown = _iststampright = _iststampleft = false;

				}
			};

			_gestureTimer.execute();
		}
	}

	public WifiController get_wifi_controller() {
		return _wifi_controller;
	}


	/**
	 * Accepts exactly the codes 63 to 72, the keys that fillKnownModels maps to the player, AVR,
	 * HTS and PVR models.
	 */
	private boolean isBDdevice(int current_model){

		if(current_model == 64 ||
			current_model == 63 ||
			current_model == 65 ||
			current_model == 72 ||
			current_model == 71 ||
			current_model == 70 ||
			current_model == 69 ||
			current_model == 68 ||
			current_model == 67 ||
			current_model == 66)
			return true;
		else
			return false;

	}

	/**
	 * When not connected it always returns the -100 model. When connected, an unknown code falls
	 * back to key 0. For example, 64 gives BD_PModel and 99 gives TV_US_Model.
	 */
	private Model getSelectedModel(int code) {
		WLog.d("incorrect model", "model type is " + code);

		if (!_actionProvider.isConnect()) {
			return _knownModels.get(-100);
		} else {
			if (_knownModels.containsKey(code)) {
				return _knownModels.get(code);
			} else {
				WLog.d("ViewController", ">>>>>>>>>>>>>>>>>>>>>>>> Unknown MODEL <<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
				return _knownModels.get(0);
			}
		}

	}

	/**
	 * One shared instance per code; 74 and -100 each get their own TV_default_Model instance.
	 */
	private void fillKnownModels() {
		_knownModels.put(74,
				new TV_default_Model());
		_knownModels.put(0, new TV_US_Model());
		_knownModels.put(1,
				new TV_US_EXCLUSIVE_Model());
		_knownModels.put(2, new TV_US_3D_Model());

		_knownModels.put(7, new TV_EU_Model());
		_knownModels.put(5, new TV_EU_3D_Model());
		_knownModels.put(6, new TV_EU_SRS_Model());

		_knownModels.put(9, new TV_ITALY_Model());
		_knownModels.put(8, new TV_ITALY_3D_Model());

		_knownModels.put(11, new TV_BRAZIL_Model());
		_knownModels.put(10,
				new TV_BRAZIL_3D_Model());

		_knownModels.put(19, new TV_TAIWAN_Model());
		_knownModels.put(18,
				new TV_TAIWAN_3D_Model());

		_knownModels.put(13, new TV_READY_Model());
		_knownModels.put(12,
				new TV_READY_3D_Model());

		_knownModels.put(15,
				new TV_READY_NOTTX_Model());
		_knownModels.put(14,
				new TV_READY_NOTTX_3D_Model());

		_knownModels.put(20,
				new TV_US_1180_Model());
		_knownModels.put(21,
				new TV_US_1060_BBY_Model());
		_knownModels.put(22,
				new TV_US_1060_3D_Model());
		_knownModels.put(24,
				new TV_US_1060_5550_Model());
		_knownModels.put(25,
				new TV_US_1060_5500_Model());
		_knownModels.put(23,
				new TV_US_1060_Model());

		_knownModels.put(4, new TV_KO_Model());

		_knownModels.put(3, new TV_KO_3D_Model());

		_knownModels.put(27,
				new TV_KO_1060_3D_Model());
		_knownModels.put(26,
				new TV_KO_1180_Model());
		_knownModels.put(28, new TV_KO_1060_Model());
		_knownModels.put(29,
				new TV_KO_1060_5550_Model());
		_knownModels.put(30,
				new TV_KO_1060_5500_630_Model());

		_knownModels.put(31,
				new TV_EU_1180_Model());
		_knownModels.put(32, new TV_EU_1060_Model());
		_knownModels.put(33,
				new TV_EU_1050_3D_Model());
		_knownModels.put(34, new TV_EU_1050_Model());
		_knownModels.put(35,
				new TV_EU_1050_5000_Model());

		_knownModels.put(36,
				new TV_ITALY_1180_Model());
		_knownModels.put(37,
				new TV_ITALY_1060_Model());
		_knownModels.put(38,
				new TV_ITALY_1050_3D_Model());
		_knownModels.put(39,
				new TV_ITALY_1050_Model());

		_knownModels.put(40,
				new TV_BRA_1180_Model());
		_knownModels.put(41,
				new TV_BRA_1060_Model());
		_knownModels.put(42,
				new TV_BRA_1050_5500_Model());
		_knownModels.put(43,
				new TV_BRA_1050_5000_Model());

		_knownModels.put(17, new TV_CHINA_Model());
		_knownModels.put(16,
				new TV_CHINA_3D_Model());

		_knownModels.put(55,
				new TV_CHINA_1060_Model());
		_knownModels.put(57,
				new TV_CHINA_1050_Model());
		_knownModels.put(56,
				new TV_CHINA_1050_3D_Model());
		_knownModels.put(54,
				new TV_CHINA_1180_Model());
		_knownModels.put(58,
				new TV_TAIWAN_1060_Model());
		_knownModels.put(59,
				new TV_TAIWAN_1050_3D_Model());
		_knownModels.put(60,
				new TV_TAIWAN_1050_Model());
		_knownModels.put(61,
				new TV_TAIWAN_1050_4000_Model());

		_knownModels.put(44,
				new TV_READY_1180_Model());
		_knownModels.put(45,
				new TV_READY_1060_Model());
		_knownModels.put(46,
				new TV_READY_1050_3D_Model());
		_knownModels.put(47,
				new TV_READY_1050_Model());
		_knownModels.put(48,
				new TV_READY_1050_5010_Model());

		_knownModels.put(49,
				new TV_READY_NO_TTX_1180_Model());
		_knownModels.put(50,
				new TV_READY_NO_TTX_1060_Model());
		_knownModels.put(51,
				new TV_READY_NO_TTX_1050_3D_Model());
		_knownModels.put(52,
				new TV_READY_NO_TTX_1050_Model());
		_knownModels.put(53,
				new TV_READY_NO_TTX_1050_4000_Model());

		_knownModels.put(64, new BD_PModel());
		_knownModels.put(63,
				new BD_P_3DModel());
		_knownModels.put(65,
				new BD_P_5300_Model());
		_knownModels.put(72, new BD_AVRModel());
		_knownModels.put(70,
				new BD_HTS_2_1_Model());
		_knownModels.put(69,
				new BD_HTS_5_1_Model());
		_knownModels.put(68,
				new BD_HTS_2_1_3D_Model());
		_knownModels.put(67,
				new BD_HTS_5_1_3D_Model());
		_knownModels.put(66,
				new BD_HTS_7_1_3D_Model());
		_knownModels.put(71,
				new BD_PVRModel());
		_knownModels.put(73,
				new BD_PVR_SMARTModel());

		_knownModels.put(-100, new TV_default_Model());
	}

	/**
	 * Area list passed unchanged to every ApplicationSettingsController that is built.
	 */
	private final ArrayList<String> AREA;

	private BTManager mBTManager;

	/**
	 * Holds the phone's and the TV's Bluetooth addresses, the retry count for address requests,
	 * and the system default adapter, which may be null.
	 */
	class BTManager {
		final int tryMaxNumber = 5;
		/**
		 * Request code for the enable-Bluetooth activity, so its result can be matched in
		 * onActivityResult.
		 */
		final int BT_ENABLE_REQUEST_CODE = 7584;
		int tryCount;
		private BluetoothDevice mBTDevice_TV;
		private BluetoothAdapter mBTAdapter;
		String _BT_MACADDR_MOBILE_;
		String _BT_MACADDR_TV_;

		/**
		 * A null adapter is only logged. isEnabled and callActivityToSetEnable check for it, so
		 * Bluetooth calls are skipped.
		 */
		public BTManager() {
			mBTDevice_TV = null;
			mBTAdapter = BluetoothAdapter.getDefaultAdapter();
			if (mBTAdapter != null) {

				WLog.d(LOG_TAG, "BTManager Created (Succeed)");
			} else {

				WLog.d(LOG_TAG, "BTManager Created (Failed)");
			}
			tryCount = 0;
			resetBTAddrOnMobile();

		}

		public boolean isEnabled() {
			return mBTAdapter != null && mBTAdapter.isEnabled();
		}

		public void callActivityToSetEnable() {
			WLog.d(LOG_TAG, "callActivityToSetEnable");
			if (mBTAdapter != null && mBTAdapter.isEnabled() == false) {
				((Activity) _context_).startActivityForResult(new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE),
						BT_ENABLE_REQUEST_CODE);
			}
		}

		public void invokeAPIrequestBTMAC() {

		}

		/**
		 * True while tryCount is below tryMaxNumber (5), that is for the first five increases
		 * since the last reset.
		 */
		public boolean isKeepTryingBTRequest() {
			return (tryCount < tryMaxNumber);
		}

		public int increaseTryCount() {
			tryCount++;
			return tryCount;
		}

		public int resetTryCount() {
			tryCount = 0;
			return tryCount;
		}

		/**
		 * Spaces become zeros, so " 8:1A: 3:..." turns into "08:1A:03:...". The string is stored
		 * even when invalid, but a device object is made only for a valid address.
		 */
		private boolean saveTvMac(String addr) {
			addr = addr.replace(' ', '0');
			_BT_MACADDR_TV_ = addr;
			if (BluetoothAdapter.checkBluetoothAddress(addr) == false) {
				WLog.w(LOG_TAG, "saveTvMac (invalid)" + addr);
				return false;
			} else {

				WLog.i(LOG_TAG, "saveTvMac (valid)" + addr);
				mBTDevice_TV = mBTAdapter.getRemoteDevice(addr);
			}
			return true;
		}

		/**
		 * Stores the adapter's address when it is enabled, and a fixed fallback string otherwise;
		 * it always returns true.
		 */
		private boolean resetBTAddrOnMobile() {
			if (mBTAdapter != null && mBTAdapter.isEnabled() == true) {
				_BT_MACADDR_MOBILE_ = mBTAdapter.getAddress();
			} else {
				_BT_MACADDR_MOBILE_ = "00:00:00:00:00:00";

			}

			return true;
		}

	}
	
	
	/**
	 * Progress dialog with the connecting message; MSG_TV_CONNECT_SUCCESS or MSG_TV_CONNECT_FAIL
	 * closes it.
	 */
	public void showConnectionDialog() {

		_dialogConnecting = new Dialog(_view.getContext());
		_dialogConnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(
				R.layout.dialog_view, null);
		TextView text = null;
		text = (TextView) layout.findViewById(R.id.dialog_title);
		text.setText(R.string.string_Message_Connecting);
		layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);

		text = (TextView) layout.findViewById(R.id.dialog_message);
		text.setText(R.string.string_Message_Select_Allow);
		layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
		layout.findViewById(R.id.dialog_progress).setVisibility(View.VISIBLE);

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		_dialogConnecting.addContentView(layout, params);
		_dialogConnecting.show();
	}
	
	
	/**
	 * Keep the backgrounds last decoded by makeTabBitmaps; each call replaces the reference it
	 * decodes.
	 */
	Bitmap full_bg, play_bg, play_bg_d_tv, navi_bg, dot_bg;
	/**
	 * Creates a new disconnect dialog on every call, independent of _dialog. Its OK button
	 * broadcasts 13313 and closes it.
	 */
	public void buildDialog(int resTitle, int resMessage) {


		_dialogDisconnecting = new Dialog(_view.getContext());
		_dialogDisconnecting.requestWindowFeature(Window.FEATURE_NO_TITLE);

		View layout = ((Main) _view.getContext()).getLayoutInflater().inflate(
				R.layout.dialog_view, null);

		((TextView) layout.findViewById(R.id.dialog_title)).setText(resTitle);
		layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
		((TextView) layout.findViewById(R.id.dialog_message))
				.setText(resMessage);
		layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
		((Button) layout.findViewById(R.id.dialog_button)).setText(R.string.string_Ok);

		layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);

		layout.findViewById(R.id.dialog_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						broadcastEvent(new Args<>(this, 13313, null));
						_dialogDisconnecting.cancel();
						_dialogDisconnecting.dismiss();

					}
				});

		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		_dialogDisconnecting.addContentView(layout, params);
		_dialogDisconnecting.show();

	}

	public void onTvConnectSuccess() {
		_internetTVController.onTvConnectSuccess();
	}

	public TVINFO get_tvinfo() {
		return _tvinfo;
	}

	public void set_tvinfo(TVINFO _tvinfo) {
		this._tvinfo = _tvinfo;
	}


	/**
	 * Keeps the toolbar and the full-mode tab on the same radio state.
	 */
	public void setToUpdateRadioState(int state) {
		_baseToolBarController.set_State(state);
		_fullController.set_State(state);
	}
	
	BitmapFactory.Options options565 = new BitmapFactory.Options();
	
	
	
	
	/**
	 * Does nothing for null args. It decodes backgrounds only when _data is the string "full",
	 * ignoring case, and only for image views present in the tree.
	 */
	void makeTabBitmaps(Args<?, ?> args){
		if (args != null) {
		try{

			if( ((String)args._data).equalsIgnoreCase("full")){
				
				if(_view.findViewById(R.id.full_mode_bg) != null){
					full_bg = BitmapFactory.decodeResource(_view.getResources(), R.drawable.main_bg);
					((ImageView) _view.findViewById(R.id.full_mode_bg)).setImageBitmap(full_bg);
				}
				if(_view.findViewById(R.id.play_back) != null){
					// Three of the backgrounds use RGB_565. For example, a 480×800 image takes
					// 768,000 bytes instead of 1,536,000.
					play_bg = BitmapFactory.decodeResource(_view.getResources(), R.drawable.panel_meca, options565);
					((ImageView) _view.findViewById(R.id.play_back)).setImageBitmap(play_bg);
				}
				
				if(_view.findViewById(R.id.play_back_d_tv) != null){
					play_bg_d_tv = BitmapFactory.decodeResource(_view.getResources(), R.drawable.panel_meca_02, options565);
					((ImageView) _view.findViewById(R.id.play_back_d_tv)).setImageBitmap(play_bg_d_tv);
				}
				if(_view.findViewById(R.id.panel_navi_bg) != null){
					navi_bg = BitmapFactory.decodeResource(_view.getResources(), R.drawable.panel_navi, options565);
					((ImageView) _view.findViewById(R.id.panel_navi_bg)).setImageBitmap(navi_bg);
				}	
			}
			System.gc();
		} catch (OutOfMemoryError oome) {
			WLog.d("BITMAPS", "Out of memory error happed");
			}
		 catch (RuntimeException re) {
			WLog.e("BITMAPS", "RuntimeException error happed");
			}
		}
		
	}
	
}
