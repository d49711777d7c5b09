/*
 * Integer codes for remote-control keys, each one BASE_VALUE plus a small offset from 1 to 43.
 * Every value is a compile-time constant and unique within the class. The numbering groups power
 * and mode keys, volume and channel, digits, menu and colour keys, directions, and transport keys.
 */
package com.sec.android.jni.met.msg;

public class REMOTE_COMMAND {
	/**
	 * 8192 is 0x2000, the same value as MESSAGE_BASE.REMOTE_COMMAND_ID.
	 */
	private static final int BASE_VALUE = 8192;
	
	public static final int REMOMSG_POWEROFF = BASE_VALUE+1;
	public static final int REMOMSG_INTERNET = BASE_VALUE+2;
	public static final int REMOMSG_MEDIAP = BASE_VALUE+3;
	public static final int REMOMSG_CONTENT = BASE_VALUE+4;
	public static final int REMOMSG_MUTE = BASE_VALUE+5;
	public static final int REMOMSG_VOLUP = BASE_VALUE+6;
	public static final int REMOMSG_VOLDOWN = BASE_VALUE+7;	
	public static final int REMOMSG_CHUP = BASE_VALUE+8;
	public static final int REMOMSG_CHDOWN = BASE_VALUE+9;
	/**
	 * The digit keys are consecutive, so digit d maps to REMOMSG_NUM0 + d. For example, 7 gives
	 * 8192 + 10 + 7 = 8209, which is REMOMSG_NUM7.
	 */
	public static final int REMOMSG_NUM0 = BASE_VALUE+10;
	public static final int REMOMSG_NUM1 = BASE_VALUE+11;
	public static final int REMOMSG_NUM2 = BASE_VALUE+12;
	public static final int REMOMSG_NUM3 = BASE_VALUE+13;
	public static final int REMOMSG_NUM4 = BASE_VALUE+14;
	public static final int REMOMSG_NUM5 = BASE_VALUE+15;
	public static final int REMOMSG_NUM6 = BASE_VALUE+16;
	public static final int REMOMSG_NUM7 = BASE_VALUE+17;
	public static final int REMOMSG_NUM8 = BASE_VALUE+18;
	public static final int REMOMSG_NUM9 = BASE_VALUE+19;
	
	public static final int REMOMSG_DASH = BASE_VALUE+20;
	public static final int REMOMSG_PRECH = BASE_VALUE+21;
	public static final int REMOMSG_TOOLS = BASE_VALUE+22;
	public static final int REMOMSG_MENU = BASE_VALUE+23;
	public static final int REMOMSG_INFO = BASE_VALUE+24;
	public static final int REMOMSG_RETURN = BASE_VALUE+25;
	public static final int REMOMSG_EXIT = BASE_VALUE+26;
	public static final int REMOMSG_RED = BASE_VALUE+27;
	public static final int REMOMSG_GREEN = BASE_VALUE+28;
	public static final int REMOMSG_YELLOW = BASE_VALUE+29;
	public static final int REMOMSG_BLUE = BASE_VALUE+30;
		
	/**
	 * The directions are right 31, left 32, up 33 and down 34. DOWN is declared before UP even
	 * though its value is higher.
	 */
	public static final int REMOMSG_RIGHT = BASE_VALUE+31;
	public static final int REMOMSG_LEFT = BASE_VALUE+32;
	public static final int REMOMSG_DOWN = BASE_VALUE+34;
	public static final int REMOMSG_UP = BASE_VALUE+33;
	public static final int REMOMSG_ENTER = BASE_VALUE+35;
	public static final int REMOMSG_REW = BASE_VALUE+36;
	/**
	 * FF is 38 and PAUSE is 37, so the transport order by value is REW 36, PAUSE 37, FF 38, REC
	 * 39.
	 */
	public static final int REMOMSG_FF = BASE_VALUE+38;
	public static final int REMOMSG_PAUSE = BASE_VALUE+37;
	public static final int REMOMSG_REC = BASE_VALUE+39;
	public static final int REMOMSG_PLAY = BASE_VALUE+40;
	public static final int REMOMSG_STOP = BASE_VALUE+41;
	public static final int REMOMSG_YAHOO = BASE_VALUE+42;
	/**
	 * SOURCE at 43 (8235) is the highest offset used.
	 */
	public static final int REMOMSG_SOURCE = BASE_VALUE+43;
}
