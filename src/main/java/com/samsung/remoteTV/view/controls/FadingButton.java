/*
 * A press-highlight container: it wraps one inner button in a centred LinearLayout and fades a
 * highlight in behind it while the button is held. The styled-attribute constructor reads an extra
 * background drawable and the button's pixel size, adds the inner ButtonFade, and gives it the
 * container's id and background. The inner button's own touch handler and outside callers of
 * touchDown and touchUp both swap the container's background. One path shows
 * _additionalBackground, the other makes the background transparent, so both paths share that one
 * drawable.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.smartview.R;

public class FadingButton extends LinearLayout{

	private ButtonFade button;
	private int _buttonWidth;
	private int _buttonHeight;
	/**
	 * Shown behind the button only while it is held; if it is null, a press simply removes the
	 * container's background.
	 */
	private Drawable _additionalBackground;
	
	public FadingButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FadingBtn, 0, 0);
		// attribute indices: 0 = additional background, 1 = button width, 2 = button height
		this.setAdditionalBackground(a.getDrawable(0));
		// A missing width or height falls back to 0, which gives the inner button a zero size in
		// its LayoutParams.
		this.set_buttonWidth(a.getDimensionPixelSize(1, 0));
		this.set_buttonHeight(a.getDimensionPixelSize(2, 0));
		
        a.recycle();
        
        this.setGravity(Gravity.CENTER);
        button = new ButtonFade(context);
        this.addView(button, new LinearLayout.LayoutParams(get_buttonWidth(), get_buttonHeight()));
        // The inner button takes the id that the View superclass constructor read from the
        // container's attributes.
        button.setId(this.getId());
        
        if (this.getBackground() != null) {
        	Drawable background = this.getBackground();
        	this.setBackgroundDrawable(null);
        	button.setBackgroundDrawable(background);
        }
	}

	public FadingButton(Context context) 
	{
		// This constructor creates no inner button, so getButton returns null and both sizes stay
		// 0.
		super(context);
	}

	public void setAdditionalBackground(Drawable a){
		_additionalBackground = a;
	}
	
	public Drawable get_additionalBackground(){
		return _additionalBackground;
	}
	
	public Button getButton(){
		return button;
	}
	
	public int get_buttonHeight() {
		return _buttonHeight;
	}

	public void set_buttonHeight(int _buttonHeight) {
		this._buttonHeight = _buttonHeight;
	}

	public int get_buttonWidth() {
		return _buttonWidth;
	}

	public void set_buttonWidth(int _buttonWidth) {
		this._buttonWidth = _buttonWidth;
	}
	
	public void GoDownTransition()
	{
		this.setBackgroundDrawable(_additionalBackground);
		// A TransitionDrawable cross-fades from its first layer to its second over 400 ms; any
		// other drawable appears at once.
		if (_additionalBackground instanceof TransitionDrawable)
			((TransitionDrawable) _additionalBackground).startTransition(400);
	}
	
	public void GoUpTransition()
	{		
		// Color.alpha(0) is 0, so the background becomes fully transparent instead of returning to
		// the background set at construction.
		this.setBackgroundColor(Color.alpha(0));
	}
	
	public void touchDown() {
		GoDownTransition();
	}	
	
	public void touchUp() {
		GoUpTransition();
	}
	
	private class ButtonFade extends Button {

		public ButtonFade(Context context) {
			super(context);
		}

		public ButtonFade(Context context, AttributeSet attrs, int defStyle) {
			super(context, attrs, defStyle);			
		}

		public ButtonFade(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) 
		{
			if (event.getAction() == MotionEvent.ACTION_DOWN)
				GoDownTransition();
			if (event.getAction() == MotionEvent.ACTION_UP)
				GoUpTransition();
			// the parent cancelled the event
			if (event.getAction() == MotionEvent.ACTION_CANCEL)
				GoUpTransition();
			// The transitions run before the default handling, and the super result is returned,
			// so normal press and click behaviour is unchanged.
			return super.onTouchEvent(event);
		}
		
	}
}
