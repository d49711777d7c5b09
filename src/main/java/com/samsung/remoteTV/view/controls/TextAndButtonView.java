/*
 * A vertical stack of a top label, a non-clickable button used as an image, and a bottom label.
 * Each part starts hidden and is shown only when its setter supplies a resource. A selection
 * change recolours the bottom label using two configurable colours; the top label stays white.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.smartview.R;

public class TextAndButtonView extends LinearLayout{

	private TextView topText;
	private TextView bottomText;
	private Button   button;
	/**
	 * Both colours start white, so selection has no visible effect until setSelectedColorText or
	 * setUnSelectedColorText changes them.
	 */
	private int selectedColor;
	private int unSelectedColor;

	public TextAndButtonView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		selectedColor = Color.WHITE;
		unSelectedColor = Color.WHITE;
		// Orientation 1 is vertical and -2 is WRAP_CONTENT, so the three children stack at their
		// natural size in the order they are added.
		this.setOrientation(1);
		topText = new TextView(context);
		this.addView(topText, new LinearLayout.LayoutParams(-2, -2));
		topText.setTextColor(Color.WHITE);
		topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
		topText.setVisibility(View.GONE);
		button = new Button(context);
		this.addView(button, new LinearLayout.LayoutParams(-2, -2));
		// The button reuses the container's id, which the View constructor read from attrs.
		button.setId(this.getId());
		// Clicks are not handled by the button, so it acts only as an image.
		button.setClickable(false);
		button.setVisibility(View.GONE);
		bottomText = new TextView(context);
		this.addView(bottomText, new LinearLayout.LayoutParams(-2, -2));
		bottomText.setTextColor(Color.WHITE);
		bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
		bottomText.setVisibility(View.GONE);
	}

	/**
	 * This builds the same stack, but here both labels are also centred horizontally; the
	 * container has no id yet, so the button's id is View.NO_ID.
	 */
	public TextAndButtonView(Context context) 
	{
		super(context);
		selectedColor = Color.WHITE;
		unSelectedColor = Color.WHITE;
		this.setOrientation(1);
		topText = new TextView(context);
		this.addView(topText, new LinearLayout.LayoutParams(-2, -2));
		topText.setTextColor(Color.WHITE);
		topText.setGravity(Gravity.CENTER_HORIZONTAL);
		topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
		topText.setVisibility(View.GONE);

		button = new Button(context);
		this.addView(button, new LinearLayout.LayoutParams(-2, -2));
		button.setId(this.getId());
		button.setClickable(false);
		button.setVisibility(View.GONE);

		bottomText = new TextView(context);
		this.addView(bottomText, new LinearLayout.LayoutParams(-2, -2));
		bottomText.setTextColor(Color.WHITE);
		bottomText.setGravity(Gravity.CENTER_HORIZONTAL);
		bottomText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.dim_20px));
		bottomText.setVisibility(View.GONE);
	}

	@Override
	public void dispatchSetSelected(boolean selected) {
		// Calling super first passes the selection state on to the children; only then is the
		// bottom label recoloured.
		super.dispatchSetSelected(selected);

		if (selected)
		{
			bottomText.setTextColor(selectedColor);		
		}
		else
		{
			bottomText.setTextColor(unSelectedColor);		
		}
	}
	
	public TextView getTopTextView(){
		return topText;
	}
	
	/**
	 * The argument is a string resource id; the Integer is unboxed, so passing null throws
	 * NullPointerException.
	 */
	public void setTopText(Integer text){
		topText.setVisibility(View.VISIBLE);
		topText.setText(text);
	}
	
	public TextView getBottomTextView()
	{
		return bottomText;
	}
	
	public void setBottomText(Integer text){
		bottomText.setVisibility(View.VISIBLE);
		bottomText.setText(text);
	}
	
	public Button getButton()
	{
		return button;
	}
	
	/**
	 * The argument is a drawable resource id used as the button's background; this call is also
	 * what makes the button visible.
	 */
	public void setImage(Integer image)
	{
		button.setVisibility(View.VISIBLE);
		button.setBackgroundResource(image);
	}
	
	public void setSelectedColorText(int color)
	{
		selectedColor = color;
	}
	
	public void setUnSelectedColorText(int color)
	{
		unSelectedColor = color;
	}
}
