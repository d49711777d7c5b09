/*
 * Places two fixed-size buttons at the top-left and top-right of a RelativeLayout. Each one sends
 * the action string stored in its tag when clicked. Each button's label and action come from
 * separate SourceItem fields, and any of them may be absent.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class TwoButtonsBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder,
			Context context,final IActionProvider actionProvider) {

		final IActionProvider actionProviderFinal = actionProvider;
		
		RelativeLayout buttonHolder = new RelativeLayout(context);
		buttonHolder.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		buttonHolder.setGravity(Gravity.CENTER);
		buttonHolder.setClickable(true);

		Button btn = new Button(context);
		Button btn1 = new Button(context);

		// The button is 230 by 120 pixels and pinned left; the second button is the same size and
		// pinned right. The two are positioned independently of each other.
		RelativeLayout.LayoutParams buttonParams = new  RelativeLayout.LayoutParams(230, 120);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		buttonParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		btn.setLayoutParams(buttonParams);
		btn.setBackgroundResource(R.drawable.tc_btn_enter);
		// The same Resources object also supplies the second button's text colors.
		Resources res = context.getResources();
		btn.setTextColor(res.getColorStateList(R.drawable.tc_btn_text_color_switch_enter));
		btn.setEllipsize(TextUtils.TruncateAt.END);

		if(sourceItem.getTitle() != null){
		btn.setText(sourceItem.getTitle());
		}
		// Without an onClick value the tag stays null, and the click listener then sends nothing.
		if(sourceItem.getOnClick() != null){
		btn.setTag(sourceItem.getOnClick());
		}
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

		RelativeLayout.LayoutParams buttonParams1 = new  RelativeLayout.LayoutParams(230, 120);
		buttonParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		buttonParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		btn1.setLayoutParams(buttonParams1);
		btn1.setBackgroundResource(R.drawable.tc_btn_enter);
		btn1.setEllipsize(TextUtils.TruncateAt.END);
		btn1.setTextColor(res.getColorStateList(R.drawable.tc_btn_text_color_switch_enter));

		// The second button's label and action come from two other item fields, and each is
		// applied only when it is present.
		if(sourceItem.getOnTrue() != null){
		btn1.setText(sourceItem.getOnTrue());
		}

		if(sourceItem.getOnFalse()  != null){
		btn1.setTag(sourceItem.getOnFalse());
		}

		// Same pattern as the first button: the click sends the tag's action only when one was
		// set.
		btn1.setOnClickListener(new View.OnClickListener() {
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
		buttonHolder.addView(btn1);
		// The holder is added to contentHolder only after both buttons are inside it.
		contentHolder.addView(buttonHolder);
	}
}
