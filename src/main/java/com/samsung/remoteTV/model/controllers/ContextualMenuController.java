/*
 * Builds the Main activity's hidden menu from one of several menu resources and routes its item
 * clicks to remote key sends, broadcast events, or both. getMenuForMainMenu or
 * getMenuForSelectedModel clears the menu, inflates a layout into it, then SetMenuListeners
 * attaches one shared click listener to every item. A click either sends a key code through the
 * action provider or broadcasts an event to all subscribed controllers; power off does both.
 */
package com.samsung.remoteTV.model.controllers;

import android.view.MenuItem;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

/**
 * Class for processing item at contextual menu
 */
public class ContextualMenuController extends Controller implements
		IEvents {

	/**
	 * One listener serves every item. Matching hts_xr and p_pvr items fall into the same cases, so
	 * each pair acts identically.
	 */
	MenuItem.OnMenuItemClickListener menuItemClickListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			switch (item.getItemId()) {
			// modules from blueray menu
            // for hts_xr layout
			case R.id.menu_power_off_bd_hts_xr:
                // for P_PVR layout
            case R.id.menu_power_off_bd_p_pvr:
				// The key is sent first, past the key queue, and the 13313 broadcast follows.
				// FullController answers 13313 by resetting its state to RADIOSTATE_N.
				_actionProvider.sendDirectRemocon(REMOCONCODE.REMOCON_POWER, 0);
				broadcastEvent(new Args(this, 13313,
						null));
				break;

			case R.id.menu_auto_discovery_bd_hts_xr:
                // for P_PVR layout
            case R.id.menu_auto_discovery_bd_p_pvr:
            case R.id.menu_auto_discovery_bd:
				broadcastEvent(new Args(this, 13313,
						null));
				break;
			case R.id.menu_tray_eject_bd_hts_xr:
                // for P_PVR layout
            case R.id.menu_tray_eject_bd_p_pvr:
				_actionProvider.sendRemocon(REMOCONCODE.REMOCON_BD_EJECT, 0);
				break;

			case R.id.menu_home_bd_hts_xr:
                // for P_PVR layout
            case R.id.menu_home_bd_p_pvr:
				broadcastEvent(new Args(this, 13314,
						null));
				break;

			case R.id.menu_search_bd_hts_xr:
                // for P_PVR layout
            case R.id.menu_search_bd_p_pvr:
				_actionProvider.sendRemocon(REMOCONCODE.REMOCON_BD_SEARCH, 0);
				break;

			case R.id.menu_keyboard_bd_hts_xr:
                // for P_PVR layout
            case R.id.menu_keyboard_bd_p_pvr:
				broadcastEvent(new Args(this,
						13329, null));
				break;

			case R.id.menu_function_bd_hts_xr:
				_actionProvider.sendRemocon(REMOCONCODE.REMOCON_BD_FUNCTION, 0);
				break;

			case R.id.menu_settings:
				broadcastEvent(new Args(this, 13327,
						null));
				break;
			}
			// Always returns false, so Android goes on with its normal handling of the item after
			// this listener runs.
			return false;
		}
	};

	public ContextualMenuController(View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureProvider,
			SettingsProvider settings) {
		super(view, eventProvider, actionProvider, gestureProvider, settings);

	}

	/**
	 * Must run after every inflation, because inflating creates new MenuItem objects that have no
	 * listener. Only top-level items and their direct submenu items are reached; deeper nesting is
	 * not walked.
	 */
	private void SetMenuListeners() {
		int size = ((Main) _view.getContext()).getHiddenMenu().size();
		for (int i = 0; i < size; i++) {
			MenuItem item = ((Main) _view.getContext()).getHiddenMenu()
					.getItem(i);
			item.setOnMenuItemClickListener(menuItemClickListener);
			if (item.hasSubMenu()) {
				int sizeSUB = item.getSubMenu().size();
				for (int j = 0; j < sizeSUB; j++)
					item.getSubMenu().getItem(j)
							.setOnMenuItemClickListener(menuItemClickListener);
			}
		}
	}

	public void getMenuForMainMenu() {
		((Main) _view.getContext()).getHiddenMenu().clear();
		((Main) _view.getContext()).getMenuInflater().inflate(
				R.menu.contextual_menu_main_menu_bd,
				((Main) _view.getContext()).getHiddenMenu());
		SetMenuListeners();
	}

	/**
	 * The switch unboxes selectedItem, so a null argument throws NullPointerException. For
	 * example, 64 loads the p_pvr layout and 70 loads the hts_xr layout. Any other value leaves
	 * the current menu untouched and only reattaches the listeners.
	 */
	public void getMenuForSelectedModel(Integer selectedItem) {
		// attention: be sure that getItem return item by thier order in xml
		// file
		switch (selectedItem) {
		// Clearing first keeps items of an earlier layout from piling up. Both layouts must carry
		// a submenu on their sixth item (index 5), whose header is cleared after inflation.
		case 63:
		case 64:
		case 65:
		case 71:
            ((Main) _view.getContext()).getHiddenMenu().clear();
            ((Main) _view.getContext()).getMenuInflater().inflate(
                    R.menu.contextual_menu_bd_p_pvr,
                    ((Main) _view.getContext()).getHiddenMenu());
            ((Main) _view.getContext()).getHiddenMenu().getItem(5).getSubMenu().clearHeader();
            break;
           
		case 66:
		case 67:
		case 68:
		case 69:
		case 70:
		case 72:
			//clear and inflate
            ((Main) _view.getContext()).getHiddenMenu().clear();
            ((Main) _view.getContext()).getMenuInflater().inflate(
            		R.menu.contextual_menu_bd_hts_xr,
                    ((Main) _view.getContext()).getHiddenMenu());
            ((Main) _view.getContext()).getHiddenMenu().getItem(5).getSubMenu().clearHeader();
            break;
            

		default:
			break;
		}
		SetMenuListeners();
	}

}
