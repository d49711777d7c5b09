/*
 * Builds on TV_READY_NOTTX_Model's hot-key grid and swaps two of its slots.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NOTTX_3D_Model extends TV_READY_NOTTX_Model {
    public TV_READY_NOTTX_3D_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected  void fill_Full_D_HotKeys() {
		// These two puts run after both parent versions, so the final grid is 1_1 Media, 1_2 HDMI,
		// 1_3 3D, 2_1 Fav Ch, 2_2 P.Size and 2_3 SRS.
		super.fill_Full_D_HotKeys();
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0,13362), 0, R.drawable.btn_3d_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0), R.string.string_SRS, R.drawable.btn_02_action));
	}
}
