/*
 * Maps the MyTV enabled and disabled states to and from int codes; getEnum returns INPUT_PARAM for
 * any code that matches neither.
 */
package com.sec.android.jni.met.ivy;

public enum MyTVStatus {
	MYTV_ENABLED(0),
	MYTV_DISABLED(1),
	
	INPUT_PARAM(14602155);
	
	private int value ;
	
	MyTVStatus(int value)
	{
		this.value = value;
	}
	
	public int value()
	{
		return this.value;
	}
	
	/**
	 * Enum constants are single shared instances, so this changes the code seen everywhere,
	 * including getEnum's comparisons.
	 */
	public void set(int val)
	{
		value = val;
	}
	
	public static MyTVStatus getEnum(int val) {  //get the enum from the int value..
		if(val == MYTV_ENABLED.value())
			return MYTV_ENABLED;
		else if(val == MYTV_DISABLED.value())
			return MYTV_DISABLED;
		else
			return INPUT_PARAM;
	}

}
