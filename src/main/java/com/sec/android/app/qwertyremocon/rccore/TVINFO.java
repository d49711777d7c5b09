/*
 * One TV or Blu-ray device as the native core reports it: names, network and Bluetooth addresses,
 * the model type code that picks the remote layout, the device type and the functions it supports
 * (2 or more: interactive mode; 3: second TV). Two TVINFOs are the same device when their MAC
 * addresses match, so a renamed TV still equals its old entry.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Parcel;
import android.os.Parcelable;

public class TVINFO implements Parcelable {
	public String m_szName = "";
	public String m_szModelName = "";
	public String m_szIP = "";
	public String m_szMAC = "";
	public String m_szBluetoothMAC = "";
	public int m_nType;
	public int m_nDeviceType;
	public int m_nSupportFunction;

	public TVINFO() {
	}

	/**
	 * The id, the two flags and the port are the core's own and are not kept here.
	 */
	public TVINFO(String szName, String szModelName, String szIP, String szMAC, int nId, int nType,
			boolean bFlag1, boolean bFlag2, int nDeviceType, int nPort, int nSupportFunction, String szBluetoothMAC) {
		m_szName = szName;
		m_szModelName = szModelName;
		m_szIP = szIP;
		m_szMAC = szMAC;
		m_nType = nType;
		m_nDeviceType = nDeviceType;
		m_nSupportFunction = nSupportFunction;
		m_szBluetoothMAC = szBluetoothMAC;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TVINFO && String.valueOf(m_szMAC).equals(((TVINFO) o).m_szMAC);
	}

	@Override
	public int hashCode() {
		return String.valueOf(m_szMAC).hashCode();
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(m_szName);
		dest.writeString(m_szModelName);
		dest.writeString(m_szIP);
		dest.writeString(m_szMAC);
		dest.writeString(m_szBluetoothMAC);
		dest.writeInt(m_nType);
		dest.writeInt(m_nDeviceType);
		dest.writeInt(m_nSupportFunction);
	}

	public static final Parcelable.Creator<TVINFO> CREATOR = new Parcelable.Creator<TVINFO>() {
		public TVINFO createFromParcel(Parcel in) {
			TVINFO info = new TVINFO();
			info.m_szName = in.readString();
			info.m_szModelName = in.readString();
			info.m_szIP = in.readString();
			info.m_szMAC = in.readString();
			info.m_szBluetoothMAC = in.readString();
			info.m_nType = in.readInt();
			info.m_nDeviceType = in.readInt();
			info.m_nSupportFunction = in.readInt();
			return info;
		}

		public TVINFO[] newArray(int size) {
			return new TVINFO[size];
		}
	};
}
