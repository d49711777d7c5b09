/*
 * The native core's last answers, gathered by TvRemoconApiWrapper and sent by MessengerService to
 * the RemoteControllers, which answer their queries from it. Each setter clears unChanged, so the
 * service sends the next update; the service sets it again once it has sent one.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The getters return the held fields. The two TVINFO getters return the held objects, so changing
 * their fields does not clear unChanged.
 */
public class ApiStateData implements Parcelable {
	/**
	 * This flag is public and is also written by MessengerService. It travels in the parcel, so a
	 * receiver sees the sender's value.
	 */
	public boolean unChanged;
	private boolean mConnectState;
	private int mConnectDevState;
	private int mConnectInteractiveDevState;
	private int mCloseInteractiveConnectionState;
	private boolean mInteractiveConnectState;
	private boolean mIs2ndTVSupport;
	/**
	 * Starts as an empty TVINFO, so the getter is not null unless null is set or read from a
	 * parcel.
	 */
	private TVINFO mGetSavedServerInfo = new TVINFO();
	private TVINFO mGetServerInfo = new TVINFO();
	private int mSendKeyInputEndState;
	private int mGetDeviceStatusState;
	private int mCloseConnectionState;
	private int mSendDataState;
	private int mOnPowerSuspendModeChange;
	private int mRequestDeviceStatus;
	private float mCoreLibVersion;

	public ApiStateData() {
	}

	public boolean isConnectState() {
		return mConnectState;
	}

	public void setConnectState(boolean value) {
		mConnectState = value;
		// Cleared on every call, even when the value is unchanged, so any setter call counts as a
		// change.
		unChanged = false;
	}

	public int getConnectDevState() {
		return mConnectDevState;
	}

	public void setConnectDevState(int value) {
		mConnectDevState = value;
		unChanged = false;
	}

	public int getConnectInteractiveDevState() {
		return mConnectInteractiveDevState;
	}

	public void setConnectInteractiveDevState(int value) {
		mConnectInteractiveDevState = value;
		unChanged = false;
	}

	public int getCloseInteractiveConnectionState() {
		return mCloseInteractiveConnectionState;
	}

	public void setCloseInteractiveConnectionState(int value) {
		mCloseInteractiveConnectionState = value;
		unChanged = false;
	}

	public boolean isInteractiveConnectState() {
		return mInteractiveConnectState;
	}

	public void setInteractiveConnectState(boolean value) {
		mInteractiveConnectState = value;
		unChanged = false;
	}

	public boolean isIs2ndTVSupport() {
		return mIs2ndTVSupport;
	}

	public void setIs2ndTVSupport(boolean value) {
		mIs2ndTVSupport = value;
		unChanged = false;
	}

	public TVINFO getGetSavedServerInfo() {
		return mGetSavedServerInfo;
	}

	public void setGetSavedServerInfo(TVINFO value) {
		mGetSavedServerInfo = value;
		unChanged = false;
	}

	public TVINFO getGetServerInfo() {
		return mGetServerInfo;
	}

	public void setGetServerInfo(TVINFO value) {
		mGetServerInfo = value;
		unChanged = false;
	}

	public int getSendKeyInputEndState() {
		return mSendKeyInputEndState;
	}

	public void setSendKeyInputEndState(int value) {
		mSendKeyInputEndState = value;
		unChanged = false;
	}

	public int getGetDeviceStatusState() {
		return mGetDeviceStatusState;
	}

	public void setGetDeviceStatusState(int value) {
		mGetDeviceStatusState = value;
		unChanged = false;
	}

	public int getCloseConnectionState() {
		return mCloseConnectionState;
	}

	public void setCloseConnectionState(int value) {
		mCloseConnectionState = value;
		unChanged = false;
	}

	public int getSendDataState() {
		return mSendDataState;
	}

	public void setSendDataState(int value) {
		mSendDataState = value;
		unChanged = false;
	}

	public int getOnPowerSuspendModeChange() {
		return mOnPowerSuspendModeChange;
	}

	public void setOnPowerSuspendModeChange(int value) {
		mOnPowerSuspendModeChange = value;
		unChanged = false;
	}

	public int getRequestDeviceStatus() {
		return mRequestDeviceStatus;
	}

	public void setRequestDeviceStatus(int value) {
		mRequestDeviceStatus = value;
		unChanged = false;
	}

	public float getCoreLibVersion() {
		return mCoreLibVersion;
	}

	public void setCoreLibVersion(float value) {
		mCoreLibVersion = value;
		unChanged = false;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes 16 values in a fixed order, and createFromParcel must read them back in that same
	 * order. The three booleans and unChanged go as 1 or 0.
	 */
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mConnectState ? 1 : 0);
		dest.writeInt(mConnectDevState);
		dest.writeInt(mConnectInteractiveDevState);
		dest.writeInt(mCloseInteractiveConnectionState);
		dest.writeInt(mInteractiveConnectState ? 1 : 0);
		dest.writeInt(mIs2ndTVSupport ? 1 : 0);
		dest.writeParcelable(mGetSavedServerInfo, flags);
		dest.writeParcelable(mGetServerInfo, flags);
		dest.writeInt(mSendKeyInputEndState);
		dest.writeInt(mGetDeviceStatusState);
		dest.writeInt(mCloseConnectionState);
		dest.writeInt(mSendDataState);
		dest.writeInt(mOnPowerSuspendModeChange);
		dest.writeInt(mRequestDeviceStatus);
		dest.writeFloat(mCoreLibVersion);
		// unChanged goes last, so the flag arrives with the rest of the state.
		dest.writeInt(unChanged ? 1 : 0);
	}

	public static final Parcelable.Creator<ApiStateData> CREATOR = new Parcelable.Creator<ApiStateData>() {
		public ApiStateData createFromParcel(Parcel in) {
			// Fields are set directly rather than through the setters, so reading does not clear
			// unChanged; it keeps the value that was written.
			ApiStateData data = new ApiStateData();
			// Any non-zero int reads as true, which matches the 1 written for true.
			data.mConnectState = in.readInt() != 0;
			data.mConnectDevState = in.readInt();
			data.mConnectInteractiveDevState = in.readInt();
			data.mCloseInteractiveConnectionState = in.readInt();
			data.mInteractiveConnectState = in.readInt() != 0;
			data.mIs2ndTVSupport = in.readInt() != 0;
			// Both TVINFOs are read with TVINFO's own class loader so that its CREATOR is found; a
			// null written comes back as null.
			data.mGetSavedServerInfo = in.readParcelable(TVINFO.class.getClassLoader());
			data.mGetServerInfo = in.readParcelable(TVINFO.class.getClassLoader());
			data.mSendKeyInputEndState = in.readInt();
			data.mGetDeviceStatusState = in.readInt();
			data.mCloseConnectionState = in.readInt();
			data.mSendDataState = in.readInt();
			data.mOnPowerSuspendModeChange = in.readInt();
			data.mRequestDeviceStatus = in.readInt();
			data.mCoreLibVersion = in.readFloat();
			data.unChanged = in.readInt() != 0;
			return data;
		}

		public ApiStateData[] newArray(int size) {
			return new ApiStateData[size];
		}
	};
}
