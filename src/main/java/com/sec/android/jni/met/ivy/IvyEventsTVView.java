/*
 * TV view events as an enum with fixed codes 1 to 21 in declaration order, plus getEnum to turn a
 * received code back into its constant. The code field is final, so unlike the interactive UI enum
 * this mapping never changes at runtime.
 */
package com.sec.android.jni.met.ivy;

public enum IvyEventsTVView 
{
	MAINTV_CHANNEL_CHANGED(1),
	SECONDTV_CHANNEL_CHANGED(2),
	CHANNEL_LIST_UPDATED(3),
    PROGRAM_CHANGED(4),
    PROGRAM_LIST_UPDATED(5),
	SOURCE_CHANGED(6),
	MAINTV_SOURCE_CHANGED(7),
	SECONDTV_SOURCE_CHANGED(8),		
	SOURCE_LIST_UPDATED(9),
	SCHEDULE_LIST_UPDATED(10),
	HISTORY_LIST_UPDATED(11),
	MYTV_STATUS_ENABLE(12),
	MYTV_STATUS_DISABLE(13),
	VIEW_STOPPED_DISCONNECT_SOURCE(14),
	USE_CLONEVIEW(15),
	TV_NETWORK_INFO_CHANGED(16),
	RECORD_CHANNEL_CHANGED(17),
	CLONEVIEW_CHANNEL_CHANGED(18),
	CLONEVIEW_SOURCE_CHANGED(19),
	CHANNEL_LIST_TYPE_CHANGED(20),
	/**
	 * A new constant also needs a matching test in getEnum, or its code will map to null.
	 */
	UPDATE_BANNER_INFORMATION(21);
	
    private final int value;

    private IvyEventsTVView(int value) {
        this.value = value;
    }

    public int value() { return value; }
    
    
    public static IvyEventsTVView getEnum(int val)
    {
    	// Checks each code in declaration order and returns the first match. Any code outside 1 to
    	// 21, such as 0 or 22, returns null, so callers must null-check before switching on the
    	// result, because a switch on a null enum throws NullPointerException. getEnum(17) fails
    	// sixteen tests and returns RECORD_CHANNEL_CHANGED.
    	return (val == MAINTV_CHANNEL_CHANGED.value())? 			MAINTV_CHANNEL_CHANGED:
			((val == SECONDTV_CHANNEL_CHANGED.value())? 			SECONDTV_CHANNEL_CHANGED:
			((val == CHANNEL_LIST_UPDATED.value())? 				CHANNEL_LIST_UPDATED:
			((val == PROGRAM_CHANGED.value())? 						PROGRAM_CHANGED:
			((val == PROGRAM_LIST_UPDATED.value())? 				PROGRAM_LIST_UPDATED:
			((val == SOURCE_CHANGED.value())? 						SOURCE_CHANGED:
			((val == MAINTV_SOURCE_CHANGED.value())? 				MAINTV_SOURCE_CHANGED:
			((val == SECONDTV_SOURCE_CHANGED.value())? 				SECONDTV_SOURCE_CHANGED:
			((val == SOURCE_LIST_UPDATED.value())? 					SOURCE_LIST_UPDATED:
			((val == SCHEDULE_LIST_UPDATED.value())? 				SCHEDULE_LIST_UPDATED:
			((val == HISTORY_LIST_UPDATED.value())? 				HISTORY_LIST_UPDATED:
			((val == MYTV_STATUS_ENABLE.value())? 					MYTV_STATUS_ENABLE:
			((val == MYTV_STATUS_DISABLE.value())? 					MYTV_STATUS_DISABLE:
			((val == VIEW_STOPPED_DISCONNECT_SOURCE.value())? 		VIEW_STOPPED_DISCONNECT_SOURCE:
			((val == USE_CLONEVIEW.value())? 						USE_CLONEVIEW:
			((val == TV_NETWORK_INFO_CHANGED.value())? 				TV_NETWORK_INFO_CHANGED:
			((val == RECORD_CHANNEL_CHANGED.value())? 				RECORD_CHANNEL_CHANGED:
			((val == CLONEVIEW_CHANNEL_CHANGED.value())? 			CLONEVIEW_CHANNEL_CHANGED:
			((val == CLONEVIEW_SOURCE_CHANGED.value())? 			CLONEVIEW_SOURCE_CHANGED:
			((val == CHANNEL_LIST_TYPE_CHANGED.value())? 			CHANNEL_LIST_TYPE_CHANGED:
			((val == UPDATE_BANNER_INFORMATION.value())? 			UPDATE_BANNER_INFORMATION:	
			null))))))))))))))))))));
    }
}
