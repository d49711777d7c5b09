/*
 * Korean TV of the 1180 series: TV_US_1180_Model with the Korean labels of the source, MTS and caption keys.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Both overrides call super first, so each put replaces the entry the US 1180 chain left under
 * that id. The commands and images stay as they were, and only the labels change.
 */
public class TV_KO_1180_Model extends TV_US_1180_Model {
    public TV_KO_1180_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		// TV_US_1180_Model moved the source label to the centred id, so the Korean label goes
		// there and not on full_a_top_string.
		_associationTable.put(R.id.full_a_top_string_center, new ItemDescription(null, R.string.string_Source_ko,0));
	}

	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), R.string.string_MTS_ko,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0), R.string.string_CC_ko,R.drawable.btn_02_action));
	}
}
