/*
 * A plain data holder for one channel, with every field public and set either directly or through
 * the full constructor. Bytes hold the numeric parts and strings hold the display values. Five
 * favourite-order fields start at -1, and a lock flag starts at false.
 */
package com.sec.android.jni.met.msg;

public class CHANNEL_INFO {
	public String ChannelType;			
	/**
	 * These are Java bytes, so each value is limited to -128 through 127; larger numbers wrap when
	 * cast in.
	 */
	public byte MajorChannel;			
	public byte MinorChannel;			
	public byte PTC;				
	public byte ProgramNumber;			
	public byte SatelliteId; 			
	public String DisplayChannelNumber; 
	public byte ChannelInformation;		
	/**
	 * Stored on its own and never checked against DisplayChannelName's actual length.
	 */
	public byte ChannelNameLength;				
	public String DisplayChannelName;			
	
	
	// order within favourite lists 1-5, -1 by default
	public byte favorite1order = -1;
	public byte favorite2order = -1;
	public byte favorite3order = -1;
	public byte favorite4order = -1;
	public byte favorite5order = -1;
	/**
	 * No constructor takes this flag, so it stays false until set directly.
	 */
	public boolean isLockChannel = false;

	/**
	 * Leaves strings null, other bytes 0, favourites -1 and the lock flag false.
	 */
	public CHANNEL_INFO()
	{
		
	}
	
	/**
	 * Copies every argument in order and overwrites the -1 favourite defaults with whatever is
	 * passed; isLockChannel is not a parameter, so it stays false.
	 */
	public CHANNEL_INFO(String sChannelType, byte bMajorChannel, byte bMinorChannel, byte bPTC, 
						byte bProgramNumber, byte bSatelliteId, String sDisplayChannelNumber, byte bChannelInformation,
						byte bChannelNameLength, String sDisplayChannelName,
						byte bfavorite1order, byte bfavorite2order, byte bfavorite3order, 
						byte bfavorite4order, byte bfavorite5order
						)
	{
		ChannelType = sChannelType;
		MajorChannel = bMajorChannel;
		MinorChannel = bMinorChannel;
		PTC = bPTC;
		ProgramNumber = bProgramNumber;
		SatelliteId= bSatelliteId;
		DisplayChannelNumber = sDisplayChannelNumber;
		ChannelInformation = bChannelInformation;
		ChannelNameLength = bChannelNameLength;
		DisplayChannelName = sDisplayChannelName;
		favorite1order = bfavorite1order;
		favorite2order = bfavorite2order;
		favorite3order = bfavorite3order;
		favorite4order = bfavorite4order;
		favorite5order = bfavorite5order;
	}
	
}
