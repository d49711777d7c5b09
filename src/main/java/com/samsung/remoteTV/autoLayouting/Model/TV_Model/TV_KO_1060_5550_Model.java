/*
 * Korean TV model 5550 of the 1060 series: its third full-B key is HDMI.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Chains to TV_KO_1060_Model for layout and keys, then sets the tab order again and changes one
 * full-B slot after the inherited row is filled.
 */
public class TV_KO_1060_5550_Model extends TV_KO_1060_Model {
    public TV_KO_1060_5550_Model(){
            super();
            // A new int[3] starts as zeros and only indexes 1 and 2 are set, so tab_order is {0,
            // 1, 2}.
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_B_HotKeys() {
		// Super first, so only slot 3 changes.
		super.fill_Full_B_HotKeys();
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI,R.drawable.btn_02_action));
	}
}
