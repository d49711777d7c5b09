/*
 * Represents one broadcast channel as a data holder plus native operations on it. Plain fields
 * carry numbers, flags and names. The channel type, format and antenna mode are held as enum
 * constants and the list support type as an int code, set and read by the Set…/Get…Value pairs. Many
 * fields have getters but no setter in this class, so they keep Java defaults (0 or false) unless
 * they are written from elsewhere in the package or from native code. The native methods at the
 * end use the channel for recording, program lookup and detail queries, and each takes an
 * ICIvyError.
 */
package com.sec.android.jni.met.ivy;

import com.sec.android.jni.met.ivy.ICChannel.AntennaMode;
import com.sec.android.jni.met.ivy.ICChannel.ChannelFormat;
import com.sec.android.jni.met.ivy.ICChannel.ChannelListSupportType;
import com.sec.android.jni.met.ivy.ICChannel.ChannelType;

import java.util.Vector;

/**
 * Extends ICElement, so a channel can be placed in the Vector<? extends ICElement> filter that
 * GetAllPrograms accepts.
 */
public class IvyChannel extends ICElement {

    /**
     * channelID, nChannelNameLength, ProgramNumber, SatelliteId, AstraHDPlusBouquetInfo and
     * ChannelInformation have no accessor in this class; only same-package or native code can read
     * or set them.
     */
    int 				 channelID;
    /**
     * The boolean flags are read by the Is… methods, but nothing in this class assigns them, so a
     * new channel reports false for each.
     */
    boolean 	 bLocked;
    int 				 majorChannel;
    int 				 minorChannel;
    int 				 nChannelNameLength;
    int 				 nFolder;
    int 	     		 ProgramNumber;
    int 	     		 nPTC;
    int 	     		 SatelliteId;
    int 	    		 AstraHDPlusBouquetInfo;
    boolean 	 bFavorite;
    boolean 	 bAdded;
    boolean 	 bSearched;
    boolean 	 bMofiedName;
    boolean 	 bHidden;
    boolean      bScrambled;
    /**
     * The five favorite order slots likewise start at 0 and are exposed only through
     * GetFavorite1order to GetFavorite5order.
     */
    int   	     favorite1order;
    int 	     favorite2order;
    int 	     favorite3order;
    int 	     favorite4order;
    int 	     favorite5order;
    /**
     * These four enum fields each start at INPUT_PARAM rather than null, so calling the Get…Value
     * methods on a fresh object does not hit a null reference.
     */
    ChannelType 	     type;
    ChannelFormat 	     format;
    ChannelListSupportType 		chlistSupportType;
    AntennaMode 		 antennaMode;
    int 	             ChannelInformation;
    String       displayNumber;
    String       displayName;    
    
    int          chlistSupportTypeValue;

    /**
     * Sets only the enums, the list support code and display strings; the numeric and flag fields
     * rely on Java's zero and false defaults.
     */
    public IvyChannel() {
    	type 				= ChannelType.INPUT_PARAM;
		format 				= ChannelFormat.INPUT_PARAM;
		chlistSupportType 	= ChannelListSupportType.INPUT_PARAM;
		antennaMode 		= AntennaMode.INPUT_PARAM;
		chlistSupportTypeValue = ChannelListSupportType.INPUT_PARAM.value();
		displayNumber       = new String();
		displayName         = new String();
    }
    public boolean IsLocked() { 
    	return bLocked;
    }
    
    public String GetDisplayNumber()
    {
    	return displayNumber;
    }
    
    public String GetDisplayName()
    {
    	return displayName;
    }

    public int GetMajorchannel() {
    	return majorChannel;
    }
    
    public int GetMinorChannel() {
    	return minorChannel;
    }
    
    public int GetnForder() {
		return nFolder;
    }
         
    public int GetnPTC() {
		return nPTC;
    }

    public boolean IsFavorite() {
    	return bFavorite;
    }
    
    public boolean IsAdded() {
    	return bAdded;
    }
    	
    public boolean IsSearched() {
        	return bSearched;
    }
   
    public boolean IsMofiedName() {
        	return bMofiedName;
    }
    
    public boolean IsHidden() {
		return bHidden;
    }
    
    public boolean IsScrambled() {
    	return bScrambled;
    }
    
    public int GetFavorite1order() {
    	return favorite1order;
    }
    
    public int GetFavorite2order() {
    	return favorite2order;
    }
    
    public int GetFavorite3order() {
    	return favorite3order; 
    }
    
    public int GetFavorite4order() {
    	return favorite4order;
    }
    
    public int GetFavorite5order() {
    	return favorite5order; 
    }
    
    /**
     * Decodes an int code by comparing it with each ChannelType constant's value() in turn, and
     * the first equal constant wins. A code that matches none of the listed constants ends as
     * UNKNOWN_CHANNEL_TYPE, so after any call the type no longer reads as INPUT_PARAM. For
     * example, passing CHANNEL_TYPE_DTV.value() stores CHANNEL_TYPE_DTV, and GetChannelTypeValue
     * then returns that same int.
     */
    public void SetChannelType(int value) {
		if ( value == ChannelType.CHANNEL_TYPE_TV.value() ) {
			type =  ChannelType.CHANNEL_TYPE_TV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_ATV.value() ) {
			type = ChannelType.CHANNEL_TYPE_ATV; 	
		}
		else if ( value == ChannelType.CHANNEL_TYPE_DTV.value() ) {
			type = ChannelType.CHANNEL_TYPE_DTV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CATV.value() ) {
			type = ChannelType.CHANNEL_TYPE_CATV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CDTV.value() )	{
			type = ChannelType.CHANNEL_TYPE_CDTV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_PATV.value() ) {	
			type = ChannelType.CHANNEL_TYPE_PATV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_PDTV.value() ) {
			type = ChannelType.CHANNEL_TYPE_PDTV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_SDTV.value() ) {
			type = ChannelType.CHANNEL_TYPE_SDTV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_FREESAT.value() ) {
			type = ChannelType.CHANNEL_TYPE_FREESAT;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CANALDIGITALSAT.value() ) {
			type = ChannelType.CHANNEL_TYPE_CANALDIGITALSAT;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_TIVUSAT.value() ) {
			type = ChannelType.CHANNEL_TYPE_TIVUSAT;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CD_TVV.value() ) {
			type = ChannelType.CHANNEL_TYPE_CD_TVV;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_BS.value() ) {
			type = ChannelType.CHANNEL_TYPE_BS;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CS.value() ) {
			type = ChannelType.CHANNEL_TYPE_CS;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_ASTRA_HD_PLUS.value() ) {
			type = ChannelType.CHANNEL_TYPE_ASTRA_HD_PLUS;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_TNTSAT.value() ) {	
			type = ChannelType.CHANNEL_TYPE_TNTSAT;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_DIGITAL_PLUS.value() ) {
			type = ChannelType.CHANNEL_TYPE_DIGITAL_PLUS;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CYFRA_PLUS.value() ) {
			type = ChannelType.CHANNEL_TYPE_CYFRA_PLUS;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_DSMART.value() ) {
			type = ChannelType.CHANNEL_TYPE_DSMART;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_MEDIA.value() ) {	
			type = ChannelType.CHANNEL_TYPE_MEDIA;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_AIR_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_AIR_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CABLE_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_CABLE_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_SATELLITE_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_SATELLITE_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_FREESAT_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_FREESAT_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CANALDIGITALSAT_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_CANALDIGITALSAT_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_TIVUSAT_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_TIVUSAT_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CD_TVV_EXTSRC.value() ) {	
			type = ChannelType.CHANNEL_TYPE_CD_TVV_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_BS_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_BS_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_CS_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_CS_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_ASTRA_HD_PLUS_EXTSRC.value() ) {
			type = ChannelType.CHANNEL_TYPE_ASTRA_HD_PLUS_EXTSRC;
		}
		else if ( value == ChannelType.CHANNEL_TYPE_TNTSAT_EXTSRC.value() ) {
			 type = ChannelType.CHANNEL_TYPE_TNTSAT_EXTSRC;          
		}
		else  {
			// Any ChannelType constant without its own branch above lands here, so a new constant
			// needs a branch or its code decodes as unknown.
			type = ChannelType.UNKNOWN_CHANNEL_TYPE;
		}	
	}
  
	/**
	 * Returns the code of the stored constant, not the int last passed in; an unmatched input
	 * reads back as UNKNOWN_CHANNEL_TYPE's code.
	 */
	public int GetChannelTypeValue() {
		return type.value();
	}
	
	/**
	 * Uses the same first-match lookup over ChannelFormat codes, but an unmatched code falls back
	 * to CHANNEL_ALL rather than an unknown marker. As a result, GetChannelFormatValue returns
	 * CHANNEL_ALL's code for any unlisted input.
	 */
	public void SetChannelFormat(int value) {
        if ( value == ChannelFormat.CHANNEL_ADDED.value() ) {
        	format = ChannelFormat.CHANNEL_ADDED;
        }
        else if ( value == ChannelFormat.CHANNEL_TV.value() ) {
        	format = ChannelFormat.CHANNEL_TV;
        }
        else if ( value == ChannelFormat.CHANNEL_RADIO.value() ){
        	format = ChannelFormat.CHANNEL_RADIO;
        }
        else if ( value == ChannelFormat.CHANNEL_DATA_OTHER.value() ){
        	format = ChannelFormat.CHANNEL_DATA_OTHER;
        }
        else if ( value == ChannelFormat.CHANNEL_SCRAMBLED.value() ){
        	format = ChannelFormat.CHANNEL_SCRAMBLED;
        }
        else if ( value == ChannelFormat.CHANNEL_SEARCHED.value() ){
        	format = ChannelFormat.CHANNEL_SEARCHED;
        }
        else if ( value == ChannelFormat.CHANNEL_FAVORITE.value() ){
        	format = ChannelFormat.CHANNEL_FAVORITE;
        }
        else if ( value ==  ChannelFormat.CHANNEL_MYCHANNEL_ONE.value() ){
        	format = ChannelFormat.CHANNEL_MYCHANNEL_ONE;
        }
        else if ( value == ChannelFormat.CHANNEL_MYCHANNEL_TWO.value() ){
        	format = ChannelFormat.CHANNEL_MYCHANNEL_TWO;
        }
        else if ( value == ChannelFormat.CHANNEL_MYCHANNEL_THREE.value() ){
        	format = ChannelFormat.CHANNEL_MYCHANNEL_THREE;  
        }
        else if ( value == ChannelFormat.CHANNEL_MYCHANNEL_FOUR.value() ){
        	format = ChannelFormat.CHANNEL_MYCHANNEL_FOUR;      
        }
        else if ( value == ChannelFormat.CHANNEL_LOCKED.value() ){
        	format = ChannelFormat.CHANNEL_LOCKED;      
        }
        else if ( value == ChannelFormat.CHANNEL_ANALOG.value() ){
        	format = ChannelFormat.CHANNEL_ANALOG;                
        }
        else if ( value == ChannelFormat.CHANNEL_MODIFIED_CHNAME.value() ) {
        	format = ChannelFormat.CHANNEL_MODIFIED_CHNAME;
        }
        else if ( value == ChannelFormat.CHANNEL_HIDDEN.value() )  {
        	format = ChannelFormat.CHANNEL_HIDDEN;
        }
        else if ( value == ChannelFormat.CHANNEL_MYCHANNEL_FIVE.value() )  {
        	format = ChannelFormat.CHANNEL_MYCHANNEL_FIVE;
        }
        else if ( value == ChannelFormat.CHANNEL_DIGITAL.value() )  {
        	format = ChannelFormat.CHANNEL_DIGITAL;
        }
        else  
        {
        	format = ChannelFormat.CHANNEL_ALL;
        }
	}
	
	public int GetChannelFormatValue() {
        return format.value();
    }
	
	/**
	 * Unlike the other setters, this has no lookup chain: the int is stored as given in this
	 * channel's own list support code, which starts as INPUT_PARAM's code on a fresh channel.
	 */
	public void SetChannelSupportType(int value) {
		chlistSupportTypeValue = value;
	}
	
	/**
	 * Reads back that same per-channel code.
	 */
	public int GetChannelSupportTypeValue() {
		return chlistSupportTypeValue;
	}
	
	/**
	 * Display strings are stored as passed; a null argument replaces the empty default, and the
	 * matching getter then returns null.
	 */
	public void SetDisplayNumber(String _displayNumber)
	{
		displayNumber   = _displayNumber;
	}
	
	public void SetDisplayName(String _displayName)
	{
		displayName  = _displayName;
	}
	
	/**
	 * Decodes the antenna mode with the same first-match chain, but with no else branch. An
	 * unmatched code leaves antennaMode as it was: INPUT_PARAM on a fresh channel, or otherwise
	 * the last matched mode.
	 */
	public void SetChannelAntennaMode(int value) {
		if ( value == AntennaMode.AIR.value() ) {
			antennaMode =  AntennaMode.AIR;
		}
		else if ( value == AntennaMode.CABLE.value() ) {
			antennaMode = AntennaMode.CABLE; 	
		}
		else if ( value == AntennaMode.SATELLITE.value() ) {
			antennaMode = AntennaMode.SATELLITE;
		}
		else if ( value == AntennaMode.POD.value() ) {
			antennaMode = AntennaMode.POD;
		}
		else if ( value == AntennaMode.FREESAT.value() )	{
			antennaMode = AntennaMode.FREESAT;
		}
		else if ( value == AntennaMode.CANALDIGITALSAT.value() ) {	
			antennaMode = AntennaMode.CANALDIGITALSAT;
		}
		else if ( value == AntennaMode.TIVUSAT.value() ) {
			antennaMode = AntennaMode.TIVUSAT;
		}		
		else if ( value == AntennaMode.CD_TVV.value() ) {
			antennaMode = AntennaMode.CD_TVV;
		}
		else if ( value == AntennaMode.ASTRA_HD_PLUS.value() ) {
			antennaMode = AntennaMode.ASTRA_HD_PLUS;
		}
		else if ( value == AntennaMode.TNTSAT.value() ) {	
			antennaMode = AntennaMode.TNTSAT;
		}
		else if ( value == AntennaMode.DIGITAL_PLUS.value() ) {
			antennaMode = AntennaMode.DIGITAL_PLUS;
		}
		else if ( value == AntennaMode.CYFRA_PLUS.value() ) {
			antennaMode = AntennaMode.CYFRA_PLUS;
		}
		else if ( value == AntennaMode.DSMART.value() ) {
			antennaMode = AntennaMode.DSMART;
		}
		else if ( value == AntennaMode.BS.value() ) {
			antennaMode = AntennaMode.BS;
		}
		else if ( value == AntennaMode.CS.value() ) {
			antennaMode = AntennaMode.CS;
		}
	}
	
	/**
	 * Returns the stored constant's code, so after an unmatched SetChannelAntennaMode it still
	 * reports the earlier mode.
	 */
	public int GetChannelAntennaMode() {
		return antennaMode.value();
	}
	
	/**
	 * The major, minor and PTC numbers are stored as given, with no range check.
	 */
	public void SetMajorchannel(int majorChannel) {
        this.majorChannel = majorChannel;
	}
	
	public void SetMinorChannel(int minorChannel) {
        this.minorChannel = minorChannel;
	}
	
	public void SetnPTC(int nPTC) {
        this.nPTC = nPTC;
    }
	/**
	 * The native operations on this channel begin here; each takes an ICIvyError and reports the
	 * outcome as a boolean.
	 */
	public native boolean StartInstantRecording(ICIvyError error);
	public native boolean StopRecord(ICIvyError error);
	/**
	 * filterVector accepts any Vector of ICElement subtypes, such as other IvyChannel objects,
	 * while the program Vector is typed for IvyProgram entries.
	 */
	public native boolean GetAllPrograms(Vector<? extends ICElement> filterVector,Vector<IvyProgram> program, ICIvyError error);
	public native boolean SetRecordDuration(String duration, ICIvyError error);
	public native boolean GetCurrentProgram(IvyProgram program, ICIvyError error);
	public native boolean GetDetailedInformation(ICChannelDetailedInfo dt, ICIvyError error);

	/**
	 * Takes a programId String alongside the IvyProgram object, unlike GetCurrentProgram, which
	 * takes only the object.
	 */
	public native boolean GetDetailProgramInfo(IvyProgram programInfo, String programId, ICIvyError error);

}
