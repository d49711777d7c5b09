/*
 * Displays the item's title and description as two stacked text views inside a padded vertical
 * container; nothing is sent through the action provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class TextBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder,
			Context context, final IActionProvider actionProvider) {

		LinearLayout textHolder = new LinearLayout(context);
		textHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textHolder.setOrientation(LinearLayout.VERTICAL);
		textHolder.setPadding(15,15,15,15);
		// Because it is clickable, the container handles touches itself instead of passing them on
		// to contentHolder.
		textHolder.setClickable(true);

		TextView title = new TextView(context);
		title.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		// The title uses a fixed green at 20sp, while the content below keeps the default color at
		// 15sp.
		title.setTextColor(Color.rgb(141, 182, 141));
		title.setTextSize(20f);

		// A null title leaves this view empty, but it is still added, so the layout always has
		// both rows.
		if(sourceItem.getTitle() != null){
			title.setText(sourceItem.getTitle());
		}		
		textHolder.addView(title);
		TextView content = new TextView(context);
		content.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		content.setTextSize(15f);		
		// The description is treated the same way: when it is null, the content view is added with
		// no text.
		if(sourceItem.getDescription() != null){
			content.setText(sourceItem.getDescription());
		}		
		textHolder.addView(content);					
		contentHolder.addView(textHolder);

	}
}
