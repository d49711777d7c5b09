/*
 * Defines the event vocabulary shared between the native remote core and the app: keyboard status
 * bit flags, the RCEventID message enum with its numeric codes, and the two callbacks that
 * TvRemoconApi forwards events to.
 */
package com.sec.android.app.qwertyremocon.rccore;

public interface TvRemoconEventListener {
	/**
	 * Each flag is a distinct bit, so one status value can combine several; for example TEXTINPUT
	 * | PASSWORD is 0x5, and (status & TV_STATUS_KEYBOARD_PASSWORD) != 0 tests for one flag.
	 */
	int TV_STATUS_KEYBOARD_TEXTINPUT = 0x00000001;
	int TV_STATUS_KEYBOARD_TEXTAREA = 0x00000002;
	int TV_STATUS_KEYBOARD_PASSWORD = 0x00000004;
	int TV_STATUS_KEYBOARD_CHAR = 0x00000008;
	int TV_STATUS_KEYBOARD_FULLSTRING = 0x00000010;
	int TV_STATUS_KEYBOARD_JOYSTICK = 0x00000020;
	int TV_STATUS_KEYBOARD_NUMBER = 0x00000040;
	int TV_STATUS_KEYBOARD_SPECIAL1 = 0x00000080;
	int TV_STATUS_KEYBOARD_IR_NUMBER = 0x00000100;
	int TV_STATUS_KEYBOARD_URL = 0x00000200;
	int TV_STATUS_KEYBOARD_SEARCH = 0x00000400;
	int TV_STATUS_KEYBOARD_EDITCHANNELNAME = 0x00000800;
	int TV_STATUS_KEYBOARD_DONEKEY = 0x00001000;
	
	/**
	 * Codes are grouped by tens: 11 and 12 for discovery, 21 to 23 for connection, 31 to 34 for
	 * authentication, and 41 to 50 for remote and session messages. Declaration order sets the
	 * ordinals that TvRemoconApi indexes by, so inserting or reordering constants changes which
	 * event an incoming ID selects.
	 */
	enum RCEventID
	{
		MSG_INVALID 
		{
			public int getInt() {return -1;}
		},
		
		MSG_UPNP_DEVICE_ADDED
		{
			public int getInt() {return 11;}
		},
		MSG_UPNP_DEVICE_DELETED
		{
			public int getInt() {return 12;}
		},
		
		MSG_TV_CONNECT_SUCCESS
		{
			public int getInt() {return 21;}
		},
		MSG_TV_CONNECT_FAIL
		{
			public int getInt() {return 22;}
		},
		MSG_TV_DISCONNECT
		{
			public int getInt() {return 23;}
		},
		
		MSG_AUTHENTICATE
		{
			public int getInt() {return 31;}
		},
		
		MSG_AUTH_FULL
		{
			public int getInt() {return 32;}
		},		
		MSG_AUTH_DENY
		{
			public int getInt() {return 33;}
		},		
		MSG_AUTH_FAIL
		{
			public int getInt() {return 34;}
		},
		
		MSG_REMOCON
		{
			public int getInt() {return 41;}
		},
		MSG_TV_STATUS_REMOCON
		{
			public int getInt() {return 42;}
		},
		MSG_TV_STATUS_KEYBOARD
		{
			public int getInt() {return 43;}
		},
		MSG_KEYBOARD_SYNC
		{
			public int getInt() {return 44;}
		},
		MSG_APP_EXIT
		{
			public int getInt() {return 45;}
		},
		MSG_METADATA_RECEIVE
		{
			public int getInt() {return 46;}
		},
		MSG_BT_ADDRESS
		{
			public int getInt() {return 47;}
		},
		MSG_IMAGE_RECEIVE
		{
			public int getInt() {return 48;}
		},
		MSG_REFRESH_UI
		{
			public int getInt() {return 49;}
		},
		MSG_REMOTE_TYPE
		{
			public int getInt() {return 50;}
		};

		/**
		 * Reverse of getInt(): 43 returns MSG_TV_STATUS_KEYBOARD, while any unlisted code,
		 * including -1 and 0, falls through and returns MSG_INVALID, so the result is never null.
		 */
		public static RCEventID getMSG(int i)
		{
			RCEventID msg = MSG_INVALID;
			switch(i)
			{
			case 11 : msg = MSG_UPNP_DEVICE_ADDED; break;
			case 12 : msg = MSG_UPNP_DEVICE_DELETED; break;
			case 21 : msg = MSG_TV_CONNECT_SUCCESS; break;
			case 22 : msg = MSG_TV_CONNECT_FAIL; break;
			case 23 : msg = MSG_TV_DISCONNECT; break;
			case 31 : msg = MSG_AUTHENTICATE; break;
			case 32 : msg = MSG_AUTH_FULL; break;
			case 33 : msg = MSG_AUTH_DENY; break;
			case 34 : msg = MSG_AUTH_FAIL; break;
			case 41 : msg = MSG_REMOCON; break;
			case 42 : msg = MSG_TV_STATUS_REMOCON; break;
			case 43 : msg = MSG_TV_STATUS_KEYBOARD; break;
			case 44 : msg = MSG_KEYBOARD_SYNC; break;
			case 45 : msg = MSG_APP_EXIT; break;
			case 46 : msg = MSG_METADATA_RECEIVE; break;
			case 47 : msg = MSG_BT_ADDRESS; break;
			case 48 : msg = MSG_IMAGE_RECEIVE; break;
			case 49 : msg = MSG_REFRESH_UI; break;
			case 50 : msg = MSG_REMOTE_TYPE; break;
			}
			return msg;
		}
		public abstract int getInt();
	}
	
	public void OnCommandResultCallback(RCEventID msg, int nSummary, int nErrorCode, String strMsg, byte[] pAuthData);
	public void OnDeviceDiscoveryCallback(RCEventID msg, TVINFO TvInfo);
 
}
