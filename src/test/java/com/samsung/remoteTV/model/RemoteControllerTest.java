/*
 * Drives RemoteController through a Main that AppHost has connected, reading its private
 * _remoteController by reflection, and compares the library's received log with the expected key
 * lines. A second test pushes a library result into a freshly started Main and checks the title of
 * the dialog it shows.
 */
package com.samsung.remoteTV.model;

import static org.junit.Assert.assertEquals;

import com.samsung.remoteTV.AppHost;
import com.samsung.remoteTV.presentation.Main;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ShadowTvRemoconApi;

@RunWith(RobolectricTestRunner.class)
public class RemoteControllerTest {

	private static RemoteController remoteOf(Main main) throws Exception {
		Field field = Main.class.getDeclaredField("_remoteController");
		field.setAccessible(true);
		return (RemoteController) field.get(main);
	}

	private static void sent(int from, String... keys) throws InterruptedException {
		// Waits in real time so the controller's pacing lets queued keys out, then compares only
		// the entries logged from index from onwards.
		Thread.sleep(700);
		AppHost.settle();
		List<String> received = ShadowTvRemoconApi.received;
		assertEquals(List.of(keys), received.subList(from, received.size()));
	}

	@Test
	public void aReleaseGoesOutOnlyAfterAHoldOfTheSameKey() throws Exception {
		RemoteController remote = remoteOf(AppHost.connectedTo(0));
		int from = ShadowTvRemoconApi.received.size();
		remote.sendRemocon(REMOCONCODE.REMOCON_VOLUP, 3);
		remote.sendRemocon(REMOCONCODE.REMOCON_MUTE, 0);
		// The lone VOLUP with 3 is dropped; after VOLUP with 2, VOLDOWN with 3 is dropped because
		// no VOLDOWN hold came before it, while the matching VOLUP 3 goes out.
		sent(from, "key REMOCON_MUTE 0");

		remote.sendRemocon(REMOCONCODE.REMOCON_VOLUP, 2);
		remote.sendRemocon(REMOCONCODE.REMOCON_VOLDOWN, 3);
		remote.sendRemocon(REMOCONCODE.REMOCON_VOLUP, 3);
		sent(from, "key REMOCON_MUTE 0", "key REMOCON_VOLUP 2", "key REMOCON_VOLUP 3");
	}

	@Test
	public void theLibrarysOrdinalsReachTheScreensAsTheirEvents() throws Exception {
		Main main = AppHost.startMain();
		// Result ordinal 5 must reach Main as its disconnect event, shown as the title of the
		// latest dialog.
		ShadowTvRemoconApi.sendCommandResult(5, 0, null, null);
		AppHost.settle();
		assertEquals(main.getString(com.samsung.smartview.R.string.string_Message_Disconnect),
				((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(com.samsung.smartview.R.id.dialog_title)).getText().toString());
	}
}
