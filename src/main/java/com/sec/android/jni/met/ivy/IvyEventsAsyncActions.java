/*
 * Named int result codes for asynchronous actions, split into a success block and a failure block.
 * Every action owns one adjacent pair: the success code is odd and its failure code is the next
 * even number, so TVLIST_CONNECTPAIREDTV has 1 and 2 and ICMAINTVCONTROL_SYNC_WITH_TV_UI has 107
 * and 108. The codes run from 1 to 108 with no gaps or repeats, so code % 2 == 1 tells success
 * from failure, and (code + 1) / 2 gives the action's position, 1 to 54. The class can also wrap a
 * single int in an instance, but none of the constants use that.
 */
package com.sec.android.jni.met.ivy;

/**
 * All constants are static final ints with constant values, so the Java compiler copies them into
 * the classes that use them; after changing a number, that code must be recompiled or it keeps the
 * old value.
 */
public class IvyEventsAsyncActions 
{
	/* return ture */
	public static final int TVLIST_CONNECTPAIREDTV_SUCCESS	=1;
	/**
	 * Success codes go up in steps of two from 1; a new action takes the next odd number after 107
	 * and puts its even partner in the failure block.
	 */
	public static final int IVYPROGRAMLIST_GETLIST_SUCCESS	=3;
	public static final int IVYCHANNELLIST_GETLIST_SUCCESS	=5;
    public static final int IVYSOURCELIST_GETLIST_SUCCESS	=7;
    public static final int IVYFAVORITELIST_GETLIST_SUCCESS	=9;
    public static final int IVYHISTORYLIST_GETLIST_SUCCESS	=11;
    public static final int IVYTVLIST_GETLIST_SUCCESS		=13;
    public static final int IVYTVLIST_GETSEARCHLIST_SUCCESS	=15;
    public static final int IVYCECDEVICELIST_GETLIST_SUCCESS=17;
    public static final int IVYSCHEDULELIST_GETLIST_SUCCESS	=19;

    /**
     * Example of the pairing: GETCURRENT_TV_TIME succeeds with 21 and fails with 22, so 21 % 2 is
     * 1 (success) and (21 + 1) / 2 = 11 makes it the eleventh action.
     */
    public static final int ICMAINTVCONTROL_GETCURRENT_TV_TIME_SUCCESS			=21;
    public static final int ICMAINTVCONTROL_GETCURRENT_TV_VOLUME_SUCCESS		=23;
    public static final int ICMAINTVCONTROL_GETWATCHING_INFORMATION_SUCCESS		=25;

    public static final int ICSECONDTVCONTROL_START_CLONE_VIEW_SUCCESS			=27;
    public static final int ICSECONDTVCONTROL_START_VIEW_SUCCESS				=29;
    public static final int ICSECONDTVCONTROL_STOP_VIEW_SUCCESS					=31;
    public static final int ICSECONDTVCONTROL_GET_BANNER_INFORMATION_SUCCESS	=33;

    public static final int ICCHANNELLIST_GETRECORDITEM_SUCCESS	=35;
    public static final int ICSCHEDULEMANAGER_SCHEDULE_PROGRAM_SUCCESS	=37;
    public static final int ICSCHEDULEMANAGER_ADD_SCHEDULE_SUCCESS	=39;
    public static final int ICSCHEDULEMANAGER_MODIFY_SCHEDULE_SUCCESS	=41;		
    public static final int ICCHANNELLIST_LOCK_CHANNELS_SUCCESS		=43;
    public static final int ICCHANNELLIST_UNLOCK_CHANNELS_SUCCESS	=45;
    public static final int ICCHANNELLIST_EDIT_CHANNEL_NUMBER_SUCCESS=47;
    public static final int ICCHANNELLIST_START_INTSTANT_RECORDING_SUCCESS=49;
    public static final int ICCHANNELLIST_SET_RECORDING_DURATION_SUCCESS=51;
    public static final int ICCHANNELLIST_STOP_RECORD_SUCCESS	=53;
    public static final int ICSCHEDULEMANAGER_CANCEL_SCHEDULE_SUCCESS =55;
    public static final int ICCHANNELLIST_MODIFY_DISPLAY_NAME_SUCCESS =57;
    public static final int ICHISTORYLIST_DELETE_HISTORY_SUCCESS =59;
    public static final int ICHISTORYLIST_RUN_HISTORY_SUCCESS = 61;
    public static final int ICCHANNELLIST_DELETE_CHANNELS_SUCCESS = 63;
    public static final int ICCHANNELLIST_DELETE_CHANNELS_PIN_SUCCESS = 65;
    public static final int ICSCHEDULEMANAGER_PLAY_ITEM_TV_SUCCESS = 67;
    public static final int ICSCHEDULEMANAGER_DELETE_RECORDED_ITEMS_SUCCESS = 69;
    public static final int ICMAINTVCONTROL_SET_ROOMEQ_TEST_SUCCESS = 71;
    public static final int ICMAINTVCONTROL_SEND_ROOMEQ_DATA_SUCCESS = 73;
    public static final int ICMAINTVCONTROL_RUN_BROWSER_SUCCESS = 75;
    public static final int ICMAINTVCONTROL_RUN_WIDGET_SUCCESS	= 77;
    public static final int ICCHANNELLIST_SET_CHANNELS_LOCK_SUCCESS = 79;
    public static final int ICCHANNELLIST_GET_CHANNEL_DETAIL_INFO_SUCCESS = 81;
    public static final int ICCHANNELLIST_GET_REGIONAL_VARIANTS_SUCCESS = 83;
    public static final int ICCHANNELLIST_SET_REGIONAL_VARIANTS_SUCCESS = 85;
    public static final int ICMAINTVCONTROL_GET_HISTORY_SUCCESS = 87;
    public static final int ICMAINTVCONTROL_DELETE_HISTORY_SUCCESS = 89; 
    public static final int ICMAINTVCONTROL_RUN_HISTORY_SUCCESS = 91;
    public static final int ICSECONDTVCONTROL_SET_VIEW_PIN_SUCCESS = 93;
    public static final int ICMAINTVCONTROL_RUN_APP_SUCCESS = 95;
    public static final int ICCHANNELLIST_CHECK_PIN_SUCCESS = 97;
    public static final int ICCHANNELLIST_GETCHANNEL_LOCK_INFO_SUCCESS = 99;
    public static final int ICMAINTVCONTROL_GET_MUTE_STATUS_SUCCESS = 101;
    public static final int ICCHANNELLIST_GET_RECORD_CHANNEL_SUCCESS = 103;
    public static final int IVYTVLIST_GET_DTVINFO_SUCCESS = 105;
    public static final int ICMAINTVCONTROL_SYNC_WITH_TV_UI_SUCCESS = 107;


    /* return false */
	public static final int TVLIST_CONNECTPAIREDTV_FAILED		=2;
	/**
	 * Failure codes follow the success list in the same order, each exactly one above its partner:
	 * IVYPROGRAMLIST_GETLIST is 3 on success and 4 here.
	 */
	public static final int IVYPROGRAMLIST_GETLIST_FAILED	=4;
	public static final int IVYCHANNELLIST_GETLIST_FAILED	=6;
    public static final int IVYSOURCELIST_GETLIST_FAILED	=8;
    public static final int IVYFAVORITELIST_GETLIST_FAILED	=10;
    public static final int IVYHISTORYLIST_GETLIST_FAILED	=12;
    public static final int IVYTVLIST_GETLIST_FAILED		=14;
    public static final int IVYTVLIST_GETSEARCHLIST_FAILED	=16;
    public static final int IVYCECDEVICELIST_GETLIST_FAILED=18;
    public static final int IVYSCHEDULELIST_GETLIST_FAILED=20;

    public static final int ICMAINTVCONTROL_GETCURRENT_TV_TIME_FAILED			=22;
    public static final int ICMAINTVCONTROL_GETCURRENT_TV_VOLUME_FAILED			=24;
    public static final int ICMAINTVCONTROL_GETWATCHING_INFORMATION_FAILED		=26;

    public static final int ICSECONDTVCONTROL_START_CLONE_VIEW_FAILED			=28;
    public static final int ICSECONDTVCONTROL_START_VIEW_FAILED					=30;
    public static final int ICSECONDTVCONTROL_STOP_VIEW_FAILED					=32;
    public static final int ICSECONDTVCONTROL_GET_BANNER_INFORMATION_FAILED		=34;

    public static final int ICCHANNELLIST_GETRECORDITEM_FAILED	=36;
    /**
     * These three schedule failures end in FAIL rather than FAILED, so a search by the FAILED
     * suffix misses 38, 40 and 42, although their values keep the pairing.
     */
    public static final int ICSCHEDULEMANAGER_SCHEDULE_PROGRAM_FAIL	=38;
    public static final int ICSCHEDULEMANAGER_ADD_SCHEDULE_FAIL	=40;
    public static final int ICSCHEDULEMANAGER_MODIFY_SCHEDULE_FAIL	=42;	
    public static final int ICCHANNELLIST_LOCK_CHANNELS_FAILED		=44;
    public static final int ICCHANNELLIST_UNLOCK_CHANNELS_FAILED	=46;
    public static final int ICCHANNELLIST_EDIT_CHANNEL_NUMBER_FAILED=48;
    public static final int ICCHANNELLIST_START_INTSTANT_RECORDING_FAILED=50;
    public static final int ICCHANNELLIST_SET_RECORDING_DURATION_FAILED=52;
    public static final int ICCHANNELLIST_STOP_RECORD_FAILED	=54;
    public static final int ICSCHEDULEMANAGER_CANCEL_SCHEDULE_FAILED	=56;
    public static final int ICCHANNELLIST_MODIFY_DISPLAY_NAME_FAILED	=58;
    public static final int ICHISTORYLIST_DELETE_HISTORY_FAILED	=60;
    public static final int ICHISTORYLIST_RUN_HISTORY_FAILED = 62;
    public static final int ICCHANNELLIST_DELETE_CHANNELS_FAILED = 64;
    public static final int ICCHANNELLIST_DELETE_CHANNELS_PIN_FAILED = 66;
    public static final int ICSCHEDULEMANAGER_PLAY_ITEM_TV_FAILED = 68;
    public static final int ICSCHEDULEMANAGER_DELETE_RECORDED_ITEMS_FAILED = 70;
    public static final int ICMAINTVCONTROL_SET_ROOMEQ_TEST_FAILED = 72;
    public static final int ICMAINTVCONTROL_SEND_ROOMEQ_DATA_FAILED = 74;
    public static final int ICMAINTVCONTROL_RUN_BROWSER_FAILED = 76;
    public static final int ICMAINTVCONTROL_RUN_WIDGET_FAILED	= 78;
    public static final int ICCHANNELLIST_SET_CHANNELS_LOCK_FAILED = 80;
    public static final int ICCHANNELLIST_GET_CHANNEL_DETAIL_INFO_FAILED = 82;
    public static final int ICCHANNELLIST_GET_REGIONAL_VARIANTS_FAILED = 84;
    public static final int ICCHANNELLIST_SET_REGIONAL_VARIANTS_FAILED = 86;
    /**
     * The ICMAINTVCONTROL history actions, 87 to 92, are separate pairs from the ICHISTORYLIST
     * ones at 59 to 62, so the two prefixes never share a code even where the action names match.
     */
    public static final int ICMAINTVCONTROL_GET_HISTORY_FAILED = 88;
    public static final int ICMAINTVCONTROL_DELETE_HISTORY_FAILED = 90; 
    public static final int ICMAINTVCONTROL_RUN_HISTORY_FAILED = 92;
    public static final int ICSECONDTVCONTROL_SET_VIEW_PIN_FAILED = 94;
    public static final int ICMAINTVCONTROL_RUN_APP_FAILED = 96;
    public static final int ICCHANNELLIST_CHECK_PIN_FAILED = 98;
    public static final int ICCHANNELLIST_GETCHANNEL_LOCK_INFO_FAILED = 100;
    public static final int ICMAINTVCONTROL_GET_MUTE_STATUS_FAILED = 102;
    public static final int ICCHANNELLIST_GET_RECORD_CHANNEL_FAILED = 104;
    public static final int IVYTVLIST_GET_DTVINFO_FAILED = 106;
    public static final int ICMAINTVCONTROL_SYNC_WITH_TV_UI_FAILED = 108;



	
	/**
	 * Public and final, so it is fixed at construction and can be read directly or through
	 * value(); it is independent of the static codes above.
	 */
	final public int value;
	/**
	 * Package-private, so only classes in com.sec.android.jni.met.ivy can create instances; any
	 * int is accepted without checking that it is one of the codes.
	 */
	IvyEventsAsyncActions(int value) 
	{
	        this.value = value;
	}
	/**
	 * Returns the same number as the value field.
	 */
	public int value() 
	{ 
		return value; 
	}
}
