/*
 * Inherits every fill method of TV_US_1180_Model except the full-D hot keys, which it defines
 * itself. TV_READY_NO_TTX_1060_Model uses it as is, and the 1050 variants build on it.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_NO_TTX_1180_Model extends TV_US_1180_Model {
    public TV_READY_NO_TTX_1180_Model(){
            super();
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	/**
	 * Does not call super, so the six slots get exactly these keys, ending with Caption (CC) and
	 * MTS in row 2; subclasses that also skip super replace all six.
	 */
	protected  void fill_Full_D_HotKeys(){
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_E_MANUAL, 0), R.string.string_E_Manual,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SRS, 0),R.string.string_SRS,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0), R.string.string_P_Size,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_CAPTION, 0), R.string.string_CC,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MTS, 0), R.string.string_MTS,R.drawable.btn_02_action));
	}

}
