/*
 * Runs DeviceDiscoveryActivity on top of a Main started by AppHost, against the TVs the library
 * reports: its default pair or a set written with useTvs. Tests read the list rows, the broadcasts
 * sent to the application, the saved settings and the latest dialog to check listing, refresh,
 * connecting, refusal and loss, automatic connection to the saved default, demo mode, the stored
 * Bluetooth address and the back key. The @After hook clears the stubs.tvs property so that one
 * test's TVs do not reach the next.
 */
package com.samsung.remoteTV.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.remoteTV.AppHost;
import com.samsung.remoteTV.BlueTooth.BlueToothSupportListLoader;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ShadowTvRemoconApi;

@RunWith(RobolectricTestRunner.class)
public class DiscoveryTest {

	/**
	 * Wi-Fi MAC of the default list's "Living room" TV, used both as the stored default and as the
	 * value expected after connecting.
	 */
	private static final String LIVING_ROOM = "00:12:FB:00:00:01";

	@After
	public void defaultSetting() {
		System.clearProperty("stubs.tvs");
	}

	private static List<String> rows(DeviceDiscoveryActivity discovery) {
		ListView list = discovery.findViewById(R.id.ListView01);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) ((ViewGroup) list.getAdapter().getView(i, null, list)).getChildAt(1)).getText().toString());
		return rows;
	}

	private static Intent lastBroadcast(String action) {
		Intent last = null;
		// Keeps the last match, so the most recent broadcast of the action wins when earlier ones
		// were also sent.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (action.equals(intent.getAction()))
				last = intent;
		return last;
	}

	private static void tap(DeviceDiscoveryActivity discovery, int row) {
		shadowOf((ListView) discovery.findViewById(R.id.ListView01)).performItemClick(row);
		AppHost.settle();
		// Settles after the click, then lets 1200 ms of looper time pass before the caller checks
		// the outcome.
		AppHost.wait(1200);
	}

	private static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	@Test
	public void theScreenListsEachTvOnTheNetworkAndDropsOneThatLeaves() throws Exception {
		DeviceDiscoveryActivity discovery = AppHost.discovery(AppHost.startMain());
		assertEquals(List.of("Living room\n127.0.0.1", "BD-D7500\n127.0.0.1"), rows(discovery));
		assertEquals(View.GONE, discovery.findViewById(R.id.devices_not_found_View).getVisibility());

		// Announcing the second TV's MAC with 2 must drop that row; the 3300 ms real sleep lets
		// threads that count real time see the delay pass.
		ShadowTvRemoconApi.announce(2, "00:12:FB:00:00:02");
		AppHost.settle();
		Thread.sleep(3300);
		AppHost.settle();
		assertEquals(List.of("Living room\n127.0.0.1"), rows(discovery));
	}

	@Test
	public void refreshClearsTheListAndListsAgain() {
		DeviceDiscoveryActivity discovery = AppHost.discovery(AppHost.startMain());
		discovery.findViewById(R.id.refreshButton).performClick();
		// The list is emptied and a dialog shows at once, before any settle; both TVs come back
		// only after settling.
		assertEquals(0, rows(discovery).size());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		AppHost.settle();
		assertEquals(2, rows(discovery).size());
	}

	@Test
	public void tappingATvConnectsAndMakesItTheDefault() {
		Main main = AppHost.startMain();
		DeviceDiscoveryActivity discovery = AppHost.discovery(main);
		tap(discovery, 0);

		Intent connect = lastBroadcast("Connect");
		assertEquals("Living room", ((TVINFO) connect.getParcelableExtra("TVINFO")).m_szName);
		assertTrue(discovery.isFinishing());
		assertEquals(LIVING_ROOM, new SettingsProvider(main).getDefaultTVMAC());
		assertEquals("Living room", ((TextView) main.findViewById(R.id.TVTitle)).getText().toString());
	}

	@Test
	public void aRefusedOrLostConnectionShowsItsDialogAndOkReturnsToTheList() throws Exception {
		// Shy TV refuses the connection; Gone TV is left out of the set loaded after the first
		// tap, so tapping its row then ends in the network failure message.
		AppHost.useTvs("tvs=shy,gone", "shy.name=Shy TV", "shy.ip=127.0.0.1", "shy.mac=00:12:FB:00:00:03", "shy.accepts=false",
				"gone.name=Gone TV", "gone.ip=127.0.0.1", "gone.mac=00:12:FB:00:00:04");
		DeviceDiscoveryActivity discovery = AppHost.discovery(AppHost.startMain());

		tap(discovery, 0);
		assertEquals(discovery.getString(R.string.string_Authentication_Failed_Incorrect_TV), dialogText(R.id.dialog_message));
		Dialog refused = ShadowDialog.getLatestDialog();
		refused.findViewById(R.id.dialog_button).performClick();
		assertFalse(refused.isShowing());

		AppHost.useTvs("tvs=shy", "shy.name=Shy TV", "shy.ip=127.0.0.1", "shy.mac=00:12:FB:00:00:03");
		ShadowTvRemoconApi.loadTvs();
		tap(discovery, 1);
		assertEquals(discovery.getString(R.string.string_Message_Network_Fail), dialogText(R.id.dialog_message));
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_button).performClick();
		AppHost.settle();
		assertFalse(discovery.isFinishing());
		// After OK the activity stays open and both rows are still listed.
		assertEquals(2, rows(discovery).size());
	}

	@Test
	public void theDefaultTvIsConnectedAsSoonAsItIsFound() {
		RuntimeEnvironment.getApplication().getSharedPreferences(SettingsProvider.PREFS_NAME, Context.MODE_PRIVATE)
				.edit().putString("defaultTV", LIVING_ROOM).commit();
		Main main = AppHost.startMain();
		DeviceDiscoveryActivity discovery = AppHost.discovery(main);
		AppHost.wait(1200);

		assertEquals(LIVING_ROOM, ((TVINFO) lastBroadcast("Connect").getParcelableExtra("TVINFO")).m_szMAC);
		assertTrue(discovery.isFinishing());
	}

	@Test
	public void demoModeConnectsToNoTv() {
		Main main = AppHost.startMain();
		DeviceDiscoveryActivity discovery = AppHost.discovery(main);
		discovery.findViewById(R.id.demoPlayButton).performClick();
		AppHost.settle();

		assertEquals("Demo Play", ((TVINFO) lastBroadcast("Connect").getParcelableExtra("TVINFO")).m_szName);
		assertTrue(discovery.isFinishing());
		// The library log holds exactly one entry, the US region, after demo play.
		assertEquals(List.of("area AREA_US"), ShadowTvRemoconApi.received);
		assertEquals("Demo Play", ((TextView) main.findViewById(R.id.TVTitle)).getText().toString());
	}

	@Test
	public void theTvsBluetoothAddressIsStoredAfterConnecting() {
		// Turns Bluetooth on before Main starts; after connecting, one saved entry must pair the
		// TV's Bluetooth address with its Wi-Fi MAC.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		Main main = AppHost.startMain();
		tap(AppHost.discovery(main), 0);

		BlueToothSupportListLoader saved = new BlueToothSupportListLoader(main);
		assertEquals(1, saved.getNumOfList());
		assertEquals("00:12:FB:00:00:B1", saved.getTVInfoByIndex(0).getBtMacAddr());
		assertEquals(LIVING_ROOM, saved.getTVInfoByIndex(0).getWifiMacAddr());
	}

	@Test
	public void backBroadcastsExit() {
		DeviceDiscoveryActivity discovery = AppHost.discovery(AppHost.startMain());
		// Back on the discovery screen must broadcast Exit carrying "Exit" as its Message extra.
		discovery.onBackPressed();
		assertEquals("Exit", lastBroadcast("Exit").getStringExtra("Message"));
	}
}
