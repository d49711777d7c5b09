/*
 * Base of the home-theatre systems: a Blu-ray player with an amplifier, so the full tab adds the
 * volume and mute keys, the function and tuner keys, and a grid of sound keys.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Reuses BD_PModel for the tab order and the playback keys but swaps in amplifier versions of the
 * full-tab B and D sections. Neither hot-key method calls super, so the player's disc-menu row and
 * its three-key grid are not put here.
 */
public class BD_HTSModel extends BD_PModel {

	public BD_HTSModel() {
		// Replaces the list that BD_PModel's constructor has just set; the tab order it set is
		// kept.
		full_view_order = new int[] {
			R.layout.full_a,
			R.layout.full_b_bd_hts,
			R.layout.full_c,
			R.layout.color_buttons_element,
			R.layout.full_d_bd,
			R.layout.playback_element
		};
	}

	@Override
	protected void fill_Full_B_HotKeys() {
		putKey(R.id.control_full_b_1, REMOCONCODE.REMOCON_BD_FUNCTION, R.string.string_Function, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_2, REMOCONCODE.REMOCON_BD_TUNING, R.string.string_tuning_ch, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_3, REMOCONCODE.REMOCON_BD_TUNER_MEMORY, R.string.string_tuner_memory, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_mute, REMOCONCODE.REMOCON_MUTE, 0, R.drawable.btn_01_mute_action);
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		putKey(R.id.full_d_1_1_holder, REMOCONCODE.REMOCON_BD_DSP, R.string.string_dsp, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_2_holder, REMOCONCODE.REMOCON_BD_S_DIRECT, R.string.string_S_DIRECT, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_3_holder, REMOCONCODE.REMOCON_BD_SW_LEVEL, R.string.string_S_W_Level, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_1_holder, REMOCONCODE.REMOCON_BD_REPEAT, R.string.string_REPEAT, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_2_holder, REMOCONCODE.REMOCON_BD_SUBTITLE, R.string.string_Subt, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_3_holder, REMOCONCODE.REMOCON_BD_POPUP_MENU, R.string.string_POPUP_MENU, R.drawable.btn_02_action);
	}
}
