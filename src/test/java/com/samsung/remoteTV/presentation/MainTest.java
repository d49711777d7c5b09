/*
 * Drives the whole Main activity under Robolectric against TVs reported by the library, from the
 * main menu tiles through the remote tabs, gestures, keyboard, settings and loss of the
 * connection. Helpers read the current ViewFlipper page, press back, dispatch raw touches and
 * collect the library's received log after a given index, first waiting real time so that paced
 * keys are out. Most tests connect through AppHost.connectedTo and open the remote tabs with
 * remoteOf. Tests that pick their own TVs through useTvs clear stubs.tvs in a finally block, so
 * later tests get the default set.
 */
package com.samsung.remoteTV.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.samsung.remoteTV.AppHost;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import stubs.ShadowTvRemoconApi;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * Main shows one page at a time in the details ViewFlipper; tests tell the pages apart by the
	 * current child's id.
	 */
	private static View page(Main main) {
		return ((ViewFlipper) main.findViewById(R.id.details)).getCurrentView();
	}

	private static void back(Activity activity) {
		// Calls Main's onKeyDown directly instead of dispatching through the window, then settles
		// the looper so the page change is visible.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppHost.settle();
	}

	/**
	 * What the TV received after the given moment, once the key pacing has let everything out.
	 */
	private static List<String> sentSince(int from) {
		try {
			// 800 ms of real time lets the key pacing threads send what was queued.
			Thread.sleep(800);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		AppHost.settle();
		// subList is a view of the live log, so the copy keeps the result fixed as more entries
		// arrive.
		return new ArrayList<String>(ShadowTvRemoconApi.received.subList(from, ShadowTvRemoconApi.received.size()));
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		// Coordinates are local to the view, a point near its top left corner, and down time
		// equals event time, so each call is a fresh single-point event.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
	}

	/**
	 * What the TV received for a finger drawn right, then up, across the main menu.
	 */
	private static List<String> swipeRightThenUp(Main main) {
		// The first swipe goes right across the middle of the 480x800 screen, the second goes up
		// through its centre column.
		int from = ShadowTvRemoconApi.received.size();
		AppHost.swipe(main, 100, 400, 400, 400);
		AppHost.swipe(main, 240, 600, 240, 200);
		return sentSince(from);
	}

	private static Main remoteOf(int row) {
		// Connects to the row's TV, then opens the remote tabs from the first top tile.
		Main main = AppHost.connectedTo(row);
		AppHost.tile(main, R.id.main_menu_top_1_holder);
		return main;
	}

	private static String startedActivity(Activity from) {
		Intent last = null;
		// Drains the queue of started activities and keeps the last; because the queue is emptied,
		// tests also call this to discard earlier starts before an action.
		for (Intent next = shadowOf(from).getNextStartedActivity(); next != null; next = shadowOf(from).getNextStartedActivity())
			last = next;
		// Strips the package to compare simple class names; null when nothing was started or the
		// intent has no component.
		return last == null || last.getComponent() == null ? null : last.getComponent().getClassName().replaceAll(".*\\.", "");
	}

	@Test
	public void theAppStartsOnDiscoveryAndShowsTheConnectedTvsMainMenu() {
		Main main = AppHost.connectedTo(0);
		System.out.println(AppHost.describe(main.getWindow().getDecorView()));
		assertEquals("Living room", ((TextView) main.findViewById(R.id.TVTitle)).getText().toString());
		assertEquals(R.id.main_menu, page(main).getId());
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu_top_1_holder).getVisibility());

		// A connection handed on without its TV's info keeps the connected TV's title.
		main.sendBroadcast(new Intent("Connect"));
		AppHost.settle();
		assertEquals("Living room", ((TextView) main.findViewById(R.id.TVTitle)).getText().toString());
	}

	@Test
	public void withoutATvDemoModeShowsItsTitleAndNotice() {
		Main demo = AppHost.startMain();
		AppHost.discovery(demo).findViewById(R.id.demoPlayButton).performClick();
		AppHost.settle();
		assertEquals("Demo Play", ((TextView) demo.findViewById(R.id.TVTitle)).getText().toString());
		assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.demo_notification_button));

		int from = ShadowTvRemoconApi.received.size();
		AppHost.tile(demo, R.id.main_menu_top_1_holder);
		touch(demo.findViewById(R.id.tv_chvol_spinner_up_btn), MotionEvent.ACTION_DOWN);
		touch(demo.findViewById(R.id.tv_chvol_spinner_up_btn), MotionEvent.ACTION_UP);
		// In demo mode pressing and releasing channel up on the remote sends nothing to the
		// library.
		assertEquals(List.of(), sentSince(from));
	}

	@Test
	public void eachMainMenuTileOpensItsPageAndSwipesSendKeys() {
		Main main = AppHost.connectedTo(0);
		// Discards the discovery start left over from connecting, so later checks see only starts
		// made by the tiles.
		startedActivity(main);
		AppHost.tile(main, R.id.main_menu_top_1_holder);
		assertEquals(R.id.tabhost, page(main).findViewById(R.id.tabhost).getId());
		back(main);
		AppHost.tile(main, R.id.main_menu_top_2_holder);
		assertEquals(R.id.gesture_remote, page(main).getId());
		back(main);
		AppHost.tile(main, R.id.main_menu_bottom_3_holder);
		assertEquals(R.id.settings, page(main).getId());
		back(main);
		AppHost.tile(main, R.id.main_menu_bottom_1_holder);
		assertEquals("GamePadActivity", startedActivity(main));
		AppHost.tile(main, R.id.main_menu_bottom_2_holder);
		assertEquals("ManualActivity", startedActivity(main));
		assertEquals(R.id.main_menu, page(main).getId());

		// On the plain TV the main menu maps the right swipe to VOLUP and the up swipe to CHUP,
		// each sent with 2.
		List<String> sent = swipeRightThenUp(main);
		assertTrue(sent.toString(), sent.contains("key REMOCON_VOLUP 2"));
		assertTrue(sent.toString(), sent.contains("key REMOCON_CHUP 2"));

		main.findViewById(R.id.Auto_discovery_button).performClick();
		AppHost.settle();
		assertEquals("DeviceDiscoveryActivity", startedActivity(main));
	}

	@Test
	public void mainMenuSwipesSendArrowsToATvRunningAnApp() throws Exception {
		// With app.status=1 the same swipes must send arrow keys and no volume or channel key; the
		// finally block clears the property even when an assertion fails.
		AppHost.useTvs("tvs=app", "app.name=Kitchen", "app.model=UE32", "app.ip=127.0.0.1", "app.mac=00:12:FB:00:00:06", "app.status=1");
		try {
			Main main = AppHost.connectedTo(0);
				List<String> sent = swipeRightThenUp(main);
			assertTrue(sent.toString(), sent.contains("key REMOCON_RIGHT 2") && sent.contains("key REMOCON_UP 2"));
			assertTrue(sent.toString(), sent.stream().noneMatch(s -> s.contains("VOL") || s.contains("CH")));
		} finally {
			System.clearProperty("stubs.tvs");
		}
	}

	@Test
	public void theTabsFollowTheModelsOrder() {
		TabHost tv = remoteOf(0).findViewById(R.id.tabhost);
		// The tags follow the model's tab order: channel, full, navi for the first TV, while the
		// second TV opens on playback and still has three tabs.
		assertEquals("channel", tv.getCurrentTabTag());
		tv.setCurrentTab(1);
		assertEquals("full", tv.getCurrentTabTag());
		tv.setCurrentTab(2);
		assertEquals("navi", tv.getCurrentTabTag());

		TabHost player = remoteOf(1).findViewById(R.id.tabhost);
		assertEquals("playback", player.getCurrentTabTag());
		assertEquals(3, player.getTabWidget().getTabCount());
	}

	@Test
	public void theChannelPadSpinnersPressRepeatAndRelease() throws Exception {
		Main main = remoteOf(0);
		View up = main.findViewById(R.id.tv_chvol_spinner_up_btn);
		int from = ShadowTvRemoconApi.received.size();
		touch(up, MotionEvent.ACTION_DOWN);
		touch(up, MotionEvent.ACTION_UP);
		// A quick tap sends one key with 0.
		assertEquals(List.of("key REMOCON_CHUP 0"), sentSince(from));

		View minus = main.findViewById(R.id.tv_chvol_spinner_minus_btn);
		from = ShadowTvRemoconApi.received.size();
		touch(minus, MotionEvent.ACTION_DOWN);
		// The hold lasts in real time so that the repeat runs; it must start with VOLDOWN 2 and
		// end with VOLDOWN 3 on release.
		Thread.sleep(900);
		touch(minus, MotionEvent.ACTION_UP);
		List<String> sent = sentSince(from);
		assertEquals("key REMOCON_VOLDOWN 2", sent.get(0));
		assertEquals("key REMOCON_VOLDOWN 3", sent.get(sent.size() - 1));
	}

	@Test
	public void theNavigationPadSendsArrowsForDragsAndEnterForATap() {
		Main main = remoteOf(0);
		((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("navi");
		AppHost.settle();
		int from = ShadowTvRemoconApi.received.size();
		AppHost.swipe(main, 240, 300, 240, 100);
		// A 200 px drag up sends UP with 2, then 3 on release; a touch with no movement, or one
		// moved only 10 by 6 px, counts as a tap and sends ENTER with 0.
		assertEquals(List.of("key REMOCON_UP 2", "key REMOCON_UP 3"), sentSince(from));
		from = ShadowTvRemoconApi.received.size();
		AppHost.swipe(main, 240, 300, 240, 300);
		assertEquals(List.of("key REMOCON_ENTER 0"), sentSince(from));
		from = ShadowTvRemoconApi.received.size();
		AppHost.swipe(main, 240, 300, 250, 306);
		assertEquals(List.of("key REMOCON_ENTER 0"), sentSince(from));

		// A flick sends its direction, unless the finger rested on the pad longer than the fling window.
		for (int rest : new int[] { 0, 600 }) {
			from = ShadowTvRemoconApi.received.size();
			long down = SystemClock.uptimeMillis();
			main.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 240, 350, 0));
			if (rest > 0)
				AppHost.sleep(rest);
			long now = SystemClock.uptimeMillis();
			main.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, 240, 550, 0));
			// The move and the release are 50 ms apart in both passes, so the rest before them is
			// the only difference between the two.
			main.dispatchTouchEvent(MotionEvent.obtain(down, now + 50, MotionEvent.ACTION_UP, 240, 550, 0));
			assertEquals(rest > 0 ? List.of() : List.of("key REMOCON_DOWN 2", "key REMOCON_DOWN 3"), sentSince(from));
		}
	}

	@Test
	public void theFullRemoteSendsDigitsAndModelKeysAndShiftSwapsTheFaces() {
		Main main = remoteOf(0);
		((TabHost) main.findViewById(R.id.tabhost)).setCurrentTabByTag("full");
		AppHost.settle();
		int from = ShadowTvRemoconApi.received.size();
		BtnWithTwoStateView five = main.findViewById(R.id.numbers_tab_numbers_2_2_holder);
		five.get_firstBtn().performClick();
		// Digit 5 sends REMOCON_5 with 0; the control_full_b_2 tile then sends MENU, and the digit
		// also shows in edit_text.
		assertEquals(List.of("key REMOCON_5 0"), sentSince(from));
		((TextAndButtonView) main.findViewById(R.id.control_full_b_2)).getButton().performClick();
		assertEquals(List.of("key REMOCON_5 0", "key REMOCON_MENU 0"), sentSince(from));
		assertEquals("5", ((EditText) main.findViewById(R.id.edit_text)).getText().toString());

		((android.widget.CheckBox) main.findViewById(R.id.full_a_four_btn_3_shift)).setChecked(true);
		// Checking shift hides the first face of each two-state button and shows the second.
		assertEquals(View.GONE, five.get_firstBtn().getVisibility());
		assertEquals(View.VISIBLE, five.get_secondBtn().getVisibility());
	}

	@Test
	public void aBluRayPlayerGetsItsPlaybackKeysAndOptionMenu() {
		Main main = remoteOf(1);
		java.util.Map<String, String> named = java.util.Map.of("REW", "REWIND", "Play", "PLAY", "Pause", "PAUSE", "FF", "FF",
				"Prev", "BD_PREV", "Stop", "STOP", "Next", "BD_NEXT", "Eject", "BD_EJECT");
		int[] buttons = { R.id.playback_tab_playback_1_1_holder, R.id.playback_tab_playback_1_2_holder, R.id.playback_tab_playback_1_3_holder,
				R.id.playback_tab_playback_1_4_holder, R.id.playback_tab_playback_2_1_holder, R.id.playback_tab_playback_2_2_holder,
				R.id.playback_tab_playback_2_3_holder, R.id.playback_tab_playback_2_4_holder };
		List<String> worded = new ArrayList<String>();
		int from = ShadowTvRemoconApi.received.size();
		for (int id : buttons) {
			TextView button = main.findViewById(id);
			// The expected key is built from each button's label through the named map, so the
			// check fails if a label is missing from the map; each click is followed by 500 ms of
			// looper time.
			worded.add("key REMOCON_" + named.get(button.getText().toString()) + " 0");
			button.performClick();
			AppHost.wait(500);
		}
		assertEquals(worded, sentSince(from));

		android.view.Menu menu = main.getHiddenMenu();
		// The player's hidden menu holds six items; eject sends BD_EJECT with 0 and the keyboard
		// item switches the page to the keyboard.
		assertEquals(6, menu.size());
		from = ShadowTvRemoconApi.received.size();
		menu.performIdentifierAction(R.id.menu_tray_eject_bd_p_pvr, 0);
		assertEquals(List.of("key REMOCON_BD_EJECT 0"), sentSince(from));
		menu.performIdentifierAction(R.id.menu_keyboard_bd_p_pvr, 0);
		AppHost.settle();
		assertEquals(R.id.keyboard, page(main).getId());
	}

	@Test
	public void theKeyboardTileOpensAFieldWhoseTextAndEnterReachTheTv() {
		Main main = AppHost.connectedTo(0);
		AppHost.tile(main, R.id.main_menu_top_3_holder);
		AppHost.wait(400);
		assertEquals(R.id.keyboard, page(main).getId());
		EditText field = main.findViewById(R.id.keyboard_edit_text);
		InputMethodManager input = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Opening the keyboard tile focuses the field and shows the soft keyboard; after back the
		// keyboard is hidden again.
		assertTrue(field.isFocused() && shadowOf(input).isSoftInputVisible());

		int from = ShadowTvRemoconApi.received.size();
		field.append("o");
		field.append("k");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// Each edit sends the whole field text, not just the added letter, and the done action
		// sends ENTER with 0.
		assertEquals(List.of("text o", "text ok", "key REMOCON_ENTER 0"), sentSince(from));

		back(main);
		assertEquals(R.id.main_menu, page(main).getId());
		assertFalse(shadowOf(input).isSoftInputVisible());
	}

	@Test
	public void theTvsKeyboardRequestOpensTheInputBarWhoseTextReachesTheTv() {
		Main main = remoteOf(0);
		// Result 12 with flags 0x1|0x10 must show the search holder; in this mode the last entry
		// sent is the whole text.
		ShadowTvRemoconApi.sendCommandResult(12, 0x1 | 0x10, null, null);
		AppHost.settle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.searchHolder).getVisibility());

		int from = ShadowTvRemoconApi.received.size();
		EditText input = main.findViewById(R.id.edit_text);
		input.setText("news");
		List<String> sent = sentSince(from);
		assertEquals("text news", sent.get(sent.size() - 1));

		// In character mode only the character just typed goes, wherever it is typed; a deletion sends none.
		ShadowTvRemoconApi.sendCommandResult(12, 0x1 | 0x8, null, null);
		AppHost.settle();
		from = ShadowTvRemoconApi.received.size();
		input.setText("ac");
		input.getText().insert(1, "b");
		input.getText().delete(2, 3);
		// setText("ac") sends "text c", inserting b at 1 sends "text b", and deleting that b sends
		// nothing.
		assertEquals(List.of("text c", "text b"), sentSince(from));

		main.findViewById(R.id.edit_voice_btn).performClick();
		Intent voice = new Intent();
		ArrayList<String> heard = new ArrayList<String>(List.of("weather"));
		voice.putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard);
		// The speech result comes back as the answer to a recognizer request; picking the first
		// item of the list dialog puts the phrase into the input.
		shadowOf(main).receiveResult(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), Activity.RESULT_OK, voice);
		AppHost.settle();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertTrue(input.getText().toString().contains("weather"));
	}

	@Test
	public void thePowerKeyTurnsTheTvOffAndReturnsToDiscovery() {
		Main main = AppHost.connectedTo(0);
		startedActivity(main);
		int from = ShadowTvRemoconApi.received.size();
		main.findViewById(R.id.power).performClick();
		AppHost.settle();
		// Power sends REMOCON_POWER first, and Main then starts the discovery screen.
		assertEquals("key REMOCON_POWER 0", sentSince(from).get(0));
		assertEquals("DeviceDiscoveryActivity", startedActivity(main));
	}

	@Test
	public void settingsSendANewRegionRebuildTheScreensForItAndStoreTheTouchSensitivity() throws Exception {
		Main main = remoteOf(0);
		TabHost tabs = main.findViewById(R.id.tabhost);
		tabs.setCurrentTabByTag("navi");
		back(main);
		AppHost.tile(main, R.id.main_menu_bottom_3_holder);
		String version = ((TextView) main.findViewById(R.id.settings_text_Tv_Remote_CoreLib_Ver)).getText().toString();
		// The settings page shows a version line that must start with this prefix.
		assertTrue(version, version.startsWith("TVRemote - 1.0 - CoreLib.1.0"));

		int from = ShadowTvRemoconApi.received.size();
		Spinner region = main.findViewById(R.id.settings_spinner);
		// Index 2 must send area AREA_EU and store it as the default area.
		region.setSelection(2);
		AppHost.settle();
		assertEquals(List.of("area AREA_EU"), sentSince(from));

		SeekBar leftRight = main.findViewById(R.id.settings_seek_1);
		// Progress 4 reported as coming from the user must be stored as 100 for left-right
		// sensitivity once back leaves the page.
		shadowOf(leftRight).getOnSeekBarChangeListener().onProgressChanged(leftRight, 4, true);
		back(main);
		SettingsProvider stored = new SettingsProvider(main);
		assertEquals("AREA_EU", stored.getDefaultArea());
		assertEquals(100, stored.getPosition_TS_LR().intValue());
		assertEquals(R.id.main_menu, page(main).getId());
		AppHost.tile(main, R.id.main_menu_top_1_holder);
		// The region change rebuilt the remote tabs, so they open on channel again although navi
		// was current before.
		assertEquals("rebuilt", "channel", tabs.getCurrentTabTag());

		tabs.setCurrentTabByTag("navi");
		back(main);
		AppHost.tile(main, R.id.main_menu_bottom_3_holder);
		from = ShadowTvRemoconApi.received.size();
		((Spinner) main.findViewById(R.id.settings_spinner)).setSelection(2);
		AppHost.settle();
		back(main);
		AppHost.tile(main, R.id.main_menu_top_1_holder);
		assertEquals(List.of(), sentSince(from));
		// Choosing the same region again sends nothing and leaves the tabs as they were, still on
		// navi.
		assertEquals("not rebuilt", "navi", tabs.getCurrentTabTag());
	}

	@Test
	public void holdingTheGestureButtonSendsTheAccelerometerToTheTv() {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Adds an accelerometer before Main starts; holding the gesture button must then turn a
		// sensor event into a line starting with accelerometer.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		Main main = AppHost.connectedTo(0);
		AppHost.tile(main, R.id.main_menu_top_2_holder);
		touch(main.findViewById(R.id.gesture_remote_button), MotionEvent.ACTION_DOWN);
		int from = ShadowTvRemoconApi.received.size();
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
				sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { 1f, 2f, 9.8f }).setTimestamp(1).build());
		AppHost.settle();
		assertTrue(sentSince(from).get(0).startsWith("accelerometer"));
	}

	@Test
	public void aLostConnectionShowsItsDialogAndReturnsToDiscovery() {
		Main main = AppHost.connectedTo(0);
		startedActivity(main);
		ShadowTvRemoconApi.disconnect();
		AppHost.settle();
		assertEquals(main.getString(R.string.string_Device_Disconnected), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		// 3100 ms of looper time after the disconnect dialog must bring the discovery screen back.
		AppHost.wait(3100);
		assertEquals("DeviceDiscoveryActivity", startedActivity(main));

		main = AppHost.connectedTo(0);
		startedActivity(main);
		WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
		// Turning Wi-Fi off and broadcasting the state change shows the network failure dialog;
		// its OK returns to discovery.
		wifi.setWifiEnabled(false);
		main.sendBroadcast(new Intent(WifiManager.WIFI_STATE_CHANGED_ACTION));
		AppHost.settle();
		assertEquals(main.getString(R.string.string_Message_Network_Fail), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		AppHost.settle();
		assertEquals("DeviceDiscoveryActivity", startedActivity(main));
	}

	@Test
	public void aRemovedTvOrTenSecondsOfDarkScreenAlsoEndTheConnection() throws Exception {
		Main main = AppHost.connectedTo(0);
		main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
		main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		AppHost.settle();
		// After the screen goes off the controller reports it as off; the 10200 ms real sleep
		// passes the ten seconds of the test's name, which must end in the network failure dialog.
		assertFalse(main._screenController.get_screen_state());
		Thread.sleep(10200);
		AppHost.settle();
		assertEquals(main.getString(R.string.string_Message_Network_Fail), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
		AppHost.wait(3100);

		main = AppHost.connectedTo(0);
		startedActivity(main);
		// Announcing the connected TV's own MAC with 2 must end the connection with the
		// disconnected message after the real delay.
		ShadowTvRemoconApi.announce(2, "00:12:FB:00:00:01");
		AppHost.settle();
		Thread.sleep(3300);
		AppHost.settle();
		assertEquals(main.getString(R.string.string_Device_Disconnected), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message)).getText().toString());
	}

	@Test
	public void aRecordersProgrammeTabSendsChannelKeysAndRecord() throws Exception {
		// pvr.type=71 gives a model that opens on the prog tab, as ModelsTest checks for code 71.
		AppHost.useTvs("tvs=pvr", "pvr.name=Recorder", "pvr.model=BD-E8500", "pvr.ip=127.0.0.1", "pvr.mac=00:12:FB:00:00:05", "pvr.type=71");
		try {
			Main main = remoteOf(0);
			assertEquals("prog", ((TabHost) main.findViewById(R.id.tabhost)).getCurrentTabTag());
			int from = ShadowTvRemoconApi.received.size();
			// A 300 px upward swipe on the lower screen must send CHUP with 2 first; the record
			// button sends REC with 0.
			AppHost.swipe(main, 240, 650, 240, 350);
			assertEquals("key REMOCON_CHUP 2", sentSince(from).get(0));
			from = ShadowTvRemoconApi.received.size();
			main.findViewById(R.id.bdpvr_prog_rec_btn).performClick();
			assertEquals(List.of("key REMOCON_REC 0"), sentSince(from));
		} finally {
			System.clearProperty("stubs.tvs");
		}
	}

	@Test
	public void theBackKeyLeavesEachPageAsTheViewControllerSays() {
		Main main = AppHost.connectedTo(0);
		AppHost.tile(main, R.id.main_menu_top_1_holder);
		back(main);
		assertEquals(R.id.main_menu, page(main).getId());
		AppHost.tile(main, R.id.main_menu_top_2_holder);
		// With the help shown, the first back only hides it and stays on the gesture page; the
		// next back reaches the menu, and a back from the menu returns to discovery.
		main.findViewById(R.id.gesture_remote_button_show_help).performClick();
		back(main);
		assertEquals(R.id.gesture_remote, page(main).getId());
		assertEquals(View.INVISIBLE, main.findViewById(R.id.gesture_remote_help).getVisibility());
		back(main);
		assertEquals(R.id.main_menu, page(main).getId());
		startedActivity(main);
		back(main);
		assertEquals("DeviceDiscoveryActivity", startedActivity(main));
	}
}
