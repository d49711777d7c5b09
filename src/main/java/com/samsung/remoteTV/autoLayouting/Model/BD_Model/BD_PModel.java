/*
 * Blu-ray player: the playback tab comes first, the full tab has the player's rows (disc, title and
 * pop-up menus, repeat, bonus view, subtitles) and the hot-key grid sends the Blu-ray codes. Arrows,
 * digits and colour keys stay as on a TV.
 */
package com.samsung.remoteTV.autoLayouting.Model.BD_Model;

import com.samsung.remoteTV.autoLayouting.HotKeys;
import com.samsung.remoteTV.autoLayouting.Model.TV_Model.TvModel;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class BD_PModel extends TvModel {

	public BD_PModel() {
		tab_order = new int[] { TAB_PLAYBACK, TAB_FULL, TAB_NAVIGATION };
		full_view_order = new int[] {
			R.layout.full_a,
			R.layout.full_b_bd_p,
			R.layout.full_c,
			R.layout.color_buttons_element,
			R.layout.full_d_bd_p,
			R.layout.playback_element
		};
	}

	@Override
	public void fill() {
		super.fill();
		HotKeys.assignHotKeysForModel(this, true);
	}

	@Override
	protected void fill_Full_B_HotKeys() {
		putKey(R.id.control_full_b_1, REMOCONCODE.REMOCON_BD_DISC_MENU, R.string.string_disc_menu, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_2, REMOCONCODE.REMOCON_BD_TITLE_MENU, R.string.string_title_menu, R.drawable.btn_02_action);
		putKey(R.id.control_full_b_3, REMOCONCODE.REMOCON_BD_POPUP_MENU, R.string.string_POPUP_MENU, R.drawable.btn_02_action);
	}

	@Override
	protected void fill_Full_D_HotKeys() {
		putKey(R.id.full_d_bd_p_1, REMOCONCODE.REMOCON_BD_REPEAT, R.string.string_REPEAT, R.drawable.btn_02_action);
		putKey(R.id.full_d_bd_p_2, REMOCONCODE.REMOCON_BD_BONUSVIEW, R.string.string_BONUSVIEW, R.drawable.btn_02_action);
		putKey(R.id.full_d_bd_p_3, REMOCONCODE.REMOCON_BD_SUBTITLE, R.string.string_Subt, R.drawable.btn_02_action);
	}

	/**
	 * The second playback row skips back and forward and ejects the disc.
	 */
	@Override
	protected void fill_Playback() {
		super.fill_Playback();
		putKey(R.id.playback_tab_playback_2_1_holder, REMOCONCODE.REMOCON_BD_PREV, 0, R.drawable.icon_rewind_re_action);
		putKey(R.id.playback_tab_playback_2_3_holder, REMOCONCODE.REMOCON_BD_NEXT, 0, R.drawable.icon_forward_re_action);
		putKey(R.id.playback_tab_playback_2_4_holder, REMOCONCODE.REMOCON_BD_EJECT, 0, R.drawable.icon_choice_eject);
	}
}
