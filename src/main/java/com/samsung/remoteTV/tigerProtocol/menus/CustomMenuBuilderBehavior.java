/*
 * Draws nothing: Draw always returns null, so MenuBuilder.BuildWidget yields null for menus using
 * this behavior.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;

public class CustomMenuBuilderBehavior implements MenuBuilderBehavior
{
	
	@Override
	public View Draw(MenuItem menuItem, Context context,IActionProvider actionProvider) 
	{
		return null;
	}

}
