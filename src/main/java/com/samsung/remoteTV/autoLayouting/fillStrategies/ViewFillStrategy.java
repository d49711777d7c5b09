/*
 * Base of the fill strategies: DefaultViewLayouter creates each one through its no-argument
 * constructor and hands it the providers that its listeners send keys and events through.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.EventProvider;

public abstract class ViewFillStrategy implements IViewFillStrategy {
	protected IActionProvider _actionProvider;
	protected EventProvider _eventProvider;

	public void setActionProvider(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	public void setEventProvider(EventProvider eventProvider) {
		_eventProvider = eventProvider;
	}
}
