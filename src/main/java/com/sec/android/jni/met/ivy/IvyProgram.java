/*
 * Holds the listing data for one program as plain strings, plus a link to the IvyChannel it airs
 * on, with a getter and setter for each value.
 */
package com.sec.android.jni.met.ivy;

/**
 * Holds the Program information
 * 
 */

public class IvyProgram extends ICElement {

	/**
	 * Every text field starts as an empty string, so getters return "" rather than null until a
	 * setter stores something else.
	 */
	String strProgChannelDisplayName = "";
	String strProgChannelDisplayNumber = ""; // Channel Display Number
												// of the
												// ProgramChannel
	String strProgTitle = "";

	String strProgDetail = ""; // Detail information of the
								// ProgramChannel
	String strProgStartTime = "";
	String strProgEndTime = "";
	/**
	 * Null until SetChannel is called; GetChannel and GetAssociatedChannel both read this same
	 * reference.
	 */
	IvyChannel pChannel;

	public IvyChannel GetAssociatedChannel() {
		return pChannel;
	}

	public void SetChannel(IvyChannel inChannel) {
		pChannel = inChannel;
	}

	public IvyChannel GetChannel() {
		return pChannel;
	}

	public String GetProgChannelDisplayName() {
		return strProgChannelDisplayName;
	}

	public void SetProgChannelDisplayName(String _strProgChannelDisplayName) {
		this.strProgChannelDisplayName = _strProgChannelDisplayName;
	}

	public String GetProgChannelDisplayNumber() {
		return strProgChannelDisplayNumber;
	}

	public void SetProgChannelDisplayNumber(String _strProgChannelDisplayNumber) {
		this.strProgChannelDisplayNumber = _strProgChannelDisplayNumber;
	}

	public String GetProgTitle() {
		return strProgTitle;
	}

	public void SetProgTitle(String _strProgTitle) {
		this.strProgTitle = _strProgTitle;
	}

	public String GetProgDetail() {
		return strProgDetail;
	}

	public void SetProgDetail(String _strProgDetail) {
		this.strProgDetail = _strProgDetail;
	}

	/**
	 * Times are kept as strings exactly as set; nothing here parses or checks their format.
	 */
	public String GetProgStartTime() {
		return strProgStartTime;
	}

	public void SetProgStartTime(String _strProgStartTime) {
		this.strProgStartTime = _strProgStartTime;
	}

	public String GetProgEndTime() {
		return strProgEndTime;
	}

	public void SetProgEndTime(String _strstrProgEndTime) {
		this.strProgEndTime = _strstrProgEndTime;
	}

}
