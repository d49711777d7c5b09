/*
 * Holds one widget description from a source screen. SourceItemsBuilder maps its type to a builder
 * behavior. It also carries text fields, click and true/false action strings, image and URL, lists
 * of titles, URLs and icons, selection flags and optional table data. Most members just store and
 * return values. set_selected and set_row_selected parse "true"/"false" strings, and
 * Column.get_size parses a width percentage.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

import java.util.ArrayList;

public class SourceItem extends MetaDataItem {

	private String _type;
	private String _title;
	private String _name;
	private String _onClick; 
	private String _identifier;
	private String _select;
	private String _onTrue; 
	private String _onFalse;
	private String _mode;
	private String _voice;
	private String _voice_select;
	private String _linebreakTitle;
	private String _linebreakDescription;
	private String _title_icon;
	
	/**
	 * Being an int, this reads 0 until setDefault is called.
	 */
	private int _default;
	private String _image;
	private String _url;
	private String _description;
	private ArrayList<String> _multiTitles = new ArrayList<String>();
	private ArrayList<String> _multiUrls = new ArrayList<String>(); 
	private ArrayList<MultiIconItem> _multiIcons = new ArrayList<MultiIconItem>();
	/**
	 * One flag per table row, appended in call order by set_row_selected.
	 */
	private ArrayList<Boolean> _row_selected = new ArrayList<Boolean>();
	
	private int _items;
	private boolean _selected;
	private String _table_select;
	/**
	 * Rows of columns; unlike the list fields above it starts null, so readers must check before
	 * iterating.
	 */
	private ArrayList<ArrayList<Column>> _table;
	
	public String get_select() {
		return _select;
	}
	public void set_select(String select) {
		_select = select;
	}
	public void setIdentifier(String identifier) {
		_identifier = identifier;
	}
	public String getIdentifier() {
		return _identifier;
	}
	public void setType(String type) {
		_type = type;
	}
	public String getType() {
		return _type;
	}
	public void setTitle(String title) {
		_title = title;
	}
	public String getTitle() {
		return _title;
	}
	public void setName(String name) {
		_name = name;
	}
	public String getName() {
		return _name;
	}
	public void setOnClick(String onClick) {
		_onClick = onClick;
	}
	public String getOnClick() {
		return _onClick;
	}
	public void setOnTrue(String onTrue) {
		_onTrue = onTrue;
	}
	public String getOnTrue() {
		return _onTrue;
	}
	
	public void setDescription(String description) {
		_description = description;
	}
	public String getDescription() {
		return _description;
	}
	public void setImage(String image) {
		_image = image;
	}
	public String getImage() {
		return _image;
	}
	public void setUrl(String url) {
		_url = url;
	}
	public String getUrl() {
		return _url;
	}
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
	
	public int getDefault() {
		return _default;
	}
	/**
	 * The Integer argument is unboxed, so passing null throws NullPointerException.
	 */
	public void setDefault(Integer _default) {
		this._default = _default;
	}
	public void setOnFalse(String onFalse) {
		_onFalse = onFalse;
	}
	public String getOnFalse() {
		return _onFalse;
	}

	public String getMode() {
		return _mode;
	}

	public void setMode(String mode) {
		_mode = mode;
	}
	public String getVoice() {
		return _voice;
	}
	public void setVoice(String voice) {
		_voice = voice;
	}
	
	public String getVoice_select() {
		return _voice_select;
	}
	public void setVoice_select(String voice_select) {
		_voice_select = voice_select;
	}
	
	public int getItems() {
		return _items;
	}
	public void setItems(int items) {
		_items = items;
	}
	
	public String get_linebreakDescription() {
		return _linebreakDescription;
	}
	public void set_linebreakDescription(String linebreakDescription) {
		_linebreakDescription = linebreakDescription;
	}
	public String get_linebreakTitle() {
		return _linebreakTitle;
	}
	public void set_linebreakTitle(String linebreakTitle) {
		_linebreakTitle = linebreakTitle;
	}
	public String get_title_icon() {
		return _title_icon;
	}
	public void set_title_icon(String title_icon) {
		_title_icon = title_icon;
	}
	
	public ArrayList<MultiIconItem> get_multiIcons() {
		return _multiIcons;
	}
	public void set_multiIcons(ArrayList<MultiIconItem> multiIcons) {
		this._multiIcons = multiIcons;
	}
	
	/**
	 * Column is an inner class with a package-private constructor, so this factory is how code
	 * outside the package obtains a Column tied to this item.
	 */
	public Column giveMe() {
		return new Column();
	}	
	
	public ArrayList<ArrayList<Column>> get_table() {
		return _table;
	}
	public void set_table(ArrayList<ArrayList<Column>> table)  {
		_table = table;
	}
	public boolean get_selected() {
    	return _selected;
	}
	/**
	 * Only "true" or "false", in any case, change the flag; any other string leaves the previous
	 * value, and null throws NullPointerException.
	 */
	public void set_selected(String selected) {
		if (selected.equalsIgnoreCase("true"))
			_selected = true;
		if (selected.equalsIgnoreCase("false"))
			_selected = false;
	}
	public ArrayList<Boolean> get_row_selected() {
    	return _row_selected;
	}
	/**
	 * The row argument is not used: a flag is appended at the end of the list, so rows must be
	 * reported in order. Strings other than true or false append nothing.
	 */
	public void set_row_selected(Integer row,String row_selected) {
		if (row_selected.equalsIgnoreCase("true"))
			_row_selected.add(true);
		if (row_selected.equalsIgnoreCase("false"))
			_row_selected.add(false);
	}
	/**
	 * One cell of a table row: title, URL, header flag and a width string, all starting null or
	 * false.
	 */
	public class Column{
		Column() {}
		private String columnTitle=null;
		private String columnUrl=null;
		private boolean isHead=false;
		private String _size=null;
		
		public boolean isHead() {
			return isHead;
		}
		public void setHead(boolean isHead) {
			this.isHead = isHead;
		}
		public void setColumnTitle(String columnTitle){
			this.columnTitle=columnTitle;
		}
		public void setColumnUrl(String columnUrl){
			this.columnUrl=columnUrl;
		}
		public String getColumnTitle(){
			return columnTitle;
		}
		public String getColumnUrl(){
			return columnUrl;
		}
		
		// Column width as a percentage, parsed from a value such as "25%"
		public Integer get_size() {
			// With no size set the result is 1. Otherwise the text before the first % is trimmed
			// and parsed, so " 40 %" gives 40. A value without % makes substring(0, -1) throw
			// StringIndexOutOfBoundsException, and a non-numeric prefix throws
			// NumberFormatException.
			int percent=1;
			if (_size!=null)
			{
				int index = _size.indexOf("%");
				percent = Integer.parseInt(_size.substring(0,index).trim());
			}
			return percent;
		}
		public void set_size(String size) {
			_size = size;
		}
	}
	public String get_table_select() {
		return _table_select;
	}
	public void set_table_select(String table_select) {
		_table_select = table_select;
	}


}
