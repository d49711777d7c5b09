/*
 * Data for one source screen: the SourceItem widgets drawn in list order by SourceItemsBuilder,
 * the menu id used to look up the category title, and a select string. The item list starts empty,
 * so draw can loop over it without a null check unless a setter passes null.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class SourceMetaData extends MetaDataItem {

	public SourceMetaData() {
		_sourceItems = new ArrayList<SourceItem>();
	}

	private ArrayList<SourceItem> _sourceItems;

	private String _menuId;
	private String _select;

	public void set_sourceItems(ArrayList<SourceItem> sourceItems) {
		_sourceItems = sourceItems;
	}

	public ArrayList<SourceItem> get_sourceItems() {
		return _sourceItems;
	}

	public void set_menuId(String menuId) {
		_menuId = menuId;
	}

	public String get_menuId() {
		return _menuId;
	}
	public String getSelect() {
		return _select;
	}
	public void setSelect(String select) {
		_select = select;
	}

}
