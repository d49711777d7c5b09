/*
 * Blu-ray recorder with a tuner: the programme tab comes first, then playback and the full tab,
 * whose rows add the channel keys, channel list and guide, and a grid with the recording keys.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_PVRModel extends BD_PModel {

	public BD_PVRModel() {
		tab_order = new int[] { TAB_PROG, TAB_PLAYBACK, TAB_FULL };
		full_view_order = new int[] {
			R.layout.full_a,
			R.layout.full_b_bd_pvr,
			R.layout.full_c,
			R.layout.color_buttons_element,
			R.layout.full_d_bd_pvr,
			R.layout.playback_element
		};
	}

	@Override
	protected void fill_Full_B_HotKeys() {
		super.fill_Full_B_HotKeys();
		putKey(R.id.control_full_b_ch_list, REMOCONCODE.REMOCON_BD_CHLIST, R.string.string_CH_LIST, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_prog, REMOCONCODE.REMOCON_BD_GUIDE, R.string.string_Guide, R.drawable.btn_02_action);
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		putKey(R.id.full_d_1_1_holder, REMOCONCODE.REMOCON_REC, R.string.string_REC, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_2_holder, REMOCONCODE.REMOCON_BD_SEARCH, R.string.string_Search, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_3_holder, REMOCONCODE.REMOCON_BD_REPEAT, R.string.string_REPEAT, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_1_holder, REMOCONCODE.REMOCON_BD_AUDIO, R.string.string_Audio, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_2_holder, REMOCONCODE.REMOCON_BD_SUBTITLE, R.string.string_Subt, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_3_holder, REMOCONCODE.REMOCON_INFO, R.string.string_Info, R.drawable.btn_02_action);
	}

	/**
	 * The programme tab's record key.
	 */
	@Override
	protected void fill_Playback() {
		super.fill_Playback();
		putKey(R.id.bdpvr_prog_rec_btn, REMOCONCODE.REMOCON_REC, 0, R.drawable.prog_record_action);
	}
}
