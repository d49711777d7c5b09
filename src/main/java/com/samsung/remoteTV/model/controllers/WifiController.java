/*
 * Tracks whether Wi-Fi is on as a 0/1 flag and broadcasts event 13334 when the flag drops from 1
 * to 0. The constructor registers a receiver for WIFI_STATE_CHANGED_ACTION and seeds the flag from
 * the current state. Each broadcast re-reads the state from WifiManager instead of from the
 * intent. unregister_receiver removes the receiver; Context throws if it is not registered.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;

public class WifiController extends Controller implements IEvents {
	private int _connection_state;
	private BroadcastReceiver _wifi_status = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			BroadcastWifiChanged();
		}
	};
	private WifiManager _wifi_manager;

	public WifiController(View view, EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureProvider, SettingsProvider settings) {
		super(view, eventProvider, actionProvider, gestureProvider, settings);
		_wifi_manager = (WifiManager) _view.getContext().getSystemService(Context.WIFI_SERVICE);
		register_receiver();
	}
	public void unregister_receiver(){
		_view.getContext().unregisterReceiver(_wifi_status);
	}
	
	/**
	 * Disabled, unknown and disabling states count as 0; enabled and enabling count as 1. Calling
	 * this again re-registers the receiver and reseeds the flag.
	 */
	public void register_receiver(){
		
		_view.getContext().registerReceiver(_wifi_status, new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION));
		// If the system service returns no manager, the flag keeps its default value of 0.
		if (_wifi_manager != null) {
			int wifiState = _wifi_manager.getWifiState();
			switch (wifiState) {
			case WifiManager.WIFI_STATE_DISABLED:
				_connection_state = 0;
				break;
			case WifiManager.WIFI_STATE_UNKNOWN:
				_connection_state = 0;
				break;
			case WifiManager.WIFI_STATE_DISABLING:
				_connection_state = 0;
				break;
			default:
				_connection_state = 1;
			}
		}
	}
	public int get_connection_state() {
		return _connection_state;
	}
	/**
	 * Only a change from 1 to 0 broadcasts, so repeated off states produce a single event. The
	 * flag returns to 1 silently once Wi-Fi is enabled, and the enabling state leaves it
	 * unchanged.
	 */
	private void BroadcastWifiChanged() {
		int wifiState = _wifi_manager.getWifiState();
		switch (wifiState) {
		case WifiManager.WIFI_STATE_DISABLED:
			if(_connection_state == 1) {
				_connection_state = 0;
				Args<?, ?> WifiDisconnectedEvent = new Args<WifiController, Args<?, ?>>(this, 13334, null);
				broadcastEvent(WifiDisconnectedEvent);
			}
			break;
		case WifiManager.WIFI_STATE_UNKNOWN:
			if(_connection_state == 1) {
				_connection_state = 0;
				Args<?, ?> WifiDisconnectedEvent = new Args<WifiController, Args<?, ?>>(this, 13334, null);
				broadcastEvent(WifiDisconnectedEvent);
			}
			break;
		case WifiManager.WIFI_STATE_DISABLING:
			if(_connection_state == 1) {
				_connection_state = 0;
				Args<?, ?> WifiDisconnectedEvent = new Args<WifiController, Args<?, ?>>(this, 13334, null);
				broadcastEvent(WifiDisconnectedEvent);
			}
			break;
		}
		// 3 is WifiManager.WIFI_STATE_ENABLED. The state is read again here, so it can differ from
		// the wifiState read above.
		if (_wifi_manager.getWifiState() == 3 && _connection_state == 0) {
			_connection_state = 1;
		}
		
	}
	public BroadcastReceiver get_wifi_status() {
		return _wifi_status;
	}
}
