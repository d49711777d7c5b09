/*
 * Menu screen data: an ordered list of MenuItem entries, created empty so its getter returns a
 * list until a null is set.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class MenuMetaData extends MetaDataItem{

	public MenuMetaData() {
		_menuItems = new ArrayList<MenuItem>();
	}

	private ArrayList<MenuItem> _menuItems;

	public ArrayList<MenuItem> get_menuItems() {
		return _menuItems;
	}

	public void set_menuItems(ArrayList<MenuItem> menuItems) {
		_menuItems = menuItems;
	}
	
	
}
