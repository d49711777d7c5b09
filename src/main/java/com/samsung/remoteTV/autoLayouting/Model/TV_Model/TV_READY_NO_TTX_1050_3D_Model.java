/*
 * Extends TV_READY_NO_TTX_1180_Model and keeps its inherited full-A entries, but moves the Source
 * label and button off their centred ids and adds a TV key. It also defines its own six-slot
 * hot-key grid, which includes a 3D button.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NO_TTX_1050_3D_Model extends TV_READY_NO_TTX_1180_Model {

    public TV_READY_NO_TTX_1050_3D_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	@Override
	protected void fill_Full_A() {
		super.fill_Full_A();
		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_TV, 0), R.string.string_TV,R.drawable.btn_06_action));
		// Removing the *_center ids before putting the plain ones means the table holds the Source
		// label and button only under the non-centred ids.
		_associationTable.remove(R.id.full_a_top_string_center);
		_associationTable.remove(R.id.numbers_tab_numbers_source_holder_center);
		// A null Command with a label and no drawable gives a text-only entry.
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source,0));
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0,13362),0,R.drawable.tc_icon_source_action));
	}
	
	/**
	 * There is no super call, so TV_READY_NO_TTX_1180_Model's grid is not applied; these six puts
	 * are the whole grid this method fills.
	 */
	protected void fill_Full_D_HotKeys() {
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS, 0,13362), R.string.string_TV_SNS,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_3D, 0), 0,R.drawable.btn_3d_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), R.string.string_E_Manual,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0),R.string.string_SRS,R.drawable.btn_02_action));
	}
}
