/*
 * Integer IDs and string keys for dialogs, menu items, intent requests and keyboard events, all as
 * offsets from one base value. Offsets are grouped by feature: 1–15 home dialogs, 51–58 home menu,
 * 100–115 channel list, 151–160 intents, 200 lock channel, 250–255 schedule, 500–502 remote
 * keyboard, plus 600 for the waiting dialog. The class holds only constants; the ints must stay
 * distinct wherever they are compared against one another.
 */
package com.sec.android.jni.met.msg;

public class ACTIVITY_MESSAGE {
		/** 
		 * Base value for activity message IDs
		 */
		private static final int BASE_VALUE = 0x3000;

		/**
		 * Connecting Status Dialog ID
		 */
		public static final int HOME_ALERT_DIALOG_CONNECTING = BASE_VALUE + 1;
		
		/**
		 * refresh UPNP dialog ID
		 */
		public static final int HOME_ALERT_DIALOG_REFRESH_UPNP = BASE_VALUE + 2;
		
		/**
		* Searching for Samsung Smart TVs Dialog ID
		*/
		public static final int HOME_ALERT_DIALOG_SEARCHING_TV = BASE_VALUE + 3;
		
		/**
		* Network Failure Dialog ID
		*/
		public static final int HOME_ALERT_DIALOG_NETWORK_FAILURE = BASE_VALUE + 4;
		
		/**
		 * Turn on Wi-Fi dialog ID
		 */
		public static final int HOME_ALERT_DIALOG_WIFI = BASE_VALUE + 5;
		
		/**
		 * Wi-Fi setting dialog ID
		 */
		public static final int HOME_ALERT_DIALOG_WIFI_SETTING = BASE_VALUE + 6;

		/**
		 * Application Close Dialog ID
		 */
		public static final int HOME_ALERT_DIALOG_APP_CLOSE = BASE_VALUE + 7;

		/**
		 * Home alert dialog IDs continue from 8 to 15 with no documented meanings; the offset, not
		 * the name, is what makes each value unique.
		 */
		public static final int HOME_ALERT_DIALOG_DISCONNECT_CONFIRM = BASE_VALUE + 8;
		
		public static final int HOME_ALERT_DIALOG_NODEVICE = BASE_VALUE + 9;
		
		public static final int HOME_ALERT_DIALOG_TV_LIST = BASE_VALUE + 10;
		
		/**
		 * BASE_VALUE + 11 gives 0x300B, which is 12299.
		 */
		public static final int HOME_ALERT_DIALOG_TEST = BASE_VALUE + 11;
		
		public static final int HOME_ALERT_DIALOG_APPCLOSING = BASE_VALUE + 12;
		
		public static final int HOME_ALERT_DIALOG_CONNECT_FAIL = BASE_VALUE + 13;
		/**
		 * Offsets 13 and 14 sit next to each other like the rest, so a new home dialog after 15
		 * must skip nothing up to 50, where the menu group starts.
		 */
		public static final int HOME_ALERT_DIALOG_LOADING_CHANNEL_FAIL = BASE_VALUE + 14;			

		/**
		 * Offset 15 is the last home dialog; the next used value is the waiting dialog at 600,
		 * declared just below, though its offset is the highest in the class.
		 */
		public static final int HOME_ALERT_DIALOG_DISCONECTING = BASE_VALUE + 15;
		/**
		 * activity base waiting dialog ID
		 */
		public static final int ACTIVITY_BASE_WAITING_DIALOG = BASE_VALUE + 600;

		/**
		 * Home menu item IDs occupy offsets 51–58, for example HOME_MENU_TV_LIST = 0x3033 and
		 * HOME_MENU_DEMOPLAY = 0x303A.
		 */
		public static final int HOME_MENU_TV_LIST = BASE_VALUE + 51;
		public static final int HOME_MENU_COUNTRY_SETUP = BASE_VALUE + 52;
		public static final int HOME_MENU_REMOCON_SETUP = BASE_VALUE + 53;
		public static final int HOME_MENU_SOFTWARE_UPDATE = BASE_VALUE + 54;
		public static final int HOME_MENU_SYSTEM_INFO = BASE_VALUE + 55;
		public static final int HOME_MENU_MORE = BASE_VALUE + 56;
		public static final int HOME_MENU_EXIT = BASE_VALUE + 57;
		public static final int HOME_MENU_DEMOPLAY = BASE_VALUE + 58;
		
		/**
		 * These two are string keys, not ints, so they never collide with the numeric IDs.
		 */
		public static final String CHLIST_GET_PASSCODE_RETURN_CODE = "CHLIST_GET_PASSCODE_RETURN_CODE";
		/**
		 * The key's text ends in RETURN_CODE although the field name ends in RETURN_NUM; anything
		 * matching on the string must use the value, not the field name.
		 */
		public static final String CHLIST_GET_CHANGE_NUM_RETURN_NUM = "CHLIST_GET_CHANGE_NUM_RETURN_CODE";
		
		/**
		 * Channel list dialogs and menu items share offsets 100–115, mixed together in one run, so
		 * an ID alone does not tell a dialog from a menu item.
		 */
		public static final int CHLIST_ALERT_DIALOG_ADD_FAVOURITE = BASE_VALUE + 100; 
		public static final int CHLIST_ALERT_DIALOG_LOCKCH = BASE_VALUE + 101;
		public static final int CHLIST_ALERT_DIALOG_UNLOCKCH = BASE_VALUE + 102;
		public static final int CHLIST_ALERT_DIALOG_NOSELECTED_CHANNEL = BASE_VALUE + 103;
		public static final int CHLIST_ALERT_DIALOG_NOSELECTED_FAVOURITE_CATE = BASE_VALUE + 104;
		public static final int CHLIST_ALERT_DIALOG_PROGRAM_LIST = BASE_VALUE + 105;
		public static final int CHLIST_ALERT_DIALOG_CHANNEL_OPTION = BASE_VALUE + 106;
		public static final int CHLIST_MENU_ANTENNA = BASE_VALUE + 107;
		public static final int CHLIST_MENU_SELECT = BASE_VALUE + 108;
		public static final int CHLIST_MENU_SEARCH = BASE_VALUE + 109;
		public static final int CHLIST_MENU_RESET_ORDER = BASE_VALUE + 110;
		public static final int CHLIST_MENU_SORT = BASE_VALUE + 111;
		public static final int CHLIST_ALERT_DIALOG_CHANGE_CHANNEL_NAME = BASE_VALUE + 112;
		public static final int CHLIST_ALERT_DIALOG_CHANGE_CHANNEL_NUM = BASE_VALUE + 113;
		public static final int CHLIST_ALERT_DIALOG_CHANNEL_INFO = BASE_VALUE + 114;
		public static final int CHLIST_ALERT_DIALOG_ANTENNA_MODE = BASE_VALUE + 115;
	
		
		/**
		 * String keys again; the int constants that follow in offsets 151–160 are the request
		 * values paired with them.
		 */
		public static final String REQUEST_CODE = "REQUEST_CODE";
		public static final String INTENT_CODE = "INTENT_CODE";
		/**
		 * 0x3000 + 151 = 0x3097 (12439); the run continues one by one to 160.
		 */
		public static final int INTENT_GET_PASSCODE_REQUEST = BASE_VALUE + 151;
		public static final int INTENT_SHOW_CURRENT_CH_INFO = BASE_VALUE + 152;
		public static final int INTENT_CHANGE_CHANNEL_LOCK_MODE = BASE_VALUE + 153;
		public static final int INTENT_GET_UNLOCK_PASSCODE_REQUEST = BASE_VALUE + 154;
		public static final int INTENT_SCHEDULE_PROG_DELETE_REQUEST = BASE_VALUE + 155;
		public static final int INTENT_SCHEDULE_PROG_DELETE_RESPONSE = BASE_VALUE + 156;
		public static final int INTENT_CHANGE_CHANNEL_NUM_REQUEST = BASE_VALUE + 157;
		public static final int INTENT_INPUT_CHANNEL_NUM_REQUEST = BASE_VALUE + 158;
		public static final int INTENT_MODIFY_SCHEDULE_REQUEST = BASE_VALUE + 159;
		public static final int INTENT_ADD_SCHEDULE_REQUEST = BASE_VALUE + 160;

		
		//LOCK CHANNEL
		public static final int LOCK_CHANNEL_ALERT_DIALOG_MODE = BASE_VALUE + 200;
		
		//SCHEDULE MANAGEMENT
		public static final int SCHEDULE_OPTION_ALERT_TIME_PICK_DIALOG = BASE_VALUE + 250;
		/**
		 * Schedule IDs run 250–255, placing date and time picker dialogs, menu items and the
		 * delete confirmation in one block.
		 */
		public static final int SCHEDULE_OPTION_ALERT_DATE_PICK_DIALOG = BASE_VALUE + 251;
		public static final int SCHEDULE_MENU_ADD_TIMER_VIEWING = BASE_VALUE + 252;
		public static final int SCHEDULE_MENU_ADD_TIMER_RECORDING = BASE_VALUE + 253;
		public static final int SCHEDULE_MENU_DELETE = BASE_VALUE + 254;
		public static final int SCHEDULE_ALERT_DELETE_CONFIRM_DIALOG = BASE_VALUE + 255;


		/**
		 * Remote keyboard events use offsets 500–502, for example 0x3000 + 500 = 0x31F4 (12788).
		 */
		public static final int REMOTE_KEYBOARD_BACKSPACE = BASE_VALUE + 500;
		public static final int REMOTE_KEYBOARD_DONE = BASE_VALUE + 501;
		public static final int REMOTE_KEYBOARD_BACKKEY = BASE_VALUE + 502;
	
	
}
