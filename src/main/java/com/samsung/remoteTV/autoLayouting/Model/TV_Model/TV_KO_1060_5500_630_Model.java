/*
 * Korean TV model 5500/630 of the 1060 series: its first full-B key is labelled as on its remote.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_KO_1060_5500_630_Model extends TV_KO_1060_Model {
    public TV_KO_1060_5500_630_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_B_HotKeys() {
		super.fill_Full_B_HotKeys();
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_CONTENT_ko,R.drawable.btn_02_action));
	}
}
