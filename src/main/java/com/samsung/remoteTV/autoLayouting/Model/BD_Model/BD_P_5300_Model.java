/*
 * Blu-ray player model 5300: its own number, control and arrow rows and a playback row with its
 * own pause key.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_P_5300_Model extends BD_PModel {

	public BD_P_5300_Model() {
		full_view_order = new int[] {
			R.layout.full_a_bd_p_5300,
			R.layout.full_b_bd_p_5300,
			R.layout.full_c_bd_p_5300,
			R.layout.playback_bd_p_5300
		};
	}

	@Override
	protected void fill_Playback() {
		super.fill_Playback();
		putKey(R.id.playback_pause_bd_p_5300, REMOCONCODE.REMOCON_PAUSE, 0, R.drawable.another_playback_pause_action);
	}
}
