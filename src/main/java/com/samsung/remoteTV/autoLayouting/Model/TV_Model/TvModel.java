/*
 * Base layout model of a TV: fills _associationTable with every view id the remote screens read,
 * each with its Command (the key and press type, tab tag, digit or event id), label and image.
 * Each fill method covers one region of the screens, so a TV family overrides just the regions
 * it changes, calling super first and then re-putting or removing ids. The full tab shows the
 * TV's hot-key grid (full_d_tv) as its fourth page.
 */
package com.samsung.remoteTV.autoLayouting.Model.TV_Model;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.HotKeys;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * _associationTable maps a layout view id (an R.id value) to its ItemDescription. Because it is a
 * Hashtable, a second put under the same id replaces the first, and remove drops the entry; every
 * subclass here edits the defaults this way. Subclass constructors call this constructor through
 * super() and then rebuild tab_order.
 */
public class TvModel extends Model {

	/**
	 * Sets only the page order of the full tab. The association table is not built here but by
	 * fill(), so overridden fill methods run only when fill() is called later.
	 */
	public TvModel() {
		// Eight layouts in array order. full_d_tv is the seventh entry (index 6), after
		// three_buttons_3_element and before playback_element.
		full_view_order = new int[] {
			R.layout.full_a,
			R.layout.full_b,
			R.layout.three_buttons_2_element,
			R.layout.full_c,
			R.layout.color_buttons_element,
			R.layout.three_buttons_3_element,
			R.layout.full_d_tv,
			R.layout.playback_element
		};
	}

	@Override
	public void fill() {
		// A new table on each call, so calling fill() twice rebuilds the table instead of adding
		// to it. The Dual TV tile put by fillwithOhterFeature is lost if fill() alone runs again.
		_associationTable = new Hashtable<Integer, ItemDescription>();
		// Regions run in this fixed order, and none of TvModel's own regions reuse another
		// region's ids. Among TvModel's puts, the order matters only for the last two steps:
		// HotKeys sees every region, and _filled turns true last.
		fill_Main_Menu();
		fill_Tabs();
		fill_Ch_Vol();
		fill_Full_A();
		fill_Full_B();
		fill_Full_B_HotKeys();
		fill_Full_C();
		fill_Full_D_HotKeys();
		fill_Playback();
		fill_Game_Pad();
		fill_Keys();
		// Called after every region is filled, so it receives this model with the complete table,
		// including any subclass overrides.
		HotKeys.assignHotKeysForModel(this, false);
		// Set only after all the puts and the HotKeys step; if any step throws, this line is not
		// reached.
		_filled = true;
	}

	/**
	 * The second TV feature adds the Dual TV tile to the main menu.
	 */
	@Override
	public void fillwithOhterFeature(int feature_code) {
		// fill() replaces the whole table, so the Dual TV tile has to be put after it. When
		// feature_code equals OTHER_FEATURE_2NDTV, main_menu_top_4_holder gets a tile with no
		// command; TvModel's fill() puts nothing under that id. The tile is added after HotKeys
		// has already run.
		fill();
		if (feature_code == OTHER_FEATURE_2NDTV)
			_associationTable.put(R.id.main_menu_top_4_holder, new ItemDescription(null, R.string.string_DualTV, R.drawable.main_dualtv_remote_action));
	}

	@Override
	public Hashtable<String, REMOCONCODE> getGestureBehavior() {
		// Builds a new table on each call, mapping nine gesture names to key codes. fill_Main_Menu
		// reads it through this overridable method, so a subclass override changes what the
		// gesture remote button carries.
		Hashtable<String, REMOCONCODE> behavior = new Hashtable<String, REMOCONCODE>();
		behavior.put("UP", REMOCONCODE.REMOCON_UP);
		behavior.put("DOWN", REMOCONCODE.REMOCON_DOWN);
		behavior.put("LEFT", REMOCONCODE.REMOCON_LEFT);
		behavior.put("RIGHT", REMOCONCODE.REMOCON_RIGHT);
		behavior.put("ENTER", REMOCONCODE.REMOCON_ENTER);
		behavior.put("CHUP", REMOCONCODE.REMOCON_CHUP);
		behavior.put("CHDOWN", REMOCONCODE.REMOCON_CHDOWN);
		behavior.put("VOLUP", REMOCONCODE.REMOCON_VOLUP);
		behavior.put("VOLDOWN", REMOCONCODE.REMOCON_VOLDOWN);
		return behavior;
	}

	/**
	 * A key sent as a single press, with its label and image.
	 */
	protected void putKey(int id, REMOCONCODE code, int textId, int imageId) {
		// Every key built here has 0 as the Command's second argument and no third argument; keys
		// that need the extra 13362 argument are built with their own Command. Android never
		// assigns resource id 0, so 0 for textId or imageId refers to no resource.
		_associationTable.put(id, new ItemDescription(new Command(code, 0), textId, imageId));
	}

	/**
	 * Tiles carry the event id they broadcast; the gesture remote's button carries the gesture
	 * keys the accelerometer sends.
	 */
	protected void fill_Main_Menu() {
		// Each tile's Command holds only an integer and no key code. The Settings tile and
		// Settings_button carry the same event id, 13327.
		_associationTable.put(R.id.main_menu_top_1_holder, new ItemDescription(new Command(13315), R.string.string_TV_Remote, R.drawable.main_tvremote_action));
		_associationTable.put(R.id.main_menu_top_2_holder, new ItemDescription(new Command(13322), R.string.string_Gesture_Remote, R.drawable.main_gest_remote_action));
		_associationTable.put(R.id.main_menu_top_3_holder, new ItemDescription(new Command(13329), R.string.string_Keyboard, R.drawable.main_keyboard_action));
		_associationTable.put(R.id.main_menu_bottom_1_holder, new ItemDescription(new Command(13328), R.string.string_Game_Remote, R.drawable.main_game_remote_action));
		_associationTable.put(R.id.main_menu_bottom_2_holder, new ItemDescription(new Command(13323), R.string.string_Manual, R.drawable.main_manual_action));
		_associationTable.put(R.id.main_menu_bottom_3_holder, new ItemDescription(new Command(13327), R.string.string_Settings, R.drawable.main_settings_action));
		_associationTable.put(R.id.Settings_button, new ItemDescription(new Command(13327), 0, R.drawable.btn_settings_action));
		_associationTable.put(R.id.Auto_discovery_button, new ItemDescription(new Command(13313), 0, R.drawable.btn_auto_discovery_action));

		// The gesture button has a null key code and no label or image. What it carries is the
		// nine-entry table from getGestureBehavior, taken once per fill().
		Command gestures = new Command(null, 0);
		gestures.set_extraCommands(getGestureBehavior());
		_associationTable.put(R.id.gesture_remote_button, new ItemDescription(gestures, 0, 0));
	}

	/**
	 * Each tab button carries the tag of its tab.
	 */
	protected void fill_Tabs() {
		// Tab buttons carry a string tag instead of a key code: channel, navi, full, playback and
		// prog for buttons 1 to 5.
		_associationTable.put(R.id.tab_button_1_holder, new ItemDescription(new Command("channel"), R.string.string_Ch_vol, R.drawable.tc_icon_ch_vol));
		_associationTable.put(R.id.tab_button_2_holder, new ItemDescription(new Command("navi"), R.string.string_NAVI, R.drawable.softkey_icon_navi));
		_associationTable.put(R.id.tab_button_3_holder, new ItemDescription(new Command("full"), R.string.string_Full, R.drawable.tc_icon_123));
		_associationTable.put(R.id.tab_button_4_holder, new ItemDescription(new Command("playback"), R.string.string_Playback, R.drawable.tc_icon_playback));
		_associationTable.put(R.id.tab_button_5_holder, new ItemDescription(new Command("prog"), R.string.string_Prog, R.drawable.icon_guide_prog_bdpvr_action));
	}

	/**
	 * The four spinner keys of the channel and volume pad: a fading background and an icon.
	 */
	protected void fill_Ch_Vol() {
		// This pad has ids of its own, separate from the spinner_* ids that fill_Full_B gives the
		// full tab's volume and channel keys, so both pads get entries.
		_associationTable.put(R.id.tv_chvol_spinner_up_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHUP, 0), 0, R.drawable.dot_ch_vol_up_action, R.drawable.marble_ch_up_action));
		_associationTable.put(R.id.tv_chvol_spinner_down_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_CHDOWN, 0), 0, R.drawable.dot_ch_vol_down_action, R.drawable.marble_ch_down_action));
		_associationTable.put(R.id.tv_chvol_spinner_plus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_VOLUP, 0), 0, R.drawable.dot_ch_vol_plus_action, R.drawable.marble_vol_up_action));
		_associationTable.put(R.id.tv_chvol_spinner_minus_btn, new ItemDescription(new Command(REMOCONCODE.REMOCON_VOLDOWN, 0), 0, R.drawable.dot_ch_vol_minus_action, R.drawable.marble_vol_down_action));
	}

	/**
	 * A digit key has two faces that the shift box swaps; both send the digit and append it to the
	 * input bar.
	 */
	protected void putDigit(int id, REMOCONCODE code, String digit, int lettersId, int imageId, int shiftedImageId) {
		// Each face, under keys 0 and 1, gets its own Command with the same code and digit, and
		// the item's main Command is a third copy; a new faces table is built for every digit. For
		// 5, all three Commands are (REMOCON_5, 0, "5"), with the JKL letters label, image
		// num_01_01_05_action and shifted image num_05_btn_sel.
		Hashtable<Integer, Command> faces = new Hashtable<Integer, Command>();
		faces.put(0, new Command(code, 0, digit));
		faces.put(1, new Command(code, 0, digit));
		ItemDescription item = new ItemDescription(new Command(code, 0, digit), lettersId, 0, imageId, shiftedImageId);
		item.set_commandHashtable(faces);
		_associationTable.put(id, item);
	}

	protected void fill_Full_A() {
		// Rows 1 to 3 of the grid hold digits 1 to 9, left to right. In row 4, the second cell
		// holds 0 and the first cell, the _first id, holds the dash key, which the teletext models
		// replace with their teletext key.
		putDigit(R.id.numbers_tab_numbers_1_1_holder, REMOCONCODE.REMOCON_1, "1", R.string.string_QZ, R.drawable.num_01_01_01_action, R.drawable.num_01_btn_sel);
		putDigit(R.id.numbers_tab_numbers_1_2_holder, REMOCONCODE.REMOCON_2, "2", R.string.string_ABC, R.drawable.num_01_01_02_action, R.drawable.num_02_btn_sel);
		putDigit(R.id.numbers_tab_numbers_1_3_holder, REMOCONCODE.REMOCON_3, "3", R.string.string_DEF, R.drawable.num_01_01_03_action, R.drawable.num_03_btn_sel);
		putDigit(R.id.numbers_tab_numbers_2_1_holder, REMOCONCODE.REMOCON_4, "4", R.string.string_GHI, R.drawable.num_01_01_04_action, R.drawable.num_04_btn_sel);
		putDigit(R.id.numbers_tab_numbers_2_2_holder, REMOCONCODE.REMOCON_5, "5", R.string.string_JKL, R.drawable.num_01_01_05_action, R.drawable.num_05_btn_sel);
		putDigit(R.id.numbers_tab_numbers_2_3_holder, REMOCONCODE.REMOCON_6, "6", R.string.string_MNO, R.drawable.num_01_01_06_action, R.drawable.num_06_btn_sel);
		putDigit(R.id.numbers_tab_numbers_3_1_holder, REMOCONCODE.REMOCON_7, "7", R.string.string_PRS, R.drawable.num_01_01_07_action, R.drawable.num_07_btn_sel);
		putDigit(R.id.numbers_tab_numbers_3_2_holder, REMOCONCODE.REMOCON_8, "8", R.string.string_TUV, R.drawable.num_01_01_08_action, R.drawable.num_08_btn_sel);
		putDigit(R.id.numbers_tab_numbers_3_3_holder, REMOCONCODE.REMOCON_9, "9", R.string.string_WXY, R.drawable.num_01_01_09_action, R.drawable.num_09_btn_sel);
		putDigit(R.id.numbers_tab_numbers_4_2_holder, REMOCONCODE.REMOCON_0, "0", R.string.string_SYMBOLS, R.drawable.num_01_01_00_action, R.drawable.num_00_btn_sel);
		// The dash key is put directly, not by putDigit, so it has no face table and no letters
		// label.
		_associationTable.put(R.id.numbers_tab_numbers_4_1_holder_first, new ItemDescription(new Command(REMOCONCODE.REMOCON_DASH, 0), 0, R.drawable.dash_action));

		putKey(R.id.full_a_four_btn_1, REMOCONCODE.REMOCON_PRECH, R.string.string_preCH, R.drawable.btn_06_action);
		putKey(R.id.full_a_four_btn_2, REMOCONCODE.REMOCON_MUTE, R.string.string_Mute, R.drawable.btn_06_action);
		// The shift box has a null command, so the entry supplies only its image.
		_associationTable.put(R.id.full_a_four_btn_3_shift, new ItemDescription(null, 0, R.drawable.shift_action_checked));

		// These two left-hand ids are the ones TV_US_1180_Model removes and moves to centred ids.
		// The source key's Command carries the extra 13362 argument, so it is built directly
		// instead of with putKey.
		_associationTable.put(R.id.full_a_top_string, new ItemDescription(null, R.string.string_Source, 0));
		_associationTable.put(R.id.numbers_tab_numbers_source_holder, new ItemDescription(new Command(REMOCONCODE.REMOCON_SOURCE, 0, 13362), 0, R.drawable.tc_icon_source_action));
	}

	/**
	 * Volume and channel keys of the full tab with their icons and labels.
	 */
	protected void fill_Full_B() {
		putKey(R.id.spinner_plus_btn, REMOCONCODE.REMOCON_VOLUP, 0, R.drawable.control_full_b_plus_action);
		putKey(R.id.spinner_minus_btn, REMOCONCODE.REMOCON_VOLDOWN, 0, R.drawable.control_full_b_minus_action);
		putKey(R.id.spinner_up_btn, REMOCONCODE.REMOCON_CHUP, 0, R.drawable.control_full_b_up_action);
		putKey(R.id.spinner_down_btn, REMOCONCODE.REMOCON_CHDOWN, 0, R.drawable.control_full_b_down_action);
		// Display-only entries with a null command: the volume and channel icons and their text
		// labels.
		_associationTable.put(R.id.control_full_b_vol, new ItemDescription(null, 0, R.drawable.icon_vol));
		_associationTable.put(R.id.control_full_b_channel, new ItemDescription(null, 0, R.drawable.icon_ch));
		_associationTable.put(R.id.control_full_b_vol_text, new ItemDescription(null, R.string.string_vol, 0));
		_associationTable.put(R.id.control_full_b_channel_text2, new ItemDescription(null, R.string.string_CH, 0));
	}

	/**
	 * control_full_b_1 is re-put by TV_READY_1050_5010_Model and TV_US_1060_5500_Model,
	 * control_full_b_2 by TV_KO_Model, and control_full_b_3 by TV_US_1060_5550_Model and
	 * TV_US_1060_BBY_Model.
	 */
	protected void fill_Full_B_HotKeys() {
		putKey(R.id.control_full_b_1, REMOCONCODE.REMOCON_CONTENTS, R.string.string_CONTENT, R.drawable.btn_02_action);
		// Menu and app carry the extra 13362 argument, which putKey cannot pass, so they are built
		// directly.
		_associationTable.put(R.id.control_full_b_2, new ItemDescription(new Command(REMOCONCODE.REMOCON_MENU, 0, 13362), R.string.string_Menu, R.drawable.btn_02_action));
		_associationTable.put(R.id.control_full_b_3, new ItemDescription(new Command(REMOCONCODE.REMOCON_APP, 0, 13362), R.string.string_INTERNET, R.drawable.btn_02_action));
	}

	/**
	 * Arrows, enter, the tool bar beneath them, the colour keys and the two rows of three.
	 */
	protected void fill_Full_C() {
		putKey(R.id.three_buttons_2_1_holder, REMOCONCODE.REMOCON_GUIDE, R.string.string_Guide, R.drawable.btn_02_action);
		putKey(R.id.three_buttons_2_2_holder, REMOCONCODE.REMOCON_CHLIST, R.string.string_CH_LIST, R.drawable.btn_02_action);
		putKey(R.id.three_buttons_2_3_holder, REMOCONCODE.REMOCON_TOOLS, R.string.string_Tools, R.drawable.btn_02_action);

		putKey(R.id.full_c_up, REMOCONCODE.REMOCON_UP, 0, R.drawable.keypad_arw_up_action);
		putKey(R.id.full_c_down, REMOCONCODE.REMOCON_DOWN, 0, R.drawable.keypad_arw_down_action);
		putKey(R.id.full_c_left, REMOCONCODE.REMOCON_LEFT, 0, R.drawable.keypad_arw_left_nor);
		putKey(R.id.full_c_right, REMOCONCODE.REMOCON_RIGHT, 0, R.drawable.keypad_arw_right_nor);
		putKey(R.id.full_c_enter, REMOCONCODE.REMOCON_ENTER, 0, R.drawable.btn_enter_action);
		// TV_TAIWAN_Model relabels the first three tool-bar keys and keeps their commands and
		// icons; it leaves the fourth, search, as put here.
		putKey(R.id.full_c_toolbar_1_holder, REMOCONCODE.REMOCON_RETURN, R.string.string_Return, R.drawable.tc_icon_return_nor_action);
		putKey(R.id.full_c_toolbar_2_holder, REMOCONCODE.REMOCON_EXIT, R.string.string_Exit, R.drawable.tc_icon_exit_nor_action);
		putKey(R.id.full_c_toolbar_3_holder, REMOCONCODE.REMOCON_INFO, R.string.string_Info, R.drawable.tc_icon_info_nor_action);
		putKey(R.id.full_c_toolbar_4_holder, REMOCONCODE.REMOCON_SEARCH, R.string.string_Search, R.drawable.icon_search_action);

		// The colour keys use ids button_1_1 to button_1_4. The full_c_bottom_line_* ids in
		// fill_Playback get the same codes and images under different ids.
		putKey(R.id.button_1_1, REMOCONCODE.REMOCON_RED, 0, R.drawable.colorkey_a_action);
		putKey(R.id.button_1_2, REMOCONCODE.REMOCON_GREEN, 0, R.drawable.colorkey_b_action);
		putKey(R.id.button_1_3, REMOCONCODE.REMOCON_YELLOW, 0, R.drawable.colorkey_c_action);
		putKey(R.id.button_1_4, REMOCONCODE.REMOCON_BLUE, 0, R.drawable.colorkey_d_action);

		// TV_US_1180_Model also puts E-Manual in the first hot-key cell. The ids differ, so both
		// entries stay.
		putKey(R.id.three_buttons_3_1_holder, REMOCONCODE.REMOCON_E_MANUAL, R.string.string_E_Manual, R.drawable.btn_02_action);
		putKey(R.id.three_buttons_3_2_holder, REMOCONCODE.REMOCON_SUBTITLE, R.string.string_Subt, R.drawable.btn_02_action);
		putKey(R.id.three_buttons_3_3_holder, REMOCONCODE.REMOCON_PSIZE, R.string.string_P_Size, R.drawable.btn_02_action);
	}

	/**
	 * Two rows of three cells, named full_d_<row>_<col>. Each 3D model that overrides this method
	 * replaces cell 1_3 with the 3D key after super. TV_US_1180_Model puts all six cells without
	 * calling this method, so its subclasses start from its grid instead of these defaults.
	 */
	protected void fill_Full_D_HotKeys() {
		putKey(R.id.full_d_1_1_holder, REMOCONCODE.REMOCON_MEDIA, R.string.string_Media_P, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_2_holder, REMOCONCODE.REMOCON_HDMI, R.string.string_HDMI, R.drawable.btn_02_action);
		putKey(R.id.full_d_1_3_holder, REMOCONCODE.REMOCON_SLEEP, R.string.string_SLEEP, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_1_holder, REMOCONCODE.REMOCON_PICTURE_MODE, R.string.string_P_Mode, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_2_holder, REMOCONCODE.REMOCON_SOUND_MODE, R.string.string_S_Mode, R.drawable.btn_02_action);
		putKey(R.id.full_d_2_3_holder, REMOCONCODE.REMOCON_FAVCH, R.string.string_Fav_Ch, R.drawable.btn_02_action);
	}

	/**
	 * The playback row of the full tab and the playback tab.
	 */
	protected void fill_Playback() {
		// Two sets of ids share codes: playback_* and playback_tab_*, followed by the
		// full_c_bottom_line colour keys and the btn_vol keys. Among them, only REC, tools and
		// info on the playback_tab ids get a text label.
		putKey(R.id.playback_rewind_rew1, REMOCONCODE.REMOCON_REWIND, 0, R.drawable.playback_rewind_action);
		putKey(R.id.playback_play, REMOCONCODE.REMOCON_PLAY, 0, R.drawable.playback_play_action);
		putKey(R.id.playback_pause, REMOCONCODE.REMOCON_PAUSE, 0, R.drawable.playback_pause_action);
		putKey(R.id.playback_stop, REMOCONCODE.REMOCON_STOP, 0, R.drawable.playback_stop_action);
		putKey(R.id.playback_rewind_for1, REMOCONCODE.REMOCON_FF, 0, R.drawable.playback_forward_action);
		putKey(R.id.playback_info, REMOCONCODE.REMOCON_INFO, 0, R.drawable.tc_icon_info_nor_action);

		putKey(R.id.playback_tab_playback_1_1_holder, REMOCONCODE.REMOCON_REWIND, 0, R.drawable.icon_rewind_action);
		putKey(R.id.playback_tab_playback_1_2_holder, REMOCONCODE.REMOCON_PLAY, 0, R.drawable.icon_play_action);
		putKey(R.id.playback_tab_playback_1_3_holder, REMOCONCODE.REMOCON_PAUSE, 0, R.drawable.icon_pause_action);
		putKey(R.id.playback_tab_playback_1_4_holder, REMOCONCODE.REMOCON_FF, 0, R.drawable.icon_forward_action);
		putKey(R.id.playback_tab_playback_2_1_holder, REMOCONCODE.REMOCON_REC, R.string.string_REC, R.drawable.icon_recording_action);
		putKey(R.id.playback_tab_playback_2_2_holder, REMOCONCODE.REMOCON_STOP, 0, R.drawable.icon_stop_action);
		putKey(R.id.playback_tab_playback_2_3_holder, REMOCONCODE.REMOCON_TOOLS, R.string.string_Tools, R.drawable.btn_02_action);
		putKey(R.id.playback_tab_playback_2_4_holder, REMOCONCODE.REMOCON_INFO, R.string.string_Info, R.drawable.btn_02_action);
		putKey(R.id.full_c_bottom_line_1, REMOCONCODE.REMOCON_RED, 0, R.drawable.colorkey_a_action);
		putKey(R.id.full_c_bottom_line_2, REMOCONCODE.REMOCON_GREEN, 0, R.drawable.colorkey_b_action);
		putKey(R.id.full_c_bottom_line_3, REMOCONCODE.REMOCON_YELLOW, 0, R.drawable.colorkey_c_action);
		putKey(R.id.full_c_bottom_line_4, REMOCONCODE.REMOCON_BLUE, 0, R.drawable.colorkey_d_action);
		putKey(R.id.btn_vol_up, REMOCONCODE.REMOCON_VOLUP, 0, R.drawable.btn_09_volume_up_action);
		putKey(R.id.btn_vol_down, REMOCONCODE.REMOCON_VOLDOWN, 0, R.drawable.btn_09_volume_down_action);
	}

	/**
	 * Colour keys a to d, the mecha arrows (no image), enter, return, exit, and a number pad with
	 * dash and previous channel, all built through putKey. These number keys are plain keys,
	 * without the digit string or face table that putDigit gives.
	 */
	protected void fill_Game_Pad() {
		putKey(R.id.a, REMOCONCODE.REMOCON_RED, 0, R.drawable.colorkey_a_02_action);
		putKey(R.id.b, REMOCONCODE.REMOCON_GREEN, 0, R.drawable.colorkey_b_02_action);
		putKey(R.id.c, REMOCONCODE.REMOCON_YELLOW, 0, R.drawable.colorkey_c_02_action);
		putKey(R.id.d, REMOCONCODE.REMOCON_BLUE, 0, R.drawable.colorkey_d_02_action);
		putKey(R.id.mecha_up, REMOCONCODE.REMOCON_UP, 0, 0);
		putKey(R.id.mecha_down, REMOCONCODE.REMOCON_DOWN, 0, 0);
		putKey(R.id.mecha_left, REMOCONCODE.REMOCON_LEFT, 0, 0);
		putKey(R.id.mecha_right, REMOCONCODE.REMOCON_RIGHT, 0, 0);
		putKey(R.id.enter, REMOCONCODE.REMOCON_ENTER, 0, R.drawable.btn_center_ok_action);
		putKey(R.id.game_pad_button_return, REMOCONCODE.REMOCON_RETURN, 0, R.drawable.btn_04_return_action);
		putKey(R.id.game_pad_button_exit, REMOCONCODE.REMOCON_EXIT, 0, R.drawable.btn_04_exit_action);
		putKey(R.id.number_1, REMOCONCODE.REMOCON_1, 0, R.drawable.gamepad_num_1_action);
		putKey(R.id.number_2, REMOCONCODE.REMOCON_2, 0, R.drawable.gamepad_num_2_action);
		putKey(R.id.number_3, REMOCONCODE.REMOCON_3, 0, R.drawable.gamepad_num_3_action);
		putKey(R.id.number_4, REMOCONCODE.REMOCON_4, 0, R.drawable.gamepad_num_4_action);
		putKey(R.id.number_5, REMOCONCODE.REMOCON_5, 0, R.drawable.gamepad_num_5_action);
		putKey(R.id.number_6, REMOCONCODE.REMOCON_6, 0, R.drawable.gamepad_num_6_action);
		putKey(R.id.number_7, REMOCONCODE.REMOCON_7, 0, R.drawable.gamepad_num_7_action);
		putKey(R.id.number_8, REMOCONCODE.REMOCON_8, 0, R.drawable.gamepad_num_8_action);
		putKey(R.id.number_9, REMOCONCODE.REMOCON_9, 0, R.drawable.gamepad_num_9_action);
		putKey(R.id.number_0, REMOCONCODE.REMOCON_0, 0, R.drawable.gamepad_num_0_action);
		putKey(R.id.number_minus, REMOCONCODE.REMOCON_DASH, 0, R.drawable.gamepad_num_dash_action);
		putKey(R.id.number_PRE_CH, REMOCONCODE.REMOCON_PRECH, 0, R.drawable.gamepad_num_pre_ch_action);
	}

	/**
	 * Keys that no view shows: the tool bar's power key, the return key of the interactive
	 * screens, their media-control and channel/volume panels, and the input bar's enter key.
	 */
	protected void fill_Keys() {
		// Every entry here has 0 for both label and image. Each id is separate, so the
		// media-control and chvolcontrol panels each have their own VOLUP, VOLDOWN and MUTE
		// entries.
		putKey(R.id.power_remocode, REMOCONCODE.REMOCON_POWER, 0, 0);
		putKey(R.id.return_remocode, REMOCONCODE.REMOCON_RETURN, 0, 0);
		putKey(R.id.keyboard_enter, REMOCONCODE.REMOCON_ENTER, 0, 0);
		putKey(R.id.media_control_up_remocode, REMOCONCODE.REMOCON_UP, 0, 0);
		putKey(R.id.media_control_down_remocode, REMOCONCODE.REMOCON_DOWN, 0, 0);
		putKey(R.id.media_control_left_remocode, REMOCONCODE.REMOCON_LEFT, 0, 0);
		putKey(R.id.media_control_right_remocode, REMOCONCODE.REMOCON_RIGHT, 0, 0);
		putKey(R.id.media_control_enter_remocode, REMOCONCODE.REMOCON_ENTER, 0, 0);
		putKey(R.id.media_control_line_1_remocode, REMOCONCODE.REMOCON_RED, 0, 0);
		putKey(R.id.media_control_line_2_remocode, REMOCONCODE.REMOCON_GREEN, 0, 0);
		putKey(R.id.media_control_line_3_remocode, REMOCONCODE.REMOCON_YELLOW, 0, 0);
		putKey(R.id.media_control_line_4_remocode, REMOCONCODE.REMOCON_BLUE, 0, 0);
		putKey(R.id.media_control_toolbar_1_holder_remocode, REMOCONCODE.REMOCON_RETURN, 0, 0);
		putKey(R.id.media_control_toolbar_2_holder_remocode, REMOCONCODE.REMOCON_EXIT, 0, 0);
		putKey(R.id.media_control_toolbar_3_holder_remocode, REMOCONCODE.REMOCON_TOOLS, 0, 0);
		putKey(R.id.media_control_toolbar_4_holder_remocode, REMOCONCODE.REMOCON_INFO, 0, 0);
		putKey(R.id.media_control_ff_remocode, REMOCONCODE.REMOCON_FF, 0, 0);
		putKey(R.id.media_control_rew_remocode, REMOCONCODE.REMOCON_REWIND, 0, 0);
		putKey(R.id.media_control_pause_remocode, REMOCONCODE.REMOCON_PAUSE, 0, 0);
		putKey(R.id.media_control_play_remocode, REMOCONCODE.REMOCON_PLAY, 0, 0);
		putKey(R.id.media_control_stop_remocode, REMOCONCODE.REMOCON_STOP, 0, 0);
		putKey(R.id.media_control_volume_up_remocode, REMOCONCODE.REMOCON_VOLUP, 0, 0);
		putKey(R.id.media_control_volume_down_remocode, REMOCONCODE.REMOCON_VOLDOWN, 0, 0);
		putKey(R.id.media_control_mute_remocode, REMOCONCODE.REMOCON_MUTE, 0, 0);
		putKey(R.id.chvolcontrol_up_btn_remocode, REMOCONCODE.REMOCON_CHUP, 0, 0);
		putKey(R.id.chvolcontrol_down_btn_remocode, REMOCONCODE.REMOCON_CHDOWN, 0, 0);
		putKey(R.id.chvolcontrol_plus_btn_remocode, REMOCONCODE.REMOCON_VOLUP, 0, 0);
		putKey(R.id.chvolcontrol_minus_btn_remocode, REMOCONCODE.REMOCON_VOLDOWN, 0, 0);
		putKey(R.id.chvolcontrol_mute_remocode, REMOCONCODE.REMOCON_MUTE, 0, 0);
	}
}
