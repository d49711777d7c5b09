/*
 * Holds one parsed menu entry: its identifier, type, title, name, icon, and the action strings for
 * click, event and history. It also holds lists of multiple titles and URLs and of hidden titles
 * and URLs. It has no logic of its own. Every setter stores the reference it is given, so a list
 * passed in is the same object later returned by its getter.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class MenuItem extends MetaDataItem {
	
	private String identifier;
	private String type;
	private String title;
	private String name;
	private String icon;
	private String onClick;
	private String _onEvent;
	private String _onHistory;
	
	/**
	 * The multi lists start empty, so their getters return a list until a setter passes null.
	 */
	private ArrayList<String> _multiTitles = new ArrayList<String>();
	private ArrayList<String> _multiUrls = new ArrayList<String>();

	/**
	 * The hidden lists have no initial value, so their getters return null until set; callers must
	 * check before iterating.
	 */
	private ArrayList<String> _hiddenTitles;

	private ArrayList<String> _hiddenUrls;
	
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	public String getIdentifier() {
		return identifier;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getType() {
		return type;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getTitle() {
		return title;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public String getIcon() {
		return icon;
	}
	public void setOnClick(String onClick) {
		this.onClick = onClick;
		
	}
	public String getOnClick() {
		return onClick;
	}
	/**
	 * Replaces the whole list rather than adding to it, and the caller's list becomes this item's
	 * list.
	 */
	public void set_multiTitles(ArrayList<String> _multiTitles) {
		this._multiTitles = _multiTitles;
	}
	public ArrayList<String> get_multiTitles() {
		return _multiTitles;
	}
	public void set_multiUrls(ArrayList<String> _multiUrls) {
		this._multiUrls = _multiUrls;
	}
	public ArrayList<String> get_multiUrls() {
		return _multiUrls;
	}
	
	public String getOnEvent() {
		return _onEvent;
	}
	public void setOnEvent(String onEvent) {
		_onEvent = onEvent;
	}
	public String getOnHistory() {
		return _onHistory;
	}
	public void setOnHistory(String onHistory) {
		_onHistory = onHistory;
	}
	
	public ArrayList<String> get_hiddenTitles() {
		return _hiddenTitles;
	}
	public void set_hiddenTitles(ArrayList<String> hiddenTitles) {
		_hiddenTitles = hiddenTitles;
	}
	public ArrayList<String> get_hiddenUrls() {
		return _hiddenUrls;
	}
	public void set_hiddenUrls(ArrayList<String> hiddenUrls) {
		_hiddenUrls = hiddenUrls;
	}
}
