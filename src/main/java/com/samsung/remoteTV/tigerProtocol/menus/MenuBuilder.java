/*
 * Holds a drawing behavior, a context and an action provider, and delegates widget creation to the
 * behavior. The setters may be called in any order; BuildWidget reads all three fields at call
 * time and returns null when no behavior is set.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;

public class MenuBuilder
{	
		
	private IActionProvider _actionProvider;
	private MenuBuilderBehavior _builderBehavior;
	private Context _context;
	
	public void set_actionProvider(IActionProvider $actionProvider) 
	{
		_actionProvider = $actionProvider;
	}

	public IActionProvider get_actionProvider() 
	{
		return _actionProvider;
	}

	public void set_context(Context $context) 
	{
		_context = $context;
	}

	public Context get_context() 
	{
		return _context;
	}

	public void set_builderBehavior(MenuBuilderBehavior $builderBehavior) 
	{
		_builderBehavior = $builderBehavior;
	}

	public MenuBuilderBehavior get_builderBehavior() 
	{
		return _builderBehavior;
	}

	public View BuildWidget(MenuItem $item)
	{
		if(_builderBehavior != null)
		{
			return _builderBehavior.Draw($item, _context, _actionProvider);
		}
		
		return null;
	}

}
