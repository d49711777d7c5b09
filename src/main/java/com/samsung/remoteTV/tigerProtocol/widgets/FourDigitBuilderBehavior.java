/*
 * Builds four single-digit boxes from the four_digit_widget layout, as CodeboxBuilderBehavior does
 * with four items: after each digit the bracketed placeholder of the item's onClick is replaced by
 * all digits entered so far, the result is sent, and focus moves to the next box. A box that gains
 * focus is cleared.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class FourDigitBuilderBehavior implements WidgetBuilderBehavior
{
	@Override
	public void Draw(SourceItem item, ViewGroup holder, Context context, final IActionProvider actionProvider)
	{
		final View digitHolder = LayoutInflater.from(context).inflate(R.layout.four_digit_widget, null);

		TextView digitTitle = (TextView) digitHolder.findViewById(R.id.txtDigitTitle);
		if (item.getTitle() != null)
		{
			digitTitle.setTypeface(null, Typeface.BOLD);
			digitTitle.setText(item.getTitle());
		}

		final EditText digit[] = { (EditText) digitHolder.findViewById(R.id.digit1), (EditText) digitHolder.findViewById(R.id.digit2),
				(EditText) digitHolder.findViewById(R.id.digit3), (EditText) digitHolder.findViewById(R.id.digit4) };

		final String fullAction = new String(item.getOnClick());
		final String placeHolder = fullAction.substring(fullAction.indexOf("["), fullAction.indexOf("]") + 1);

		for (int i = 0; i < digit.length; i++)
		{
			final int index = i;
			digit[i].setOnFocusChangeListener(new View.OnFocusChangeListener()
			{
				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					if (hasFocus) ((EditText) v).setText("");
				}
			});
			digit[i].addTextChangedListener(new TextWatcher()
			{
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count)
				{
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after)
				{
				}

				@Override
				public void afterTextChanged(Editable s)
				{
					if (s.length() > 0)
					{
						String code = "";
						for (int j = 0; j <= index; j++)
							code += digit[j].getText().toString();
						actionProvider.sendAction(fullAction.replace(placeHolder, code));
						if (index < digit.length - 1) digit[index + 1].requestFocus();
					}
				}
			});
		}

		holder.addView(digitHolder);
	}
}
