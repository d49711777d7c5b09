/*
 * Assigns int codes 0 to 4 to the second-TV view modes. getEnum converts a code back and returns
 * INPUT_PARAM for anything else; for example, getEnum(5) gives INPUT_PARAM.
 */
package com.sec.android.jni.met.ivy;

public enum SecondTVViewMode {
	CLONE_VIEW(0),
	FORCED_SECOND_TV_VIEW(1),
	SECOND_TV_VIEW(2),
	EXTERNAL_SOURCE_VIEW(3),
	NO_VIEW(4),
	
	INPUT_PARAM(14602155);
	
	private int value ;
	
	SecondTVViewMode(int value)
	{
		this.value = value;
	}
	
	public int value()
	{
		return this.value;
	}
	
	/**
	 * Changes the code of this shared constant for every user, including the comparisons getEnum
	 * makes.
	 */
	public void set(int val)
	{
		value = val;
	}
	
	public static SecondTVViewMode getEnum(int val) {  //get the enum from the int value..
		
		if(val == CLONE_VIEW.value())
			return CLONE_VIEW;
		else if(val == FORCED_SECOND_TV_VIEW.value())
			return FORCED_SECOND_TV_VIEW;
		else if(val == SECOND_TV_VIEW.value())
			return SECOND_TV_VIEW;
		else if(val == EXTERNAL_SOURCE_VIEW.value())
			return EXTERNAL_SOURCE_VIEW;
		else if(val == NO_VIEW.value())
			return NO_VIEW;
		else
			return INPUT_PARAM;
	}

}
