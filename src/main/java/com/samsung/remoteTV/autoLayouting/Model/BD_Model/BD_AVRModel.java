/*
 * AV receiver: no disc, so the full tab holds the amplifier's volume, mute and function keys, the
 * receiver's control row (iPod sync, internet radio, tuner) and its sound grid; the playback tab
 * is the home theatre's.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.remoteTV.autoLayouting.HotKeys;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TvModel;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Builds the receiver remote on TvModel directly, not on the Blu-ray player base, so none of the
 * player's disc-menu, eject or skip keys are inherited. The constructor picks the tab order and
 * the full-tab sections, and each fill method binds view ids to a key code, label and drawable
 * through putKey. fill() lets the inherited fill run before the hot-key assignment, and the
 * overridden section methods fill the receiver's slots.
 */
public class BD_AVRModel extends TvModel {

	public BD_AVRModel() {
		tab_order = new int[] { TAB_PLAYBACK, TAB_FULL, TAB_NAVIGATION };
		// Four sections, against six for the home theatre: no colour-button or playback element,
		// and the C and D sections use the receiver's own layouts.
		full_view_order = new int[] {
			R.layout.full_a,
			R.layout.full_b_bd_hts,
			R.layout.full_c_bd_xr,
			R.layout.full_d_bd_xr
		};
	}

	@Override
	public void fill() {
		super.fill();
		// Runs after super.fill(), so the assignment is handed the model with the inherited keys
		// already put.
		HotKeys.assignHotKeysForModel(this, true);
	}

	@Override
	protected void fill_Full_B_HotKeys() {
		putKey(R.id.control_full_b_1, REMOCONCODE.REMOCON_BD_FUNCTION, R.string.string_Function, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_2, REMOCONCODE.REMOCON_BD_TUNING, R.string.string_tuning_ch, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_3, REMOCONCODE.REMOCON_BD_TUNER_MEMORY, R.string.string_tuner_memory, R.drawable.btn_02_action);
		// Mute sends the generic mute code, not a Blu-ray one, and passes 0 where the other keys
		// pass a label string.
		putKey(R.id.control_full_b_mute, REMOCONCODE.REMOCON_MUTE, 0, R.drawable.btn_01_mute_action);
	}

	@Override
	protected void fill_Full_C() {
		// Super first, so the four receiver holders are added on top of the inherited C section.
		super.fill_Full_C();
		putKey(R.id.full_c_bd_xr_control_1_holder, REMOCONCODE.REMOCON_BD_IPOD_SYNC, R.string.string_iPod_SYNC, R.drawable.btn_02_action);
		putKey(R.id.full_c_bd_xr_control_2_holder, REMOCONCODE.REMOCON_BD_VTUNER, R.string.string_vTuner, R.drawable.btn_02_action);
		putKey(R.id.full_c_bd_xr_control_3_holder, REMOCONCODE.REMOCON_BD_DSP, R.string.string_dsp, R.drawable.btn_02_action);
		putKey(R.id.full_c_bd_xr_control_4_holder, REMOCONCODE.REMOCON_BD_S_DIRECT, R.string.string_S_DIRECT, R.drawable.btn_02_action);
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		putKey(R.id.full_d_1_1_holder, REMOCONCODE.REMOCON_BD_PL2, R.string.string_PL_II, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_2_holder, REMOCONCODE.REMOCON_BD_NEO6, R.string.string_NEO6, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_3_holder, REMOCONCODE.REMOCON_BD_SW_LEVEL, R.string.string_S_W_Level, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_1_holder, REMOCONCODE.REMOCON_BD_V_SOUND, R.string.string_V_SOUND, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_2_holder, REMOCONCODE.REMOCON_BD_3D_SOUND, R.string.string_3d_Sound, R.drawable.btn_02_action);
		// Sleep is the one grid key that sends a code without the BD prefix.
		putKey(R.id.full_d_2_3_holder, REMOCONCODE.REMOCON_SLEEP, R.string.string_SLEEP, R.drawable.btn_02_action);
	}
}
