/*
 * Builds the on-screen remote panel. It inflates its layout and gives seven image buttons a click
 * handler, and each handler sends one fixed key code (up, down, left, right, enter, exit or
 * return) through the action provider.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class RemoteMenuBuilderBehavior implements MenuBuilderBehavior {


	@Override
	public View Draw(MenuItem menuItem, Context context, IActionProvider actionProvider) {

		final IActionProvider actionProviderFinal = actionProvider;
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.remote_menu, null);
		setButtonClickHandler(R.id.btn_up, REMOCONCODE.REMOCON_UP, actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_down, REMOCONCODE.REMOCON_DOWN, actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_left, REMOCONCODE.REMOCON_LEFT, actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_right, REMOCONCODE.REMOCON_RIGHT, actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_enter, REMOCONCODE.REMOCON_ENTER, actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_exit, REMOCONCODE.REMOCON_EXIT, actionProviderFinal, view);
		setButtonClickHandler(R.id.btn_return, REMOCONCODE.REMOCON_RETURN, actionProviderFinal, view);
		
		return view;

	}

	/**
	 * Looks up the button in the inflated view and skips it if the layout has no such id;
	 * otherwise each click sends the captured code with a second argument of 0. Code and provider
	 * are final so the anonymous listener can capture them.
	 */
	private void setButtonClickHandler(int btnId, final REMOCONCODE code, 
			final IActionProvider actionProviderFinal, View view) {

		ImageButton btn = (ImageButton) view.findViewById(btnId);
		if (btn != null) {
			btn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendRemocon(code, 0);
				}
			});
		}
	}

}
