/*
 * Maps integer codes to force-view modes, with INPUT_PARAM as the catch-all for any code that
 * matches none of the first four.
 */
package com.sec.android.jni.met.ivy;

public enum ForceViewType {

	FORCEVIEW_NORMAL(0),
	FORCEVIEW_FORCED(1),
	FORCEVIEW_ADOFF(2),
	FORCEVIEW_FACTORY_TEST_LOCAL_FILE(3),
	INPUT_PARAM(14602155); //Just to check input parameter
	
	private int value;
	private ForceViewType(int value){
		this.value = value;
	}
	
	/**
	 * Changes the value of the shared enum constant for the whole process, which also changes what
	 * getEnum matches.
	 */
	public void set(int setvalue){
		this.value = setvalue;
	}
	
	public int value(){
		return this.value;
	}
	
	public static ForceViewType getEnum(int value)
	{
		// Checks the four modes in order; e.g. 2 gives FORCEVIEW_ADOFF, while 7 gives INPUT_PARAM.
		return value==FORCEVIEW_NORMAL.value()?FORCEVIEW_NORMAL:value==FORCEVIEW_FORCED.value()?FORCEVIEW_FORCED:value==FORCEVIEW_ADOFF.value()?FORCEVIEW_ADOFF :value==FORCEVIEW_FACTORY_TEST_LOCAL_FILE.value()?FORCEVIEW_FACTORY_TEST_LOCAL_FILE :INPUT_PARAM;
	}
};
