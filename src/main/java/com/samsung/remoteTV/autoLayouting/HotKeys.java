/*
 * Builds the hot-key table for a Model. A new Hashtable is attached to the model and filled with
 * nine ItemDescription entries keyed by hot-key holder ids. Each entry pairs a remote-control
 * Command with a label string and an icon drawable. The boolean flag only selects which remote
 * codes are sent, so both cases show the same nine slots, labels and icons.
 */
package com.samsung.remoteTV.autoLayouting;

import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class HotKeys {
	
	
	/**
	 * Each call replaces the model's previous hot-key table with a newly built one rather than
	 * merging into it. When isBD is true, the channel list, search, guide, 3D and subtitle slots
	 * use their BD-prefixed codes. The internet, E-manual, P.Size and D slots are identical in
	 * both branches.
	 */
	public static void assignHotKeysForModel(Model model_type, boolean isBD) {
		Hashtable<Integer, ItemDescription> hotkeysTable = new Hashtable<Integer, ItemDescription>();
		// The table is attached to the model before it is filled, and every entry below is added
		// through the model's getter rather than through the local variable.
		model_type.set_hotkeysTable(hotkeysTable);
		if (!isBD) {
			model_type
			.get_hotkeysTable()
			.put(
					R.id.hotkey_tab_1_1_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_CHLIST, 0),
							0, R.string.string_Channel_list, R.drawable.icon_ch_action, 0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_1_2_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_SEARCH, 0),
									0, R.string.string_Search, R.drawable.icon_search_action,
									0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_1_3_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_INTERACTIVE,
											0), 0, R.string.string_Internet,
									R.drawable.internettv_action, 0));

			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_2_1_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_GUIDE, 0),
									0, R.string.string_Guide, R.drawable.icon_guide_action,
									0));

			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_2_2_holder,
							new ItemDescription(new Command(REMOCONCODE.REMOCON_3D,
									0), 0, R.string.string_threeD,
									R.drawable.icon_3d_action, 0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_2_3_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_E_MANUAL, 0),
									0, R.string.string_E_Manual, R.drawable.icon_manual_action,
									0));

			// P.Size is the only slot built with a null Command, and it is built that way in both
			// branches. Code reading these entries therefore sees no command for this slot.
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_3_1_holder,
							new ItemDescription(null, 0, R.string.string_P_Size,
									R.drawable.icon_p_size_action, 0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_3_2_holder,
							new ItemDescription(new Command(REMOCONCODE.REMOCON_D,
									0), 0, R.string.string_D, R.drawable.icon_d_action,
									0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_3_3_holder,
							new ItemDescription(new Command(REMOCONCODE.REMOCON_SUBTITLE,
									0), 0, R.string.string_Subt,
									R.drawable.icon_subt_action, 0));
		} else {
			// Uses the same holder ids, labels and icons as the other branch; only the codes of
			// the slots listed on the method differ.
			model_type
			.get_hotkeysTable()
			.put(
					R.id.hotkey_tab_1_1_holder,
					new ItemDescription(
							new Command(REMOCONCODE.REMOCON_BD_CHLIST, 0),
							0, R.string.string_Channel_list, R.drawable.icon_ch_action, 0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_1_2_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_BD_SEARCH, 0),
									0, R.string.string_Search, R.drawable.icon_search_action,
									0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_1_3_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_INTERACTIVE,
											0), 0, R.string.string_Internet,
									R.drawable.internettv_action, 0));

			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_2_1_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_BD_GUIDE, 0),
									0, R.string.string_Guide, R.drawable.icon_guide_action,
									0));

			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_2_2_holder,
							new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_3D,
									0), 0, R.string.string_threeD,
									R.drawable.icon_3d_action, 0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_2_3_holder,
							new ItemDescription(
									new Command(REMOCONCODE.REMOCON_E_MANUAL, 0),
									0, R.string.string_E_Manual, R.drawable.icon_manual_action,
									0));

			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_3_1_holder,
							new ItemDescription(null, 0, R.string.string_P_Size,
									R.drawable.icon_p_size_action, 0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_3_2_holder,
							new ItemDescription(new Command(REMOCONCODE.REMOCON_D,
									0), 0, R.string.string_D, R.drawable.icon_d_action,
									0));
			model_type
					.get_hotkeysTable()
					.put(
							R.id.hotkey_tab_3_3_holder,
							new ItemDescription(new Command(REMOCONCODE.REMOCON_BD_SUBTITLE,
									0), 0, R.string.string_Subt,
									R.drawable.icon_subt_action, 0));
		}

	}
}
