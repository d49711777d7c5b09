/*
 * Holds one reserved schedule entry: its id, the channel and program it refers to, record and
 * repeat types, a list of manual cycles, the target device, a failure reason, and display text for
 * start time, end time, title and detail. Record, repeat and cycle values arrive as ints and are
 * turned into ICSchedule enums on the way in. The getters hand record and repeat back as ints
 * through value(), so callers work only in ints.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

// / <summary>
// / Instance of the schedule in Reserve
// / </summary>
public class IvySchedule extends ICElement {
	/**
	 * These initializers are overwritten by every constructor; the no-argument one sets id, device
	 * and fail reason to null, not empty.
	 */
	String schID_ = "";
	String schDevice_ = "";
	String schFailReason_ = "";
	String schStartTime_ = "";
	String schEndTime_ = "";
	String schProgTitle_ = "";
	String schDetailInfo_ = "";
	IvyChannel channel_;

	IvyProgram program_;

	ICSchedule.RecordType schRecordType_;
	ICSchedule.RepeatType schRepeatType_;
	Vector schManualCycle_;

	// / <summary>
	// / Constructor of IvySchedule
	// / </summary>
	public IvySchedule() {
		// Record and repeat types get fixed defaults here, so GetRecordTypeValue and
		// GetRepeatTypeValue have an enum to read on a default-built schedule.
		schID_ = null;
		channel_ = null;
		program_ = null;
		schRecordType_ = ICSchedule.RecordType.TIMER_VIEWING;
		schRepeatType_ = ICSchedule.RepeatType.ONCE;
		schManualCycle_ = new Vector();
		schDevice_ = null;
		schFailReason_ = null;

		schStartTime_ = "";
		schEndTime_ = "";
		schProgTitle_ = "";
		schDetailInfo_ = "";
	}

	// / <summary>
	// / Constructor of IvySchedule
	// / </summary>
	// / <param name="sch_id">schedule unique id</param>
	// / <param name="channel">channel object</param>
	// / <param name="program">program object</param>
	// / <param name="record_type">record type</param>
	// / <param name="repeat_type">repeat type</param>
	// / <param name="manual_cycle">manual cycle</param>
	// / <param name="device">device</param>
	// / <param name="fail_reason">fail reason</param>
	public IvySchedule(String sch_id, IvyChannel channel, IvyProgram program,
			int record_type, int repeat_type, Vector manual_cycle,
			String device, String fail_reason) {
		schID_ = sch_id;
		channel_ = channel;
		program_ = program;
		schRecordType_ = ICSchedule.RecordType.getEnum(record_type);
		schRepeatType_ = ICSchedule.RepeatType.getEnum(repeat_type);
		// The caller's Vector is stored itself, not copied, so later changes on either side are
		// seen by both. A null here makes AddManualCycle throw NullPointerException.
		schManualCycle_ = manual_cycle;
		schDevice_ = device;
		schFailReason_ = fail_reason;

		schStartTime_ = "";
		schEndTime_ = "";
		schProgTitle_ = "";
		schDetailInfo_ = "";
	}

	/**
	 * Same as the constructor above, but it also takes the four display strings, which the shorter
	 * constructors leave empty.
	 */
	public IvySchedule(String sch_id, IvyChannel channel, IvyProgram program,
			int record_type, int repeat_type, Vector manual_cycle,
			String device, String fail_reason, String sch_StartTime,
			String sch_EndTime, String sch_Title, String sch_Detail) {
		schID_ = sch_id;
		channel_ = channel;
		program_ = program;
		schRecordType_ = ICSchedule.RecordType.getEnum(record_type);
		schRepeatType_ = ICSchedule.RepeatType.getEnum(repeat_type);
		schManualCycle_ = manual_cycle;
		schDevice_ = device;
		schFailReason_ = fail_reason;

		schStartTime_ = sch_StartTime;
		schEndTime_ = sch_EndTime;
		schProgTitle_ = sch_Title;
		schDetailInfo_ = sch_Detail;
	}

	/**
	 * Stores the ICSchedule.ManualCycle enum for nManual, not the int, so the list holds enum
	 * objects. It appends to whatever Vector is current, including one passed in by a caller.
	 */
	public void AddManualCycle(int nManual) {
		schManualCycle_.add(ICSchedule.ManualCycle.getEnum(nManual));
	}

	public String GetScheduleID() {
		return schID_;
	}

	public IvyChannel GetChannel() {
		return channel_;
	}

	public IvyProgram GetProgram() {
		return program_;
	}

	/**
	 * Turns the stored enum back into an int, so SetRecordType(n) followed by this call yields
	 * value() of getEnum(n).
	 */
	public int GetRecordTypeValue() {
		return schRecordType_.value();
	}

	public int GetRepeatTypeValue() {
		return schRepeatType_.value();
	}

	/**
	 * Returns the live list, so adding to it changes this schedule.
	 */
	public Vector GetManualCycle() {
		return schManualCycle_;
	}

	public String GetScheduleDevice() {
		return schDevice_;
	}

	public String GetScheduleFailReason() {
		return schFailReason_;
	}

	public String GetScheduleStartTime() {
		return schStartTime_;
	}

	public String GetScheduleEndTime() {
		return schEndTime_;
	}

	public String GetScheduleProgTitle() {
		return schProgTitle_;
	}

	public String GetScheduleDetailInfo() {
		return schDetailInfo_;
	}

	// Setters
	public void SetScheduleID(String schID) {
		this.schID_ = schID;
	}

	public void SetChannel(IvyChannel channel) {
		this.channel_ = channel;
	}

	public void SetProgram(IvyProgram program) {
		this.program_ = program;
	}

	public void SetRecordType(int schRecordType) {
		this.schRecordType_ = ICSchedule.RecordType.getEnum(schRecordType);
	}

	public void SetRepeatType(int schRepeatType) {
		this.schRepeatType_ = ICSchedule.RepeatType.getEnum(schRepeatType);
	}

	public void SetManualCycle(Vector schManualCycle) {
		this.schManualCycle_ = schManualCycle;
	}

	public void SetScheduleDevice(String schDevice) {
		this.schDevice_ = schDevice;
	}

	public void SetScheduleFailReason(String schFailReason) {
		this.schFailReason_ = schFailReason;
	}

	public void SetScheduleStartTime(String schStartTime) {
		this.schStartTime_ = schStartTime;
	}

	public void SetScheduleEndTime(String schEndTime) {
		this.schEndTime_ = schEndTime;
	}

	public void SetScheduleProgTitle(String schProgTitle) {
		this.schProgTitle_ = schProgTitle;
	}

	public void SetScheduleDetailInfo(String schDetailInfo) {
		this.schDetailInfo_ = schDetailInfo;
	}

}
