/*
 * Gathers one schedule entry's parameters: channel, display number, start and end time strings,
 * antenna mode, repeat type, record type and a manual-repeat Vector. Callers pass the last three
 * kinds as ints. The constructor routes them through the same setters used later, which turn each
 * int into its enum with that enum's getEnum. The matching getters convert back with value(). The
 * channel and the Vector are kept as the references given.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

import com.sec.android.jni.met.ivy.ICChannel.AntennaMode;
import com.sec.android.jni.met.ivy.ICSchedule.RecordType;
import com.sec.android.jni.met.ivy.ICSchedule.RepeatType;

public class ScheduleParams {
	IvyChannel channel;
	String chDisplayNumber = "";
	String startTime = "";
	String endTime = "";
	AntennaMode antennaMode;
	RepeatType repeatType;
	RecordType recordType;
	/**
	 * Raw Vector with no fixed element type; the caller's Vector is stored, not a copy, so the
	 * caller's later changes to it show up here.
	 */
	Vector manualRepeat;
	
	//Constructor.
	public ScheduleParams(IvyChannel inChannel, String inDisplayNumber, String inStartTIme, String inEndTime,
			int inAntennaMode, int inRepeatType, int inRecordType, Vector inManualRepeat ) 
	{
		channel = inChannel;
		chDisplayNumber = inDisplayNumber;
		startTime = inStartTIme;
		endTime = inEndTime;
		// Conversion goes through the public setters, so constructing an instance and setting the
		// ints afterwards give the same enum fields.
		SetAntennaModeValue(inAntennaMode);
		SetRepeatTypeValue(inRepeatType);
		SetRecordType(inRecordType);
		
		manualRepeat = inManualRepeat;
	}
	
	
	public void SetChannel(IvyChannel inChannel)
	{
		this.channel = inChannel;
	}
	
	public IvyChannel GetChannel()
	{
		return this.channel;
	}
	
	public void SetDisplayNumber(String displayNumber)
	{
		this.chDisplayNumber = displayNumber;
	}
	
	public String GetDisplayNumber()
	{
		return this.chDisplayNumber;
	}
	
	public void SetStartTime(String inStartTime)
	{
		this.startTime = inStartTime;
	}
	
	public String GetStartTime()
	{
		return this.startTime;
	}
	
	public void SetEndTime(String inEndTime)
	{
		this.endTime = inEndTime;
	}
	
	public String GetEndTime()
	{
		return this.endTime;
	}
	
	public void SetAntennaModeValue(int inAntennaMode)
	{
		this.antennaMode = AntennaMode.getEnum(inAntennaMode);
		
	}
	
	public int GetAntennaModeValue()
	{
		return this.antennaMode.value();
	}
	
	public void SetRepeatTypeValue(int scRepeatType)
	{
			this.repeatType = RepeatType.getEnum(scRepeatType);
	}
	
	public int GetRepeatTypeValue()
	{
		return this.repeatType.value();
	}
	
	public void SetRecordType(int schRecordType)
	{
		this.recordType = RecordType.getEnum(schRecordType);
	}
	
	public int GetRecordTypeValue()
	{
		return this.recordType.value();
	}
	
	public Vector GetManualRepeat()
	{
		return this.manualRepeat;
	}
	
	public void SetManualRepeat(Vector inManualRepeat)
	{
		this.manualRepeat = inManualRepeat;
	}

}
