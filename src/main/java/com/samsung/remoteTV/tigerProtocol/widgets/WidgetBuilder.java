/*
 * Holds a widget-drawing behaviour plus the context, action provider and event provider it needs,
 * and uses it to draw a source item into a content holder. The setters must run before
 * BuildWidget, which passes the current values on unchanged, nulls included.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.ViewGroup;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class WidgetBuilder {

	private WidgetBuilderBehavior _builderBehavior;
	private Context _context;
	private IActionProvider _actionProvider;
	/**
	 * Set at construction; only the password and voice search behaviours receive it.
	 */
	private EventProvider _eventProvider;

	public WidgetBuilder(EventProvider eventProvider) {
		_eventProvider = eventProvider;
	}

	public void set_actionProvider(IActionProvider actionProvider) {
		this._actionProvider = actionProvider;
	}
	
	public IActionProvider get_actionProvider() {
		return _actionProvider;
	}

	public void set_context(Context context) {
		this._context = context;
	}
	
	public Context get_context() {
		return _context;
	}

	public void set_builderBehavior(WidgetBuilderBehavior builderBehavior) {
		this._builderBehavior = builderBehavior;
	}
	
	public WidgetBuilderBehavior get_builderBehavior() {
		return _builderBehavior;
	}

	public void BuildWidget(SourceItem sourceItem, ViewGroup contentHolder) {
		if (_builderBehavior != null) {
			// These two are checked by concrete type so their five-argument Draw gets the event
			// provider; every other behaviour goes through the interface method. With no behaviour
			// set, nothing is drawn.
			if (_builderBehavior instanceof PasswordBuilderBehavior)
				((PasswordBuilderBehavior) _builderBehavior).Draw(sourceItem,
						contentHolder, _context, _actionProvider,
						_eventProvider);
			else if (_builderBehavior instanceof VoiceSearchBuilderBehavior)
				((VoiceSearchBuilderBehavior) _builderBehavior).Draw(sourceItem,
						contentHolder, _context, _actionProvider,
						_eventProvider);
			else {
				_builderBehavior.Draw(sourceItem, contentHolder, _context,
						_actionProvider);
			}
		}
	}
}
