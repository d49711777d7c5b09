/*
 * SAX handler for the TV's interactive-mode documents. The root element picks the entity: <menu>
 * gives a MenuMetaData of <menuItem>s, <source> a SourceMetaData of <sourceItem>s, <message> a
 * MessageMetaData and <loading> a LoadingMetaData; any other root gives none. A child element sets
 * the field of its parent that bears its name, so <title> under <menuItem>, under <multiTitles>
 * and under <message> each lands in its own place. Text is collected across chunks; text that is
 * only white space sets nothing, except in lists, where every entry is kept so that titles and
 * URLs stay paired by index. Names are matched without regard to case.
 */
package com.samsung.remoteTV.tigerProtocol;

import com.samsung.remoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.remoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceMetaData;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;

/**
 * Builds one metadata entity from SAX callbacks, which the parser makes in document order:
 * startElement pushes the element name on _path and creates entities, containers and columns,
 * characters collects text, and endElement pops the name and stores the text in the right place.
 * The current menu item, source item, table, row and column are shared between the two callbacks,
 * so an end tag writes to whatever the latest matching start tag created. Call getMetaData only
 * after parsing has finished, because the entity is filled in as elements close.
 */
public class MetaDataParser extends DefaultHandler {

	/**
	 * Set only when the root element starts, and left null when the root name matches none of the
	 * four.
	 */
	private MetaDataItem _metaData;
	/**
	 * Never cleared, so after a menu item closes it stays current until the next menuItem start
	 * replaces it.
	 */
	private MenuItem _menuItem;
	private SourceItem _sourceItem;
	/**
	 * The table of the current source item. Rows are appended to it, and columns go into _row.
	 */
	private ArrayList<ArrayList<SourceItem.Column>> _table;
	private ArrayList<SourceItem.Column> _row;
	private SourceItem.Column _column;

	/**
	 * Names of the open elements, lower-cased, root first.
	 */
	private final ArrayList<String> _path = new ArrayList<String>();
	/**
	 * Holds only the text since the last start or end tag. For
	 * <menuItem><title>A</title></menuItem>, the menuItem end sees just what follows </title>.
	 */
	private final StringBuilder _text = new StringBuilder();

	public MetaDataParser() {
	}

	/**
	 * The entity built from the document, or null when its root is not one of the four.
	 */
	public MetaDataItem getMetaData() {
		return _metaData;
	}

	/**
	 * Falls back to qName when localName is empty, as SAX gives it when the parser is not
	 * namespace-aware, and lower-cases the result so names match without regard to case.
	 */
	private static String nameOf(String localName, String qName) {
		return (localName != null && localName.length() > 0 ? localName : qName).toLowerCase();
	}

	/**
	 * Both callbacks call this while the current element is still on _path, so the second-to-last
	 * entry is its parent. A root element gets "".
	 */
	private String parent() {
		return _path.size() > 1 ? _path.get(_path.size() - 2) : "";
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		String name = nameOf(localName, qName);
		_path.add(name);
		// Cleared here so the new element's text doesn't begin with its parent's text that came
		// before it.
		_text.setLength(0);
		String parent = parent();

		if (_path.size() == 1) {
			if (name.equals("menu"))
				_metaData = new MenuMetaData();
			else if (name.equals("source"))
				_metaData = new SourceMetaData();
			else if (name.equals("message"))
				_metaData = new MessageMetaData();
			else if (name.equals("loading"))
				_metaData = new LoadingMetaData();
		} else if (name.equals("menuitem") && _metaData instanceof MenuMetaData) {
			// A menuItem at any depth under a <menu> root becomes a new item and is added to the
			// list at once. Its fields are filled in later, as its children close.
			_menuItem = new MenuItem();
			((MenuMetaData) _metaData).get_menuItems().add(_menuItem);
		} else if (name.equals("sourceitem") && _metaData instanceof SourceMetaData) {
			_sourceItem = new SourceItem();
			((SourceMetaData) _metaData).get_sourceItems().add(_sourceItem);
		} else if (parent.equals("menuitem") && _menuItem != null && name.equals("hiddentitles")) {
			// The hidden lists are created when their container opens so that endElement can add
			// to them. The multi lists are read from getters and are not created here.
			_menuItem.set_hiddenTitles(new ArrayList<String>());
		} else if (parent.equals("menuitem") && _menuItem != null && name.equals("hiddenurls")) {
			_menuItem.set_hiddenUrls(new ArrayList<String>());
		} else if (parent.equals("sourceitem") && _sourceItem != null) {
			String value;
			if (name.equals("table")) {
				// A new table replaces the previous one. From here on, rows that start under a
				// <table> element go into this table.
				_table = new ArrayList<ArrayList<SourceItem.Column>>();
				_sourceItem.set_table(_table);
				if ((value = attributes.getValue("select")) != null)
					_sourceItem.set_table_select(value);
			} else if (name.equals("title")) {
				if ((value = attributes.getValue("linebreak")) != null)
					_sourceItem.set_linebreakTitle(value);
				if ((value = attributes.getValue("icon")) != null)
					_sourceItem.set_title_icon(value);
			} else if (name.equals("description") && (value = attributes.getValue("linebreak")) != null) {
				_sourceItem.set_linebreakDescription(value);
			} else if (name.equals("voice") && (value = attributes.getValue("select")) != null) {
				_sourceItem.setVoice_select(value);
			}
		} else if (parent.equals("table") && name.equals("row") && _table != null) {
			_row = new ArrayList<SourceItem.Column>();
			_table.add(_row);
			String selected = attributes.getValue("selected");
			if (selected != null)
				_sourceItem.set_row_selected(_table.size() - 1, selected);
		} else if (parent.equals("row") && name.equals("column") && _row != null) {
			// head is set only for the value "true" in any case. A size is kept only when it
			// contains a percent sign, so "30%" is stored and "120" is dropped.
			_column = _sourceItem.giveMe();
			_column.setHead("true".equalsIgnoreCase(attributes.getValue("head")));
			String size = attributes.getValue("size");
			if (size != null && size.contains("%"))
				_column.set_size(size);
			_column.setColumnUrl(attributes.getValue("url"));
			_row.add(_column);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		_text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		String name = nameOf(localName, qName);
		String parent = parent();
		// Read before the pop below, while the ending element is still the last entry on _path.
		String grandParent = _path.size() > 2 ? _path.get(_path.size() - 3) : "";
		String listText = _text.toString();
		// A list entry keeps the raw text, but a field gets null when the text is blank. For "  ",
		// the list receives "  " and no field is set.
		String text = listText.trim().length() == 0 ? null : listText;
		// After this pop, _path.size() == 1 means the closing element was a direct child of the
		// root.
		_path.remove(_path.size() - 1);
		_text.setLength(0);

		// Any child of multiTitles or multiUrls adds its text, whatever that child is named, so
		// titles and URLs pair up by index only when both lists have children in the same order.
		if (parent.equals("multititles") || parent.equals("multiurls")) {
			ArrayList<String> list = null;
			if (grandParent.equals("menuitem") && _menuItem != null)
				list = parent.equals("multititles") ? _menuItem.get_multiTitles() : _menuItem.get_multiUrls();
			else if (grandParent.equals("sourceitem") && _sourceItem != null)
				list = parent.equals("multititles") ? _sourceItem.get_multiTitles() : _sourceItem.get_multiUrls();
			if (list != null)
				list.add(listText);
		} else if (parent.equals("hiddentitles") && grandParent.equals("menuitem") && _menuItem != null) {
			_menuItem.get_hiddenTitles().add(listText);
		} else if (parent.equals("hiddenurls") && grandParent.equals("menuitem") && _menuItem != null) {
			_menuItem.get_hiddenUrls().add(listText);
		} else if (parent.equals("buttonnames") && _metaData instanceof MessageMetaData) {
			((MessageMetaData) _metaData).get_buttonNames().add(listText);
		} else if (parent.equals("buttonurls") && _metaData instanceof MessageMetaData) {
			((MessageMetaData) _metaData).get_buttonUrls().add(listText);
		} else if (text == null) {
			// Blank text in any element outside the lists ends here, so an empty <title/> leaves
			// an earlier value unchanged.
			return;
		} else if (parent.equals("menuitem") && _menuItem != null) {
			setMenuItemField(name, text);
		} else if (parent.equals("sourceitem") && _sourceItem != null) {
			setSourceItemField(name, text);
		} else if (parent.equals("row") && name.equals("column") && _column != null) {
			// The column created at start gets its text as its title when it closes.
			_column.setColumnTitle(text);
		} else if (_path.size() == 1 && _metaData instanceof SourceMetaData) {
			if (name.equals("menuid"))
				((SourceMetaData) _metaData).set_menuId(text);
			else if (name.equals("select"))
				((SourceMetaData) _metaData).setSelect(text);
		} else if (_path.size() == 1 && _metaData instanceof MessageMetaData) {
			MessageMetaData message = (MessageMetaData) _metaData;
			if (name.equals("title"))
				message.set_title(text);
			else if (name.equals("text"))
				message.set_text(text);
			else if (name.equals("action"))
				message.set_action(text);
		} else if (_path.size() == 1 && _metaData instanceof LoadingMetaData) {
			if (name.equals("type"))
				((LoadingMetaData) _metaData).setType(text);
			else if (name.equals("title"))
				((LoadingMetaData) _metaData).setTitle(text);
		}
	}

	/**
	 * Gets only non-blank text and stores it untrimmed. A name that is not listed is ignored.
	 */
	private void setMenuItemField(String name, String text) {
		if (name.equals("identifier"))
			_menuItem.setIdentifier(text);
		else if (name.equals("type"))
			_menuItem.setType(text);
		else if (name.equals("title"))
			_menuItem.setTitle(text);
		else if (name.equals("name"))
			_menuItem.setName(text);
		else if (name.equals("icon"))
			_menuItem.setIcon(text);
		else if (name.equals("onclick"))
			_menuItem.setOnClick(text);
		else if (name.equals("onevent"))
			_menuItem.setOnEvent(text);
		else if (name.equals("onhistory"))
			_menuItem.setOnHistory(text);
	}

	private void setSourceItemField(String name, String text) {
		if (name.equals("type"))
			_sourceItem.setType(text);
		else if (name.equals("identifier"))
			_sourceItem.setIdentifier(text);
		else if (name.equals("title"))
			_sourceItem.setTitle(text);
		else if (name.equals("name"))
			_sourceItem.setName(text);
		else if (name.equals("description"))
			_sourceItem.setDescription(text);
		else if (name.equals("image"))
			_sourceItem.setImage(text);
		else if (name.equals("url"))
			_sourceItem.setUrl(text);
		else if (name.equals("onclick"))
			_sourceItem.setOnClick(text);
		else if (name.equals("ontrue"))
			_sourceItem.setOnTrue(text);
		else if (name.equals("onfalse"))
			_sourceItem.setOnFalse(text);
		else if (name.equals("mode"))
			_sourceItem.setMode(text);
		else if (name.equals("voice"))
			_sourceItem.setVoice(text);
		else if (name.equals("select"))
			_sourceItem.set_select(text);
		else if (name.equals("selected"))
			_sourceItem.set_selected(text.trim());
		else if (name.equals("items") || name.equals("default")) {
			// The text is trimmed before it is parsed, so " 5 " gives 5. Text that is not a
			// number, such as "ten", leaves the item's value as it was.
			try {
				int value = Integer.parseInt(text.trim());
				if (name.equals("items"))
					_sourceItem.setItems(value);
				else
					_sourceItem.setDefault(value);
			} catch (NumberFormatException e) {
			}
		}
	}
}
