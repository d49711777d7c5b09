/*
 * Shows the item's table rows in a fixed-height ListView. Its TableAdapter receives the rows, the
 * action provider and the item itself, so row handling and sending actions happen there.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.remoteTV.tigerProtocol.entities.TableAdapter;

public class TableBuilderBehavior implements WidgetBuilderBehavior {
	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder,
			Context context, final IActionProvider actionProvider) {

		ListView listView = new ListView(context);
		listView.setClickable(true);
		// The height is a fixed 300 pixels; any rows beyond that scroll inside the list.
		listView.setLayoutParams(new AbsListView.LayoutParams(ListView.LayoutParams.MATCH_PARENT , 300));
		listView.setAdapter(new TableAdapter(context, 0, sourceItem.get_table(), actionProvider, sourceItem) );
		// The item identifier is stored as the list's tag.
		listView.setTag(sourceItem.getIdentifier());		
		// Rows are separated by opaque black dividers 2 pixels high.
		Drawable DrawableColor = new ColorDrawable(0xFF000000);
		listView.setDivider(DrawableColor);
		listView.setDividerHeight(2);		
		
		contentHolder.addView(listView);
	}
}
