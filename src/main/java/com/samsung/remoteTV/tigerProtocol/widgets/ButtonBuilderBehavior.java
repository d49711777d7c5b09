/*
 * Adds one centered, fixed-width button for a SourceItem to the holder; tapping it sends the
 * item's onClick string through the action provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class ButtonBuilderBehavior implements WidgetBuilderBehavior
{

	@Override
	public void Draw(SourceItem item, ViewGroup holder, Context context, final IActionProvider actionProvider)
	{
		final IActionProvider actionProviderFinal = actionProvider;
		LinearLayout buttonHolder = new LinearLayout(context);
		buttonHolder.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		buttonHolder.setGravity(Gravity.CENTER);
		buttonHolder.setClickable(true);

		Button btn = new Button(context);
		btn.setBackgroundResource(R.drawable.tc_btn_enter);
		// Width is fixed at 230 pixels while height follows the text.
		btn.setLayoutParams(new LinearLayout.LayoutParams(230, ViewGroup.LayoutParams.WRAP_CONTENT));
		btn.setTextColor(context.getResources().getColorStateList(R.drawable.tc_btn_text_color_switch_enter));
		// The label is set only when the item's type is non-null; otherwise the button is drawn
		// without text.
		if (item.getType() != null) btn.setText(item.getTitle());
		// The action is kept in the tag, and the listener sends whatever the tag holds at tap
		// time.
		if (item.getOnClick() != null) btn.setTag(item.getOnClick());

		btn.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				actionProviderFinal.sendAction((String) v.getTag());
			}
		});
		buttonHolder.addView(btn);

		holder.addView(buttonHolder);
	}
}
