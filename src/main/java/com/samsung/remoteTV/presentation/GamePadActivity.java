/*
 * Runs the game pad screen. onCreate builds its own EventProvider, SettingsProvider and
 * RemoteController. It reads the DeviceList and layout Model from the launching intent and lets
 * DefaultViewLayouter lay out the game pad and toolbar views for that model. It then wires a
 * controller to each view and routes every touch through the GestureProvider to the subscribed
 * GamePadController. The remote controller's service is bound between onStart and onStop, and the
 * Wi-Fi receiver from the game pad controller is registered on resume and unregistered on destroy.
 * finish detaches the controllers before onDestroy ends the process.
 */
package com.samsung.remoteTV.presentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.DefaultViewLayouter;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.DeviceList;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.model.controllers.BaseToolbarController;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.GamePadController;
import com.samsung.remoteTV.model.controllers.GestureProvider;
import com.samsung.remoteTV.model.controllers.WifiController;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;

public class GamePadActivity extends Activity {

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	private GamePadController _gamePadController;
    private BaseToolbarController _baseToolBarController;
    private DefaultViewLayouter _defaultViewLayouter;
    private GestureProvider _gestureProvider;
	
    /**
     * Holds the same object the game pad controller returns from get_wifi_controller; onResume and
     * onDestroy fetch it again from the controller instead of reading this field.
     */
    private WifiController _wifi_controller;

    private View _gamePadView;
    private View _baseToolBarView;
	private EventProvider _eventProvider;
	private Model _currentModel;
	private SettingsProvider _settingsProvider;
	private RemoteController _remoteController;
	 private IActionProvider _actionProvider;
	 
	 final String LOG_TAG="GAMEPAD activity";

    @Override
    protected void onStart() {
        super.onStart();
        WLog.d(LOG_TAG, "==============================: onStart()");
        // _active is true from onStart until onStop, which bounds the ShowMemoryInLog loop.
        _active=true;
        _remoteController.bindService();
    } 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WLog.d(LOG_TAG, "==============================: onCreate()");
        WLog.setIsLogPrinting(false);
        
        
        this.setContentView(R.layout.game_pad);
        this._eventProvider = new EventProvider();
        this._settingsProvider = new SettingsProvider(this);
        this._remoteController = new RemoteController(this._eventProvider, this._settingsProvider, this);
        // The launching intent must carry a TVINFO extra, since its name field is read directly.
        TVINFO tvInfo = getIntent().getParcelableExtra("TVINFO");
        if (tvInfo.m_szName.equalsIgnoreCase("demoplay")) {
        }
        DeviceList deviceList = this.getIntent().getParcelableExtra("DEVICESLIST");
        // A missing DEVICESLIST extra just skips setDeviceList.
        if (deviceList != null){
            this._remoteController.setDeviceList(deviceList);
        }
        this._defaultViewLayouter = new DefaultViewLayouter(this._eventProvider, this._remoteController);
        WLog.d("RemoteController", "created in GamePad");
        this._currentModel = this.getIntent().getParcelableExtra("MODEL");   
        this._gamePadView = findViewById(R.id.game_pad);
        
        // ApplyLayoutForModel returns the view to use from here on, so the field is replaced with
        // its result before any controller receives it.
        this._gamePadView = 
        	this._defaultViewLayouter.ApplyLayoutForModel(this._currentModel, this._gamePadView,
        			  R.id.game_pad);
        
        
        this._baseToolBarView = findViewById(R.id.baseToolBar_holder);
        // The toolbar is looked up by its holder id but laid out under the baseToolBar id.
        this._baseToolBarView = this._defaultViewLayouter.ApplyLayoutForModel(this._currentModel, 
        		this._baseToolBarView, R.id.baseToolBar);
        
        
        this._gestureProvider = new GestureProvider(this, this._eventProvider);
        
        this._baseToolBarController = new BaseToolbarController(this._baseToolBarView, this._eventProvider,
                this._remoteController, this._gestureProvider, this._settingsProvider);
        this._gamePadController = new GamePadController(this._gamePadView, this._eventProvider,
        		this._remoteController, this._gestureProvider, this._settingsProvider, this._currentModel);
        
        
        // Only the game pad controller is subscribed to gestures; the toolbar controller receives
        // the gesture provider but is not subscribed here.
        this._gestureProvider.Subscribe(this._gamePadController);
        
        
        this._wifi_controller = _gamePadController.get_wifi_controller();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent me) {
        // Every touch reaches the gesture subscribers before normal view dispatch; the result of
        // super is ignored and false is always returned.
        this._gestureProvider.BroadcastGesture(me, false);
        super.dispatchTouchEvent(me);
        return false;
    }
     @Override
    public void onBackPressed(){
    	WLog.d(LOG_TAG, "==============================: onBackPressed()");
        WLog.d(LOG_TAG, "Shutdown intent sent");
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        WLog.d(LOG_TAG, "==============================: onResume()");
        // Registered on every resume, but unregistered only in onDestroy.
        this._gamePadController.get_wifi_controller().register_receiver();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        WLog.d(LOG_TAG, "==============================: onRestart()");
    }

    @Override
    protected void onPause() {
        super.onPause();
        WLog.d(LOG_TAG, "==============================: onPause()");

    }

    @Override
    protected void onStop() {
        // Releases the binding made in onStart; _active is cleared afterwards, which stops the
        // memory logging loop after its current sleep.
        this._remoteController.unBind();
        super.onStop();
        WLog.d(LOG_TAG, "==============================: onStop()");
        _active=false;
    }

    @Override
    protected void onDestroy() {
        WLog.d(LOG_TAG, "==============================: onDestroy()");
        this._gamePadController.get_wifi_controller().unregister_receiver();
        super.onDestroy();
        // The whole process ends once the activity is destroyed.
        System.exit(0);
    }
    @Override
    public void finish(){
        // Unsubscribing from both providers first means the controllers get no more events or
        // gestures while the screen closes. _gamePadController is not nulled, because onDestroy
        // still reaches the Wi-Fi controller through it.
        this._eventProvider.UnSubscribe(this._baseToolBarController);
        this._gestureProvider.UnSubscribe(this._gamePadController);
        this._eventProvider.UnSubscribe(this._gamePadController);
        this._gamePadView = null;
        this._baseToolBarView = null;
        this._currentModel = null;
        this._defaultViewLayouter = null;
        this._baseToolBarController = null;
        super.finish();
        WLog.d(LOG_TAG, "==============================: finish()");
    }
    private Debug.MemoryInfo memoryInfo;
    /**
     * Runs only when isShowLog is true. A background task then sleeps interval milliseconds, logs
     * total PSS divided by 1024 (102400 logs "100.0"), and repeats while _active holds. An
     * interrupted sleep is logged and the loop goes on.
     */
    public void ShowMemoryInLog(final int interval,boolean isShowLog){
        if (isShowLog){
            memoryInfo=new Debug.MemoryInfo();
            AsyncTask<Integer, Integer, Integer> VARASYNTASK = new AsyncTask<Integer, Integer, Integer>() {
                @Override
                protected Integer doInBackground(Integer... interval) {
                    while (_active){
                    try {
                        Thread.sleep(interval[0]);
                        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                            am.getMemoryInfo(mi);
                            Debug.getMemoryInfo(memoryInfo);
                            
                            WLog.d("ManualActivity:getTotalPss" , Float.toString( memoryInfo.getTotalPss()/1024.0f));
                    }catch(InterruptedException e){
                        WLog.d("Memory", "InterruptedException " + e );
                    }
                    }
                    return 0;
                }
            };
            VARASYNTASK.execute(interval);
        }
    }
    /**
     * Inflates with the game pad view's context, so _gamePadView must already be set; when root is
     * non-null, the inflated layout is attached to it.
     */
    private View inflateLayout(int layoutId, ViewGroup root) {
        LayoutInflater mInflater = LayoutInflater.from(this._gamePadView.getContext());
        return mInflater.inflate(layoutId, root);
    }
    
   /**
    * Declared last, yet read by onStart, onStop and the memory logger.
    */
   private boolean _active=true;
   private int count=0;
}
