/*
 * Holds a programme's title and time strings, plus record, date-bucket and group-title flags.
 */
package com.sec.android.jni.met.msg;

public class PROG_INFO {
	public String ProTitle;	
	public String ProTime;
	
	public static final int SCHEDULE_TODAY  = 0;
	public static final int SCHEDULE_TOMORROW  = 1;
		
	public boolean RecordSuccess = false;
	/**
	 * ScheduleDate starts at 0, which is SCHEDULE_TODAY. Its only named alternative is
	 * SCHEDULE_TOMORROW, which is 1.
	 */
	public int ScheduleDate = SCHEDULE_TODAY;
	
	public boolean isGroupTitle = false;
		
		
	public PROG_INFO() {
		super();
	}

	public PROG_INFO(String sProTitle, String sProTime) {
		super();
		ProTitle = sProTitle;
		ProTime = sProTime;
	}

}
