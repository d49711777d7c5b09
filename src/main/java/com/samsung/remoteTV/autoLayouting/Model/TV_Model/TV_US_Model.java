/*
 * Region-specific TV layout model that starts from the base layout tables and then replaces chosen
 * entries: the volume and channel images on full B, three hot keys on full B, and six hot keys on
 * full D. Each fill method builds ItemDescriptions and stores them in _associationTable, keyed by
 * a layout view id, so a view id later resolves to its command, label and image. The tab order is
 * the same 0, 1, 2 sequence that the default model uses.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_US_Model extends TvModel {

	public TV_US_Model() {
	    // Index 0 keeps Java's default value of 0, so the order ends as {0, 1, 2}.
	    tab_order = new int[3];
        tab_order[1] = 1;
        tab_order[2] = 2;
        tab_order = tab_order.clone();
	}
	
	@Override
	protected void fill_Full_B() {
		// The base entries are written first, so the two puts below replace whatever the base
		// stored under the vol and channel ids.
		super.fill_Full_B();

		// These are image-only descriptions with a null command and text id 0, so the slots show
		// an icon but carry no key.
		ItemDescription vol = new ItemDescription(null, 0, R.drawable.icon_vol);
		_associationTable.put(R.id.control_full_b_vol, vol);
		
		ItemDescription channel = new ItemDescription(null, 0, R.drawable.icon_ch);
		_associationTable.put(R.id.control_full_b_channel, channel);
	}
	
	@Override
	protected void fill_Full_B_HotKeys() {

		// There is no super call here, so the full B hot keys are exactly these three, all drawn
		// with the same action button image.
		Command commandHashtable1 = new Command(REMOCONCODE.REMOCON_CONTENTS,0);
	    ItemDescription first = new ItemDescription(commandHashtable1, R.string.string_CONTENT,R.drawable.btn_02_action);
	    _associationTable.put(R.id.control_full_b_1, first);
				
	    Command commandHashtable2 = new Command(REMOCONCODE.REMOCON_MENU,0, 13362);
	    ItemDescription second = new ItemDescription(commandHashtable2, R.string.string_Menu,R.drawable.btn_02_action);
	    _associationTable.put(R.id.control_full_b_2, second);
	    
		Command commandHashtable3 = new Command(REMOCONCODE.REMOCON_APP, 0, 13362);
	    ItemDescription third = new ItemDescription(commandHashtable3, R.string.string_INTERNET,R.drawable.btn_02_action);
	    _associationTable.put(R.id.control_full_b_3, third);
	}
	
	@Override
	protected void fill_Full_D_HotKeys() {

		
		// Holder ids follow the row_column pattern and fill two rows of three; only the YAHOO
		// command carries the extra third argument.
		Command first_1_commandHashTable = new Command(REMOCONCODE.REMOCON_MEDIA, 0);
		ItemDescription ia_1 = new ItemDescription(first_1_commandHashTable, R.string.string_Media_P, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_1_holder, ia_1);
		
		Command first_2_commandHashTable = new Command(REMOCONCODE.REMOCON_YAHOO, 0, 13362);
		ItemDescription ia_2 = new ItemDescription(first_2_commandHashTable, R.string.string_YAHOO, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_2_holder, ia_2);

		Command commandHashTable1_3 = new Command(REMOCONCODE.REMOCON_MTS, 0);
		ItemDescription ia_3 = new ItemDescription(commandHashTable1_3, R.string.string_MTS, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_1_3_holder, ia_3);
		
		Command commandHashTable2_1 = new Command(REMOCONCODE.REMOCON_FAVCH, 0);
		ItemDescription ib_1 = new ItemDescription(commandHashTable2_1, R.string.string_Fav_Ch, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_1_holder, ib_1);
		
		Command commandHashTable2_2 = new Command(REMOCONCODE.REMOCON_PSIZE, 0);
		ItemDescription ib_2 = new ItemDescription(commandHashTable2_2, R.string.string_P_Size, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_2_holder, ib_2);
		
		Command commandHashTable2_3 = new Command(REMOCONCODE.REMOCON_CAPTION, 0);
		ItemDescription ib_3 = new ItemDescription(commandHashTable2_3, R.string.string_CC, R.drawable.btn_02_action);
		_associationTable.put(R.id.full_d_2_3_holder, ib_3);
	}
}
