/*
 * Sits between TV_READY_NO_TTX_1050_3D_Model and its 4000 variant. It inherits the Source and TV
 * changes to full-A and puts HDMI in the third full-B hot key. It also removes the volume and
 * channel text ids, gives those holders other icons, and replaces the whole hot-key grid.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NO_TTX_1050_Model extends TV_READY_NO_TTX_1050_3D_Model {
    public TV_READY_NO_TTX_1050_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_B_HotKeys () {
		super.fill_Full_B_HotKeys();
		// Overwrites whatever the inherited fill_Full_B_HotKeys put at control_full_b_3; b_1 and
		// b_2 keep the inherited values.
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI,R.drawable.btn_02_action));		
	}
	protected void fill_Full_B() {
		super.fill_Full_B();
		// The text ids are removed and the icon ids re-put after super, so only icons remain for
		// the volume and channel holders.
		_associationTable.remove(R.id.control_full_b_vol_text);
		_associationTable.remove(R.id.control_full_b_channel_text2);
        _associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, 0,R.drawable.icon_eu_vol));
        _associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, 0,R.drawable.icon_eu_ch));
	}
	
	/**
	 * Again there is no super call, so the parent's 3D key is not placed; 1_1 through 2_3 become
	 * E-Manual, S.Mode, P.Mode, P.Size, Sleep and SRS.
	 */
	protected void fill_Full_D_HotKeys() {
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0,13362), R.string.string_E_Manual,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOUND_MODE, 0), R.string.string_S_Mode,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SLEEP, 0),R.string.string_SLEEP,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0),R.string.string_SRS,R.drawable.btn_02_action));
	}	
}
