/*
 * Holds one TV's identity and capabilities (name, MAC and IP address, UPnP device ID, a type
 * string and the tuner type) as public fields with setters and getters, on top of ICElement. Tuner
 * type can be set as an enum or as an int, and the int form falls back to ONE_TUNER. DTV
 * information and the connection check come from native methods.
 */
package com.sec.android.jni.met.ivy;

import com.sec.android.jni.met.ivy.ICTV.TunerType;

public class IvyTV extends ICElement {
	public String m_strTVName = "";
	public String m_strMACAddress = "";
	public String m_strIPAddress = "";
	public String m_strUPnPDeviceID = ""; 
	public TunerType tunerType = TunerType.ONE_TUNER;
	/**
	 * No accessors exist for these in this class; they start at 0 or false until written directly.
	 */
	public int  iDeviceID;
	public boolean fSupportPVR;
	public boolean fSeialized;
	public String m_strSType ="";
	
	
	public void SetTVName(String strTVName)
	{
		this.m_strTVName = strTVName;
	}
	
	public void SetMACAddress(String strMACAddress)
	{
		this.m_strMACAddress = strMACAddress;
	}
	
	public void SetIPAddress(String strIPAddres)
	{
		this.m_strIPAddress = strIPAddres;
	}
	
	public void SetUPnPDeviceID(String strUPnPDeviceID)
	{
		this.m_strUPnPDeviceID = strUPnPDeviceID;
	}
	
	public void SetSType(String sType)
	{
		this.m_strSType = sType;
	}
	
	/**
	 * Stores the argument as given; a null here makes GetTunerTypeByInt throw
	 * NullPointerException.
	 */
	public void SetTunerType(TunerType tuner)
	{
		this.tunerType = tuner;
	}

	/**
	 * Any number other than TWO_TUNER's code gives ONE_TUNER, so the explicit ONE_TUNER test and
	 * the else branch end the same way, and a bad code is never reported.
	 */
	public void SetTunerTypeByInt(int value)
	{
		if(value == TunerType.ONE_TUNER.value())
			this.tunerType = TunerType.ONE_TUNER;
		else if(value == TunerType.TWO_TUNER.value())
			this.tunerType = TunerType.TWO_TUNER;
		else
			this.tunerType = TunerType.ONE_TUNER;
	}

	
	public String GetTVName()
	{
		return this.m_strTVName;
	}
	
	public String GetMACAddress()
	{
		return this.m_strMACAddress;
	}
	
	public String GetIPAddress()
	{
		return this.m_strIPAddress;
	}
	
	public String GetUPnPDeviceID()
	{
		return this.m_strUPnPDeviceID;
	}	
	
	public String GetSType()
	{
		return this.m_strSType;
	}
	
	
	public TunerType GetTunerType()
	{
		return this.tunerType;
	}
	
	public int GetTunerTypeByInt()
	{
		return this.tunerType.value();
	}
	
	//JNI Method
	public native boolean GetDTVInformation(ICDTVInfo dtvInfo,ICIvyError icErr);
	/**
	 * Native, like GetDTVInformation; if no native implementation is bound, calling it throws
	 * UnsatisfiedLinkError.
	 */
	public native boolean IsTvConnected(ICIvyError icErr);
}
