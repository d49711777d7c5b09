/*
 * Converts raw IVY events from the TV into the app's own event codes and hands each one to the
 * matching MWEventListener callback. The class also builds IvyProperty filters for channel list
 * requests, shows and removes AlertPopup views over an Activity window, posts Handler messages and
 * turns source types into display strings. All methods are static and share no state beyond the
 * log tag. getPTEvent rewrites the event's type in place before it calls the listener, so
 * listeners see the converted code rather than the group code. The popup helpers post their view
 * changes through runOnUiThread, so a call made off the UI thread returns before the popup
 * actually appears or disappears.
 */
package com.samsung.dualTV.control;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.samsung.dualTV.common.AlertPopup;
import com.samsung.dualTV.common.OnPopupClickListener;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICChannel.AntennaMode;
import com.sec.android.jni.met.ivy.ICChannel.ChannelFormat;
import com.sec.android.jni.met.ivy.ICChannel.ChannelListSupportType;
import com.sec.android.jni.met.ivy.ICChannel.ChannelType;
import com.sec.android.jni.met.ivy.ICChannel.Property;
import com.sec.android.jni.met.ivy.ICSource.SourceType;
import com.sec.android.jni.met.ivy.IvyEventsInteractiveUI;
import com.sec.android.jni.met.ivy.IvyEventsTVView;
import com.sec.android.jni.met.ivy.IvyProperty;
import com.sec.android.jni.met.ivy.PTEvent;

/**
 * Helpers for the Dual TV screens: event translation, channel list
 * properties, alert popups and source names.
 */

public class DualTVUtil {
	/**
	 * Tag passed to every Logger call in this class.
	 */
	static String ClassName = "DualTVUtil";
	
	/**
	 * Translates a raw IVY event into the Dual TV event type and forwards it
	 * to the matching listener callback.
	 */
	public static PTEvent getPTEvent(MWEventListener mEventListener, PTEvent event){
		Logger.v(ClassName, " :: getPTEvent [Type : " + event.type + ", Param1 : " + event.param1 +"]");	
		
		// event.type holds a group code on entry, and param1 (plus param2 for one player case)
		// picks the specific code; the same object is mutated, so the caller's reference changes
		// too.
		switch (event.type) {
		case 19810711:
			Logger.i(ClassName, " :: EVENT_IVY_PLAYER : " +event.param1);
			// A param1 with no case here leaves type at the group code 19810711, but onIVYPlayer
			// is still called below.
			switch (event.param1) {
			case 1:
				event.type = 20680;
				break;
			case 2:
				event.type = 20681;
				break;
			case 3:
				event.type = 20682;
				break;
			case 4:
				event.type = 20683;
				break;
			case 5:
				event.type = 20684;
				break;
			case 6:
				// Only param1 6 looks at param2; for example, param1 6 with param2 3 becomes
				// 20690. An unmatched param2 leaves type at 19810711.
				switch (event.param2) {
				case 1:
					event.type = 20688;
					break;
				case 2:
					event.type = 20689;
					break;
				case 3:
					event.type = 20690;
					break;
				case 4:
					event.type = 20691;
					break;
				case 5:
					event.type = 20692;
					break;
				case 6:
					event.type = 20693;
					break;
				case 7:
					event.type = 20694;
					break;
				case 8:
					event.type = 20695;
					break;
				case 9:
					event.type = 20696;
					break;
				case 10:
					event.type = 20697;
					break;
				default:
					break;
				}
				break;
			case 7:
				event.type = 20685;
				break;
			case 8:
				event.type = 20686;
				break;
			case 10:
				event.type = 20699;
				break;
			case 11:
				event.type = 20700;
				break;
			case 12:
				event.type = 20701;
				break;
			default:
				break;
			}
			// Reached for every player event, matched or not, so the listener must handle an
			// unconverted group code.
			mEventListener.onIVYPlayer(event);
			break;
			
		case 19810712:
			Logger.i(ClassName, " :: EVENT_IVY_TVVIEW : " +event.param1);
			// param1 is turned into an enum constant and matched by name, not by raw number,
			// unlike the player and connection groups.
			IvyEventsTVView emTVView = IvyEventsTVView.getEnum(event.param1);
			
			switch (emTVView) {
			case MAINTV_CHANNEL_CHANGED:
				event.type = 20780;
				break;
			case SECONDTV_CHANNEL_CHANGED:
				event.type = 20781;
				break;
			case CHANNEL_LIST_UPDATED:
				event.type = 20782;
				break;
			case PROGRAM_CHANGED:
				event.type = 20783;
				break;
			case PROGRAM_LIST_UPDATED:
				event.type = 20784;
				break;
			case SOURCE_CHANGED:
				event.type = 20785;
				break;
			case MAINTV_SOURCE_CHANGED:
				event.type = 20786;
				break;
			case SECONDTV_SOURCE_CHANGED:
				event.type = 20787;
				break;
			case SOURCE_LIST_UPDATED:
				event.type = 20788;
				break;
			case SCHEDULE_LIST_UPDATED:
				event.type = 20789;
				break;
			case HISTORY_LIST_UPDATED:
				event.type = 20790;
				break;
			case MYTV_STATUS_ENABLE:
				event.type = 20791;
				break;
			case MYTV_STATUS_DISABLE:
				event.type = 20792;
				break;
			case VIEW_STOPPED_DISCONNECT_SOURCE:
				event.type = 20793;
				break;
			case USE_CLONEVIEW:
				event.type = 20794;
				break;
			case TV_NETWORK_INFO_CHANGED:
				event.type = 20795;
				break;
			case RECORD_CHANNEL_CHANGED:
				event.type = 20796;
				break;
			case CLONEVIEW_CHANNEL_CHANGED:
				event.type = 20797;
				break;
			case CLONEVIEW_SOURCE_CHANGED:
				event.type = 20798;
				break;
			case CHANNEL_LIST_TYPE_CHANGED:
				event.type = 20799;
				break;
			case UPDATE_BANNER_INFORMATION:
				event.type = 20801;
				break;
			default:
				break;
			}
			mEventListener.onIVYTVView(event);
			break;
			
		case 19810713:
			Logger.i(ClassName, " :: EVENT_IVY_TV_CONNECTION : " + event.param1);
			switch (event.param1) {
			case 1:
				event.type = 20580;
				break;
			case 2:
				event.type = 20581;
				break;
			// param1 values 3, 5, 6, 7, 8 and 9 all collapse to 20583, so the listener cannot tell
			// them apart by type; param1 still carries the original value.
			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
				event.type = 20583;
				break;
			case 4:
				event.type = 20584;
				break;
			default:
				break;
			}
			mEventListener.onIVYTVConnection(event);
			break;
		
		case 19810714:
			Logger.i(ClassName, " :: EVENT_IVY_INTERACTIVE_UI : " + event.param1);
			IvyEventsInteractiveUI emUI = IvyEventsInteractiveUI.getEnum(event.param1);
			// Every template constant gets its own code, from 20880 for TEMPLATE_DEFAULT through
			// 20907 for TEMPLATE_AutoWallMount.
			switch (emUI) {
			case TEMPLATE_DEFAULT:
				event.type = 20880;
				break;
			case TEMPLATE_4DIRECTION:
				event.type = 20881;
				break;
			case TEMPLATE_NUMERIC:
				event.type = 20882;
				break;
			case TEMPLATE_PLAYBACK:
				event.type = 20883;
				break;
			case TEMPLATE_YAHOO:
				event.type = 20884;
				break;
			case TEMPLATE_PSIZE:
				event.type = 20885;
				break;
			case TEMPLATE_FULL_BROWSER:
				event.type = 20886;
				break;
			case TEMPLATE_INTERNET:
				event.type = 20887;
				break;
			case TEMPLATE_DATASERVICE:
				event.type = 20888;
				break;
			case TEMPLATE_ROOMEQ:
				event.type = 20889;
				break;
			case TEMPLATE_TTX:
				event.type = 20890;
				break;
			case TEMPLATE_MHP:
				event.type = 20891;
				break;
			case TEMPLATE_FULLBROWSER2:
				event.type = 20892;
				break;
			case TEMPLATE_FULLBROWSER3:
				event.type = 20893;
				break;
			case TEMPLATE_FULLBROWSER4:
				event.type = 20894;
				break;
			case TEMPLATE_FULLBROWSER5:
				event.type = 20895;
				break;
			case TEMPLATE_FULLBROWSER6:
				event.type = 20896;
				break;
			case TEMPLATE_FULLBROWSER7:
				event.type = 20897;
				break;
			case TEMPLATE_FULLBROWSER8:
				event.type = 20898;
				break;
			case TEMPLATE_HDMICEC:
				event.type = 20899;
				break;
			case TEMPLATE_USBDLNA:
				event.type = 20900;
				break;
			case TEMPLATE_INTERNET_4DIRECTION:
				event.type = 20901;
				break;
			case TEMPLATE_COLOR:
				event.type = 20902;
				break;
			case TEMPLATE_IR:
				event.type = 20903;
				break;
			case TEMPLATE_MHEG:
				event.type = 20904;
				break;
			case TEMPLATE_NumericNoneEnter:
				event.type = 20905;
				break;
			case TEMPLATE_Yahoo_EU:
				event.type = 20906;
				break;
			case TEMPLATE_AutoWallMount:
				event.type = 20907;
				break;
			// Unlike the other groups, an unmatched template gets a separate fallback code, 20979,
			// instead of keeping the group code.
			default:
				event.type = 20979;
				break;
			}
			mEventListener.onIVYInterativeUI(event);
			break;
	
		case 19810716:
			Logger.i(ClassName, " :: EVENT_IVY_KEYBOARD : " + event.param1);
			// Only param1 1 to 3 are converted, to 20980 to 20982; anything else keeps 19810716.
			switch (event.param1) {
			case 1:
				event.type = 20980;
				break;
			case 2:
				event.type = 20981;
				break;
			case 3:
				event.type = 20982;
				break;
			default:
				break;
			}
			mEventListener.onIVYKeyboard(event);
			break;
		
		case 19810718:
			Logger.i(ClassName, " :: EVENT_IVY_ASYNC_ACTION_RESULTS : " + event.param1);
			// The mapping follows no fixed offset: 1 to 7 run 21080 to 21086, but 8 becomes 21163
			// and 79 becomes 21117, so each entry has to be edited on its own.
			switch (event.param1) {
			case 1:
				event.type = 21080;
				break;
			case 2:
				event.type = 21081;
				break;
			case 3:
				event.type = 21082;
				break;
			case 4:
				event.type = 21083;
				break;
			case 5:
				event.type = 21084;
				break;
			case 6:
				event.type = 21085;
				break;
			case 7:
				event.type = 21086;
				break;
			case 8:
				event.type = 21163;
				break;
			case 13:
				event.type = 21091;
				break;
			case 14:
				event.type = 21092;
				break;
			case 15:
				event.type = 21093;
				break;
			case 16:
				event.type = 21094;
				break;
			case 19:
				event.type = 21161;
				break;
			case 20:
				event.type = 21162;
				break;
			case 23:
				event.type = 21099;
				break;
			case 27:
				event.type = 21103;
				break;
			case 28:
				event.type = 21104;
				break;
			case 29:
				event.type = 21105;
				break;
			case 30:
				event.type = 21106;
				break;
			case 31:
				event.type = 21168;
				break;
			case 32:
				event.type = 21169;
				break;
			case 33:
				event.type = 21164;
				break;
			case 34:
				event.type = 21165;
				break;
			case 35:
				event.type = 21109;
				break;
			case 36:
				event.type = 21110;
				break;
			case 39:
				event.type = 21113;
				break;
			case 40:
				event.type = 21114;
				break;
			case 41:
				event.type = 21115;
				break;
			case 42:
				event.type = 21116;
				break;
			case 45:
				event.type = 21119;
				break;
			case 46:
				event.type = 21120;
				break;
			case 47:
				event.type = 21121;
				break;
			case 48:
				event.type = 21122;
				break;
			case 49:
				event.type = 21123;
				break;
			case 50:
				event.type = 21124;
				break;
			case 51:
				event.type = 21125;
				break;
			case 52:
				event.type = 21126;
				break;
			case 53:
				event.type = 21127;
				break;
			case 54:
				event.type = 21128;
				break;
			case 57:
				event.type = 21131;
				break;
			case 58:
				event.type = 21132;
				break;
			case 63:
				event.type = 21137;
				break;
			case 64:
				event.type = 21138;
				break;
			case 79:
				event.type = 21117;
				break;
			case 80:
				event.type = 21118;
				break;
			case 105:
				event.type = 21166;
				break;
			case 106:
				event.type = 21167;
				break;
			default:
				break;
			}
			mEventListener.onIVYAyncActionResult(event);
			break;

		// This group is only logged; no listener is called and the event comes back unchanged.
		case 19810720:
			Logger.i(ClassName, " :: EVENT_IVY_SET_UPNP_ACTION_FAILURE : " +event.param1);
			break;
		// Unknown group codes are returned untouched, with no callback.
		default:
			break;
		}
		
		// Returns the same instance that was passed in, now carrying the converted type.
		return event;
	}
	
	
	/**
	 * Channel List Property
	 * @param type ICChannel.ChannelListSupportType
	 */
	public static IvyProperty getChannelListProperty(int type) {

		// Each supported list type maps to one key/value pair; most filter on CHANNEL_FORMAT_ENUM,
		// while the free, satellite and Astra HD+ lists filter on CHANNEL_TYPE_ENUM.
		IvyProperty property = null;
		
		if (type == ChannelListSupportType.CHLIST_ADDED.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_ADDED.value());
		} else if (type == ChannelListSupportType.CHLIST_TV.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_TV.value());
		} else if (type == ChannelListSupportType.CHLIST_RADIO.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_RADIO.value());
		} else if (type == ChannelListSupportType.CHLIST_DATA_OTHER.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_DATA_OTHER.value());
		} else if (type == ChannelListSupportType.CHLIST_ANALOG.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_ANALOG.value());
		} else if (type == ChannelListSupportType.CHLIST_FREE.value()) {
			// CHLIST_FREE and CHLIST_SATELLITE build identical properties, so they are not told
			// apart here.
			property = new IvyProperty(Property.CHANNEL_TYPE_ENUM.value(),
					ChannelType.CHANNEL_TYPE_SDTV.value());
		} else if (type == ChannelListSupportType.CHLIST_SCRAMBLED.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_SCRAMBLED.value());
		} else if (type == ChannelListSupportType.CHLIST_SEARCHED.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_SEARCHED.value());
		} else if (type == ChannelListSupportType.CHLIST_FAVORITE.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_FAVORITE.value());
		} else if (type == ChannelListSupportType.CHLIST_FAVORITE_ONE.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_MYCHANNEL_ONE.value());
		} else if (type == ChannelListSupportType.CHLIST_FAVORITE_TWO.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_MYCHANNEL_TWO.value());
		} else if (type == ChannelListSupportType.CHLIST_FAVORITE_THREE
				.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_MYCHANNEL_THREE.value());
		} else if (type == ChannelListSupportType.CHLIST_FAVORITE_FOUR.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_MYCHANNEL_FOUR.value());
		} else if (type == ChannelListSupportType.CHLIST_FAVORITE_FIVE.value()) {
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					ChannelFormat.CHANNEL_MYCHANNEL_FIVE.value());
		} else if (type == ChannelListSupportType.CHLIST_SATELLITE.value()) {
			property = new IvyProperty(Property.CHANNEL_TYPE_ENUM.value(),
					ChannelType.CHANNEL_TYPE_SDTV.value());
		} else if (type == ChannelListSupportType.CHLIST_ASTRA_HDPLUS.value()) {
			property = new IvyProperty(Property.CHANNEL_TYPE_ENUM.value(),
					ChannelType.CHANNEL_TYPE_ASTRA_HD_PLUS.value());
		} else if (type == ChannelListSupportType.CHLIST_ALL.value()) {
			// The comparisons run in order, and the first match wins.
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),ChannelFormat.CHANNEL_ALL.value());
		}else {
			// Any type not listed falls through to a CHANNEL_FORMAT_ENUM property whose value
			// comes from AntennaMode.UNKNOWN_ANTENNA, so the method never returns null.
			property = new IvyProperty(Property.CHANNEL_FORMAT_ENUM.value(),
					AntennaMode.UNKNOWN_ANTENNA.value());
		}

		return property;
	}
	
	/** Alert */
	public static void showAlertMessage(final Context ctx, final AlertPopup popView, final int nCase, final Object message, final OnPopupClickListener listener) {
		Logger.e(ClassName, "showAlertMessage");

		// ctx must be an Activity; otherwise the cast throws on the calling thread before anything
		// is posted.
		final Activity act = (Activity)ctx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// message is cast to String inside the runnable, so a non-String fails later on
				// the UI thread rather than in the caller.
				popView.setMent((String) message, 0);
				popView.setCase(nCase);
				popView.setOnPopupClickListener(listener);
				
				ViewGroup parentView = (ViewGroup) act.getWindow().getDecorView();
				// The popup is attached to the window's decor view with FILL_PARENT in both
				// directions, so it covers the whole window above the content. A view can have
				// only one parent, so popView must be removed with hideAlertMessage before it is
				// shown again.
				parentView.addView(popView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			}
		});
	}
	
	public static void showAlertMessage(final Context ctx, final int alertType, final int nCase, final Object message, final OnPopupClickListener listener) {
		Logger.e(ClassName, "showAlertMessage"); 	
		
		final Activity act = (Activity)ctx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A new AlertPopup is built from alertType on every call, so repeated calls stack
				// separate popups on the decor view.
				AlertPopup pop = new AlertPopup(ctx, alertType);
				pop.setMent((String) message, 0);
				pop.setCase(nCase);
				pop.setOnPopupClickListener(listener);
				
				// As in the overload above, the popup fills the decor view and sits on top of
				// everything already in it.
				ViewGroup parentView = (ViewGroup) act.getWindow().getDecorView();
				parentView.addView(pop, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
			}
		});
	}
		
	public static void hideAlertMessage(final Context ctx, final AlertPopup popView) {
		Logger.e(ClassName, "hideAlertMessage");
		
		// Same Activity precondition as the show methods; removal runs on the UI thread, in order
		// with any pending show posted earlier.
		final Activity act = (Activity)ctx;
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ViewGroup parentView = (ViewGroup) act.getWindow().getDecorView();
				// The listener is cleared before removal, so the popup no longer holds the
				// caller's listener once it is detached.
				popView.setOnPopupClickListener(null);
				// Removing a view that is not a child of the decor view does nothing, so a
				// repeated hide is harmless.
				parentView.removeView(popView);
			}
		});
	}

	/**
	 * @param handle
	 *            Handle to send a message
	 * @param msgValue
	 *            Value to set what( the value defined properly for the devices )
	 * @param msgArg1
	 *            parameter 1
	 * @param msgArg2
	 *            parameter 2
	 */
	public static void requestHandle(Handler handle, int msgValue, int msgArg1,
			int msgArg2) {
		// obtainMessage takes a Message from the shared pool with its target already set to
		// handle. sendMessage queues it for the handler's own thread, so handleMessage runs later
		// on that looper, not inside this call.
		Message msg = handle.obtainMessage();
		msg.what = msgValue;
		msg.arg1 = msgArg1;
		msg.arg2 = msgArg2;
		handle.sendMessage(msg);
	}
	
	/**
	 * @param mContext
	 *            Context
	 * @param src
	 *            Source type
	 * @return Returns the string which matched with the resources value
	 */
	public static String getSourceName(Context mContext, SourceType src) {
		Logger.v(ClassName, " :: getSourceName");
		
		String rName = "";
		try {
			// The enum's numeric value is used directly as the array index, so SOURCE_ARRAY must
			// stay in the same order as SourceType's values.
			int srcType = src.value();
			
			// 45 entries, valid indices 0 through 44; for example, index 0 gives SID_TV, index 15
			// gives SID_PC and index 16 gives SID_HDMI. The array is rebuilt on every call.
			final int[] SOURCE_ARRAY = {R.string.SID_TV, R.string.SID_AV,
						R.string.SID_AV1, R.string.SID_AV2, R.string.SID_AV3,
						R.string.SID_S_VIDEO, R.string.SID_S_VIDEO1,
						R.string.SID_S_VIDEO2, R.string.SID_S_VIDEO3,
						R.string.SID_S_VIDEO4,
						R.string.SID_COMPONENT, R.string.SID_COMPONENT1,
						R.string.SID_COMPONENT2, R.string.SID_COMPONENT3,
						R.string.SID_COMPONENT4,
						R.string.SID_PC,
						R.string.SID_HDMI, R.string.SID_HDMI1,
						R.string.SID_HDMI2, R.string.SID_HDMI3,
						R.string.SID_HDMI4,
						R.string.SID_HDMI_DVI, R.string.SID_HDMI1_DVI,		
						R.string.SID_HDMI2_DVI, R.string.SID_HDMI3_DVI,
						R.string.SID_HDMI4_DVI,	
						R.string.SID_EXT, R.string.SID_EXT1, R.string.SID_EXT2,
						R.string.SID_EXT3, R.string.SID_EXT4,
						R.string.SID_DVI,
						R.string.TV_SID_DISPLAY_PORT_1, R.string.TV_SID_DISPLAY_PORT_2,
						R.string.SID_IPTV,
						R.string.TV_SID_BLUETOOTH_CAPITAL, R.string.SID_HDMI_CEC_UPPER, R.string.SID_USB,
						R.string.SID_PVR, R.string.SID_PTP, R.string.SID_HDD,
						R.string.TV_SID_VOD, R.string.SID_DLNA, R.string.TV_SID_RUI,
						R.string.TV_SID_RVU 
						}; 
			
			// A negative value or one of 45 or more throws ArrayIndexOutOfBoundsException, and a
			// null src throws NullPointerException.
			rName = mContext.getString(SOURCE_ARRAY[srcType]);
		} catch (Exception e) {
			// Every failure, including a missing string resource, is swallowed and yields an empty
			// name instead of an exception.
			rName = "";
		}
		return rName;
	}
	
}
