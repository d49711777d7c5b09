/*
 * Teletext TV of the 1180 series: TV_READY_NO_TTX_1180_Model with the teletext key left of 0.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_1180_Model extends TV_READY_NO_TTX_1180_Model {
    public TV_READY_1180_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		// With super first, this put replaces whatever the chain left in the _first cell, where
		// TvModel puts the dash key. It has no label (0), only an image, and a two-argument
		// Command like the ones putKey builds.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_TTX_MIX, 0), 0, R.drawable.num_01_01_ttx_mix_action));
	}
}
