/*
 * A row of a manual page: a button used as an image on the left and a label on its right. The
 * inner button takes the container's id and does not take clicks, so listeners go on the row.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ManualButton extends LinearLayout {

	private Button button;
	private TextView rightText;

	public ManualButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		button = new Button(context);
		addView(button, new LinearLayout.LayoutParams(-2, -2));
		button.setId(getId());
		button.setClickable(false);
		rightText = new TextView(context);
		addView(rightText, new LinearLayout.LayoutParams(-2, -2));
	}

	public Button getButton() {
		return button;
	}

	public TextView getRightTextView() {
		return rightText;
	}

	public void setRightText(int resId) {
		rightText.setText(resId);
	}

	public void setImage(int resId) {
		button.setBackgroundResource(resId);
	}
}
