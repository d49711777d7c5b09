/*
 * Data for a message screen: title, text, action and type strings plus button data. Button names
 * and URLs are kept as two separate string lists, alongside a list of MessageButton objects. All
 * three lists start empty, and the setters replace them by reference. No method checks the fields
 * or links the lists to each other.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class MessageMetaData extends MetaDataItem{

	public MessageMetaData() {
	}
	
	private String _title;
	private String _text;
	private String _action;
	private String _type;
	
	/**
	 * Field initializers, not the empty constructor, create these lists, so a new instance never
	 * returns null from their getters.
	 */
	private ArrayList<String> _buttonNames = new ArrayList<String>();
	private ArrayList<String> _buttonUrls = new ArrayList<String>();
	
	private ArrayList<MessageButton> _messageButtons = new ArrayList<MessageButton>();

	public void set_title(String title) {
		_title = title;
	}

	public String get_title() {
		return _title;
	}

	public void set_text(String text) {
		_text = text;
	}

	public String get_text() {
		return _text;
	}

	public String get_action() {
		return _action;
	}

	public void set_action(String action) {
		_action = action;
	}

	public void set_buttonNames(ArrayList<String> buttonNames) {
		_buttonNames = buttonNames;
	}

	public ArrayList<String> get_buttonNames() {
		return _buttonNames;
	}

	public void set_buttonUrls(ArrayList<String> buttonUrls) {
		_buttonUrls = buttonUrls;
	}

	public ArrayList<String> get_buttonUrls() {
		return _buttonUrls;
	}

	public void setMessageButtons(ArrayList<MessageButton> messageButtons) {
		_messageButtons = messageButtons;
	}
	
	public ArrayList<MessageButton> getMessageButtons() {
		return _messageButtons;
	}

	public String get_type() {
		return _type;
	}

	public void set_type(String type) {
		_type = type;
	}
}
