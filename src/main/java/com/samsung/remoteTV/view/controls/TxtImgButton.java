/*
 * Composite button: a full-size Button with a caption pinned to the top centre and a pictogram
 * pinned to the bottom centre, both laid over it. Only the attribute constructor builds these
 * children; after the context-only constructor the fields stay null.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.smartview.R;

public class TxtImgButton extends RelativeLayout 
{
    public TxtImgButton(Context context) 
    {
    	super(context);
    }
    
	public TxtImgButton(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		
		_button = new Button(context);
	    RelativeLayout.LayoutParams layoutButton = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	    addView(_button, layoutButton);
	    // The button takes this layout's id from XML, so both carry the same id.
	    _button.setId(getId());
	    
	    _text = new TextView(context);	    
	    RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    textParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	    textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    addView(_text, textParams);	    
	    _text.setTextColor(Color.WHITE);
	    _text.setGravity(Gravity.CENTER);
	    _text.setTextSize(11);
	    _text.setId(R.id.ttx_textbutton);
	    // A top padding of 30 pushes the caption down from the top edge.
	    _text.setPadding(0, 30, 0, 0);	    
		    
	    _image = new ImageView(context);
	    RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    imageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	    imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    addView(_image, imageParams);
	    // The params are read back from the view and changed in place, lifting the pictogram 23
	    // pixels off the bottom.
	    imageParams = (RelativeLayout.LayoutParams) _image.getLayoutParams();
	    imageParams.setMargins(0, 0, 0, 23);	    
	}
	
	/**
	 * Takes a string resource id, not literal text, and unboxing it throws on null.
	 */
	public void set_text(Integer text) { _text.setText(text.intValue()); _text.setVisibility(VISIBLE);}
	public TextView get_text() { return _text; }
	public Button getButton() { return _button;}	
	/**
	 * setImage changes the button's background, while setPictogram changes the small overlay
	 * image.
	 */
	public void setImage (Integer id) {_button.setBackgroundResource(id);}
	public ImageView getImage() {return _image;}
	public void setPictogram (Integer id) {_image.setBackgroundResource(id);}
	
	private Button _button;
	private TextView _text;
	private ImageView _image;
}
