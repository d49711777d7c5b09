/*
 * Drives the DualTVMain viewer end to end under Robolectric, starting from a connected Main
 * screen. ShadowDualTv records each middleware and player request as a line of text in asked. Each
 * test asserts the slice of that list its own action added, and reads popups, titles and overlay
 * visibility from the view tree. Middleware events are injected with ShadowDualTv.send. open()
 * builds a playing session and keeps its controller, so lifecycle tests can pause and resume that
 * same activity.
 */
package com.samsung.dualTV;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.ITvOutService;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.samsung.dualTV.common.AlertPopup;
import com.samsung.dualTV.component.compMyTVListView;
import com.samsung.dualTV.control.DualManager;
import com.samsung.remoteTV.AppHost;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.smartview.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.ShadowDualTv;

@RunWith(RobolectricTestRunner.class)
public class DualTvTest {

	/**
	 * Set by open() or by a test itself; it is the Main that started the viewer.
	 */
	private Main main;
	/**
	 * Kept so that lifecycle tests can step the viewer opened by open().
	 */
	private ActivityController<DualTVMain> controller;

	/**
	 * Main connected to the stand-in TV; its Dual TV tile starts the viewer, which shows its progress
	 * popup until the host creates the picture surface and the stream plays.
	 */
	private DualTVMain open() {
		// Drains the activities Main started while connecting, so the next getNextStartedActivity
		// returns the one the Dual TV tile starts.
		main = AppHost.connectedTo(0);
		while (shadowOf(main).getNextStartedActivity() != null)
			;
		AppHost.tile(main, R.id.main_menu_top_4_holder);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DualTVMain.class.getName(), intent.getComponent().getClassName());
		controller = org.robolectric.Robolectric.buildActivity(DualTVMain.class, intent).setup();
		DualTVMain dual = controller.get();
		AppHost.settle();
		// The progress popup must be up before the surface exists. Creating the surface and
		// waiting 500 ms then leaves a playing stream with the popup gone.
		assertEquals(dual.getString(R.string.TV_SID_STARTING_MULTI_DISPLAY_DOT), popupMessage(dual));
		surface(dual, true);
		AppHost.wait(500);
		return dual;
	}

	/**
	 * With created true, each holder callback gets surfaceCreated. With false, each gets
	 * surfaceChanged at 480 by 800, which is the path a resumed viewer takes back to playing.
	 */
	private static void surface(DualTVMain dual, boolean created) {
		SurfaceView view = (SurfaceView) dual.findViewById(R.id.dualtv_videoview);
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks())
			if (created)
				callback.surfaceCreated(view.getHolder());
			else
				callback.surfaceChanged(view.getHolder(), 0, 480, 800);
		AppHost.settle();
	}

	/**
	 * The popup that the viewer shows over its window, or null.
	 */
	static AlertPopup popup(View view) {
		// A depth-first search that returns the first AlertPopup found in child order.
		if (view instanceof AlertPopup)
			return (AlertPopup) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AlertPopup found = popup(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		return null;
	}

	private static String popupMessage(DualTVMain dual) {
		AlertPopup popup = popup(dual.getWindow().getDecorView());
		return popup == null ? null : ((TextView) popup.findViewById(R.id.message)).getText().toString();
	}

	/**
	 * Clicks the button at the given index in the popup's button area, then waits 300 ms for what
	 * the click sets off.
	 */
	private static void clickPopup(DualTVMain dual, int button) {
		ViewGroup area = (ViewGroup) popup(dual.getWindow().getDecorView()).findViewById(R.id.button_area);
		area.getChildAt(button).performClick();
		AppHost.wait(300);
	}

	/**
	 * Copies the slice because subList is a live view over asked, which keeps growing.
	 */
	private static List<String> askedSince(int from) {
		AppHost.wait(300);
		return new ArrayList<String>(ShadowDualTv.asked.subList(from, ShadowDualTv.asked.size()));
	}

	private static String title(DualTVMain dual) {
		return ((TextView) dual.findViewById(R.id.dualtv_top_number)).getText() + " "
				+ ((TextView) dual.findViewById(R.id.dualtv_top_title)).getText();
	}

	/**
	 * A down and an up at the same point 50 ms apart, which the viewer treats as one tap.
	 */
	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		AppHost.settle();
	}

	/**
	 * True only when the title, control and menu overlays are all visible together.
	 */
	private static boolean overlaysShown(DualTVMain dual) {
		return dual.findViewById(R.id.dualtv_video_title).getVisibility() == View.VISIBLE
				&& dual.findViewById(R.id.dualtv_video_ctrl).getVisibility() == View.VISIBLE
				&& dual.findViewById(R.id.dualtv_video_menu).getVisibility() == View.VISIBLE;
	}

	private static void pick(DualTVMain dual, int menuButton, int row) {
		dual.findViewById(menuButton).performClick();
		AppHost.settle();
		ListView list = (ListView) dual.findViewById(R.id.dualtv_list_contents);
		// Makes the ListView create its rows, so getChildAt(row) returns a view that can be
		// clicked.
		shadowOf(list).populateItems();
		list.performItemClick(list.getChildAt(row), row, row);
		AppHost.wait(300);
	}

	@Test
	public void theReceiverTurnsDualTvOnAndTheMiddlewareFollowsTheConnection() {
		// Connecting alone turns Dual TV on, which starts the HDCP receiver and the middleware in
		// that order and shows the tile; the power button later stops the middleware.
		main = AppHost.connectedTo(0);
		assertTrue(DualManager.getInstance().isDualTV());
		assertEquals(List.of("hdcp receiver started", "middleware started"), ShadowDualTv.asked);
		assertEquals(View.VISIBLE, main.findViewById(R.id.main_menu_top_4_holder).getVisibility());
		main.findViewById(R.id.power).performClick();
		AppHost.settle();
		assertTrue(ShadowDualTv.asked.contains("middleware stopped"));
	}

	@Test
	public void aSessionStartsTheCloneViewPlaysTheStreamAndShowsTheChannel() {
		DualTVMain dual = open();
		// Full order of a session start: both channel and source lists are read before the clone
		// view starts, and play follows it.
		assertEquals(List.of("hdcp receiver started", "middleware started", "channel list", "source list",
				"start clone view VIEWMODE_CLONE_VIEW FORCEVIEW_NORMAL", "play rtsp://127.0.0.1:8554/second-tv"),
				ShadowDualTv.asked);
		assertNull(popupMessage(dual));
		assertEquals("5-1 News", title(dual));
		assertTrue(overlaysShown(dual));
	}

	@Test
	public void theSecondTvChangesChannelAndSourceFromItsKeysAndLists() {
		DualTVMain dual = open();
		int from = ShadowDualTv.asked.size();
		// A channel step first switches the view mode, then tunes the second TV and replays the
		// stream; 5-1 steps up to 7-1 and back down again.
		dual.findViewById(R.id.dualtv_ctrl_chup).performClick();
		assertEquals(List.of("view mode SECOND_TV_VIEW", "second tv channel 7-1", "play rtsp://127.0.0.1:8554/second-tv"), askedSince(from));
		assertEquals("7-1 Sports", title(dual));
		dual.findViewById(R.id.dualtv_ctrl_chdown).performClick();
		AppHost.wait(300);
		assertEquals("5-1 News", title(dual));

		// Row 2 of the channel list is 9-1.
		pick(dual, R.id.dualtv_bottom_chlist, 2);
		assertEquals("9-1 Movies", title(dual));

		from = ShadowDualTv.asked.size();
		// Picking a source switches to the external view. The title loses its number, and the
		// channel controls and channel list are removed.
		pick(dual, R.id.dualtv_bottom_source, 1);
		assertEquals(List.of("view mode EXTERNAL_SOURCE_VIEW", "second tv source HDMI1", "play rtsp://127.0.0.1:8554/second-tv"), askedSince(from));
		assertEquals(" " + dual.getString(R.string.SID_HDMI1), title(dual));
		assertEquals(View.GONE, dual.findViewById(R.id.dualtv_bottom_chlist).getVisibility());
		assertEquals(View.GONE, dual.findViewById(R.id.dualtv_ctrl_ch).getVisibility());
		ViewGroup content = dual.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			assertFalse(content.getChildAt(i) instanceof compMyTVListView);
	}

	@Test
	public void theMainTvTogglesItsAvAndTakesThePictureBack() {
		DualTVMain dual = open();
		int from = ShadowDualTv.asked.size();
		// The AV button sends one toggle to the main TV and nothing else.
		dual.findViewById(R.id.dualtv_bottom_avonoff).performClick();
		assertEquals(List.of("main tv AUDIO_VIDEO_TOGGLE"), askedSince(from));

		dual.findViewById(R.id.dualtv_ctrl_chup).performClick();
		AppHost.wait(300);
		from = ShadowDualTv.asked.size();
		// After a step to 7-1, the multi-display button hands 7-1 to the main TV first, then stops
		// the stream and the clone view and finishes.
		dual.findViewById(R.id.dualtv_bottom_mdisplay).performClick();
		List<String> asked = askedSince(from);
		assertEquals("main tv channel 7-1", asked.get(0));
		assertTrue(asked.toString(), asked.containsAll(List.of("stop", "stop clone view")));
		assertTrue(dual.isFinishing());
	}

	@Test
	public void tapsAndKeysShowTheOverlaysAndVolumeAndMuteFollowTheSeekBar() {
		DualTVMain dual = open();
		View picture = dual.findViewById(R.id.dualtv_videoview);
		// The overlays are up after open(), so the first tap hides them and the second shows them
		// again; within 3.1 s they hide by themselves.
		tap(picture);
		assertFalse(overlaysShown(dual));
		tap(picture);
		assertTrue(overlaysShown(dual));
		AppHost.wait(3100);
		assertFalse(overlaysShown(dual));

		AudioManager audio = (AudioManager) dual.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// Volume up goes from 5 to 6, shows the overlays and moves the seek bar to 6; moving the
		// bar to 3 sets the stream volume to 3.
		dual.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
		assertTrue(overlaysShown(dual));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		SeekBar bar = (SeekBar) dual.findViewById(R.id.dualtv_ctrl_volumebar);
		assertEquals(6, bar.getProgress());
		bar.setProgress(3);
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		Button mute = (Button) dual.findViewById(R.id.dualtv_ctrl_volstate);
		// Mute drops the volume to 0, and unmuting restores the 3 set before it.
		mute.performClick();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		mute.performClick();
		assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void aLostTvOrABadStreamEndsTheSessionWithItsMessage() {
		DualTVMain dual = open();
		// A connection event with param1 2 shows the network message; its first button stops the
		// clone view and finishes.
		ShadowDualTv.send(ShadowDualTv.CONNECTION, 2, 0, null);
		AppHost.settle();
		assertEquals(dual.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_NETWORK_MSG), popupMessage(dual));
		int from = ShadowDualTv.asked.size();
		clickPopup(dual, 0);
		List<String> asked = askedSince(from);
		assertTrue(asked.toString(), asked.contains("stop clone view"));
		assertTrue(dual.isFinishing());

		dual = open();
		// A player event with param1 7 shows the decode message, and the viewer finishes by itself
		// within 5.2 s without a click.
		ShadowDualTv.send(ShadowDualTv.PLAYER, 7, 0, null);
		AppHost.settle();
		assertEquals(dual.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_DECODE_MSG), popupMessage(dual));
		AppHost.sleep(5200);
		assertTrue(dual.isFinishing());
	}

	@Test
	public void aRefusedCloneViewShowsTheMessageOfItsErrorCode() {
		ShadowDualTv.reset();
		main = AppHost.connectedTo(0);
		// The refusal is set after connecting but before the tile is clicked, so it applies to
		// this session's clone view; code 48 shows the source message.
		ShadowDualTv.refuseCode = 48;
		AppHost.tile(main, R.id.main_menu_top_4_holder);
		DualTVMain dual = AppHost.started(main, DualTVMain.class);
		surface(dual, true);
		AppHost.wait(300);
		assertEquals(dual.getString(R.string.TV_SID_CANNOT_CHANGE_SOURCE_TV_MSG), popupMessage(dual));
	}

	@Test
	public void backStopsTheStreamAndTheCloneViewAndLeaves() {
		DualTVMain dual = open();
		int from = ShadowDualTv.asked.size();
		// Back sends stop and then stop clone view, in that order, and finishes.
		dual.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(List.of("stop", "stop clone view"), askedSince(from));
		assertTrue(dual.isFinishing());
	}

	@Test
	public void leavingTheScreenStopsTheStreamAndComingBackPlaysIt() {
		DualTVMain dual = open();
		int from = ShadowDualTv.asked.size();
		// Pausing and stopping sends only stop. The clone view stays up, so on resume a surface
		// change alone plays the stream again.
		controller.pause().stop();
		assertEquals(List.of("stop"), askedSince(from));
		controller.restart().start().resume();
		surface(dual, false);
		assertEquals(List.of("stop", "play rtsp://127.0.0.1:8554/second-tv"), askedSince(from));
	}

	@Test
	public void aPluggedCableSuspendsTvOutWhileTheStreamPlaysAndUnpluggingResumesIt() {
		DualTVMain dual = open();
		int from = ITvOutService.Stub.calls.size();
		// HDMI_PLUG with state 1 suspends TV out while the stream plays, and state 0 resumes it;
		// only calls made after from are compared.
		dual.sendBroadcast(new Intent("android.intent.action.HDMI_PLUG").putExtra("state", 1));
		AppHost.sleep(1500);
		dual.sendBroadcast(new Intent("android.intent.action.HDMI_PLUG").putExtra("state", 0));
		AppHost.sleep(1500);
		assertEquals(List.of("suspend", "resume"), ITvOutService.Stub.calls.subList(from, ITvOutService.Stub.calls.size()));
	}
}
