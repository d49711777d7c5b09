/*
 * Checks, with Robolectric supplying android.util.Xml, how MetaDataParser turns XML documents into
 * entities: the root element picks the kind of document (menu, source, message or loading), and
 * each test feeds a literal string through parse and then asserts on the getters of the entity it
 * returns. The tests cover how an element name is routed by its parent, how table rows keep their
 * cells and selection flags, and what the parser gives for blank, malformed or unknown input.
 */
package com.samsung.remoteTV.tigerProtocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Xml;

import com.samsung.remoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.remoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceMetaData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetaDataParserTest {

	/**
	 * Runs the parser as the SAX content handler of Xml.parse and reads its result only once the
	 * whole document has been handled; the caller casts the result to the entity class that the
	 * root element should select.
	 */
	private static MetaDataItem parse(String xml) throws Exception {
		MetaDataParser parser = new MetaDataParser();
		Xml.parse(xml, parser);
		return parser.getMetaData();
	}

	@Test
	public void eachKindOfDocumentGivesTheEntityTheBuildersRead() throws Exception {
		// The Java string holds &amp;amp;, which the XML parser decodes once, so the handler
		// receives the text tom&amp;jerry.
		MenuMetaData menu = (MenuMetaData) parse("<menu><menuItem><identifier>menu1</identifier><type>media</type>"
				+ "<title>Media Player</title><name>Media</name><onClick>action?menu=media</onClick>"
				+ "<multiTitles><title>Videos</title><title>Music</title></multiTitles>"
				+ "<multiURLs><onClick>action?media=video</onClick><onClick>action?media=music</onClick></multiURLs>"
				+ "<hiddenTitles><title>Tools</title></hiddenTitles><hiddenURLs><onClick>action?hidden=tools</onClick></hiddenURLs>"
				+ "</menuItem><menuItem><identifier>menu5</identifier><type>qwerty</type><title>Keyboard</title>"
				+ "<onEvent>action?qwerty=[text]</onEvent><onHistory>tom&amp;amp;jerry</onHistory></menuItem></menu>");
		assertEquals(2, menu.get_menuItems().size());
		MenuItem media = menu.get_menuItems().get(0);
		assertEquals("menu1", media.getIdentifier());
		assertEquals("media", media.getType());
		assertEquals("Media Player", media.getTitle());
		assertEquals("Media", media.getName());
		assertEquals("action?menu=media", media.getOnClick());
		assertEquals(Arrays.asList("Videos", "Music"), media.get_multiTitles());
		assertEquals(Arrays.asList("action?media=video", "action?media=music"), media.get_multiUrls());
		assertEquals(Arrays.asList("Tools"), media.get_hiddenTitles());
		assertEquals(Arrays.asList("action?hidden=tools"), media.get_hiddenUrls());
		MenuItem qwerty = menu.get_menuItems().get(1);
		assertEquals("action?qwerty=[text]", qwerty.getOnEvent());
		// Expects no second unescaping: the text keeps the single &amp; left by XML decoding.
		assertEquals("tom&amp;jerry", qwerty.getOnHistory());
		// An item without hiddenTitles leaves that list null, not empty, so callers must check for
		// null before reading it.
		assertNull(qwerty.get_hiddenTitles());

		SourceMetaData source = (SourceMetaData) parse("<source><menuID>menu1</menuID>"
				+ "<sourceItem><type>desc</type><identifier>7</identifier><title linebreak=\"wrap\">Recording</title>"
				+ "<description>First line\nSecond line</description><onClick>action?selectitem=7</onClick>"
				+ "<onTrue>action?details=7</onTrue><mode>reorderSource</mode><select>single</select><selected>true</selected></sourceItem>"
				+ "<sourceItem><type>radiobutton</type><default>1</default><multiTitles><title>SD</title><title>HD</title></multiTitles>"
				+ "<multiURLs><onClick>action?quality=sd</onClick><onClick>action?quality=hd</onClick></multiURLs></sourceItem>"
				+ "<sourceItem><type>codebox</type><title>Enter code</title><items>4</items><onClick>action?code=[code]</onClick></sourceItem>"
				+ "<sourceItem><type>edit</type><title>Search</title><voice select=\"list\">editable</voice></sourceItem>"
				+ "<sourceItem><type>table</type><table select=\"single\"><row selected=\"false\">"
				+ "<column head=\"true\" size=\"40%\">Channel</column><column head=\"true\" size=\"60%\">Programme</column></row>"
				+ "<row selected=\"true\"><column url=\"action?row=1\">BBC One</column><column>News</column></row></table></sourceItem>"
				+ "</source>");
		assertEquals("menu1", source.get_menuId());
		assertEquals(5, source.get_sourceItems().size());
		SourceItem desc = source.get_sourceItems().get(0);
		assertEquals("desc", desc.getType());
		assertEquals("7", desc.getIdentifier());
		assertEquals("Recording", desc.getTitle());
		// The linebreak attribute of a title is stored apart from the title text, which stays
		// "Recording".
		assertEquals("wrap", desc.get_linebreakTitle());
		assertEquals("First line\nSecond line", desc.getDescription());
		assertEquals("action?selectitem=7", desc.getOnClick());
		assertEquals("action?details=7", desc.getOnTrue());
		assertEquals("reorderSource", desc.getMode());
		assertEquals("single", desc.get_select());
		// The text "true" of a selected element becomes the boolean true.
		assertTrue(desc.get_selected());
		SourceItem radio = source.get_sourceItems().get(1);
		// The text of default is read as an int, so "1" gives 1; items gives 4 the same way.
		assertEquals(1, radio.getDefault());
		assertEquals(Arrays.asList("SD", "HD"), radio.get_multiTitles());
		assertEquals(Arrays.asList("action?quality=sd", "action?quality=hd"), radio.get_multiUrls());
		assertEquals(4, source.get_sourceItems().get(2).getItems());
		// The select attribute of voice and its text end up in two separate fields.
		assertEquals("list", source.get_sourceItems().get(3).getVoice_select());
		assertEquals("editable", source.get_sourceItems().get(3).getVoice());
		SourceItem table = source.get_sourceItems().get(4);
		assertEquals("single", table.get_table_select());
		// The head row counts as a table row, so two rows give size 2.
		assertEquals(2, table.get_table().size());
		assertEquals(Arrays.asList(false, true), table.get_row_selected());

		MessageMetaData message = (MessageMetaData) parse("<message><title>Title</title><text>Message Description</text>"
				+ "<buttonNames><name type='cancel'>Cancel</name><name>Ok</name></buttonNames>"
				+ "<buttonURLs><onClick>action?message=cancel</onClick><onClick>action?message=ok</onClick></buttonURLs></message>");
		assertEquals("Title", message.get_title());
		assertEquals("Message Description", message.get_text());
		assertEquals(Arrays.asList("Cancel", "Ok"), message.get_buttonNames());
		assertEquals(Arrays.asList("action?message=cancel", "action?message=ok"), message.get_buttonUrls());
		// A message holding only an action still gives a MessageMetaData, with the action text
		// readable.
		assertEquals("close", ((MessageMetaData) parse("<message><action>close</action></message>")).get_action());

		LoadingMetaData loading = (LoadingMetaData) parse("<loading><type>open</type><title>Loading...</title></loading>");
		assertEquals("open", loading.getType());
		assertEquals("Loading...", loading.getTitle());
	}

	@Test
	public void aNameUnderAnotherParentFillsAnotherField() throws Exception {
		// Tag names are matched without regard to case: MENU, MenuItem and TITLE are read as menu,
		// menuItem and title.
		MenuMetaData menu = (MenuMetaData) parse("<MENU><MenuItem><TITLE>Top</TITLE><multiTitles><title>Strip</title></multiTitles>"
				+ "<hiddenTitles><title>Hidden</title></hiddenTitles></MenuItem></MENU>");
		MenuItem item = menu.get_menuItems().get(0);
		// The same title element fills the item's title directly under MenuItem, its multiTitles
		// list under multiTitles and its hiddenTitles list under hiddenTitles.
		assertEquals("Top", item.getTitle());
		assertEquals(Arrays.asList("Strip"), item.get_multiTitles());
		assertEquals(Arrays.asList("Hidden"), item.get_hiddenTitles());
		// A name element under buttonNames is added to the button names, while the sibling title
		// fills the message's title.
		assertEquals(Arrays.asList("Cancel"), ((MessageMetaData) parse("<message><title>T</title><buttonNames><name>Cancel</name></buttonNames></message>")).get_buttonNames());
	}

	@Test
	public void tableRowsKeepTheirCellsAndFlagsInOrder() throws Exception {
		// The second row has no selected attribute, which is what the flag assertion at the end
		// checks.
		SourceItem table = ((SourceMetaData) parse("<source><menuID>m</menuID><sourceItem><type>table</type><table select=\"multi\">"
				+ "<row selected=\"false\"><column head=\"true\" size=\"40%\">Channel</column><column size=\"wide\">Programme</column></row>"
				+ "<row><column url=\"action?row=1\">BBC One</column><column>News</column></row>"
				+ "<row selected=\"true\"><column url=\"action?row=2\">ZDF</column><column>Film</column></row>"
				+ "</table></sourceItem></source>")).get_sourceItems().get(0);
		assertEquals(3, table.get_table().size());
		SourceItem.Column head = table.get_table().get(0).get(0);
		assertTrue(head.isHead());
		// A size such as "40%" is read as the integer 40.
		assertEquals(40, (int) head.get_size());
		assertEquals("Channel", head.getColumnTitle());
		// A size that is not a number, such as "wide", gives 1.
		assertEquals(1, (int) table.get_table().get(0).get(1).get_size());
		assertFalse(table.get_table().get(1).get(0).isHead());
		assertEquals("action?row=1", table.get_table().get(1).get(0).getColumnUrl());
		// A column without a url attribute leaves its URL null.
		assertNull(table.get_table().get(1).get(1).getColumnUrl());
		assertEquals("Film", table.get_table().get(2).get(1).getColumnTitle());
		// Only rows that carry a selected attribute add a flag: three rows give two flags, false
		// from the first row and true from the third, so flag positions need not match row
		// positions in get_table.
		assertEquals(Arrays.asList(false, true), table.get_row_selected());
	}

	@Test
	public void whatItCannotReadItLeavesAlone() throws Exception {
		// The document kind comes from the root element alone: an unknown root gives null even
		// though a menu is nested inside it.
		assertNull(parse("<samples><menu><menuItem><title>x</title></menuItem></menu></samples>"));
		// Each field of this item holds text that cannot be read as the value it stands for.
		SourceItem item = ((SourceMetaData) parse("<source><menuID>m</menuID><sourceItem><type>score</type>"
				+ "<title>   </title><default>three</default><items></items><selected>maybe</selected>"
				+ "<multiTitles><title>A</title><title></title></multiTitles><multiURLs><onClick>a</onClick><onClick/></multiURLs>"
				+ "</sourceItem></source>")).get_sourceItems().get(0);
		// A title made only of spaces gives null.
		assertNull(item.getTitle());
		// A default of "three" and an empty items element both fall back to 0, and selected
		// "maybe" gives false.
		assertEquals(0, item.getDefault());
		assertEquals(0, item.getItems());
		assertFalse(item.get_selected());
		// Empty list entries, whether an empty element or a self-closing one, stay in the lists as
		// empty strings, so a title keeps its position next to its URL.
		assertEquals(Arrays.asList("A", ""), item.get_multiTitles());
		assertEquals(Arrays.asList("a", ""), item.get_multiUrls());
	}
}
