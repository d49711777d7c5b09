/*
 * A saved TV that can be woken over Bluetooth: its name, Wi-Fi MAC and Bluetooth MAC.
 */
package com.samsung.remoteTV.BlueTooth;

public class BlueToothSupportTV {
	private final String _tvName;
	private final String _wifiMacAddr;
	private final String _btMacAddr;

	public BlueToothSupportTV(String tvName, String wifiMacAddr, String btMacAddr) {
		_tvName = tvName;
		_wifiMacAddr = wifiMacAddr;
		_btMacAddr = btMacAddr;
	}

	public String getTvName() {
		return _tvName;
	}

	public String getWifiMacAddr() {
		return _wifiMacAddr;
	}

	public String getBtMacAddr() {
		return _btMacAddr;
	}
}
