/*
 * Binds the playback tab's buttons to the click handlers inherited from TabController: eight
 * holders in a two-by-four grid, four bottom-line controls, and the volume up and down arrows. The
 * constructor wires them once, after the superclass has stored the view and the providers.
 * createTabContent returns that same prebuilt view whatever the tag.
 */
package com.samsung.remoteTV.model.controllers;

import android.view.View;
import android.view.ViewGroup;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.smartview.R;

public class PlaybackController extends TabController {

	public PlaybackController(ViewGroup mainViewContainer, View view,
			EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider) {
		super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);
		setButtonsListeners();
	}

	@Override
	public View createTabContent(String tag) {
		return _view;
	}
	
	public void setButtonsListeners() {
		DefineOnClickListener(R.id.playback_tab_playback_1_1_holder);
		DefineOnClickListener(R.id.playback_tab_playback_1_2_holder);
		DefineOnClickListener(R.id.playback_tab_playback_1_3_holder);
		DefineOnClickListener(R.id.playback_tab_playback_1_4_holder);
		DefineOnClickListener(R.id.playback_tab_playback_2_1_holder);
		DefineOnClickListener(R.id.playback_tab_playback_2_2_holder);
		DefineOnClickListener(R.id.playback_tab_playback_2_3_holder);
		DefineOnClickListener(R.id.playback_tab_playback_2_4_holder);
		
		DefineOnClickListener(R.id.full_c_bottom_line_1);
		DefineOnClickListener(R.id.full_c_bottom_line_2);
		DefineOnClickListener(R.id.full_c_bottom_line_3);
		DefineOnClickListener(R.id.full_c_bottom_line_4);
		
		// The volume buttons go through DefineArrowsOnClickListener rather than
		// DefineOnClickListener.
		DefineArrowsOnClickListener(R.id.btn_vol_up);
		DefineArrowsOnClickListener(R.id.btn_vol_down);
	}
}
