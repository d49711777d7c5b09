/*
 * Chinese TV: TV_EU_Model with the Chinese labels of the source and menu keys.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Keeps TV_EU_Model's layout and keys and overrides two entries after each inherited fill.
 */
public class TV_CHINA_Model extends TV_EU_Model {
    public TV_CHINA_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		// A text-only item with no command and 0 for the drawable; the 1180-based Chinese models
		// set full_a_top_string_center instead.
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source_cn,0));
	}

	protected void fill_Full_B_HotKeys() {
		super.fill_Full_B_HotKeys();
		// Super first, so slot 2 alone turns into the menu key with its Chinese label.
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0,13362), R.string.string_Menu_cn,R.drawable.btn_02_action));
	}
}
