/*
 * Caches the app's settings from the private SharedPreferences file named by PREFS_NAME, lets
 * callers change them in memory, and writes them all back in commit. Loading happens in the
 * constructor and again in readSettings. Both must use the same keys as commit so that a value
 * written is read back into the same field. Setters and the public fields change only the cached
 * copy until commit runs.
 */
package com.samsung.remoteTV.model;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingsProvider {
	private String defaultTV;
	/**
	 * Public and also reachable through a getter and setter, and both paths change the same cached
	 * value.
	 */
	public Integer Position_TS_LR;
	public Integer Position_TS_UD;
	public String defaultBT;
	public String DefaultArea;
	public Boolean IsDeviceHasBigHeap;
	public Integer DeviceDesirebleHeapSize;
	public Boolean showDemoNotifAgain;
	public Integer LeftOffset;
	public Integer TopOffset;

	SharedPreferences _settings;
	public static final String PREFS_NAME = "TVRemoteControl";

	public SettingsProvider(Context context) {
		_settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

		// Missing keys fall back to defaults: empty strings for the two defaults, 100 for both
		// positions, AREA_US, no big heap, showing the demo notice, heap size 30 and zero offsets.
		defaultTV = _settings.getString("defaultTV", "");
		defaultBT = _settings.getString("defaultBT", "");
		Position_TS_LR = _settings.getInt("Position TS_LR", 100);
		Position_TS_UD = _settings.getInt("Position TS_UD", 100);
		DefaultArea = _settings.getString("DefaultArea", "AREA_US");
		IsDeviceHasBigHeap = _settings.getBoolean("IsDeviceHasBigHeap", false);
		showDemoNotifAgain = _settings.getBoolean("ShowDemoNotificationAgain",	true);
		DeviceDesirebleHeapSize = _settings.getInt("DeviceDesirebleHeapSize", 30);
		TopOffset = _settings.getInt("TopOffset", 0);
		LeftOffset = _settings.getInt("LeftOffset",0);
	}

	public String getDefaultTVMAC() {
		return defaultTV;
	}

	public String getDefaultBTMAC() {
		return defaultBT;
	}

	public void setDefaultTVMAC(String macAddress) {
		defaultTV = macAddress;
	}

	public void setDefaultBTMAC(String macAddress) {
		defaultBT = macAddress;
	}

	public Integer getPosition_TS_LR() {
		return Position_TS_LR;
	}

	public void setPosition_TS_LR(int i) {
		Position_TS_LR = i;
	}

	public Integer getPosition_TS_UD() {
		return Position_TS_UD;
	}

	public void setPosition_TS_UD(int i) {
		Position_TS_UD = i;
	}

	public void setDefaultArea(String area) {
		DefaultArea = area;
	}

	public String getDefaultArea() {
		return DefaultArea;
	}

	public void setIsDeviceHasBigHeap(boolean bEnoughHeap) {
		IsDeviceHasBigHeap = bEnoughHeap;
	}

	public boolean getIsDeviceHasBigHeap() {
		return IsDeviceHasBigHeap;
	}

	public void setShowDemoNotifAgain(boolean bShow) {
		showDemoNotifAgain = bShow;
	}

	public boolean getShowDemoNotifAgain(){
		return showDemoNotifAgain;
	}

	public void setDeviceDesirebleHeapSize(int heapSize) {
		DeviceDesirebleHeapSize = heapSize;
	}

	public int getDeviceDesirebleHeapSize() {
		return DeviceDesirebleHeapSize;
	}

	public void setTopOffset(int paddingTop) {
		TopOffset = paddingTop;
	}

	public int getTopOffset() {
		return TopOffset;
	}
	
	public void setLeftOffset(int paddingLeft) {
		LeftOffset = paddingLeft;
	}

	public int getLeftOffset() {
		return LeftOffset;
	}

	/**
	 * Writes every field, not only the changed ones, so one commit saves the whole cached state.
	 */
	public void commit() {
		SharedPreferences.Editor editor = _settings.edit();
		editor.putString("defaultTV", defaultTV);
		editor.putString("defaultBT", defaultBT);
		// The boxed fields are unboxed here, so each must hold a value by the time commit runs.
		editor.putInt("Position TS_LR", Position_TS_LR);
		editor.putInt("Position TS_UD", Position_TS_UD);
		editor.putString("DefaultArea", DefaultArea);
		editor.putBoolean("IsDeviceHasBigHeap", IsDeviceHasBigHeap);
		editor.putBoolean("ShowDemoNotificationAgain", showDemoNotifAgain);
		editor.putInt("DeviceDesirebleHeapSize", DeviceDesirebleHeapSize);
		editor.putInt("TopOffset", TopOffset);
		editor.putInt("LeftOffset", LeftOffset);
		// Editor.commit writes to storage before returning, so the values are stored once this
		// method returns.
		editor.commit();
	}

	/**
	 * Reloads every field from storage and discards any in-memory changes not yet committed. It
	 * also rebinds _settings to the given Context.
	 */
	public void readSettings(Context context) {
		_settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		defaultTV = _settings.getString("defaultTV", "");
		defaultBT = _settings.getString("defaultBT", "");
		Position_TS_LR = _settings.getInt("Position TS_LR", 100);
		Position_TS_UD = _settings.getInt("Position TS_UD", 100);
		DefaultArea = _settings.getString("DefaultArea", "AREA_US");
		IsDeviceHasBigHeap = _settings.getBoolean("IsDeviceHasBigHeap", false);
		showDemoNotifAgain = _settings.getBoolean("ShowDemoNotificationAgain",	true);
		DeviceDesirebleHeapSize = _settings.getInt("DeviceDesirebleHeapSize", 30);
		TopOffset = _settings.getInt("TopOffset", 0);
		LeftOffset = _settings.getInt("LeftOffset",0);
	}
}
