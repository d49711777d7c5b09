/*
 * Adapts TV_READY_Model's layout by re-putting entries after each parent fill call. The
 * teletext-mix key becomes a dash key, the volume and channel holders get icons, and four hot-key
 * slots are reassigned.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NOTTX_Model extends TV_READY_Model{
	
	public TV_READY_NOTTX_Model(){
        super();
        tab_order = new int[3];
        tab_order [1] = 1;
        tab_order [2] = 2;
    }

	protected void fill_Full_A() {
		super.fill_Full_A();
        // Overwrites the REMOCON_TTX_MIX entry that super.fill_Full_A() just put under the same
        // id.
        _associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_DASH, 0), 0, R.drawable.dash_action));
	}
	
	protected void fill_Full_B() {
		super.fill_Full_B();
        // These entries carry a null Command and 0 for the string, so they supply only the icon
        // drawable.
        _associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, 0,R.drawable.icon_vol));
        _associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, 0,R.drawable.icon_ch));
	}
	
	
	protected void fill_Full_D_HotKeys() {
		super.fill_Full_D_HotKeys();
		// Only 1_1 and 1_2 keep the parent's Media and HDMI keys; the other four slots are
		// replaced.
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), R.string.string_MTS,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_FAVCH, 0),R.string.string_Fav_Ch,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0),R.string.string_P_Mode,R.drawable.btn_02_action));
	}
}
