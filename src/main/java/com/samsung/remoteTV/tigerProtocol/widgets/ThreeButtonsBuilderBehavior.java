/*
 * Lays out one fixed-size button for each entry in the item's title list, in a centered row.
 * Clicking a button sends the URL at the same index through the action provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class ThreeButtonsBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder,
			Context context, final IActionProvider actionProvider) {

		final IActionProvider actionProviderFinal = actionProvider;
		
		LinearLayout buttonHolder = new LinearLayout(context);
		buttonHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		buttonHolder.setGravity(Gravity.CENTER);
		buttonHolder.setClickable(true);

		// Titles and URLs are read by the same index, so the URL list must be at least as long as
		// the title list.
		for(int i = 0;  i < sourceItem.get_multiTitles().size(); i++){
			Button btn = new Button(context);
			// Each button is 160 by 100 pixels with no weight, so the row does not stretch the
			// buttons.
			btn.setLayoutParams(new LinearLayout.LayoutParams(160, 100));
			btn.setBackgroundResource(R.drawable.tc_btn_enter);
			btn.setTextColor(context.getResources().getColorStateList(R.drawable.tc_btn_text_color_switch_enter));	
			btn.setText((CharSequence) sourceItem.get_multiTitles().get(i));
			// The tag is read back when the button is clicked; a null entry makes the click send
			// nothing.
			btn.setTag(sourceItem.get_multiUrls().get(i));
			btn.setEllipsize(TextUtils.TruncateAt.END);
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String action = (String)v.getTag();
					if (action != null){
						actionProviderFinal.sendAction(action);
						return;
					}
					return;
				}
			});
			buttonHolder.addView(btn);
		}

		contentHolder.addView(buttonHolder);
	}
}
