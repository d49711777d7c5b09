/*
 * A vertical label, button, label stack configured from the txtAndBtnView styleable. The attribute
 * constructor fills the top and bottom text and the button background from that styleable and lays
 * the parts out at 14 sp. The context-only constructor builds just the two hidden labels and no
 * button.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.smartview.R;

/**
 * For items with default view and text on the top and/or bottom of the view
 */
public class Text_Button_View_Default extends LinearLayout{

	private TextView topText;
	private TextView bottomText;
	private Button   button;
	
	public Button getButton() {
		return button;
	}

	/**
	 * Only the field changes; the new button is not added to the layout, and any button created by
	 * the constructor stays where it is.
	 */
	public void setButton(Button button) {
		this.button = button;
	}

	public Text_Button_View_Default(Context context, AttributeSet attrs) 
	 {
		super(context, attrs);
		this.setOrientation(1);
		// Indices 0, 3 and 4 of this styleable are read below as the button background, the top
		// text and the bottom text.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.txtAndBtnView, 0, 0);
		topText = new TextView(context);
		this.addView(topText, new LinearLayout.LayoutParams(-2, -2));
		topText.setTextColor(Color.WHITE);
		topText.setTextSize(14); // sp
		// attribute index 3: top text
		topText.setText(a.getString(3));
		this.setClickable(false);
		button = new Button(context);
		this.addView(button, new LinearLayout.LayoutParams(-2, -2));
		// The button takes the id that the View constructor read from attrs.
		button.setId(this.getId());
		// attribute index 0: background image
		button.setBackgroundDrawable(a.getDrawable(0));
		//Workaround
		if (topText.getText().length() == 1 && topText.getText().length() == 0)
			topText.setVisibility(View.GONE);
		else
		{
			// Each visible label sets a -15 pixel margin on the button, pulling the button and its
			// neighbour 15 pixels closer together.
			topText.setVisibility(View.VISIBLE);
			((LinearLayout.LayoutParams)button.getLayoutParams()).bottomMargin = -15;
		}
		bottomText = new TextView(context);
		this.addView(bottomText, new LinearLayout.LayoutParams(-2, -2));
		bottomText.setTextColor(Color.WHITE);
		bottomText.setTextSize(14); // sp
		// attribute index 4: bottom text
		bottomText.setText(a.getString(4));
		a.recycle();
		if (bottomText.getText().length() == 1 && bottomText.getText().length() == 0)
			bottomText.setVisibility(View.GONE);
		else
			{bottomText.setVisibility(View.VISIBLE);((LinearLayout.LayoutParams)button.getLayoutParams()).topMargin = -15;}
	}
	
	public Text_Button_View_Default(Context context) 
	{
		// No button is created here, so getButton returns null until setButton is called, and both
		// labels stay GONE.
		super(context);
		
		this.setOrientation(1);
		topText = new TextView(context);
		this.addView(topText, new LinearLayout.LayoutParams(-2, -2));
		topText.setTextColor(Color.WHITE);
		topText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
		topText.setVisibility(View.GONE);
		bottomText = new TextView(context);
		this.addView(bottomText, new LinearLayout.LayoutParams(-2, -2));
		bottomText.setTextColor(Color.WHITE);
		bottomText.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
		bottomText.setVisibility(View.GONE);
	}
}
