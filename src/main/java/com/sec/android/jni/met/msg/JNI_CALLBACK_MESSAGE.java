/*
 * Integer codes for the callback messages, grouped into blocks of one hundred on top of a single
 * base: connection at 100, player at 200, TV view at 300, interactive UI templates at 400,
 * keyboard at 500, asynchronous results at 600, the XML browser at 800 and dual TV at 900. Every
 * code is a compile-time constant, so it can serve as a switch case label. Values must stay unique
 * across all blocks, because a single int has to identify the message on its own.
 */
package com.sec.android.jni.met.msg;

public class JNI_CALLBACK_MESSAGE {
	/**
	 * 20480 is 0x5000, the same value as MESSAGE_BASE.JNI_CALBACK_MESSAGE. With offsets from 100
	 * to 902, every code here falls between 20580 and 21382. That is above the SYSTEM_EVENT codes
	 * near 16384 and below the REMOTE_LAYOUT_ID base of 24576.
	 */
	private static final int BASE_VALUE = 20480;
	
	//tvview jni cb
	public static final int TVVIEW_MAINTV_CHANNEL_CHANGED = BASE_VALUE+300;
	/**
	 * The TV view block uses offsets 300 to 321. The main TV code on the line above is 20780, so
	 * this one is 20781.
	 */
	public static final int TVVIEW_SECONDTV_CHANNEL_CHANGED = BASE_VALUE+301;
	public static final int TVVIEW_CHANNEL_LIST_UPDATED = BASE_VALUE+302;
	public static final int TVVIEW_PROGRAM_CHANGED = BASE_VALUE+303;
	public static final int TVVIEW_PROGRAM_LIST_UPDATED = BASE_VALUE+304;
	public static final int TVVIEW_SOURCE_CHANGED = BASE_VALUE+305;
	public static final int TVVIEW_MAINTV_SOURCE_CHANGED = BASE_VALUE+306;
	public static final int TVVIEW_SECONDTV_SOURCE_CHANGED  = BASE_VALUE+307;
	public static final int TVVIEW_SOURCE_LIST_UPDATED= BASE_VALUE+308;
	public static final int TVVIEW_SCHEDULE_LIST_UPDATED= BASE_VALUE+309;

	/**
	 * Offsets 310 to 314 continue the TV view run with no gaps.
	 */
	public static final int TVVIEW_HISTORY_LIST_UPDATED= BASE_VALUE+310;	
	public static final int TVVIEW_MYTV_STATUS_ENABLE= BASE_VALUE+311;
	public static final int TVVIEW_MYTV_STATUS_DISABLE= BASE_VALUE+312;
	public static final int TVVIEW_VIEW_STOPPED_DISCONNECT_SOURCE= BASE_VALUE+313;
	public static final int TVVIEW_USE_CLONEVIEW= BASE_VALUE+314;

	/**
	 * The TV view block ends here at 321, so the next free offset in it is 322.
	 */
	public static final int TVVIEW_TV_NETWORK_INFO_CHANGED= BASE_VALUE+315;
	public static final int TVVIEW_RECORD_CHANNEL_CHANGED= BASE_VALUE+316;
	public static final int TVVIEW_CLONEVIEW_CHANNEL_CHANGED= BASE_VALUE+317;
	public static final int TVVIEW_CLONEVIEW_SOURCE_CHANGED= BASE_VALUE+318;
	public static final int TVVIEW_CHANNEL_LIST_TYPE_CHANGED= BASE_VALUE+319;
	public static final int TVVIEW_FAVORITE_LIST_UPDATED= BASE_VALUE+320;
	public static final int TVVIEW_UPDATE_BANNER_INFORMATION= BASE_VALUE+321;

	
	//our connection jni cb
	public static final int CONNECTION_TV_CONNECTED = BASE_VALUE+100;
	/**
	 * The connection block uses 100 to 105, but offset 102 is never used. DISCONNECTED at 101
	 * (20581) is therefore followed directly by NETWORK_CHANGED at 103 (20583).
	 */
	public static final int CONNECTION_TV_DISCONNECTED = BASE_VALUE+101;
	public static final int CONNECTION_TV_NETWORK_CHANGED = BASE_VALUE+103;
	public static final int CONNECTION_TV_PAIRING_LIST_UPDATED = BASE_VALUE+104;
	public static final int CONNECTION_TV_ACTION_CACHE_UPDATE = BASE_VALUE+105;

	//our manager jni cb
	public static final int ASYNC_CHANNELLIST_GETLIST_SUCCESS = BASE_VALUE+604;
	/**
	 * The async result block fills every offset from 600 to 689 exactly once. Most are
	 * SUCCESS/FAIL pairs with the success code first, for example GETLIST_SUCCESS 604 is 21084 and
	 * FAILED 605 is 21085.
	 */
	public static final int ASYNC_CHANNELLIST_GETLIST_FAILED = BASE_VALUE+605;
	public static final int ASYNC_CHANNELLIST_GETRECORDITEM_SUCCESS = BASE_VALUE+629;
	public static final int ASYNC_CHANNELLIST_GETRECORDITEM_FAIL = BASE_VALUE+630;

	/**
	 * These banner codes (627/628) are separate from the IC-prefixed banner codes at 684/685.
	 */
	public static final int ASYNC_SECONDTVCONTROL_GET_BANNER_INFORMATION_SUCCESS = BASE_VALUE+627;
	public static final int ASYNC_SECONDTVCONTROL_GET_BANNER_INFORMATION_FAIL = BASE_VALUE+628;
	public static final int ASYNC_SCHEDULEMANAGER_SCHEDULE_PROGRAM_SUCCESS = BASE_VALUE+631;
	public static final int ASYNC_SCHEDULEMANAGER_SCHEDULE_PROGRAM_FAIL = BASE_VALUE+632;

	//async result for schedulemanager interface
	public static final int ASYNC_SCHEDULEMANAGER_ADD_SCHEDULE_SUCCESS = BASE_VALUE+633;
	/**
	 * These schedule codes (633 to 636) run straight on from SCHEDULE_PROGRAM at 631/632.
	 */
	public static final int ASYNC_SCHEDULEMANAGER_ADD_SCHEDULE_FAIL = BASE_VALUE+634;
	public static final int ASYNC_SCHEDULEMANAGER_MODIFY_SCHEDULE_SUCCESS = BASE_VALUE+635;
	public static final int ASYNC_SCHEDULEMANAGER_MODIFY_SCHEDULE_FAIL = BASE_VALUE+636;
	public static final int ASYNC_CHANNELLIST_UNLOCK_CHANNELS_SUCCESS = BASE_VALUE+639;
	public static final int ASYNC_CHANNELLIST_UNLOCK_CHANNELS_FAIL = BASE_VALUE+640;
	/**
	 * LOCK_CHANNELS (637/638) is declared after UNLOCK_CHANNELS (639/640). Declaration order does
	 * not follow numeric order, so look codes up by value, not by position.
	 */
	public static final int ASYNC_CHANNELLIST_LOCK_CHANNELS_SUCCESS = BASE_VALUE+637;		
	public static final int ASYNC_CHANNELLIST_LOCK_CHANNELS_FAIL = BASE_VALUE+638;	

	public static final int ASYNC_CHANNELLIST_EDIT_CHANNEL_NUMBER_SUCCESS = BASE_VALUE+641;
	public static final int ASYNC_CHANNELLIST_EDIT_CHANNEL_NUMBER_FAIL = BASE_VALUE+642;
	/**
	 * Offsets 643 to 648 form a run of recording results: instant start, duration, then stop.
	 */
	public static final int ASYNC_CHANNELLIST_START_INTSTANT_RECORDING_SUCCESS = BASE_VALUE+643;
	public static final int ASYNC_CHANNELLIST_START_INTSTANT_RECORDING_FAIL = BASE_VALUE+644;	
	public static final int ASYNC_CHANNELLIST_SET_RECORDING_DURATION_SUCCESS = BASE_VALUE+645;		
	public static final int ASYNC_CHANNELLIST_SET_RECORDING_DURATION_FAIL = BASE_VALUE+646;
	public static final int ASYNC_CHANNELLIST_STOP_RECORD_SUCCESS = BASE_VALUE+647;
	public static final int ASYNC_CHANNELLIST_STOP_RECORD_FAIL = BASE_VALUE+648;
	public static final int ASYNC_SCHEDULEMANAGER_CANCEL_SCHEDULE_SUCCESS = BASE_VALUE+649;
	public static final int ASYNC_SCHEDULEMANAGER_CANCEL_SCHEDULE_FAIL = BASE_VALUE+650;	
	public static final int ASYNC_CHANNELLIST_MODIFY_DISPLAY_NAME_SUCCESS = BASE_VALUE+651;		
	public static final int ASYNC_CHANNELLIST_MODIFY_DISPLAY_NAME_FAIL = BASE_VALUE+652;
	public static final int ASYNC_HISTORYLIST_DELETE_HISTORY_SUCCESS = BASE_VALUE+653;
	public static final int ASYNC_HISTORYLIST_DELETE_HISTORY_FAIL = BASE_VALUE+654;
	public static final int ASYNC_HISTORYLIST_RUN_HISTORY_SUCCESS = BASE_VALUE+655;
	public static final int ASYNC_HISTORYLIST_RUN_HISTORY_FAILED = BASE_VALUE+656;
	public static final int ASYNC_CHANNELLIST_DELETE_CHANNELS_SUCCESS = BASE_VALUE+657;		
	public static final int ASYNC_CHANNELLIST_DELETE_CHANNELS_FAIL = BASE_VALUE+658;
	/**
	 * The PIN variant of channel deletion (659/660) is a separate code from plain deletion at
	 * 657/658.
	 */
	public static final int ASYNC_CHANNELLIST_DELETE_CHANNELS_PIN_SUCCESS = BASE_VALUE+659;
	public static final int ASYNC_CHANNELLIST_DELETE_CHANNELS_PIN_FAIL = BASE_VALUE+660;
	public static final int ASYNC_SCHEDULEMANAGER_PLAY_ITEM_TV_SUCCESS = BASE_VALUE+661;		
	public static final int ASYNC_SCHEDULEMANAGER_PLAY_ITEM_TV_FAIL = BASE_VALUE+662;
	public static final int ASYNC_SCHEDULEMANAGER_DELETE_RECORDED_ITEMS_SUCCESS = BASE_VALUE+663;
	public static final int ASYNC_SCHEDULEMANAGER_DELETE_RECORDED_ITEMS_FAIL = BASE_VALUE+664;
	public static final int ASYNC_MAINTVCONTROL_SET_ROOMEQ_TEST_SUCCESS = BASE_VALUE+665;
	public static final int ASYNC_MAINTVCONTROL_SET_ROOMEQ_TEST_FAIL = BASE_VALUE+666;				
	public static final int ASYNC_MAINTVCONTROL_SEND_ROOMEQ_DATA_SUCCESS = BASE_VALUE+667;
	public static final int ASYNC_MAINTVCONTROL_SEND_ROOMEQ_DATA_FAIL = BASE_VALUE+668;			
	public static final int ASYNC_MAINTVCONTROL_RUN_BROWSER_SUCCESS = BASE_VALUE+669;
	public static final int ASYNC_MAINTVCONTROL_RUN_BROWSER_FAIL = BASE_VALUE+670;
	public static final int ASYNC_MAINTVCONTROL_RUN_WIDGET_SUCCESS = BASE_VALUE+671;
	public static final int ASYNC_MAINTVCONTROL_RUN_WIDGET_FAIL = BASE_VALUE+672;
	/**
	 * SET_CHANNELS_LOCK (673/674) is a different code from LOCK_CHANNELS (637/638), even though
	 * the names are close.
	 */
	public static final int ASYNC_CHANNELLIST_SET_CHANNELS_LOCK_SUCCESS  = BASE_VALUE+673;
	public static final int ASYNC_CHANNELLIST_SET_CHANNELS_LOCK_FAIL = BASE_VALUE+674;
	public static final int ASYNC_CHANNELLIST_GET_CHANNEL_DETAIL_INFO_SUCCESS  = BASE_VALUE+675;
	public static final int ASYNC_CHANNELLIST_GET_CHANNEL_DETAIL_INFO_FAIL = BASE_VALUE+676;	
	/**
	 * SET_REGIONAL_VARIANTS (679/680) is declared before GET_REGIONAL_VARIANTS (677/678).
	 */
	public static final int ASYNC_CHANNELLIST_SET_REGIONAL_VARIANTS_SUCCESS = BASE_VALUE+679;
	public static final int ASYNC_CHANNELLIST_SET_REGIONAL_VARIANTS_FAIL = BASE_VALUE+680;

	public static final int ASYNC_CHANNELLIST_GET_REGIONAL_VARIANTS_SUCCESS = BASE_VALUE+677;
	public static final int ASYNC_CHANNELLIST_GET_REGIONAL_VARIANTS_FAIL = BASE_VALUE+678;
	public static final int ASYNC_TVLIST_GETDTVINFO_SUCCESS = BASE_VALUE+686;
	public static final int ASYNC_TVLIST_GETDTVINFO_FAILED = BASE_VALUE+687;
	/**
	 * This pair is not adjacent: success is 606 (21086) but failure is 683 (21163). A failure code
	 * cannot be derived as success plus one for every pair.
	 */
	public static final int ASYNC_SOURCELIST_GETLIST_SUCCESS = BASE_VALUE+606;		
	public static final int ASYNC_SOURCELIST_GETLIST_FAILED = BASE_VALUE+683;
	public static final int ASYNC_SCHEDULELIST_GETLIST_SUCCESS = BASE_VALUE+681;
	public static final int ASYNC_SCHEDULELIST_GETLIST_FAILED = BASE_VALUE+682;
	public static final int ASYNC_ICSECONDTVCONTROL_GET_BANNER_INFORMATION_SUCCESS = BASE_VALUE+684;
	public static final int ASYNC_ICSECONDTVCONTROL_GET_BANNER_INFORMATION_FAILED = BASE_VALUE+685;
	/**
	 * 688/689 are the highest async offsets, which leaves 690 to 699 unused.
	 */
	public static final int ASYNC_SECONDTVCONTROL_STOP_VIEW_SUCCESS = BASE_VALUE+688;
	public static final int ASYNC_SECONDTVCONTROL_STOP_VIEW_FAILED = BASE_VALUE+689;
	
	//async result for programlist interface
	public static final int ASYNC_PROGRAMLIST_GETLIST_SUCCESS  = BASE_VALUE+602;
	/**
	 * From here the declarations fill in the lower async offsets, 600 to 626.
	 */
	public static final int ASYNC_PROGRAMLIST_GETLIST_FAILED = BASE_VALUE+603;
	public static final int ASYNC_FAVORITELIST_GETLIST_SUCCESS = BASE_VALUE+607;
	public static final int ASYNC_FAVORITELIST_GETLIST_FAILED = BASE_VALUE+608;
	public static final int ASYNC_HISTORYLIST_GETLIST_SUCCESS = BASE_VALUE+609;
	public static final int ASYNC_HISTORYLIST_GETLIST_FAILED = BASE_VALUE+610;
	public static final int ASYNC_TVLIST_GETLIST_SUCCESS = BASE_VALUE+611;
	public static final int ASYNC_TVLIST_GETLIST_FAILED = BASE_VALUE+612;
	public static final int ASYNC_TVLIST_GETSEARCHLIST_SUCCESS = BASE_VALUE+613;
	public static final int ASYNC_TVLIST_GETSEARCHLIST_FAILED = BASE_VALUE+614;
	/**
	 * The lowest async offset, 600 (21080), is declared in the middle of the list.
	 */
	public static final int ASYNC_TVLIST_CONNECTPAIREDTV_SUCCESS = BASE_VALUE+600;
	public static final int ASYNC_TVLIST_CONNECTPAIREDTV_FAILED = BASE_VALUE+601;
	/**
	 * Failure suffixes vary between FAIL and FAILED, so searching by one suffix alone misses some
	 * failure codes.
	 */
	public static final int ASYNC_CECDEVICELIST_GETLIST_SUCCESS = BASE_VALUE+615;		
	public static final int ASYNC_CECDEVICELIST_GETLIST_FAIL = BASE_VALUE+616;
	public static final int ASYNC_MAINTVCONTROL_GETCURRENT_TV_TIME_SUCCESS = BASE_VALUE+617;
	public static final int ASYNC_MAINTVCONTROL_GETCURRENT_TV_TIME_FAIL = BASE_VALUE+618;		
	public static final int ASYNC_MAINTVCONTROL_GETCURRENT_TV_VOLUME_SUCCESS = BASE_VALUE+619;
	public static final int ASYNC_MAINTVCONTROL_GETCURRENT_TV_VOLUME_FAIL = BASE_VALUE+620;
	public static final int ASYNC_MAINTVCONTROL_GETWATCHING_INFORMATION_SUCCESS = BASE_VALUE+621;		
	public static final int ASYNC_MAINTVCONTROL_GETWATCHING_INFORMATION_FAIL = BASE_VALUE+622;
	public static final int ASYNC_SECONDTVCONTROL_START_CLONE_VIEW_SUCCESS = BASE_VALUE+623;
	public static final int ASYNC_SECONDTVCONTROL_START_CLONE_VIEW_FAIL = BASE_VALUE+624;		
	public static final int ASYNC_SECONDTVCONTROL_START_VIEW_SUCCESS = BASE_VALUE+625;
	public static final int ASYNC_SECONDTVCONTROL_START_VIEW_FAIL = BASE_VALUE+626;
	
	//DualTV manager jni cb
	public static final int DUALTV_PLAYER_STARTED = BASE_VALUE+900;
	/**
	 * The dual TV block uses 900 to 902. HDCP_STREAM_ERROR at 902 (21382) is the largest value in
	 * the class.
	 */
	public static final int DUALTV_PLAYER_ERROR = BASE_VALUE+901;
	public static final int DUALTV_PLAYER_HDCP_STREAM_ERROR = BASE_VALUE+902;

	//Player jni cb
	public static final int PLAYER_PLAY_STARTED = BASE_VALUE+200;
	/**
	 * The player block runs contiguously from 200 (PLAY_STARTED, 20680) to 221.
	 */
	public static final int PLAYER_PLAY_STOPPED = BASE_VALUE+201;
	public static final int PLAYER_MEDIA_AUDIO_ONLY = BASE_VALUE+202;
	public static final int PLAYER_MEDIA_VIDEO_ONLY = BASE_VALUE+203;
	public static final int PLAYER_MEDIA_AUDIO_VIDEO = BASE_VALUE+204;
	public static final int PLAYER_MEDIA_ERROR = BASE_VALUE+205;
	public static final int PLAYER_NETWORK_ERROR = BASE_VALUE+206;
	/**
	 * The generic INVALID code is 207. Its more specific variants follow at 208 to 217.
	 */
	public static final int PLAYER_MEDIA_INVALID = BASE_VALUE+207;
	public static final int PLAYER_MEDIA_INVALID_NO_SIGNAL = BASE_VALUE+208;
	public static final int PLAYER_MEDIA_INVALID_LOCKED = BASE_VALUE+209;
	public static final int PLAYER_MEDIA_INVALID_SERVICE_NOT_AVAILABLE = BASE_VALUE+210;	
	public static final int PLAYER_MEDIA_INVALID_3D_NOT_AVAILABLE = BASE_VALUE+211;
	public static final int PLAYER_MEDIA_INVALID_SCRAMBLED_CHANNEL = BASE_VALUE+212;
	public static final int PLAYER_MEDIA_INVALID_DATA_SERVICE = BASE_VALUE+213;
	public static final int PLAYER_MEDIA_INVALID_CHECK_CABLE = BASE_VALUE+214;
	public static final int PLAYER_MEDIA_INVALID_ADULT_SCENE_BLOCK = BASE_VALUE+215;
	public static final int PLAYER_MEDIA_INVALID_PARENTAL_LOCK = BASE_VALUE+216;
	public static final int PLAYER_MEDIA_INVALID_NOT_AVAILABLE = BASE_VALUE+217;
	public static final int PLAYER_DEMO_PLAYED = BASE_VALUE+218;
	/**
	 * The restart sequence takes three consecutive codes: started 219, success 220, failed 221.
	 */
	public static final int PLAYER_RESTARTING_STARTED = BASE_VALUE+219;
	public static final int PLAYER_RESTARTING_SUCCESS = BASE_VALUE+220;
	public static final int PLAYER_RESTARTING_FAILED = BASE_VALUE+221;
	
	//KEYBOARD jni cb
	public static final int KEYBOARD_ON = BASE_VALUE+500;
	/**
	 * The keyboard block is 500 to 502, with KEYBOARD_ON at 500 (20980) on the line above.
	 */
	public static final int KEYBOARD_OFF = BASE_VALUE+501;
	public static final int KEYBOARD_SYNC_STR = BASE_VALUE+502;

	//InteractiveUI jni cb
	public static final int INTERACTIVE_UI_TEMPLATE_DEFAULT = BASE_VALUE+400;
	/**
	 * The interactive UI template codes run contiguously from 400 (DEFAULT, 20880) to 427.
	 */
	public static final int INTERACTIVE_UI_TEMPLATE_4DIRECTION = BASE_VALUE+401;
	public static final int INTERACTIVE_UI_TEMPLATE_NUMERIC = BASE_VALUE+402;
	public static final int INTERACTIVE_UI_TEMPLATE_PLAYBACK = BASE_VALUE+403;
	public static final int INTERACTIVE_UI_TEMPLATE_YAHOO = BASE_VALUE+404;
	public static final int INTERACTIVE_UI_TEMPLATE_PSIZE = BASE_VALUE+405;
	public static final int INTERACTIVE_UI_TEMPLATE_FULL_BROWSER = BASE_VALUE+406;
	public static final int INTERACTIVE_UI_TEMPLATE_INTERNET = BASE_VALUE+407;
	public static final int INTERACTIVE_UI_TEMPLATE_DATASERVICE = BASE_VALUE+408;
	public static final int INTERACTIVE_UI_TEMPLATE_ROOMEQ = BASE_VALUE+409;
	public static final int INTERACTIVE_UI_TEMPLATE_TTX = BASE_VALUE+410;
	public static final int INTERACTIVE_UI_TEMPLATE_MHP = BASE_VALUE+411;
	
	/**
	 * For the numbered full browser templates, FULLBROWSERn equals BASE_VALUE + 410 + n. For
	 * example, FULLBROWSER5 is 415, which is 20895.
	 */
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER2 = BASE_VALUE+412;
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER3 = BASE_VALUE+413;
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER4 = BASE_VALUE+414;
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER5 = BASE_VALUE+415;
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER6 = BASE_VALUE+416;
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER7 = BASE_VALUE+417;
	public static final int INTERACTIVE_UI_TEMPLATE_FULLBROWSER8 = BASE_VALUE+418;
	public static final int INTERACTIVE_UI_TEMPLATE_HDMICEC = BASE_VALUE+419;
	public static final int INTERACTIVE_UI_TEMPLATE_USBDLNA = BASE_VALUE+420;	
	public static final int INTERACTIVE_UI_TEMPLATE_INTERNET_4DIRECTION = BASE_VALUE+421;
	public static final int INTERACTIVE_UI_TEMPLATE_COLOR = BASE_VALUE+422;
	public static final int INTERACTIVE_UI_TEMPLATE_IR = BASE_VALUE+423;
	public static final int INTERACTIVE_UI_TEMPLATE_MHEG = BASE_VALUE+424;
	public static final int INTERACTIVE_UI_TEMPLATE_NUMERIC_NONE_ENTER = BASE_VALUE+425;
	public static final int INTERACTIVE_UI_TEMPLATE_YAHOO_EU = BASE_VALUE+426;		
	public static final int INTERACTIVE_UI_TEMPLATE_AUTOWALLMOUNT = BASE_VALUE+427;
	/**
	 * UNKNOWN sits at 499 rather than 428, so offsets 428 to 498 stay free between the last
	 * template and this one.
	 */
	public static final int INTERACTIVE_UI_TEMPLATE_UNKNOWN = BASE_VALUE+499;
	
	//TXML_Browser jni cb
	public static final int TIGGER_XML_BROWSER_STARTED = BASE_VALUE+800;
	/**
	 * The XML browser codes use 800 and 801. No code uses the 700s.
	 */
	public static final int TIGGER_XML_BROWSER_EXIT = BASE_VALUE+801;
}
