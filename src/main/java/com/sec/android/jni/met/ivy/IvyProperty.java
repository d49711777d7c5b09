/*
 * One key and value handed to the middleware as a filter or a setting; the key is a Property
 * value() of the element class, the value an int, a boolean or an int with a text.
 */
package com.sec.android.jni.met.ivy;

public class IvyProperty {
	public int key;
	public int intValue;
	public boolean boolValue;
	public String strValue;

	public IvyProperty(int key, int value) {
		this.key = key;
		this.intValue = value;
	}

	public IvyProperty(int key, boolean value) {
		this.key = key;
		this.boolValue = value;
	}

	public IvyProperty(int key, int intValue, String strValue, boolean boolValue) {
		this.key = key;
		this.intValue = intValue;
		this.strValue = strValue;
		this.boolValue = boolValue;
	}
}
