/*
 * Robolectric tests for the interactive screens that the TV drives through documents. The helper
 * connects Main, opens the top menu tile and picks radio_tigger; tests then push XML through
 * ShadowTvRemoconApi.sendDocument and check the views the app builds from it. Views are mostly
 * found by their displayed text, and click climbs from a label to the nearest ancestor with a
 * click listener. Outgoing traffic collects in ShadowTvRemoconApi.received. mark and sentSince cut
 * out what one step sent, and actionsIn keeps only the "action " lines. Larger documents come from
 * resources under /interactive.
 */
package com.samsung.remoteTV.tigerProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.samsung.remoteTV.AppHost;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ShadowTvRemoconApi;

@RunWith(RobolectricTestRunner.class)
public class InteractiveTest {

	/**
	 * Main connected to the stand-in TV, on the TV's own screens.
	 */
	private static Main interactive() {
		// Each step is followed by settle, so the screen switch and the radio choice finish before
		// the next lookup.
		Main main = AppHost.connectedTo(0);
		((TextAndButtonView) main.findViewById(R.id.main_menu_top_1_holder)).getButton().performClick();
		AppHost.settle();
		main.findViewById(R.id.radio_tigger).performClick();
		AppHost.settle();
		return main;
	}

	private static View page(Main main) {
		// The flipper's current child is the page on screen; tests compare its id or search inside
		// it.
		return ((ViewFlipper) main.findViewById(R.id.details)).getCurrentView();
	}

	/**
	 * Depth-first search, parent before children, returning the first TextView whose whole text
	 * equals text; buttons and edit fields match too because they are TextViews, and null means no
	 * match.
	 */
	private static View withText(View root, String text) {
		if (root instanceof TextView && text.equals(((TextView) root).getText().toString()))
			return root;
		if (root instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null)
					return found;
			}
		return null;
	}

	private static void click(View root, String text) {
		View view = withText(root, text);
		// Climbs until a parent has a click listener, so clicking a label triggers its row; if
		// text is absent, view is null and the test fails here.
		while (!view.hasOnClickListeners())
			view = (View) view.getParent();
		view.performClick();
		AppHost.settle();
	}

	private static int mark() {
		return ShadowTvRemoconApi.received.size();
	}

	private static List<String> sentSince(int from) {
		// Settles before copying, so queued sends have reached received.
		AppHost.settle();
		return new ArrayList<String>(ShadowTvRemoconApi.received.subList(from, ShadowTvRemoconApi.received.size()));
	}

	private static void send(String resource) throws IOException {
		// The resource is read as UTF-8 and sent as one document; a missing resource makes
		// getResourceAsStream return null and fails the test.
		ShadowTvRemoconApi.sendDocument(new String(InteractiveTest.class.getResourceAsStream(resource).readAllBytes(), "UTF-8"));
		AppHost.settle();
	}

	private static void enter(View field) {
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		AppHost.settle();
	}

	@Test
	public void connectingOpensTheTvsScreensWhichTheSmartRadioShows() {
		Main main = interactive();
		// Connecting must send "interactive", show the internetTV page with the "Home cinema"
		// category, and show the seven tab labels.
		assertTrue(ShadowTvRemoconApi.received.contains("interactive"));
		assertEquals(R.id.internetTV, page(main).getId());
		assertEquals("Home cinema", ((TextView) main.findViewById(R.id.categoryHolder)).getText().toString());
		for (String tab : new String[] { "Media", "Control", "Ch/Vol", "Mouse", "Search", "Films", "Music" })
			assertNotNull(tab, withText(page(main), tab));
	}

	@Test
	public void theMenuScreensTabsStripOptionsAndPanelsSendTheirActionsAndKeys() throws Exception {
		Main main = interactive();
		click(page(main), "Media");
		// The mark is taken after Media is opened, so the Media tab's own action is left out and
		// the list starts with the Films action.
		int from = mark();
		click(page(main), "Films");
		main.findViewById(R.id.btn_play).performClick();
		// Fires hidden-menu item 0, which must send the tools action between the play and control
		// actions.
		main.getHiddenMenu().performIdentifierAction(0, 0);
		click(page(main), "Control");
		main.findViewById(R.id.media_control_play).performClick();
		click(page(main), "Ch/Vol");
		main.findViewById(R.id.chvolcontrol_up_btn).performClick();
		// The order of actions is checked exactly; actionsIn drops key lines, so the play key is
		// checked separately on the whole received list.
		assertEquals(List.of("action action?media=films", "action media?button=play", "action action?hidden=tools",
				"action action?menu=control", "action action?menu=chvol"), actionsIn(sentSince(from)));
		assertTrue(ShadowTvRemoconApi.received.contains("key REMOCON_PLAY 0"));

		click(page(main), "Mouse");
		// The mouse pad is the first child of menuControlsHolder; a down and an up at (100, 100),
		// 50 ms apart, must first send a touch action carrying those coordinates.
		View pad = ((ViewGroup) main.findViewById(R.id.menuControlsHolder)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		from = mark();
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
		pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 100, 100, 0));
		// sentSince is called twice, once for the message and once for the check; both copies
		// start from the same mark.
		assertTrue(sentSince(from).toString(), sentSince(from).get(0).startsWith("action mousepad?event=touch&x=100&y=100"));

		click(page(main), "Search");
		EditText search = main.findViewById(R.id.search_edit);
		search.setText("quiz");
		from = mark();
		// Enter down and Enter up are both sent, yet only one search action is expected, followed
		// by the history action.
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		main.findViewById(R.id.history).performClick();
		assertEquals(List.of("action action?search=quiz", "action action?search=history"), actionsIn(sentSince(from)));

		// keys.xml fills the qwerty field with "tom&jerry"; after the text is replaced, an Enter
		// down must send the new text.
		send("/interactive/keys.xml");
		EditText qwerty = main.findViewById(R.id.menuControlsHolder).findViewById(R.id.edit_text);
		assertEquals("tom&jerry", qwerty.getText().toString());
		qwerty.setText("cartoons");
		from = mark();
		qwerty.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		assertEquals(List.of("action action?qwerty=cartoons"), actionsIn(sentSince(from)));
	}

	/**
	 * Keeps lines in their order and drops any line not starting "action ", for example ["key
	 * REMOCON_PLAY 0", "action media?button=play"] becomes ["action media?button=play"].
	 */
	private static List<String> actionsIn(List<String> sent) {
		List<String> actions = new ArrayList<String>();
		for (String line : sent)
			if (line.startsWith("action "))
				actions.add(line);
		return actions;
	}

	@Test
	public void eachWidgetOfASourceScreenIsDrawnAndSendsItsAction() throws Exception {
		Main main = interactive();
		int from = mark();
		send("/interactive/source.xml");
		assertEquals("Home cinema", ((TextView) main.findViewById(R.id.categoryHolder)).getText().toString());
		View widgets = main.findViewById(R.id.widgetsHolder);
		// Every listed label must appear somewhere under widgetsHolder once source.xml is shown.
		for (String shown : new String[] { "Recordings", "Evening news", "Plain row", "About", "Display-only text.", "Poster", "Enter code", "PIN", "Channel" })
			assertNotNull(shown, withText(widgets, shown));

		// Labelled rows and buttons are clicked through click; the radio, spinner, check label and
		// code fields are driven directly, and settle lets the spinner selection reach its
		// listener.
		click(widgets, "Plain row");
		click(widgets, "Play");
		click(widgets, "No");
		click(widgets, "Green");
		((RadioButton) withText(widgets, "SD")).setChecked(true);
		((Spinner) withText(widgets, "English").getParent()).setSelection(1);
		AppHost.settle();
		withText(widgets, "Subtitles").performClick();
		// Typing "4" and then "2" must give code=4 and then code=42, so each change sends all the
		// digits entered so far.
		EditText[] code = { widgets.findViewById(R.id.digit_1), widgets.findViewById(R.id.digit_2) };
		code[0].setText("4");
		code[1].setText("2");
		widgets.findViewById(R.id.digit1).performClick();
		((EditText) widgets.findViewById(R.id.digit1)).setText("9");
		List<String> actions = actionsIn(sentSince(from));
		// contains is used, so neither order nor extra actions are checked; quality=hd must be
		// absent, so only the radio that was checked sends.
		for (String expected : new String[] { "action select?id=9", "action action?button=play", "action action?answer=no",
				"action action?color=green", "action action?quality=sd", "action action?lang=de", "action action?subtitles=on",
				"action action?code=4", "action action?code=42", "action action?pin=9" })
			assertTrue(expected + " in " + actions, actions.contains(expected));
		assertFalse(actions.contains("action action?quality=hd"));
	}

	@Test
	public void aSingleSelectRowUnselectsTheRowThatWasSelected() throws Exception {
		Main main = interactive();
		send("/interactive/source.xml");
		View widgets = main.findViewById(R.id.widgetsHolder);
		int from = mark();
		// Selecting Late film must first unselect Evening news (id 7), and a second click on Late
		// film unselects it, giving select 7, unselect 7, select 8, unselect 8.
		click(widgets, "Evening news");
		click(widgets, "Late film");
		click(widgets, "Late film");
		assertEquals(List.of("action select?id=7", "action unselect?id=7", "action select?id=8", "action unselect?id=8"), actionsIn(sentSince(from)));
	}

	@Test
	public void aSingleSelectTableMovesItsSelectionFromRowToRow() throws Exception {
		Main main = interactive();
		send("/interactive/source.xml");
		View widgets = main.findViewById(R.id.widgetsHolder);
		int from = mark();
		((ViewGroup) withText(widgets, "BBC One").getParent()).getChildAt(1).performClick();
		((ViewGroup) withText(widgets, "ZDF").getParent()).getChildAt(1).performClick();
		((ViewGroup) withText(widgets, "ZDF").getParent()).getChildAt(1).performClick();
		// The first click on BBC One is expected to send unselect?rowid=1, so that row is already
		// selected when the document loads; ZDF then selects and unselects.
		assertEquals(List.of("action unselect?rowid=1", "action select?rowid=2", "action unselect?rowid=2"), actionsIn(sentSince(from)));
	}

	@Test
	public void aMessageOpensADialogWhoseButtonsSendTheirUrlsAndCloseClosesIt() throws Exception {
		Main main = interactive();
		// Button names and onClick URLs pair by position; clicking Ok must send the second URL
		// with the "action " prefix.
		ShadowTvRemoconApi.sendDocument("<message><title>Recording</title><text>Record this programme?</text>"
				+ "<buttonNames><name type='cancel'>Cancel</name><name>Ok</name></buttonNames>"
				+ "<buttonURLs><onClick>action?message=cancel</onClick><onClick>action?message=ok</onClick></buttonURLs></message>");
		AppHost.settle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Record this programme?", ((TextView) dialog.findViewById(R.id.message_textview)).getText().toString());
		int from = mark();
		click(dialog.findViewById(R.id.message_button_holder), "Ok");
		assertEquals(List.of("action action?message=ok"), actionsIn(sentSince(from)));

		ShadowTvRemoconApi.sendDocument("<message><title>Again</title><text>Still there?</text><buttonNames><name>Ok</name></buttonNames>"
				+ "<buttonURLs><onClick>action?message=ok</onClick></buttonURLs></message>");
		AppHost.settle();
		Dialog again = ShadowDialog.getLatestDialog();
		assertTrue(again.isShowing());
		// A message whose action is close must close the dialog already showing.
		ShadowTvRemoconApi.sendDocument("<message><action>close</action></message>");
		AppHost.settle();
		assertFalse(again.isShowing());
	}

	@Test
	public void theLoadingIndicatorOpensAndCloses() {
		interactive();
		ShadowTvRemoconApi.sendDocument("<loading><type>open</type><title>Loading...</title></loading>");
		AppHost.settle();
		Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		ShadowTvRemoconApi.sendDocument("<loading><type>close</type></loading>");
		// A timed wait of 400 ms, not just settle, comes before the check that the progress dialog
		// is gone.
		AppHost.wait(400);
		assertFalse(progress.isShowing());
	}

	private static ImageView pictureOf(Main main, String row) {
		// The picture is the no_image view in the same parent as the row's label.
		return ((View) withText(main.findViewById(R.id.widgetsHolder), row).getParent()).findViewById(R.id.no_image);
	}

	@Test
	public void eachRowShowsThePictureTheTvHoldsUnderItsPath() throws Exception {
		Main main = interactive();
		send("/interactive/source.xml");
		AppHost.wait(1000);
		// Each path must be requested as "image <path>"; the widths 32 and 48 come from the
		// pictures served, and the lost picture leaves a BitmapDrawable with a null bitmap.
		assertTrue(ShadowTvRemoconApi.received.containsAll(List.of("image /thumbs/10.jpg", "image /thumbs/12.jpg", "image /thumbs/11.jpg")));
		assertEquals(32, pictureOf(main, "Row with a TV picture").getDrawable().getIntrinsicWidth());
		assertEquals(null, ((android.graphics.drawable.BitmapDrawable) pictureOf(main, "Row with a lost picture").getDrawable()).getBitmap());
		assertEquals(48, pictureOf(main, "Row with another TV picture").getDrawable().getIntrinsicWidth());
	}

	@Test
	public void backSendsTheReturnKeyAndAnExitItemReturnsToTheRemote() {
		Main main = interactive();
		int from = mark();
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		try {
			// A real sleep lets time pass outside AppHost; the interrupt flag is restored if the
			// sleep is cut short.
			Thread.sleep(600);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		// Within that time, back must send only the RETURN key.
		assertEquals(List.of("key REMOCON_RETURN 0"), sentSince(from));

		// A menu whose item has type exit must bring back the remote page, which contains tabhost.
		ShadowTvRemoconApi.sendDocument("<menu><menuItem><identifier>exit</identifier><type>exit</type><title>Exit</title></menuItem></menu>");
		AppHost.settle();
		assertEquals(R.id.tabhost, page(main).findViewById(R.id.tabhost).getId());
	}
}
