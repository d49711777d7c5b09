/*
 * Holds one input source's description as public fields with getter and setter pairs, on top of
 * ICElement. The three enum-typed fields are exchanged as ints. The GetXToInt methods read each
 * enum's value(). The int setters map a number back to a constant by comparing it with each
 * constant's value() in turn, and use a default when nothing matches. Strings start empty rather
 * than null, and the enums start at UNKNOWN_SOURCE, SOURCENAME_UNKNOWN and TV_DEVICE, so a new
 * instance can be read before any setter runs. Renaming the display name goes through a native
 * method.
 */
package com.sec.android.jni.met.ivy;

import com.sec.android.jni.met.ivy.ICSource.SourceDeviceCategory;
import com.sec.android.jni.met.ivy.ICSource.SourceNameType;
import com.sec.android.jni.met.ivy.ICSource.SourceType;

public class IvySource extends ICElement {
	/**
	 * Empty until SetSrcID runs; the setter stores whatever it is given, null included, and the
	 * public field can also be written directly, bypassing it.
	 */
	public String srcID ="";
	public String strDeviceName= "";
	public String strSourceUIID = "";
	public String favoriteOrder= "";
	/**
	 * Stays UNKNOWN_SOURCE both before any SetSrcType call and after one with a number that no
	 * tested SourceType constant carries.
	 */
	public SourceType srcType= SourceType.UNKNOWN_SOURCE; 
	public SourceNameType srcNameType= SourceNameType.SOURCENAME_UNKNOWN;
	/**
	 * Starts at TV_DEVICE, the same constant SetDeviceCategory falls back to for unknown numbers,
	 * so an unset category and an unrecognised one read the same.
	 */
	public SourceDeviceCategory srcDeviceCategory= SourceDeviceCategory.TV_DEVICE;
	
	/**
	 * These flags and the folder number have no accessors in this class; they start false or 0 and
	 * change only through direct field writes.
	 */
	public boolean srcConnected;
	public boolean srcEditable;
	public boolean isFavoriteSource;
	public int srcFavoriteFolder;
	public boolean fSrcsrcSupportView;
	
	
	public String GetSrcID()
	{
		return this.srcID;
	}
	
	public void SetSrcID(String strID)
	{
		this.srcID = strID;
	}
	
	public String GetstrSourceUIID()
	{
		return this.strSourceUIID;
	}
	
	public void SetstrSourceUIID(String strID)
	{
		this.strSourceUIID = strID;
	}	
		
	public String GetDeviceName()
	{
		return this.strDeviceName;
	}
	
	public void SetDeviceName(String strDName)
	{
		this.strDeviceName = strDName;
	}
	
	public String GetFavoriteOrder()
	{
		return this.favoriteOrder;
	}
	
	public void SetFavoriteOrder(String value)
	{
		this.favoriteOrder = value;
	}
	
	/**
	 * Returns the int code of the current source type. Passing it back to SetSrcType restores the
	 * same constant, unless an earlier constant in SetSourceType's chain shares that code.
	 */
	public int GetSrcTypeToInt()
	{
		return this.srcType.value();
	}
	
	public int GetSrcNameTypeToInt()
	{
		return this.srcNameType.value();
	}
	
	public int GetDeviceCategoryToInt()
	{
		return this.srcDeviceCategory.value();
	}
	
	/**
	 * Converts through SetSourceType, so an unrecognised number quietly becomes UNKNOWN_SOURCE
	 * instead of raising an error.
	 */
	public void SetSrcType(int value)
	{
		this.srcType =  SetSourceType(value);
	}
	
	/**
	 * Converts through SetSourceNameType; any number without a match becomes SOURCENAME_UNKNOWN
	 * and no error is reported.
	 */
	public void SetSrcNameType(int value)
	{
		this.srcNameType = SetSourceNameType(value);
	}
	
	/**
	 * Tests only the three non-TV categories. Any other number, TV_DEVICE's own code included,
	 * reaches the else branch and yields TV_DEVICE. For example, a value equal to
	 * AUDIO_DEVICE.value() fails the first test and matches the second.
	 */
	public void SetDeviceCategory(int value)
	{
		if(value == SourceDeviceCategory.PLAYER_DEVICE.value())
			this.srcDeviceCategory  = SourceDeviceCategory.PLAYER_DEVICE;
		else if(value == SourceDeviceCategory.AUDIO_DEVICE.value())
			this.srcDeviceCategory  = SourceDeviceCategory.AUDIO_DEVICE;
		else if(value == SourceDeviceCategory.SATELLITE_DEVICE.value())
			this.srcDeviceCategory  = SourceDeviceCategory.SATELLITE_DEVICE;
		else 
			this.srcDeviceCategory  = SourceDeviceCategory.TV_DEVICE;
			
	}
	
	/**
	 * Sets no field. It returns the SourceType whose value() equals the argument, testing
	 * constants in the order written, so if two constants share a code the earlier one wins. MAX
	 * can be returned like any other constant. UNKNOWN_SOURCE is never tested and is reached only
	 * through the final else. Example: passing HDMI1.value() fails every test from TV through HDMI
	 * and returns HDMI1.
	 */
	private SourceType SetSourceType(int value) {
		if(value == SourceType.TV.value())
			return SourceType.TV;
		else if(value == SourceType.AV.value())
			return SourceType.AV;
		else if(value == SourceType.AV1.value())
			return SourceType.AV1;
		else if(value == SourceType.AV2.value())
			return SourceType.AV2;
		else if(value == SourceType.AV3.value())
			return SourceType.AV3;
		else if(value == SourceType.SVIDEO.value())
			return SourceType.SVIDEO;
		else if(value == SourceType.SVIDEO1.value())
			return SourceType.SVIDEO1;
		else if(value == SourceType.SVIDEO2.value())
			return SourceType.SVIDEO2;
		else if(value == SourceType.SVIDEO3.value())
			return SourceType.SVIDEO3;
		else if(value == SourceType.SVIDEO4.value())
			return SourceType.SVIDEO4;
		else if(value == SourceType.COMPONENT.value())
			return SourceType.COMPONENT;
		else if(value == SourceType.COMPONENT1.value())
			return SourceType.COMPONENT1;
		else if(value == SourceType.COMPONENT2.value())
			return SourceType.COMPONENT2;
		else if(value == SourceType.COMPONENT3.value())
			return SourceType.COMPONENT3;
		else if(value == SourceType.COMPONENT4.value())
			return SourceType.COMPONENT4;
		else if(value == SourceType.PC.value())
			return SourceType.PC;
		else if(value == SourceType.HDMI.value())
			return SourceType.HDMI;
		else if(value == SourceType.HDMI1.value())
			return SourceType.HDMI1;
		else if(value == SourceType.HDMI2.value())
			return SourceType.HDMI2;
		else if(value == SourceType.HDMI3.value())
			return SourceType.HDMI3;
		else if(value == SourceType.HDMI4.value())
			return SourceType.HDMI4;
		else if(value == SourceType.HDMI_DVI.value())
			return SourceType.HDMI_DVI;
		else if(value == SourceType.HDMI1_DVI.value())
			return SourceType.HDMI1_DVI;
		else if(value == SourceType.HDMI2_DVI.value())
			return SourceType.HDMI2_DVI;
		else if(value == SourceType.HDMI3_DVI.value())
			return SourceType.HDMI3_DVI;
		else if(value == SourceType.HDMI4_DVI.value())
			return SourceType.HDMI4_DVI;
		else if(value == SourceType.SCART.value())
			return SourceType.SCART;
		else if(value == SourceType.SCART1.value())
			return SourceType.SCART1;
		else if(value == SourceType.SCART2.value())
			return SourceType.SCART2;
		else if(value == SourceType.SCART3.value())
			return SourceType.SCART3;
		else if(value == SourceType.SCART4.value())
			return SourceType.SCART4;
		else if(value == SourceType.DVI.value())
			return SourceType.DVI;
		else if(value == SourceType.DISPLAY_PORT1.value())
			return SourceType.DISPLAY_PORT1;
		else if(value == SourceType.DISPLAY_PORT2.value())
			return SourceType.DISPLAY_PORT2;
		else if(value == SourceType.IPTV.value())
			return SourceType.IPTV;
		else if(value == SourceType.BLUETOOTH.value())
			return SourceType.BLUETOOTH;
		else if(value == SourceType.HDMI_CEC.value())
			return SourceType.HDMI_CEC;
		else if(value == SourceType.USB.value())
			return SourceType.USB;
		else if(value == SourceType.PVR.value())
			return SourceType.PVR;
		else if(value == SourceType.PTP.value())
			return SourceType.PTP;
		else if(value == SourceType.HDD.value())
			return SourceType.HDD;
		else if(value == SourceType.VOD.value())
			return SourceType.VOD;
		else if(value == SourceType.DLNA.value())
			return SourceType.DLNA;
		else if(value == SourceType.RUI.value())
			return SourceType.RUI;
		else if(value == SourceType.RVU.value())
			return SourceType.RVU;
		else if(value == SourceType.MAX.value())
			return SourceType.MAX;
		else
			return SourceType.UNKNOWN_SOURCE;
	}

	/**
	 * Same first-match scan as SetSourceType, over SourceNameType and in the written order.
	 * SOURCENAME_UNKNOWN is never compared; it is returned only when no other constant matches.
	 * For example, SOURCENAME_PC.value() falls through nine tests and returns SOURCENAME_PC.
	 */
	private SourceNameType SetSourceNameType(int value) {
		if(value == SourceNameType.SOURCENAME_NONE.value())
			return SourceNameType.SOURCENAME_NONE;
		else if(value == SourceNameType.SOURCENAME_VCR.value())
			return SourceNameType.SOURCENAME_VCR;
		else if(value == SourceNameType.SOURCENAME_DVD.value())
			return SourceNameType.SOURCENAME_DVD;
		else if(value == SourceNameType.SOURCENAME_CABLE_STB.value())
			return SourceNameType.SOURCENAME_CABLE_STB;
		else if(value == SourceNameType.SOURCENAME_SATI_STB.value())
			return SourceNameType.SOURCENAME_SATI_STB;
		else if(value == SourceNameType.SOURCENAME_PVR_STB.value())
			return SourceNameType.SOURCENAME_PVR_STB;
		else if(value == SourceNameType.SOURCENAME_AV_RCV.value())
			return SourceNameType.SOURCENAME_AV_RCV;
		else if(value == SourceNameType.SOURCENAME_GAME.value())
			return SourceNameType.SOURCENAME_GAME;
		else if(value == SourceNameType.SOURCENAME_CAM.value())
			return SourceNameType.SOURCENAME_CAM;
		else if(value == SourceNameType.SOURCENAME_PC.value())
			return SourceNameType.SOURCENAME_PC;
		else if(value == SourceNameType.SOURCENAME_DVI.value())
			return SourceNameType.SOURCENAME_DVI;
		else if(value == SourceNameType.SOURCENAME_DVI_PC.value())
			return SourceNameType.SOURCENAME_DVI_PC;
		else if(value == SourceNameType.SOURCENAME_DVI_DEVICES.value())
			return SourceNameType.SOURCENAME_DVI_DEVICES;
		else if(value == SourceNameType.SOURCENAME_TV.value())
			return SourceNameType.SOURCENAME_TV;
		else if(value == SourceNameType.SOURCENAME_IPTV.value())
			return SourceNameType.SOURCENAME_IPTV;
		else if(value == SourceNameType.SOURCENAME_BLUE_RAY.value())
			return SourceNameType.SOURCENAME_BLUE_RAY;
		else if(value == SourceNameType.SOURCENAME_HD_DVD.value())
			return SourceNameType.SOURCENAME_HD_DVD;
		else if(value == SourceNameType.SOURCENAME_DMA.value())
			return SourceNameType.SOURCENAME_DMA;
		else return SourceNameType.SOURCENAME_UNKNOWN;
	}

	//JNI Method
	public native boolean ModifyDisplayName(SourceNameType nameType, ICIvyError icErr);
}
