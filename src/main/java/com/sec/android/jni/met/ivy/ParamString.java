/*
 * Mutable holder for one String, readable and writable both directly and through its accessor pair.
 */
package com.sec.android.jni.met.ivy;

public class ParamString {
	public String stringValue;
	
	public void SetString(String val)
	{
		this.stringValue = val;	
	}
	
	public String GetString()
	{
		return this.stringValue;
	}
}
