/*
 * Mutable holder for one int, readable and writable both directly and through its accessor pair.
 */
package com.sec.android.jni.met.ivy;

public class ParamInt {
	public int intValue;
	
	public void SetIntValue(int val)
	{
		this.intValue = val;	
	}
	
	public int GetIntValue()
	{
		return this.intValue;
	}
}
