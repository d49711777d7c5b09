/*
 * Takes the full-A area of TV_TAIWAN_1060_Model and, after the inherited puts, moves the Source
 * label and button from their centred ids to the plain ones. It uses string_tw_Source as the label
 * and makes the fourth full-A button an HDMI key.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_TAIWAN_1050_3D_Model extends TV_TAIWAN_1060_Model {
    public TV_TAIWAN_1050_3D_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		// The removes follow super.fill_Full_A(), so any centred entries it puts are dropped.
		_associationTable.remove(R.id.full_a_top_string_center);
		_associationTable.remove(R.id.numbers_tab_numbers_source_holder_center);
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_tw_Source,0));
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0,13362),0,R.drawable.tc_icon_source_action));
		_associationTable.put(R.id.full_a_four_btn_4, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI,R.drawable.btn_06_action));		
	}
			
}
