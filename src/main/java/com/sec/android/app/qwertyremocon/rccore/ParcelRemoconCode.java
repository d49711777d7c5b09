/*
 * Carries one REMOCONCODE inside a Bundle from RemoteController to MessengerService.
 */
package com.sec.android.app.qwertyremocon.rccore;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelRemoconCode implements Parcelable {
	public REMOCONCODE remoconcode;

	public ParcelRemoconCode(REMOCONCODE code) {
		remoconcode = code;
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel dest, int flags) {
		// Written with Java serialization, so REMOCONCODE must be Serializable; a null code is
		// written as null.
		dest.writeSerializable(remoconcode);
	}

	public static final Parcelable.Creator<ParcelRemoconCode> CREATOR = new Parcelable.Creator<ParcelRemoconCode>() {
		public ParcelRemoconCode createFromParcel(Parcel in) {
			// Reads back what writeToParcel wrote and casts it; a null code stays null.
			return new ParcelRemoconCode((REMOCONCODE) in.readSerializable());
		}

		public ParcelRemoconCode[] newArray(int size) {
			return new ParcelRemoconCode[size];
		}
	};
}
