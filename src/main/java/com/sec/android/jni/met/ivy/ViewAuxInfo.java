/*
 * Gives codes 0 to 10 to the auxiliary status reported with a view, such as no signal, locks,
 * unavailable services and OK. getEnum maps a code back to its constant, and INPUT_PARAM covers
 * every other number.
 */
package com.sec.android.jni.met.ivy;

public enum ViewAuxInfo
{
	VIEWAUXINFO_NO_SIGNAL(0),
	VIEWAUXINFO_LOCKED ( 1),
	VIEWAUXINFO_SERVICE_NOT_AVAILABLE (2),
	VIEWAUXINFO_3D_NOT_AVAILABLE(3),
	VIEWAUXINFO_SCRAMBLED_CHANNEL  (4),
	VIEWAUXINFO_DATA_SERVICE (5),
	VIEWAUXINFO_CHECK_CABLE (6),
	VIEWAUXINFO_ADULT_SCENE_BLOCK (7),
	VIEWAUXINFO_PARENTAL_LOCK (8),
	VIEWAUXINFO_NOT_AVAILABLE (9),
	VIEWAUXINFO_OK (10),
	
	INPUT_PARAM(14602155);
	
	private int value;
	
	ViewAuxInfo(int value)
	{
		this.value = value;
	}
	
	/**
	 * Each constant is one shared instance, so the new code is seen everywhere and changes which
	 * number getEnum matches to it.
	 */
	public void set(int val)
	{
		this.value = val;
	}
	
	public int value()
	{
		return this.value;
	}
	
	/**
	 * Tests constants in declaration order, so if set leaves two constants with the same code, the
	 * one listed first wins. For example, getEnum(10) returns VIEWAUXINFO_OK and getEnum(11)
	 * returns INPUT_PARAM.
	 */
	public static ViewAuxInfo getEnum(int val) {  //get the enum from the int value..
		if(val == VIEWAUXINFO_NO_SIGNAL.value())
			return VIEWAUXINFO_NO_SIGNAL;
		else if(val == VIEWAUXINFO_LOCKED.value())
			return VIEWAUXINFO_LOCKED;
		else if(val == VIEWAUXINFO_SERVICE_NOT_AVAILABLE.value())
			return VIEWAUXINFO_SERVICE_NOT_AVAILABLE;
		else if(val == VIEWAUXINFO_3D_NOT_AVAILABLE.value())
			return VIEWAUXINFO_3D_NOT_AVAILABLE;
		else if(val == VIEWAUXINFO_SCRAMBLED_CHANNEL.value())
			return VIEWAUXINFO_SCRAMBLED_CHANNEL;
		else if(val == VIEWAUXINFO_DATA_SERVICE.value())
			return VIEWAUXINFO_DATA_SERVICE;
		else if(val == VIEWAUXINFO_CHECK_CABLE.value())
			return VIEWAUXINFO_CHECK_CABLE;
		else if(val == VIEWAUXINFO_ADULT_SCENE_BLOCK.value())
			return VIEWAUXINFO_ADULT_SCENE_BLOCK;
		else if(val == VIEWAUXINFO_PARENTAL_LOCK.value())
			return VIEWAUXINFO_PARENTAL_LOCK;
		else if(val == VIEWAUXINFO_NOT_AVAILABLE.value())
			return VIEWAUXINFO_NOT_AVAILABLE;
		else if(val == VIEWAUXINFO_OK.value())
			return VIEWAUXINFO_OK;
		else 
			return INPUT_PARAM;
	}
}
