/*
 * Describes one schedule entry built on ICElement. Three native getters return its manual cycle
 * and its associated channel and program. Four int-backed enums name its properties and encode its
 * repeat, day and record settings. Each getEnum helper turns a raw int back into a constant by
 * comparing it against each value in turn, and the last constant catches everything else.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

public class ICSchedule extends ICElement{
		
	public native Vector<Object> GetManualCycle();
	public native IvyChannel GetAssociatedChannel();
	public native IvyProgram GetAssociatedProgram();
	
	// Enumeration Setting for this Element 
	public enum Property {	
		PROP_NULL(0),
		SCHEDULE_ID_STR(1),			
		SCHEDULE_DATE(2), 
		SCHEDULE_START_TIME(3), 
		SCHEDULE_END_TIME(4), 
		SCHEDULE_REPEAT_ENUM(5), 
		SCHEDULE_MANUAL_REPEAT_ENUM(6), 
		SCHEDULE_RECORD_TYPE_ENUM(7), 
		SCHEDULE_RECORD_BOOL(8), 
		SCHEDULE_VIEW_BOOL(9), 
		SCHEDULE_PROGRAM_TITLE(10), 
		SCHEDULE_DEVICE_STR(11), 
		SCHEDULE_FAIL_REASON_STR(12); 
		private final int value; 
		Property(int value) { this.value = value; } 
		public int value() {return value;}
		};
		
	//only 7 bits are used.
	public enum ManualCycle {	SUNDAY(1), MONDAY(2), TUESDAY(4), WEDNESDAY(8), THURSDAY(16), FRIDAY(32), SATURDAY(64), INPUT_PARAM(14602155);
		private final int value; 
		ManualCycle(int value) { this.value = value; } 
		public int value() {return value;} 
		public static ManualCycle getEnum(int val){ return val == SUNDAY.value() ? SUNDAY : val == MONDAY.value() ? MONDAY :
			val == TUESDAY.value() ? TUESDAY : val == WEDNESDAY.value() ? WEDNESDAY : val == THURSDAY.value() ? THURSDAY :
				val == FRIDAY.value() ? FRIDAY : val == SATURDAY.value() ? SATURDAY : INPUT_PARAM;}
	};
	
	public enum RepeatType {	ONCE(0), EVERYDAY(1), MONFRI(2), SATSUN(3), MANUAL(4)
		;
		private final int value; 
		RepeatType(int value) { this.value = value; } 
		public int value() {return value;} 
		/**
		 * Any value outside 0 to 3 falls through to MANUAL, so getEnum(9) yields MANUAL.
		 */
		public static RepeatType getEnum(int val){ return val == ONCE.value() ? ONCE : val == EVERYDAY.value() ? EVERYDAY :
			val == MONFRI.value() ? MONFRI : val == SATSUN.value() ? SATSUN : MANUAL;}
	};

	public enum RecordType {	TIMER_VIEWING(0), TIMER_RECORDING(1), ACTIVE(2), FAIL(3), RECORDING_COMPLETE(4)
		;
		private final int value; 
		RecordType(int value) { this.value = value; } 
		public int value() {return value;} 
		public static RecordType getEnum(int val){ return val == TIMER_VIEWING.value() ? TIMER_VIEWING : val == TIMER_RECORDING.value() ? TIMER_RECORDING :
			val == ACTIVE.value() ? ACTIVE : val == FAIL.value() ? FAIL : RECORDING_COMPLETE;}
	};
}
