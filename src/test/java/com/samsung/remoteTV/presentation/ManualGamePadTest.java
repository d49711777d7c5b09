/*
 * Robolectric tests that open the manual and game-pad screens from the connected main screen, then
 * click views or send touch events to them and check titles, visibilities, dialogs and the next
 * activity started. Every command the app sends collects in the shared list
 * ShadowTvRemoconApi.received. Each helper records the list size before an action, waits, and
 * copies only the new tail, so an assertion sees just what that action produced. Arrow keys are
 * held and released to check repeating, and the TV leaving is announced through
 * ShadowTvRemoconApi.announce.
 */
package com.samsung.remoteTV.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.samsung.remoteTV.AppHost;
import com.samsung.smartview.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ShadowTvRemoconApi;

@RunWith(RobolectricTestRunner.class)
public class ManualGamePadTest {

	/**
	 * Connects Main to device 0 through AppHost, taps the given bottom-menu tile, and returns the
	 * activity of the requested type that AppHost reports as started.
	 */
	private static <T extends Activity> T open(int tile, Class<T> type) {
		Main main = AppHost.connectedTo(0);
		AppHost.tile(main, tile);
		return AppHost.started(main, type);
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.TVTitle)).getText().toString();
	}

	/**
	 * Reads the latest dialog only, so it must be called right after the action that should have
	 * shown the message.
	 */
	private static String dialogMessage() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString();
	}

	/**
	 * Takes the next started-activity intent from the shadow, so a second call on the same
	 * activity reads a later intent.
	 */
	private static String next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Sleeps first so that delayed or repeating sends have arrived, then copies the tail so later
	 * additions cannot change the result; from must not exceed the list size, or subList throws.
	 */
	private static List<String> sentSince(int from, int millis) {
		AppHost.sleep(millis);
		return new ArrayList<String>(ShadowTvRemoconApi.received.subList(from, ShadowTvRemoconApi.received.size()));
	}

	/**
	 * A finger at the centre of the view with the given id, where it is drawn.
	 */
	private static void press(Activity activity, int id, int action) {
		View key = activity.findViewById(id);
		int[] at = new int[2];
		key.getLocationInWindow(at);
		long now = SystemClock.uptimeMillis();
		// Coordinates are window-relative, for example a key at (100, 40) sized 80 by 60 is
		// touched at (140, 70); down time and event time are the same instant.
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + key.getWidth() / 2f, at[1] + key.getHeight() / 2f, 0));
	}

	/**
	 * The TV leaves the network; the app waits a few seconds for it to come back first.
	 */
	private static void removeTv() {
		// The announcement is followed by a 3300 ms sleep; sentSince is used here only for that
		// wait, and its list is discarded.
		ShadowTvRemoconApi.announce(2, "00:12:FB:00:00:01");
		sentSince(0, 3300);
	}

	private static List<String> tap(Activity activity, int id) {
		// The size is taken before the down event, so the result holds what down and up sent
		// together, plus anything else sent in the following 300 ms.
		int from = ShadowTvRemoconApi.received.size();
		press(activity, id, MotionEvent.ACTION_DOWN);
		press(activity, id, MotionEvent.ACTION_UP);
		return sentSince(from, 300);
	}

	@Test
	public void theManualShowsEachSectionAndItsInfoAndBackLeadsOut() {
		ManualActivity manual = open(R.id.main_menu_bottom_2_holder, ManualActivity.class);
		assertEquals(manual.getString(R.string.string_Manual_main), title(manual));
		// The three arrays are parallel: index i pairs a section button with the page it must show
		// and the title it must set.
		int[] buttons = { R.id.manual_button_1, R.id.manual_button_2, R.id.manual_button_3, R.id.manual_button_5 };
		int[] pages = { R.id.manual_bluetooth_holder, R.id.manual_remote, R.id.manual_game_control, R.id.manual_settings_holder };
		int[] titles = { R.string.string_Bluetooth_Power_on, R.string.string_Manual_remote, R.string.string_Manual_game,
				R.string.string_Manual_settings };
		for (int i = 0; i < buttons.length; i++) {
			manual.findViewById(buttons[i]).performClick();
			assertEquals(View.VISIBLE, manual.findViewById(pages[i]).getVisibility());
			assertEquals(View.GONE, manual.findViewById(R.id.manual_main_menu).getVisibility());
			assertEquals(manual.getString(titles[i]), title(manual));
			// Back must restore the main menu and hide the page, so each pass of the loop starts
			// again from the menu.
			manual.onBackPressed();
			assertEquals(View.VISIBLE, manual.findViewById(R.id.manual_main_menu).getVisibility());
			assertEquals(View.GONE, manual.findViewById(pages[i]).getVisibility());
		}
		// These two buttons are clicked once the menu is back; each must open a dialog with its
		// own message, and the dialog button must close the latest one.
		manual.findViewById(R.id.samsung_app_btn).performClick();
		assertEquals(manual.getString(R.string.string_manual_samsung_app_dialog), dialogMessage());
		manual.findViewById(R.id.bt_power_on_btn).performClick();
		assertEquals(manual.getString(R.string.string_manual_Bluetooth_Power_on_btn_dialog), dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// With no section open, back finishes the activity instead of returning to a menu.
		manual.onBackPressed();
		assertTrue(manual.isFinishing());
	}

	@Test
	public void bothScreensReturnToDiscoveryWhenTheTvGoesAway() {
		ManualActivity manual = open(R.id.main_menu_bottom_2_holder, ManualActivity.class);
		removeTv();
		assertEquals(manual.getString(R.string.string_Message_Network_Fail), dialogMessage());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		// The manual leaves only after its dialog button is clicked, and settle runs the pending
		// work before next() reads the discovery intent.
		AppHost.settle();
		assertEquals(DeviceDiscoveryActivity.class.getName(), next(manual));

		GamePadActivity pad = open(R.id.main_menu_bottom_1_holder, GamePadActivity.class);
		removeTv();
		assertEquals(pad.getString(R.string.string_Message_Network_Fail), dialogMessage());
		// The game pad needs no click: after about 3100 ms it has started discovery and is
		// finishing.
		AppHost.wait(3100);
		assertEquals(DeviceDiscoveryActivity.class.getName(), next(pad));
		assertTrue(pad.isFinishing());
	}

	@Test
	public void theGamePadsKeysSendTheModelsCodesAndArrowsRepeatUntilReleased() {
		GamePadActivity pad = open(R.id.main_menu_bottom_1_holder, GamePadActivity.class);
		int[] keys = { R.id.a, R.id.b, R.id.c, R.id.d, R.id.enter, R.id.game_pad_button_return, R.id.game_pad_button_exit };
		// Parallel to keys, so each tap must send exactly one line, for example R.id.c gives "key
		// REMOCON_YELLOW 0".
		String[] codes = { "RED", "GREEN", "YELLOW", "BLUE", "ENTER", "RETURN", "EXIT" };
		for (int i = 0; i < keys.length; i++)
			assertEquals(List.of("key REMOCON_" + codes[i] + " 0"), tap(pad, keys[i]));

		int from = ShadowTvRemoconApi.received.size();
		press(pad, R.id.mecha_up, MotionEvent.ACTION_DOWN);
		// After 1500 ms of holding, more than two sends must have arrived, all for UP; all shares
		// the same from, so it also contains the held lines.
		List<String> held = sentSince(from, 1500);
		press(pad, R.id.mecha_up, MotionEvent.ACTION_UP);
		List<String> all = sentSince(from, 300);
		assertTrue(held.toString(), held.size() > 2 && held.stream().allMatch(s -> s.startsWith("key REMOCON_UP")));
		// The release must end the sequence with the UP code 3.
		assertEquals("key REMOCON_UP 3", all.get(all.size() - 1));

		from = ShadowTvRemoconApi.received.size();
		// A swipe from y 600 up to y 300 in the same column must send an UP with code 2 and end
		// with an UP with code 3.
		AppHost.swipe(pad, 20, 600, 20, 300);
		List<String> swiped = sentSince(from, 300);
		assertTrue(swiped.toString(), swiped.contains("key REMOCON_UP 2") && swiped.get(swiped.size() - 1).equals("key REMOCON_UP 3"));
	}

	@Test
	public void theNumberPanelSendsDigitsAndSimpleModeHidesTheColourKeys() {
		GamePadActivity pad = open(R.id.main_menu_bottom_1_holder, GamePadActivity.class);
		tap(pad, R.id.button_show_123);
		// The panel gets 1000 ms before its holder is checked; the lines sent by the show tap are
		// ignored.
		AppHost.wait(1000);
		assertEquals(View.VISIBLE, pad.findViewById(R.id.numbers_holder).getVisibility());
		assertEquals(List.of("key REMOCON_7 0"), tap(pad, R.id.number_7));

		tap(pad, R.id.ch_full_simple);
		// Simple mode, reached by tapping ch_full_simple, must hide the colour-key holder and the
		// return/exit holder.
		assertEquals(View.GONE, pad.findViewById(R.id.abcd_holder).getVisibility());
		assertEquals(View.GONE, pad.findViewById(R.id.return_exit_holder).getVisibility());
	}

	@Test
	public void theCalibrationBoxIsTickedByAFingerAndTheCalibrationRuns() {
		GamePadActivity pad = open(R.id.main_menu_bottom_1_holder, GamePadActivity.class);
		// Tapped with real down and up events rather than performClick, so the box must react to
		// finger input.
		tap(pad, R.id.calibration_chkbox);
		assertTrue(((android.widget.CheckBox) pad.findViewById(R.id.calibration_chkbox)).isChecked());
		tap(pad, R.id.calibration_button);
		// calibrate_button belongs to the dialog opened by calibration_button; once it is clicked,
		// the latest dialog must hold a progress bar and must close within 1000 ms.
		View calibrate = ShadowDialog.getLatestDialog().findViewById(R.id.calibrate_button);
		calibrate.performClick();
		AppHost.settle();
		assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.calibrate_progressbar) != null);
		AppHost.wait(1000);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
