/*
 * The four values of a command result from the native core: two numbers (the first carries the
 * TV keyboard's status bits), a text (Bluetooth address, metadata XML or keyboard text) and raw
 * bytes (an image).
 */
package com.samsung.remoteTV.model.controllers;

public class CallBackArgs {
	public int _param1;
	public int _param2;
	public String _param3;
	public byte[] _param4;

	public CallBackArgs(int param1, int param2, String param3, byte[] param4) {
		_param1 = param1;
		_param2 = param2;
		_param3 = param3;
		_param4 = param4;
	}
}
