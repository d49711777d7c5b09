/*
 * App-wide message IDs used as Args._eventID and compared in switch statements such as
 * HotkeyController.onEvent. All values are chained from MSG_BASE by relative offsets, and some
 * constants are declared after the ones they precede numerically, so a value must be traced
 * through its chain. Traced this way, the values run from 13313 to 13365 and then 13412 to 13418.
 * The gaps at 13318–13321 and 13342 stay unused. Every ID must stay distinct, because a switch
 * with two equal case labels will not compile and a shared value would route one message to
 * another's handler.
 */
package com.samsung.remoteTV.model.controllers;

public interface IEvents {

	
	/**
	 * Every other constant derives from this value, so changing it shifts all IDs together while
	 * keeping them distinct.
	 */
	public static final int MSG_BASE = 13312;
	public static final int MSG_SHOW_DISCOVERY_MENU = MSG_BASE + 1;
	public static final int MSG_SHOW_MAIN_MENU = MSG_BASE + 2;
	public static final int MSG_SHOW_TVREMOTE_MENU = MSG_BASE + 3;
	/**
	 * Chain example: MSG_SHOW_TVREMOTE_MENU is 13315, so this is 13316 and MSG_SHOW_123TAB is
	 * 13317.
	 */
	public static final int MSG_SHOW_INTERNETTV_MENU = MSG_SHOW_TVREMOTE_MENU + 1;
	public static final int MSG_SHOW_123TAB = MSG_SHOW_INTERNETTV_MENU + 1;
	/**
	 * At offset 8 this is 13324; the offsets 6 and 7 are taken by MSG_SHOW_GESTURE_REMOTE and
	 * MSG_SHOW_MANUAL below, and 13318–13321 stay unused.
	 */
	public static final int MSG_SHOW_ABOUT_APPLICATION = MSG_SHOW_INTERNETTV_MENU + 8;
	public static final int MSG_SHOW_SUPPORTED_MODELS = MSG_SHOW_INTERNETTV_MENU + 9;
	public static final int MSG_SHOW_BRIEF_DESCRIPTION = MSG_SHOW_INTERNETTV_MENU + 10;
	public static final int MSG_SHOW_SETTINGS = MSG_SHOW_INTERNETTV_MENU + 11;	
	public static final int MSG_SHOW_GAME_PAD = MSG_SHOW_INTERNETTV_MENU + 12;
	public static final int MSG_SHOW_KEYBOARD = MSG_SHOW_INTERNETTV_MENU + 13;
	/**
	 * MSG_SHOW_KEYBOARD is 13329, so the chain continues through 13330 here up to
	 * MSG_BACK_KEY_PRESSED at 13336.
	 */
	public static final int MSG_EXIT_RECEIVED = MSG_SHOW_KEYBOARD + 1;
	public static final int MSG_REMOTE_RECEIVED = MSG_EXIT_RECEIVED + 1;
	public static final int MSG_INTERACTIVE_RECEIVED = MSG_REMOTE_RECEIVED + 1;
	public static final int MSG_REFRESH_DISCOVERY = MSG_INTERACTIVE_RECEIVED + 1;
	public static final int MSG_DISCONNECT = MSG_REFRESH_DISCOVERY + 1;
	public static final int MSG_DEVICE_CONNECTING = MSG_DISCONNECT + 1;
	public static final int MSG_BACK_KEY_PRESSED = MSG_DEVICE_CONNECTING + 1;
	public static final int MSG_SHOW_MANUAL = MSG_SHOW_INTERNETTV_MENU + 7;
	public static final int MSG_SHOW_GESTURE_REMOTE = MSG_SHOW_INTERNETTV_MENU + 6;
	/**
	 * MSG_BACK_KEY_PRESSED + 3 gives 13339, with MSG_HIDEEXTVIEWS at 13337 and MSG_SHOW_RADIO at
	 * 13338 filling the offsets in between.
	 */
	public static final int MSG_SHOWTTX = MSG_BACK_KEY_PRESSED + 3;
	public static final int MSG_SHOW_RADIO= MSG_BACK_KEY_PRESSED + 2;
	public static final int MSG_HIDEEXTVIEWS= MSG_BACK_KEY_PRESSED + 1;
	public static final int MSG_SHOWPSIZE= MSG_SHOWTTX + 1;
	public static final int MSG_SHOW_DUALTV = MSG_SHOWPSIZE + 1;
	/**
	 * MSG_SHOW_DUALTV is 13341, so this is 13344. MSG_TOOLBAR_BACK_KEY_PRESSED takes 13343, and
	 * 13342 is unused.
	 */
	public static final int MSG_PIGLET_RADIO_BUTTON_PRESSED = MSG_SHOW_DUALTV + 3;
	public static final int MSG_TIGER_RADIO_BUTTON_PRESSED = MSG_PIGLET_RADIO_BUTTON_PRESSED + 1;
	public static final int MSG_INTERACTIVE_MODE_CLOSED = MSG_PIGLET_RADIO_BUTTON_PRESSED + 2;
	public static final int MSG_INTERACTIVE_MODE_OPENED = MSG_INTERACTIVE_MODE_CLOSED + 1;
	public static final int MSG_TIGGER_KEYBOARD_REFRESH = MSG_INTERACTIVE_MODE_OPENED + 1;
	public static final int MSG_TRANSMIT_SEARCHTEXT = MSG_TIGGER_KEYBOARD_REFRESH + 1;
	public static final int MSG_TRANSMIT_QWERTY = MSG_TRANSMIT_SEARCHTEXT + 1;
	public static final int MSG_HIDE_KEYBOARD = MSG_TRANSMIT_QWERTY + 1;
	public static final int MSG_REQUEST_KEYBOARD = MSG_HIDE_KEYBOARD + 1;
	public static final int MSG_RELEASE_KEYBOARD = MSG_REQUEST_KEYBOARD + 1;
	public static final int MSG_NUMBERKEY_PRESSED = MSG_RELEASE_KEYBOARD + 1;
	public static final int MSG_NUMBERCONTROLBKD_PRESSED = MSG_NUMBERKEY_PRESSED + 1;
	public static final int MSG_BT_POWER_ON = MSG_NUMBERCONTROLBKD_PRESSED + 1;
	/**
	 * MSG_BT_POWER_ON is 13356, so this is 13359; MSG_SHOW_BROWSER (13357) and
	 * MSG_CALIBRATION_BUTTON_PRESSED (13358) fill the skipped offsets.
	 */
	public static final int MSG_BT_ADDRESS_EABLED = MSG_BT_POWER_ON + 3;
	public static final int MSG_NETWORK_ERROR = MSG_BT_ADDRESS_EABLED + 1;
	public static final int MSG_TAB_CHANGED = MSG_NETWORK_ERROR + 1;
	public static final int MSG_SCROLL_TO_FULL_C = MSG_TAB_CHANGED + 1;
	public static final int MSG_TOOLBAR_BACK_KEY_PRESSED = MSG_SHOW_DUALTV + 2;
	public static final int MSG_TRY_REQUEST_BT_ADDR = MSG_SCROLL_TO_FULL_C +1;
	public static final int MSG_SHOW_BROWSER = MSG_BT_POWER_ON +1;
	public static final int MSG_CALIBRATION_BUTTON_PRESSED = MSG_SHOW_BROWSER +1;
	public static final int MSG_CALIBRATE = MSG_TRY_REQUEST_BT_ADDR +1;
	public static final int MSG_UPDATE_TV_TITLE = MSG_CALIBRATE +1;
	/**
	 * The +47 jump takes MSG_UPDATE_TV_TITLE (13365) to 13412, leaving room in between.
	 */
	public static final int MSG_PLAY_CHVOL_ANIMATION = MSG_UPDATE_TV_TITLE +47;
	public static final int MSG_PLAY_NAVI_ANIMATION = MSG_PLAY_CHVOL_ANIMATION + 1;
	public static final int MSG_PLAY_PROG_ANIMATION = MSG_PLAY_CHVOL_ANIMATION + 2;	
	public static final int MSG_PLAY_GAME_ANIMATION = MSG_PLAY_CHVOL_ANIMATION + 3; 
	public static final int MSG_SHOW_BTB_GAME_PAD = MSG_PLAY_CHVOL_ANIMATION + 4; 
	
	/**
	 * Follows MSG_SHOW_BTB_GAME_PAD (13416), so these two are 13417 and 13418, the highest IDs
	 * defined here.
	 */
	public static final int MSG_GESTURING_BEGINS = MSG_SHOW_BTB_GAME_PAD + 1;
	public static final int MSG_GESTURING_ENDS = MSG_SHOW_BTB_GAME_PAD + 2;

}
