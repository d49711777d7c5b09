/*
 * TV connection event codes 1 to 9: connect and disconnect; generic, wired, wireless and DNS
 * network changes; pairing-list and action-cache updates; and power off.
 */
package com.sec.android.jni.met.ivy;

public class IvyEventsTVConnection 
{
	public static final int TV_CONNECTED			=1;
	public static final int TV_DISCONNECTED       	=2;
	public static final int TV_NETWORK_CHANGED   	=3;
	public static final int TV_PAIRING_LIST_UPDATED =4;
	public static final int TV_ACTION_CACHE_UPDATE	=5;
	public static final int TV_NETWORK_WIRED_CHANGED   	=6;
	public static final int TV_NETWORK_WIRELESS_CHANGED   	=7;
	public static final int TV_NETWORK_DNS_CHANGED   	=8;
	public static final int TV_POWER_OFF		    =9;
}
