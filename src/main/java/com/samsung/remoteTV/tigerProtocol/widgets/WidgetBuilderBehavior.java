/*
 * Strategy contract for drawing one source item's widget into a holder, with the given context and
 * action provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.ViewGroup;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public interface WidgetBuilderBehavior {
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder,
			Context context, IActionProvider actionProvider);
}
