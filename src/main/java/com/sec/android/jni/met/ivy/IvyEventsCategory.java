/*
 * Thirteen int ids, one per event family, numbered consecutively from 19810711 to 19810723. The
 * codes inside each family live in sibling classes and overlap: for example, 1 is both
 * PLAY_STARTED and TV_CONNECTED. So a family code alone does not tell which family it came from.
 */
package com.sec.android.jni.met.ivy;

/**
 * Only constants; a new category needs a value distinct from all thirteen, such as the next one
 * above 19810723.
 */
public class IvyEventsCategory 
{
	
	/* Video Player Event */
	public static final int EVENT_IVY_PLAYER				=19810711;
	
	/* TV View Event */
	public static final int EVENT_IVY_TVVIEW				=19810712;	
	
	/* TV Connection Event */
	public static final int EVENT_IVY_TV_CONNECTION			=19810713;
	
	/* Interactive Event */
	public static final int EVENT_IVY_INTERACTIVE_UI		=19810714;
	
	/* TV Power Event */
	public static final int EVENT_IVY_TVPOWER     			 =19810715;
	
	/* Get Keyboard Status */
	public static final int EVENT_IVY_KEYBOARD      		 =19810716;
	
	/* Media Wifi Key send status */
	public static final int EVENT_IVY_WIFIKEY				 =19810717;
	
	/* ASync action results */
	public static final int EVENT_IVY_ASYNC_ACTION_RESULTS	 =19810718;

	/* Set Action Failure */
	public static final int EVENT_IVY_SET_ACTION_FAILURE	=19810719;
	
	/* Set UPnP Action Failure */
	public static final int EVENT_IVY_SET_UPNP_ACTION_FAILURE	=19810720;
	
	/* Internal TV View Event */
	public static final int EVENT_IVY_INTERNAL_TVVIEW_EVENT	 =19810721;
	
	/* Internal TV Connection Event */
	public static final int EVENT_IVY_INTERNAL_TV_CONNECTION=19810722;
	
	/* Triggered XML Browser */
	public static final int EVENT_IVY_TIGGER_XML_BROWSER	=19810723;
	
}
