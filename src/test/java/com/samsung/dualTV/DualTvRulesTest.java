/*
 * Checks two fixed mappings in the dual-TV code under Robolectric, without a running session. The
 * first test passes raw PTEvents through DualTVUtil.getPTEvent and records which MWEventListener
 * method hears each one and the type it then carries. The second gives MWError one ICIvyError per
 * case on a fresh Activity. It reads back the popup's message, case number and button count
 * through shown, which finds the popup with DualTvTest.popup. VariableData's static popup flags
 * are cleared around every case because they outlive each Activity.
 */
package com.samsung.dualTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.dualTV.common.AlertPopup;
import com.samsung.dualTV.control.DualTVUtil;
import com.samsung.dualTV.control.MWError;
import com.samsung.dualTV.control.MWEventListener;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.PTEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DualTvRulesTest {

	/** Each raw event comes out under the listener method and app code it is mapped to. */
	@Test
	public void rawMiddlewareEventsMapToTheAppsCodesAndListeners() {
		// Each listener method appends its own tag and the type the event carries on arrival, so
		// one list records both the route taken and the code getPTEvent put in place of the raw
		// type.
		List<String> heard = new ArrayList<String>();
		MWEventListener listener = new MWEventListener() {
			public void onIVYTVConnection(PTEvent e) { heard.add("connection " + e.type); }
			public void onIVYTVView(PTEvent e) { heard.add("view " + e.type); }
			public void onIVYPlayer(PTEvent e) { heard.add("player " + e.type); }
			public void onIVYInterativeUI(PTEvent e) { heard.add("ui " + e.type); }
			public void onIVY() { heard.add("ivy"); }
			public void onIVYKeyboard(PTEvent e) { heard.add("keyboard " + e.type); }
			public void onIVYAyncActionResult(PTEvent e) { heard.add("async " + e.type); }
		};
		// Rows are raw type, param1 and param2. In these rows the raw type alone picks the
		// listener. For example, {19810712, 21, 0} comes out as "view 20801", while {19810711, 9,
		// 0} reaches onIVYPlayer with its raw type left unchanged.
		int[][] raw = { { 19810711, 1, 0 }, { 19810711, 6, 10 }, { 19810711, 8, 0 }, { 19810711, 11, 0 }, { 19810711, 9, 0 },
				{ 19810712, 1, 0 }, { 19810712, 21, 0 }, { 19810713, 1, 0 }, { 19810713, 7, 0 }, { 19810713, 4, 0 },
				{ 19810718, 5, 0 }, { 19810718, 28, 0 }, { 19810718, 31, 0 }, { 19810718, 33, 0 }, { 19810718, 105, 0 } };
		for (int[] r : raw) {
			PTEvent event = new PTEvent();
			event.type = r[0];
			event.param1 = r[1];
			event.param2 = r[2];
			DualTVUtil.getPTEvent(listener, event);
		}
		// The order follows the rows one for one, and no row reaches onIVY.
		assertEquals(List.of("player 20680", "player 20697", "player 20686", "player 20700", "player 19810711",
				"view 20780", "view 20801", "connection 20580", "connection 20583", "connection 20584",
				"async 21084", "async 21104", "async 21168", "async 21164", "async 21166"), heard);
	}

	/**
	 * Returns message, case and button count joined with " / ", the same shape as the expected
	 * strings below, or null when no popup is in the window.
	 */
	private static String shown(Activity activity) {
		// Runs anything queued on the main looper first, so the popup is in the view tree before
		// the search.
		ShadowLooper.idleMainLooper();
		AlertPopup popup = DualTvTest.popup(activity.getWindow().getDecorView());
		return popup == null ? null
				: ((TextView) popup.findViewById(R.id.message)).getText() + " / " + popup.getCase() + " / "
						+ ((ViewGroup) popup.findViewById(R.id.button_area)).getChildCount();
	}

	/** A middleware error picks its message, its case (200 XOR code) and its buttons; one popup at a time. */
	@Test
	public void aMiddlewareErrorPicksItsMessageCaseAndButtons() {
		// Rows are category, code, expected message, expected case and expected button count. The
		// case is 200 XOR code, so code 42 gives 226 rather than 242. Code 99, and code 53 under
		// category 1, both fall back to the generic message with case 999 and one button.
		Object[][] cases = { { 2, 53, R.string.TV_SID_TV_CHANNEL_WILL_ALSO_CHANGE_CONTINUE, 253, 2 },
				{ 2, 52, R.string.TV_SID_INITIALIZING_MULTI_DISPLAY_MSG, 252, 1 },
				{ 2, 51, R.string.TV_SID_AUDIO_DESCRIPTION_ON_START_MDISPLAY_MSG, 251, 2 },
				{ 2, 42, R.string.TV_SID_CANNOT_CHANGE_CHANNEL, 226, 1 },
				{ 2, 37, R.string.TV_SID_CANNOT_CHANGE_SOURCE_CABLE_MSG, 237, 1 },
				{ 2, 16, R.string.TV_SID_CANNOT_START_MULTI_DISPLAY, 216, 1 },
				{ 2, 99, R.string.TV_SID_CANNOT_START_MULTI_DISPLAY, 999, 1 },
				{ 1, 53, R.string.TV_SID_CANNOT_START_MULTI_DISPLAY, 999, 1 } };
		for (Object[] c : cases) {
			// These flags are static and outlive each Activity; clearing them stops a popup from
			// the previous row from blocking this one.
			VariableData.bAlert = VariableData.bProgress = VariableData.bExitPop = false;
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			ICIvyError error = new ICIvyError();
			error.errorCategory = (Integer) c[0];
			error.errorCode = (Integer) c[1];
			new MWError(activity).ProcessMWError(error);
			assertEquals(activity.getString((Integer) c[2]) + " / " + c[3] + " / " + c[4], shown(activity));
		}

		// With bExitPop set, neither the exit error nor the middleware error that follows leaves a
		// popup in the window.
		VariableData.bAlert = VariableData.bProgress = VariableData.bExitPop = false;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		VariableData.bExitPop = true;
		new MWError(activity).ProcessExitError("closing");
		new MWError(activity).ProcessMWError(new ICIvyError());
		assertNull(shown(activity));
		// Reset so that later tests in the same process start with the flag cleared.
		VariableData.bExitPop = false;
	}
}
