/*
 * Builds a row of up to seven single-digit boxes from the codebox_widget layout and sends the
 * typed code to the action provider as it grows. The item's onClick string holds a bracketed
 * placeholder. After each digit the placeholder is replaced by all digits entered so far, the
 * result is sent, and focus jumps to the next visible box. The per-box values live in instance
 * fields shared by the text watchers. A key listener moves focus back one box on delete, and the
 * focus listener then clears that box.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class CodeboxBuilderBehavior implements WidgetBuilderBehavior
{
	/**
	 * Count of visible digit boxes for the latest Draw; it is reset on every call and read later
	 * by the listeners to decide whether a next box exists.
	 */
	private int		items;
	/**
	 * Text of each box, written by its own watcher and read by every later one; they start null
	 * and are not reset between Draw calls.
	 */
	private String	firstDigit, secondDigit, thirdDigit, fourthDigit, fifthDigit, sixthDigit, seventhDigit;

	@Override
	public void Draw(SourceItem item, ViewGroup holder, Context context, final IActionProvider actionProvider)
	{
		final IActionProvider actionProviderFinal = actionProvider;

		LayoutInflater codeBox = LayoutInflater.from(context);
		final RelativeLayout codeHolder = (RelativeLayout) codeBox.inflate(R.layout.codebox_widget, null);
		codeHolder.setClickable(true);

		TextView codeTitle = (TextView) codeHolder.findViewById(R.id.txtCodeTitle);
		if (item.getTitle() != null)
		{
			codeTitle.setTypeface(null, Typeface.BOLD);
			codeTitle.setText(item.getTitle());
		}

		TextView textItems = (TextView) codeHolder.findViewById(R.id.txtItems);
		if (item.getDescription() != null) textItems.setText(item.getDescription());

		final EditText digit[] = { (EditText) codeHolder.findViewById(R.id.digit_1), (EditText) codeHolder.findViewById(R.id.digit_2),
				(EditText) codeHolder.findViewById(R.id.digit_3), (EditText) codeHolder.findViewById(R.id.digit_4), (EditText) codeHolder.findViewById(R.id.digit_5),
				(EditText) codeHolder.findViewById(R.id.digit_6), (EditText) codeHolder.findViewById(R.id.digit_7) };

		items = 0;
		// An items value of zero leaves every box hidden and without listeners; otherwise it must
		// not exceed seven, the length of the digit array.
		if (item.getItems() != 0)
		{
			items = item.getItems();
			for (int i = 0; i < items; i++)
			{
				digit[i].setVisibility(View.VISIBLE);
				digit[i].setTag(item.getOnClick());
			}
		}

		final String fullAction = new String(item.getOnClick());
		// The placeholder spans from the first "[" to the first "]" inclusive, so onClick must
		// contain both in that order. For "code=[n]" it is "[n]", and after typing 3 then 7 the
		// second watcher sends "code=37".
		final String placeHolder = fullAction.substring(fullAction.indexOf("["), fullAction.indexOf("]") + 1);

		OnFocusChangeListener gainfocus = new OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(View v, boolean hasFocus)
			{
				// Clearing on focus lets a box be retyped; the resulting afterTextChanged sees an
				// empty string and sends nothing.
				if (hasFocus)
				{
					((EditText) v).setText("");
				}
			}
		};
		for (int i = 0; i < items; i++)
		{
			digit[i].setOnFocusChangeListener(gainfocus);
		}

		digit[0].addTextChangedListener(new TextWatcher()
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
				// Only a non-empty edit sends an action and advances focus, so clearing a box is
				// silent.
				if (s.length() > 0)
				{
					firstDigit = s.toString();

					String action = fullAction.replace(placeHolder, s);
					actionProviderFinal.sendAction(action);
					// Focus advances only while a further visible box exists; with items of 1 the
					// code is complete after one digit.
					if (items > 1) digit[1].requestFocus();
				}
			}
		});

		digit[1].addTextChangedListener(new TextWatcher()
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
					secondDigit = s.toString();

					// The concatenation assumes the earlier boxes were filled first, since each
					// field is set only by its own watcher.
					String action = fullAction.replace(placeHolder, firstDigit + secondDigit);
					actionProviderFinal.sendAction(action);
					if (items > 2) digit[2].requestFocus();
				}
			}
		});

		digit[2].addTextChangedListener(new TextWatcher()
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
					thirdDigit = s.toString();

					String action = fullAction.replace(placeHolder, firstDigit + secondDigit + thirdDigit);
					actionProviderFinal.sendAction(action);
					if (items > 3) digit[3].requestFocus();
				}
			}
		});

		digit[3].addTextChangedListener(new TextWatcher()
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
					fourthDigit = s.toString();

					String action = fullAction.replace(placeHolder, firstDigit + secondDigit + thirdDigit + fourthDigit);
					actionProviderFinal.sendAction(action);
					if (items > 4) digit[4].requestFocus();
				}
			}
		});

		digit[4].addTextChangedListener(new TextWatcher()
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
					fifthDigit = s.toString();

					String action = fullAction.replace(placeHolder, firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit);
					actionProviderFinal.sendAction(action);
					if (items > 5) digit[5].requestFocus();
				}
			}
		});

		digit[5].addTextChangedListener(new TextWatcher()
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
					sixthDigit = s.toString();

					String action = fullAction.replace(placeHolder, firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit + sixthDigit);
					actionProviderFinal.sendAction(action);
					if (items > 6) digit[6].requestFocus();
				}
			}
		});

		digit[6].addTextChangedListener(new TextWatcher()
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
					seventhDigit = s.toString();

					String action = fullAction
							.replace(placeHolder, firstDigit + secondDigit + thirdDigit + fourthDigit + fifthDigit + sixthDigit + seventhDigit);

					// The last box sends the full seven-digit code and has no next box to focus.
					actionProviderFinal.sendAction(action);
				}
			}
		});

		OnKeyListener onback = new OnKeyListener()
		{
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				EditText currentEditText = (EditText) v;

				boolean isDown = event.getAction() == KeyEvent.ACTION_DOWN;

				// On a delete press, focus goes to the current box and then to the previous one,
				// whose focus listener clears it so that digit can be retyped. The first box has
				// no branch and keeps focus.
				if (keyCode == KeyEvent.KEYCODE_DEL && isDown)
				{
					KeyEvent.changeTimeRepeat(event, 1L, 1);

					int viewId = v.getId();
					if (viewId == R.id.digit_2)
					{
						digit[1].requestFocus();
						digit[0].requestFocus();
					}
					else if (viewId == R.id.digit_3)
					{
						digit[2].requestFocus();
						digit[1].requestFocus();
					}
					else if (viewId == R.id.digit_4)
					{
						digit[3].requestFocus();
						digit[2].requestFocus();
					}
					else if (viewId == R.id.digit_5)
					{
						digit[4].requestFocus();
						digit[3].requestFocus();
					}
					else if (viewId == R.id.digit_6)
					{
						digit[5].requestFocus();
						digit[4].requestFocus();
					}
					else if (viewId == R.id.digit_7)
					{
						digit[6].requestFocus();
						digit[5].requestFocus();
					}

				}
				else
				{
					KeyEvent.changeAction(event, KeyEvent.ACTION_UP);
				}
				// Returning false leaves the key event to the EditText's normal handling.
				return false;
			}
		};

		for (int i = 0; i < items; i++)
		{
			digit[i].setOnKeyListener(onback);
		}

		holder.addView(codeHolder);
		// Focus is requested after the row is attached to the holder, so typing starts in the
		// first box.
		digit[0].requestFocus();
	}
}
