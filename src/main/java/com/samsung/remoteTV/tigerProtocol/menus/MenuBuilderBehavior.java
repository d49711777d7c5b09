/*
 * Contract for menu panels: Draw builds the view for a menu item and wires its controls to the
 * action provider.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;

public interface MenuBuilderBehavior
{
	public View Draw(MenuItem $menuItem, Context $context, IActionProvider $actionProvider);
}
