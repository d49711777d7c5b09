/*
 * Holds the TVINFO entries for discovered devices and carries them across processes as a
 * Parcelable. publishDeviceUpdate keeps the list in step with discovery events: it adds an entry
 * on a device-added event and removes one on a device-deleted event. In parcel form the list is an
 * int count followed by that many parcelable entries. writeToParcel produces that form, and the
 * Parcel constructor, reached through CREATOR, reads it back.
 */
package com.samsung.remoteTV.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.remoteTV.WLog;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;
import java.util.Vector;

public class DeviceList implements Parcelable {

	private ArrayList<TVINFO> mDevices;

	/**
	 * Keeps the caller's list itself, so later changes through either reference show in both.
	 */
	public DeviceList(ArrayList<TVINFO> dev) {
		mDevices = dev;
	}

	public DeviceList() {
		mDevices = new ArrayList<TVINFO>();
	}

	/**
	 * Copies the Vector's entries in iteration order into a new ArrayList, so the Vector stays
	 * separate.
	 */
	public DeviceList(Vector<TVINFO> dev) {
		mDevices = new ArrayList<TVINFO>();
		for (TVINFO tvInfo : dev) {
			mDevices.add(tvInfo);
		}
	}

	public ArrayList<TVINFO> getDevices() {
		return mDevices;
	}

	public void setDevices(ArrayList<TVINFO> devices) {
		mDevices = devices;
	}

	public void clear() {
		mDevices.clear();
	}
	private void addDevice(TVINFO tvInfo) {
		mDevices.add(tvInfo);

	}
	private void removeDevice(TVINFO tvInfo) {
		mDevices.remove(tvInfo);

	}

	public void publishDeviceUpdate(TvRemoconEventListener.RCEventID eventId, TVINFO tvInfo) {
		switch (eventId) {
		case MSG_UPNP_DEVICE_DELETED:
			// List.remove drops only the first entry equal to tvInfo and reports whether one was
			// found.
			if(mDevices.remove(tvInfo)){
				WLog.d("device list", "device was removed");
			}else
			{
				WLog.d("device list", " no such device: "+tvInfo.m_szName);
			}
			break;
		case MSG_UPNP_DEVICE_ADDED:
			WLog.d("device list", "device is added, name "+tvInfo.m_szName) ;
			// No duplicate check is made, so a repeated event for the same device adds it twice.
			mDevices.add(tvInfo);
			break;
		default:
			break;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int arg1) {
		// The count goes first so the reader knows how many entries follow.
		parcel.writeInt(mDevices.size());

		for (int i = 0; i < mDevices.size(); i++) {
			parcel.writeParcelable(mDevices.get(i), arg1);
		}
	}

	/**
	 * Appends to the existing list rather than replacing it, and its read order must mirror
	 * writeToParcel.
	 */
	public void readfromParcel(Parcel parcel) {
		int count = parcel.readInt();
		for (int i = 0; i < count; i++) {
			TVINFO tvInfo = parcel.readParcelable(TVINFO.class
					.getClassLoader());
			mDevices.add(tvInfo);
		}
	}

	public DeviceList(Parcel parcel) {
		mDevices = new ArrayList<TVINFO>();
		readfromParcel(parcel);
	}

	public static final Parcelable.Creator<DeviceList> CREATOR = new Parcelable.Creator<DeviceList>() {
		@Override
		public DeviceList createFromParcel(Parcel source) {
			return new DeviceList(source);
		}

		@Override
		public DeviceList[] newArray(int size) {
			return new DeviceList[size];
		}
	};
}
