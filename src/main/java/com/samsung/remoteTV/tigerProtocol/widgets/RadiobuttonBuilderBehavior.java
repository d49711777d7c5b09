/*
 * Renders the item's title list as a horizontal, segmented RadioGroup and sends the chosen
 * option's action through the action provider. Each button carries its URL and a one-shot default
 * flag in its tag. Button ids equal list indices, so the group can check the default button by
 * index. The listener ignores the check caused by that initial selection, so only later user
 * choices send actions.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class RadiobuttonBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider) {
		
		final IActionProvider actionProviderFinal = actionProvider;
		
		// An empty title list returns before any view is created, so nothing is added to
		// contentHolder.
		int countButtons = sourceItem.get_multiTitles().size();
		if (countButtons == 0)
			return;
		// Every button gets an equal share of the row width; for example, 4 titles give each
		// button a weight of 0.25.
		float weight = 1.0F / countButtons;
		RadioGroup rg = new RadioGroup(context);
		final LinearLayout.LayoutParams radioButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		radioButtonParams.setMargins(3, 0, 3, 0);
		rg.setLayoutParams(radioButtonParams);
		rg.setOrientation(LinearLayout.HORIZONTAL);
		rg.setGravity(Gravity.CENTER_HORIZONTAL);
		RadioButton rb;
		radiobuttonArgs args;
		for (int i=0; i<countButtons; ++i)
		{
			rb = new RadioButton(context);
			rb.setText((CharSequence) sourceItem.get_multiTitles().get(i));
			// Only the button whose index equals getDefault() starts flagged, so its first checked
			// event is silent.
			args = new radiobuttonArgs(sourceItem.getDefault() == i, (String) sourceItem.get_multiUrls().get(i));
			rb.setTag(args); 
			rb.setLayoutParams( new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 60)); 
			rb.setEllipsize(TextUtils.TruncateAt.END);
			// The first button gets the left-cap drawable, the last gets the right cap, and all
			// others get the center piece; a single button counts as first and gets the left cap.
			if (i == 0)
			{
				rb.setButtonDrawable(R.drawable.radio_button_left);
				rb.setBackgroundResource(R.drawable.radio_button_left);
			}
			else
			{
				if (i == countButtons - 1)
				{
					rb.setButtonDrawable(R.drawable.radio_button_right);
					rb.setBackgroundResource(R.drawable.radio_button_right);
				}
				else
				{
					rb.setButtonDrawable(R.drawable.radio_button_center);
					rb.setBackgroundResource(R.drawable.radio_button_center);
				}
			}		
			rb.setTextColor(Color.WHITE);
			rb.setShadowLayer((float) 1.6, (float) 1.3, (float) 1.3, Color.rgb(0, 0, 0));
			rb.setTextSize(13);
			// The ids are plain list indices, and rg.check(sourceItem.getDefault()) below depends
			// on that.
			rb.setId(i);
			rb.setGravity(Gravity.CENTER);
			
			
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {				
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked)
					{
						String action = ((radiobuttonArgs)buttonView.getTag()).action;
						// The initial check of the default button sends no action
						if (!((radiobuttonArgs)buttonView.getTag()).isDefaultSelected)
							actionProviderFinal.sendAction(action);
						else							
							((radiobuttonArgs)buttonView.getTag()).isDefaultSelected = false;
					}
				}
			});
			// With saving turned off, the framework neither saves nor restores the checked state
			// of these index-based ids, which can repeat across groups.
			rb.setSaveEnabled(false);
			// The weight is set after addView, on whatever params object the button holds once the
			// group has added it.
			rg.addView(rb);
			((LinearLayout.LayoutParams)rb.getLayoutParams()).weight = weight;
		}
		// Checking the default fires that button's listener, which clears its flag instead of
		// sending an action.
		rg.check(sourceItem.getDefault());
	
		contentHolder.addView(rg);
	}

	/**
	 * Per-button tag data; isDefaultSelected is cleared on the first checked event and never set
	 * again.
	 */
	private class radiobuttonArgs
	{
		public boolean isDefaultSelected = false;
		public String action = null;		
		public radiobuttonArgs(boolean isDefaultSelected, String action){
			this.isDefaultSelected = isDefaultSelected;
			this.action = new String(action);
		}
	} 
}
