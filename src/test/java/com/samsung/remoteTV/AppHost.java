package com.samsung.remoteTV;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.remoteTV.model.MessengerService;
import com.samsung.remoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.remoteTV.presentation.Main;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.ShadowTvRemoconApi;

/**
 * Starts the app in Robolectric as Android would: the service's binder is handed to bindService, the
 * screen is 480x800 px, a spinner reports a choice once and bytes that hold no image decode to no
 * picture, as on a phone, and Main is launched; then it lets the posted events and the stand-ins'
 * threads run.
 */
public final class AppHost {

	private AppHost() {
	}

	public static Main startMain() {
		ShadowTvRemoconApi.reset();
		stubs.ShadowDualTv.reset();
		// Each start is a new process: the service's process-wide dual-TV manager starts afresh.
		org.robolectric.util.ReflectionHelpers.setStaticField(com.samsung.dualTV.control.DualManager.class, "manager", null);
		RuntimeEnvironment.setQualifiers("w480dp-h800dp-mdpi");
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
		MessengerService service = Robolectric.setupService(MessengerService.class);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), MessengerService.class), service.onBind(null));
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		settle();
		return main;
	}

	/**
	 * The activity that the given one started last, created and shown.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T started(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		while (intent != null && !intent.getComponent().getClassName().equals(type.getName()))
			intent = shadowOf(from).getNextStartedActivity();
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		settle();
		return controller.get();
	}

	public static DeviceDiscoveryActivity discovery(Main main) {
		return started(main, DeviceDiscoveryActivity.class);
	}

	/**
	 * Points the stand-in library's setting at TVs of the run's own, one property per line.
	 */
	public static void useTvs(String... lines) throws java.io.IOException {
		java.io.File file = java.io.File.createTempFile("tvs", ".properties");
		file.deleteOnExit();
		java.nio.file.Files.write(file.toPath(), java.util.Arrays.asList(lines));
		System.setProperty("stubs.tvs", file.getPath());
	}

	/**
	 * Main connected, through the discovery screen, to the stand-in TV in the given row.
	 */
	public static Main connectedTo(int row) {
		Main main = startMain();
		DeviceDiscoveryActivity discovery = discovery(main);
		shadowOf((android.widget.ListView) discovery.findViewById(com.samsung.smartview.R.id.ListView01)).performItemClick(row);
		settle();
		wait(1200);
		return main;
	}

	/**
	 * A finger drawn across the activity from one point to another in a few steps.
	 */
	public static void swipe(Activity activity, float x0, float y0, float x1, float y1) {
		long start = android.os.SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start, android.view.MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 5; i++)
			activity.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 100 * i, android.view.MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5, 0));
		activity.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 600, android.view.MotionEvent.ACTION_MOVE, x1, y1, 0));
		activity.dispatchTouchEvent(android.view.MotionEvent.obtain(start, start + 700, android.view.MotionEvent.ACTION_UP, x1, y1, 0));
		settle();
	}

	/**
	 * Runs the main looper, its clock keeping pace with the real one, until the background threads
	 * have had time to answer and nothing is left to do.
	 */
	public static void settle() {
		for (int i = 0; i < 8; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
			try {
				Thread.sleep(60);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Taps a tile of Main's main menu.
	 */
	public static void tile(Main main, int id) {
		((com.samsung.remoteTV.view.controls.TextAndButtonView) main.findViewById(id)).getButton().performClick();
		settle();
	}

	/**
	 * Lets real time pass between two settles, for the threads that count it: key pacing, timers,
	 * workers.
	 */
	public static void sleep(int millis) {
		settle();
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		settle();
	}

	/**
	 * Lets the clock run, as a user waits, then settles.
	 */
	public static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
		settle();
	}

	/**
	 * The tree of shown views, one per line, with their texts.
	 */
	public static String describe(View view) {
		StringBuilder out = new StringBuilder();
		describe(view, "", out);
		return out.toString();
	}

	private static void describe(View view, String indent, StringBuilder out) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		out.append(indent).append(view.getClass().getSimpleName());
		if (view.getId() > 0) {
			try {
				out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
			} catch (android.content.res.Resources.NotFoundException e) {
				out.append(" #").append(view.getId());
			}
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			out.append(" \"").append(((TextView) view).getText()).append('"');
		out.append('\n');
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				describe(((ViewGroup) view).getChildAt(i), indent + "  ", out);
	}
}
