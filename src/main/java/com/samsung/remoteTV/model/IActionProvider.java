/*
 * Declares the operations a remote-control back end offers: setup and teardown, discovery refresh,
 * ordinary and interactive connections, and sending key codes, text, actions and touch or motion
 * input. It also covers querying device state and the core library version. Most calls return an
 * int or boolean result whose meaning the implementation defines.
 */
package com.samsung.remoteTV.model;

import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;

public interface IActionProvider {

	void init(String keyString, String macAddress,String prefString);
	void setABoolean(boolean bValue);
    int onPowerSuspendModeChange(boolean mode);
	int getDeviceStatus();
	void refreshDiscovery();
	void leaveInteractiveMode();
	boolean isConnect();
	boolean isInteractiveConnect();
	void destroy();
	//For 2nd TV
	boolean isSuport2ndTV();
	boolean setDefaultTVTempararyForBTPowerON(String newBTMAC, String tvMAC);
	/**
	 * Takes both an address and a udn string, unlike connectDevice, which takes a whole TVINFO.
	 */
	boolean connectToDefaultTV(String mAC, String udn);

	void setConnectToDefaultTV(int inst);


	ApiStateData getDeviceState();

	int closeConnection();

	/**
	 * send data to server.
	 */
	int sendData(int data);

	/**
	 * send data to server.
	 */
	int sendData(String data);

	/**
	 * connect device
	 */
	int connectDevice(TVINFO tvInfo);

	void disconnectTV();

	int closeInteractiveConnection();

	int connectInteractiveDevice();

	TVINFO getSavedServerInfo();

	/**
	 * sending action call to the server.
	 */
	void sendAction(String action);

	/**
	 * api direct operation
	 */
	boolean sendDirectRemocon(REMOCONCODE code, int d1);

	/**
	 * send remote control key code
	 */
	boolean sendRemocon(REMOCONCODE keyCode, int keyMode);

	/**
	 * This overload takes two command values instead of a single key mode.
	 */
	boolean sendRemocon(REMOCONCODE keyCode, int cmdvalue1, int cmdvalue2);

	int SendKeyInputEnd();

	int requestDeviceStatus();

	/**
	 *  To get the version of the Core library
	 */
	public float getCoreLibVersion();

	/**
	 * Touch coordinates are shorts, so each must fit in the range -32768 to 32767.
	 */
	void SendTouchPress(short x, short y);

	void SendTouchRelease(short x, short y);

	void SendTouchMove(short x, short y,short nPointerId,short nPointerCount);

	void SendStretch(short x, short y,short length,short time);


	void sendPinch(short x, short y,short id,short level);

	void sendTouchFlick(short x, short y, short startx, short starty, short dirx,short diry);

	void SendAccelerometer(float x, float y, float z);

	void setAreaInfo(String area);
	void requestBluetoothMAC(String HostMAC);

	public TVINFO getServerInfo();
}
