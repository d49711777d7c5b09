/*
 * Hosts the manual screens: onCreate builds its own EventProvider, SettingsProvider and
 * RemoteController and applies any device list from the launching intent, and onPostCreate
 * attaches a ManualController and a WifiController to the laid-out manual view. The remote service
 * is bound in onStart and unbound in onStop; the Wi-Fi receiver is registered in onResume and
 * unregistered in onDestroy. Back presses return from a sub-page to the main menu before leaving,
 * and _active, true between onStart and onStop, ends the memory logging loop.
 */
package com.samsung.remoteTV.presentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.view.View;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.DeviceList;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.ManualController;
import com.samsung.remoteTV.model.controllers.WifiController;
import com.samsung.smartview.R;

public class ManualActivity extends Activity {

	private EventProvider _eventProvider;
	private SettingsProvider _settingsProvider;

	/**
	 * Written on the UI thread and read by the logging thread in ShowMemoryInLog.
	 */
	private boolean _active = true;

	private ManualController _manualController;
	
	private RemoteController _remoteController;
	private WifiController _wifiController;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		WLog.d("ManualActivity", "==============================: onStart()");
		_active = true;
		_remoteController.bindService();
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WLog.setIsLogPrinting(false);

		WLog.d("ManualActivity", "==============================: onCreate()");

		setContentView(R.layout.manual_new_activity);

		_eventProvider = new EventProvider();
		_settingsProvider = new SettingsProvider(this);
		_remoteController = new RemoteController(_eventProvider,
				_settingsProvider, this);
		// The list arrives under the "DEVICESLIST" key and is skipped when absent.
		DeviceList devicesList = getIntent().getParcelableExtra("DEVICESLIST");

		if (devicesList != null)
			_remoteController.setDeviceList(devicesList);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Created here rather than in onCreate, after setContentView, so findViewById returns the
		// manual view.
		_manualController = new ManualController(
				findViewById(R.id.manual), _eventProvider,
				_remoteController, null, _settingsProvider);
		
		_wifiController = new WifiController(findViewById(R.id.manual), _eventProvider, _remoteController, null, _settingsProvider);

	}

	@Override
	public void onBackPressed() {
		// A hidden main menu means a sub-page is open: back shows the main menu, resets the title
		// and hides all five sub-pages; only with the menu visible does back leave, and INVISIBLE
		// does neither.
		if (findViewById(R.id.manual_main_menu).getVisibility() == View.GONE) {
			(findViewById(R.id.manual_main_menu))
					.setVisibility(View.VISIBLE);
			((TextView) findViewById(R.id.TVTitle))
					.setText(R.string.string_Manual_main);
			(findViewById(R.id.manual_game_control))
					.setVisibility(View.GONE);
			(findViewById(R.id.manual_remote))
					.setVisibility(View.GONE);
			(findViewById(R.id.manual_bluetooth_holder))
					.setVisibility(View.GONE);
			(findViewById(R.id.manual_allshare))
					.setVisibility(View.GONE);
			(findViewById(R.id.manual_settings_holder))
					.setVisibility(View.GONE);
		} else if (findViewById(R.id.manual_main_menu).getVisibility() == View.VISIBLE) {
			super.onBackPressed();
		}

		WLog.d("ManualActivity", "==============================: onBackPressed()");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		WLog.d("ManualActivity", "==============================: onResume()");
		
		_wifiController.register_receiver();

	}

	@Override
	protected void onRestart() {
		super.onRestart();

		WLog.d("ManualActivity", "==============================: onRestart()");

	}
	
	@Override
	protected void onPause() {
		super.onPause();

		WLog.d("ManualActivity", "==============================: onPause()");
	}

	@Override
	protected void onStop() {
		_remoteController.unBind();
		super.onStop();

		WLog.d("ManualActivity", "==============================: onStop()");

		// The logging loop notices this after its current sleep and returns 0.
		this._active = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		WLog.d("ManualActivity", "==============================: onDestroy()");
		_wifiController.unregister_receiver();

		System.exit(0);

	}
	
	public void finish() {
		super.finish();

		WLog.d("ManualActivity", "==============================: finish()");
	}
	
	
	private Debug.MemoryInfo memoryInfo;
	
	/**
	 * Same polling as in Main, but the loop checks _active each round and so stops once onStop has
	 * run.
	 */
	public void ShowMemoryInLog(int ms, boolean isEnable){
		if (isEnable) {
			memoryInfo = new Debug.MemoryInfo();
			new AsyncTask<Integer, Integer, Integer>(){
				protected Integer doInBackground(Integer... params) {
					while(_active){
						try {
							Thread.sleep(params[0]);
							ActivityManager actManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
							ActivityManager.MemoryInfo memInfo =new ActivityManager.MemoryInfo();
							actManager.getMemoryInfo(memInfo);
							Debug.getMemoryInfo(memoryInfo);
							WLog.d("Memory.ManualActivity:getTotalPss", Float.toString(((float)memoryInfo.getTotalPss()) / 1024));
						} catch (InterruptedException e) {
							WLog.e("Memory", "InterruptedException " + e);
						}
					}
					return 0;
				}
				
			}.execute(ms);
		}
		
	}
}
