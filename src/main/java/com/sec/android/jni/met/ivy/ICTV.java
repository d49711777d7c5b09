/*
 * Defines TV-level enums on ICElement plus two native calls, one filling an ICDTVInfo and one
 * reporting connection status, both reporting through an ICIvyError. Most enums store an explicit
 * int exposed by value(), while Property relies only on its ordinal.
 */
package com.sec.android.jni.met.ivy;

public class ICTV extends ICElement{
	public enum TunerType {	ONE_TUNER(0), TWO_TUNER(1)
	;
	private final int value; 
	TunerType(int value) { this.value = value; } 
	public int value() {return value;} 
};
public native boolean GetDTVInformation(ICDTVInfo dtvInfo, ICIvyError error);
public native boolean IsTvConnected(ICIvyError error); 

/**
 * Unlike the other enums, value is not final, and set() changes it on the shared constant. The new
 * number is then seen by every user of that constant and by the getEnum comparisons.
 */
public enum SupportChannelLock {	LOCKMODE_YES(0), LOCKMODE_NO(1), LOCKMODE_TIME(2), INPUT_PARAM(14602155);
	private int value; 
	SupportChannelLock(int value) { this.value = value; } 
	public int value() {return value;}
	public void set(int val){value = val;}
	/**
	 * Any value other than the current YES, NO and TIME numbers maps to INPUT_PARAM, so
	 * getEnum(7) yields INPUT_PARAM.
	 */
	public static SupportChannelLock getEnum(int val){ return val == LOCKMODE_YES.value() ? LOCKMODE_YES :
		val == LOCKMODE_NO.value() ? LOCKMODE_NO : val == LOCKMODE_TIME.value() ? LOCKMODE_TIME : INPUT_PARAM;}
};

public enum TargetLocation {			
	TARGET_LOCATION_UNKNOWN(0),
	TARGET_LOCATION_KOR(1),
	TARGET_LOCATION_USA(2),
	TARGET_LOCATION_BRA(3),
	TARGET_LOCATION_PANEURO(4),
	TARGET_LOCATION_CHI(5),
	TARGET_LOCATION_HKG(6),
	TARGET_LOCATION_ARB(7),
	TARGET_LOCATION_PANNORDIG(8),
	TARGET_LOCATION_SOUTHEASTASIA(9),
	TARGET_LOCATION_ASIA_ATV(10),
	TARGET_LOCATION_ASIA_DTV(11),
	TARGET_LOCATION_TW(12),
	TARGET_LOCATION_NORTHAFRICA(13),
	TARGET_LOCATION_EA_DTV(14),
	TARGET_LOCATION_CIS(15),
	TARGET_LOCATION_PHI(16),
	TARGET_LOCATION_S_AFR_DTV(17),
	TARGET_LOCATION_COLOMBIA(18),
	TARGET_LOCATION_CHILE(19),
	TARGET_LOCATION_PERU(20),
	TARGET_LOCATION_JPN(21),
	TARGET_LOCATION_SA_ATV(22),
	TARGET_LOCATION_ARGENTINA(23),
	TARGET_LOCATION_ED_DTV(24);		
	private final int value; 
	TargetLocation(int value) {
		this.value = value;
	} 
	public int value() {
		return value;
	} 
};
public enum EditChannelNoType {	EDIT_NO_NONE(0), DIGITAL_SWAP(1), DIGITAL_INSERT(2), ANALOG_INSERT(4), CHANNEL_COPY(8);
private final int value; 
EditChannelNoType(int value) { this.value = value; } 
public int value() {return value;} 
};

/**
 * With no explicit numbers, only the ordinal tells these constants apart: PROP_NULL is 0, TV_NAME
 * is 1, and so on up to PVR_SUPPORT_BOOL at 6.
 */
public enum Property {		PROP_NULL,
	TV_NAME,
	TV_MAC_ADDRESS,
	TV_IP_ADDRESS,
	TV_UPNP_DEVICE_ID,
	TUNER_TYPE_ENUM,
	PVR_SUPPORT_BOOL
};
public enum PossibleChannelInfo {	CH_INFO_YES(0), CH_INFO_NO(1), CH_INFO_DTV_ONLY(2);
private final int value; 
PossibleChannelInfo(int value) { this.value = value; } 
public int value() {return value;} 
};

}
