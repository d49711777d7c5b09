/*
 * Taiwanese TV: the US layout with the Taiwanese labels of the source key and of the tool bar under the arrows.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Both overrides call super first and then re-put ids, so the commands and icons stay as TvModel
 * sets them and only the labels change.
 */
public class TV_TAIWAN_Model extends TV_US_Model {
    public TV_TAIWAN_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		// This is the left-hand id. TV_TAIWAN_1060_Model relabels the centred one instead, because
		// its TV_US_1180_Model ancestor removes this id.
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_tw_Source,0));
	}

	protected void fill_Full_C() {
		super.fill_Full_C();
		// Only the first three tool-bar keys are relabelled; search, the fourth, keeps the label
		// the parent chain gave it.
		_associationTable.put(R.id.full_c_toolbar_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_RETURN, 0), R.string.string_tw_Return,R.drawable.tc_icon_return_nor_action));
		_associationTable.put(R.id.full_c_toolbar_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_EXIT, 0), R.string.string_tw_Exit,R.drawable.tc_icon_exit_nor_action));
		_associationTable.put(R.id.full_c_toolbar_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_INFO, 0), R.string.string_tw_Info,R.drawable.tc_icon_info_nor_action));
	}
}
