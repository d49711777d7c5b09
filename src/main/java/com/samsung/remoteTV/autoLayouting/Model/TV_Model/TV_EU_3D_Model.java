/*
 * European 3D TV: TV_EU_Model with the 3D key in place of the third hot key of the first row.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_EU_3D_Model extends TV_EU_Model {
    public TV_EU_3D_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0,13362), 0, R.drawable.btn_3d_action));
	}
}
