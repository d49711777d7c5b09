/*
 * US TV of the 1180 series, the base of the numbered series: the source label and key move to the
 * centred pair above the digits, and the hot-key grid is its own.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Both overrides change regions that TV_KO_1180_Model and the 1060 series, including
 * TV_TAIWAN_1060_Model, then build on, so a change here reaches all of them.
 */
public class TV_US_1180_Model extends TV_US_Model {
    public TV_US_1180_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
		// Removing the two left-hand ids leaves them with no entry at all, so only the centred
		// pair describes the source label and key. The centred key keeps the command
		// (REMOCON_SOURCE, 0, 13362) and the icon that TvModel gives the left one.
		_associationTable.remove(R.id.full_a_top_string);
		_associationTable.remove(R.id.numbers_tab_numbers_source_holder);
		_associationTable.put(R.id.full_a_top_string_center, new ItemDescription(null, R.string.string_Source,0));
		_associationTable.put(R.id.numbers_tab_numbers_source_holder_center, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0,13362),0,R.drawable.tc_icon_source_action));
	}

	protected void fill_Full_D_HotKeys() {
		// Does not call super. It puts all six cells of the 2x3 grid that TvModel's version fills,
		// so none of the parent chain's hot keys remain. Only the SNS key carries the extra 13362
		// argument.
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), R.string.string_E_Manual,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SNS, 0,13362), R.string.string_TV_SNS,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), R.string.string_MTS,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0), R.string.string_CC,R.drawable.btn_02_action));
	}
}
