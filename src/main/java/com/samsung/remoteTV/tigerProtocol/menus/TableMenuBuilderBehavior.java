/*
 * Implements the menu-builder contract with a Draw that ignores its arguments and always returns
 * null, so callers get no view to show.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;

public class TableMenuBuilderBehavior implements MenuBuilderBehavior {

	@Override
	public View Draw(MenuItem menuItem, Context context, IActionProvider actionProvider) {
		
		return null;
	}

}
