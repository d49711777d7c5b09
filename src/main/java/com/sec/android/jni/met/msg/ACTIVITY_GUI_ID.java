/*
 * Integer IDs for the app's screens, each built as BASE_VALUE plus a small offset so that all of
 * them fall in one block; for example GUI_HOME_ID is 0x1001 and GUI_SCHEDULE_PROG_INFO_ID is
 * 0x100F. The class holds only constants and no state.
 */
package com.sec.android.jni.met.msg;

public class ACTIVITY_GUI_ID {

	
	/**
	 * Shared base that keeps these IDs (0x1001 to 0x100F) apart from the 0x3000-based values in
	 * ACTIVITY_MESSAGE; changing it moves every ID below.
	 */
	private static final int BASE_VALUE = 0x1000;

	// guiId for Home
	public static final int GUI_HOME_ID = BASE_VALUE + 1;
	
	// guiId for WatchTV
	public static final int GUI_WATCHTV_ID = BASE_VALUE + 2;
	
	// guiId for Favourite list
	public static final int GUI_FAVOURITE_ID = BASE_VALUE + 3;
	
	/**
	 * Offsets run 1 to 15 with no gaps, so a new screen should take offset 16 to keep the IDs
	 * distinct.
	 */
	public static final int GUI_CHANNELS_ID = BASE_VALUE + 4;
	// guiId for Remote Control
	public static final int GUI_REMOTE_ID = BASE_VALUE + 5;
		
	// guiId for Setting 
	public static final int GUI_SETTING_ID = BASE_VALUE + 6;	
	
	// guiId for PASSCODE 
	public static final int GUI_PASSCODE_ID = BASE_VALUE + 7;
	
	// guiId for CHANNEL INFORMATION
	public static final int GUI_CHANNEL_INFO_ID = BASE_VALUE + 8;
	
	// guiId for CHANNEL INFORMATION WITH PROGRAM LIST
	public static final int GUI_CHANNEL_INFO_W_PROGLIST_ID = BASE_VALUE + 9;
	
	// guiId for CHANNEL INFORMATION WITH SIMPLE TYPE
	public static final int GUI_CHANNEL_INFO_SIMPLE_ID = BASE_VALUE + 10;
	
	// guiId for CHANNEL CHANGE NUMBER
	public static final int GUI_CHANNEL_CHANGE_NUM_ID = BASE_VALUE + 11;

	// guiId for LOCK CHANNEL OPTION
	public static final int GUI_LOCK_CHANNEL_OPTION_ID = BASE_VALUE + 12;
	
	// guiId for SCHEDULE MANAGEMENT 
	public static final int GUI_SCHEDULE_MANAGMENT_ID = BASE_VALUE + 13;
	// guiId for SCHEDULE OPTION
	public static final int GUI_SCHEDULE_OPTION_ID = BASE_VALUE + 14;
	// guiId for SCHEDULE PROG INFO
	public static final int GUI_SCHEDULE_PROG_INFO_ID = BASE_VALUE + 15;

}
