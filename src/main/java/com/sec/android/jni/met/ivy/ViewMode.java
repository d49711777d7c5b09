/*
 * Codes 0 to 4 for the view modes, with getEnum mapping a code back by first match in declaration
 * order and returning INPUT_PARAM when none matches, as getEnum(7) would.
 */
package com.sec.android.jni.met.ivy;

public enum ViewMode {
	VIEWMODE_CLONE_VIEW (0),
	VIEWMODE_SECOND_TV_VIEW(1),
	VIEWMODE_EXTERNAL_SOURCE_VIEW(2),
	VIEWMODE_YOUTUBE_TVCOMMN_BROWSER(3),
	VIEWMODE_UNKNOWN(4),
	
	INPUT_PARAM(14602155); 
	
	private int value ;
	private ViewMode(int value)
	{
		this.value = value;
	}
	
	/**
	 * Rewrites the shared constant's code, which every later value() call and getEnum comparison
	 * then sees.
	 */
	public void set(int val)
	{
		value = val;
	}
	
	public int value()
	{
		return this.value;
	}
	
	
	public static ViewMode getEnum(int val) {  //get the enum from the int value..
		if(val == VIEWMODE_CLONE_VIEW.value())
			return VIEWMODE_CLONE_VIEW;
		else if(val == VIEWMODE_SECOND_TV_VIEW.value())
			return VIEWMODE_SECOND_TV_VIEW;
		else if(val == VIEWMODE_EXTERNAL_SOURCE_VIEW.value())
			return VIEWMODE_EXTERNAL_SOURCE_VIEW;
		else if(val == VIEWMODE_YOUTUBE_TVCOMMN_BROWSER.value())
			return VIEWMODE_YOUTUBE_TVCOMMN_BROWSER;
		else if(val == VIEWMODE_UNKNOWN.value())
			return VIEWMODE_UNKNOWN;
		else
			return INPUT_PARAM;
	}
}
