/*
 * Adds a checkbox for a SourceItem to the holder and sends onTrue when it becomes checked and
 * onFalse when it is cleared. Both strings travel together in a checkboxOnOffArgs stored as the
 * view's tag.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout.LayoutParams;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class CheckboxBuilderBehavior implements WidgetBuilderBehavior
{

	@Override
	public void Draw(SourceItem item, ViewGroup holder, Context context, final IActionProvider actionProvider)
	{
		final IActionProvider actionProviderFinal = actionProvider;
		CheckBox chkBox = new CheckBox(context);
		chkBox.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		chkBox.setClickable(true);
		if (item.getTitle() != null) chkBox.setText(item.getTitle());
		chkBox.setTag(new checkboxOnOffArgs(item.getOnTrue(), item.getOnFalse()));
		// The default is applied before the listener is attached, so a default of 1 checks the box
		// without sending the onTrue action.
		if (item.getDefault() == 1) chkBox.setChecked(true);
		chkBox.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				String action = isChecked ? ((checkboxOnOffArgs) buttonView.getTag()).on : ((checkboxOnOffArgs) buttonView.getTag()).off;
				if (action != null) actionProviderFinal.sendAction(action);
			}
		});
		holder.addView(chkBox);
	}

	private class checkboxOnOffArgs
	{
		/**
		 * on is sent when the box becomes checked, off when it is cleared.
		 */
		public String on, off;

		public checkboxOnOffArgs(String onStr, String offStr)
		{
			// Either argument may be null when the item defines no action for that state.
			on = onStr;
			off = offStr;
		}
	}
}
