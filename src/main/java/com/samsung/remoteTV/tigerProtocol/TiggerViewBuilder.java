/*
 * Base for screen builders that render a MetaDataItem into layout holders supplied once at
 * construction. Subclasses fill those holders in draw and reset them in Clear. The holders, the
 * category text view and the action provider are final and shared with subclasses. Only the
 * context can be reassigned.
 */
package com.samsung.remoteTV.tigerProtocol;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;

abstract public class TiggerViewBuilder {
	protected final LinearLayout _bottomMenuHolder;
	protected final LinearLayout _topMenuHolder;
	protected final LinearLayout _menuControlsHolder;
	protected final LinearLayout _widgetsHolder;
	protected final LinearLayout _messageHolder;
	protected final TextView _categoryHolder;
	protected Context _context;
	protected final IActionProvider _actionProvider;
	
	/**
	 * Receives the data for one screen; SourceItemsBuilder casts it to SourceMetaData, so callers
	 * must pass the matching subtype.
	 */
	public abstract void draw(MetaDataItem metaData);

	protected TiggerViewBuilder(LinearLayout bottomMenuHolder,
			LinearLayout topMenuHolder, LinearLayout menuControlsHolder,
			LinearLayout widgetsHolder, LinearLayout messageHolder,
			Context context, IActionProvider actionProvider, final TextView categoryHolder) {
		_bottomMenuHolder = bottomMenuHolder;
		_topMenuHolder = topMenuHolder;
		_menuControlsHolder = menuControlsHolder;
		_widgetsHolder = widgetsHolder;
		_messageHolder = messageHolder;
		_context = context;
		_actionProvider = actionProvider;
		_categoryHolder = categoryHolder;
	}

	public abstract void Clear();
}
