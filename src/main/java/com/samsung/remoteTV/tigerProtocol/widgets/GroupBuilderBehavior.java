/*
 * Adds a full-width section header to the holder showing the item's title in bold white on the
 * group background, with 3 px side margins; the header sends no actions and ignores the action
 * provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class GroupBuilderBehavior implements WidgetBuilderBehavior
{
	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder, Context context, IActionProvider actionProvider)
	{
		TextView groupTitle = new TextView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(3, 0, 3, 0);
		groupTitle.setLayoutParams(layoutParams);	
		groupTitle.setText(sourceItem.getTitle());
		groupTitle.setTextColor(Color.WHITE);
		groupTitle.setTypeface(null, Typeface.BOLD);
		groupTitle.setBackgroundResource(R.drawable.group_background);
		// Being clickable with no listener, the header consumes its own taps.
		groupTitle.setClickable(true);
		groupTitle.setEllipsize(TextUtils.TruncateAt.END);
		contentHolder.addView(groupTitle);
	}
	

}
