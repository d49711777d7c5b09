/*
 * Tab controller for the hotkey grid. It serves its inflated view as the tab content and attaches
 * click handling to eight hotkey holders. The 3_1 holder's button is instead routed to
 * showPSizeView(true). onEvent reacts to two app-wide messages, and it returns true for those two
 * and false for every other ID.
 */
package com.samsung.remoteTV.model.controllers;

import android.view.View;
import android.view.ViewGroup;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

public class HotkeyController extends TabController {
	private TextAndButtonView _pSize;
	private View _psizeView;
	
	public HotkeyController(ViewGroup mainViewContainer, View view, EventProvider eventProvider,
							IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider){
		super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);
		
		// The holder is optional in the layout; when it is absent, no picture-size click handling
		// is attached.
		_pSize = (TextAndButtonView)_view.findViewById(R.id.hotkey_tab_3_1_holder);
		if (_pSize!=null) 
			_pSize.getButton().setOnClickListener(
				 new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						showPSizeView(true);
						
					}
				});
		
		DefineOnClickListener(R.id.hotkey_tab_1_1_holder);
		DefineOnClickListener(R.id.hotkey_tab_1_2_holder);
		DefineOnClickListener(R.id.hotkey_tab_1_3_holder);
		DefineOnClickListener(R.id.hotkey_tab_2_1_holder);
		DefineOnClickListener(R.id.hotkey_tab_2_2_holder);
		DefineOnClickListener(R.id.hotkey_tab_2_3_holder);
		DefineOnClickListener(R.id.hotkey_tab_3_2_holder);
		DefineOnClickListener(R.id.hotkey_tab_3_3_holder);
	}
	
	/**
	 * Handler for app-wide events received from the event provider
	 * @return true if this event is processed
	 */
	@Override
	public boolean onEvent(Args<?,?> args){
		// Stays false for any ID not listed, which tells the caller this controller did not handle
		// the event.
		boolean retval = false;
		switch (args._eventID) {
		case IEvents.MSG_HIDEEXTVIEWS:
			showPSizeView(false);
			retval = true;
			break;
		case IEvents.MSG_SHOWPSIZE:
			// Calls performClick on the holder's inner button, where the constructor attached the
			// listener, when the holder is present.
			if (_pSize!=null)
				_pSize.getButton().performClick();
			retval = true;
			break;
		}
		
		return retval;
		
	}

	/**
	 * @param tag String tag as set into TabSpec at setIndicator or setContent
	 * @return view contain widgets of tab
	 */
	@Override
	public View createTabContent(String tag) {
		
		// Every tag gets the same view, so this controller supplies content for a single tab only.
		return _view;
	}

	public void showPSizeView(boolean show){
		
	}
}
