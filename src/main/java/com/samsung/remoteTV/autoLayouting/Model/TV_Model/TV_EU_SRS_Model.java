/*
 * European TV with SRS sound: TV_EU_Model with the SRS key as the last hot key.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_EU_SRS_Model extends TV_EU_Model {
    public TV_EU_SRS_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS,R.drawable.btn_02_action));
	}
}
