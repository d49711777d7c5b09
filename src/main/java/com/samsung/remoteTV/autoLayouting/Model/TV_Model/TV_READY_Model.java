/*
 * Configures the remote-control layout for one TV family by filling _associationTable, which maps
 * a layout view id to an ItemDescription holding the Command to send, a string resource for the
 * label and a drawable. Each fill method covers one region of the layout. Subclasses override
 * these methods, usually calling super first and then re-putting or removing ids, so the last put
 * for an id decides what that button does.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TV_READY_Model extends TvModel {
    public TV_READY_Model(){
            super();
            // super() has already set tab_order; this replaces it, and index 0 keeps Java's
            // default of 0, giving {0, 1, 2}.
            tab_order = new int[3];
            tab_order [1] = 1;
            tab_order [2] = 2;
        }

	protected void fill_Full_A() {
		super.fill_Full_A();
        // Runs after the inherited entries, so the first holder of numbers row 4 sends
        // REMOCON_TTX_MIX; the 0 label leaves only the drawable.
        _associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_TTX_MIX, 0),0, R.drawable.num_01_01_ttx_mix_action));
	}
	
	/**
	 * There is no super call, so only these three ids are filled by this method.
	 */
	protected void fill_Full_B_HotKeys () {
		_associationTable.put(R.id.control_full_b_1, new ItemDescription(new Command(REMOCONCODE.REMOCON_CONTENTS, 0), R.string.string_CONTENT,R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0,13362), R.string.string_Menu,R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0,13362), R.string.string_INTERNET,R.drawable.btn_02_action));	
	}
	
	protected void fill_Full_D_HotKeys() {
		_associationTable.put(R.id.full_d_1_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_MEDIA, 0), R.string.string_Media_P,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_HDMI, 0), R.string.string_HDMI,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_1_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_DUAL, 0),R.string.string_Dual,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_1_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PICTURE_MODE, 0), R.string.string_P_Mode,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_2_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_PSIZE, 0),R.string.string_P_Size,R.drawable.btn_02_action));
		_associationTable.put(R.id.full_d_2_3_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOUND_MODE, 0), R.string.string_S_Mode,R.drawable.btn_02_action));		
	}
}
