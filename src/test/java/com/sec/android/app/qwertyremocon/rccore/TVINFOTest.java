/*
 * Checks two properties of TVINFO: a device list finds a TV by its MAC address whatever its name,
 * and a TVINFO written to a Parcel reads back with its fields intact.
 */
package com.sec.android.app.qwertyremocon.rccore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.Vector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TVINFOTest {

	/**
	 * Only the name and MAC differ between TVs built here; every other field is fixed.
	 */
	private static TVINFO tv(String name, String mac) {
		return new TVINFO(name, "UE40", "127.0.0.1", mac, 0, 7, false, false, 0, 55000, 3, "AA:BB:CC:DD:EE:FF");
	}

	@Test
	public void aRenamedTvIsStillTheSameDeviceInTheList() {
		Vector<TVINFO> list = new Vector<TVINFO>();
		list.add(tv("Living room", "00:11:22:33:44:55"));
		// Vector.contains uses equals, so the test expects equality to follow the MAC and to
		// ignore the name.
		assertTrue(list.contains(tv("Kitchen", "00:11:22:33:44:55")));
		assertFalse(list.contains(tv("Living room", "00:11:22:33:44:66")));
	}

	@Test
	public void aTvCrossesTheServiceBoundaryWhole() {
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(tv("Living room", "00:11:22:33:44:55"), 0);
		// Rewinding to position 0 is needed so that the read starts at the written object.
		parcel.setDataPosition(0);
		TVINFO back = parcel.readParcelable(TVINFO.class.getClassLoader());
		assertEquals("Living room", back.m_szName);
		assertEquals("127.0.0.1", back.m_szIP);
		assertEquals(7, back.m_nType);
		assertEquals(3, back.m_nSupportFunction);
		assertEquals("AA:BB:CC:DD:EE:FF", back.m_szBluetoothMAC);
	}
}
