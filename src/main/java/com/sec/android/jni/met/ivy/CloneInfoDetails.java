/*
 * Plain holder for a title, widget payload, media URL and TVCommnMode, read through getters.
 */
package com.sec.android.jni.met.ivy;

public class CloneInfoDetails {

	public String title = "";
	public String widgetPayLoad = "";
	public String mediaUrl = "";
	/**
	 * Unlike the string fields, which start empty, this stays null until assigned directly, since
	 * no setter exists.
	 */
	public TVCommnMode currentMode;
	
	public TVCommnMode GetTVCommnMode(){
		return currentMode;
	}
	
	public String getTitle() {
		return title;
	}
	public String getWidgetPayLoad() {
		return widgetPayLoad;
	}
	
	public String getMediaUrl() {
		return mediaUrl;
	}

	
}
