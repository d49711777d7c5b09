/*
 * Builds a toggle control from two stacked buttons of the same size, only one of them visible at a
 * time. A top caption, a bottom caption, a right caption and a top image are laid over the
 * buttons. The constructor reads sizes, caption text and off/on caption colors from XML
 * attributes, and addParamsToView then places every child. Callers set the first image, optionally
 * a second image that enables swapping, and tags on both buttons. swapButtons then flips
 * visibility and caption color, and getBtnTag and getCommand always read from whichever button is
 * showing.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.smartview.R;

public class BtnWithTwoStateView extends RelativeLayout {

    /**
     * Becomes true only in setSecondBtnImage; until then swapButtons does nothing.
     */
    private boolean _isSwapable = false;
    private ImageView _topImage;
    private ButtonFade _firstBtn;
    private ButtonFade _secondBtn;
    private TextView _topText;
    private TextView _bottomText;
    private TextView _rightText;
    private String _topTextString;
    private Integer _topTextSize;
    private Integer _topTextStringId;
    private Integer _bottomTextStringId;
    private int _buttonHeight;
    private int _buttonWidth;
    /**
     * _on and _off hold the caption color values for the second and first button;
     * swapButtons and set_topTextStringId skip the change when the value is null or 0.
     */
    private Integer _on;
    private Integer _off;

    /**
     * Without attributes the sizes come from getWidth and getHeight, which return 0 before the
     * first layout, so both buttons start with 0 by 0 layout params.
     */
    public BtnWithTwoStateView(Context context) {
        super(context);
        initViews(context);
        addParamsToView(getWidth(), getHeight());

    }

    public BtnWithTwoStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

        // Attributes are read by index in styleable order: 0 width, 1 height, 2 top text, 3 off
        // color, 4 on color, 5 top text size. Missing ones fall back to 0, null, the two color
        // resources and 13 pixels.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.btnWithTwoState);
        this.set_buttonWidth(a
                .getDimensionPixelSize(0, 0));
        this.set_buttonHeight(a.getDimensionPixelSize(1, 0));
        this.set_topText(a.getString(2));
        this.set_topTextSize(a.getDimensionPixelSize(5, 13));
        this.set_topTextColorOff(a.getColor(3,
                context.getResources().getColor(R.color.btn_twoSt_off_COLOR)));
        this.set_topTextColorOn(a.getColor(4,
                context.getResources().getColor(R.color.btn_twoSt_on_COLOR)));
        // All needed values are already copied into fields, so the TypedArray is recycled before
        // any child is placed.
        a.recycle();

        // Children are added only after the attributes are read, so both buttons get the XML width
        // and height.
        addParamsToView(_buttonWidth, _buttonHeight);

    }

    /**
     * Creates the child views only; none is attached until addParamsToView runs.
     */
    private void initViews(Context context) {

        _topImage = new ImageView(context);
        _firstBtn = new ButtonFade(context);
        _secondBtn = new ButtonFade(context);
        _topText = new TextView(context);
        _bottomText = new TextView(context);
        _rightText = new TextView(context);

    }

    /**
     * Adds the children in a fixed order with the buttons first, so the captions and image, added
     * later, draw above them. All margins are raw pixel values, not scaled by density.
     */
    private void addParamsToView(int _buttonWidth_, int _buttonHeight_) {
        this.addView(_firstBtn, new LayoutParams(_buttonWidth_, _buttonHeight_));
        // Both buttons take the container's id as it stands at this moment.
        _firstBtn.setId(this.getId());

        // The second button starts hidden and only appears through swapButtons.
        _secondBtn.setVisibility(View.GONE);
        this.addView(_secondBtn, new LayoutParams(_buttonWidth_, _buttonHeight_));
        _secondBtn.setId(this.getId());

        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The top caption is centered horizontally, 25 px from the top.
        this.addView(_topText, layoutParams);
        ((RelativeLayout.LayoutParams) _topText.getLayoutParams())
                .setMargins(0, 25, 0, 0);
        // update needed params for textView after it was added to the layout
        _topText.setGravity(Gravity.CENTER);
        // Initial size is 13 sp; setFirstButtonImage and set_topTextStringId overwrite it with
        // _topTextSize.
        _topText.setTextSize(13);

        LayoutParams layoutParams1 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(_bottomText, layoutParams1);
        ((RelativeLayout.LayoutParams) _bottomText.getLayoutParams())
                .setMargins(0, 110, 0, 0);
        _bottomText.setGravity(Gravity.CENTER);
        // The bottom caption always uses the on color resource, independent of _on.
        _bottomText
                .setTextColor(getResources().getColor(R.color.btn_twoSt_on_COLOR));
        _bottomText.setTextSize(13);

        // Added without explicit params, so it gets the layout's default WRAP_CONTENT params. It
        // is then offset 145 px right and 62 px down, with no centering rule.
        this.addView(_rightText);
        ((RelativeLayout.LayoutParams) _rightText.getLayoutParams())
                .setMargins(145, 62, 0, 0);
        _rightText.setGravity(Gravity.CENTER);
        _rightText.setTextColor(Color.WHITE);
        _rightText.setTextSize(13);

        LayoutParams layoutParams2 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.addView(_topImage, layoutParams2);
        ((RelativeLayout.LayoutParams) _topImage.getLayoutParams())
                .setMargins(0, 28, 0, 0);

    }

    /**
     * Null is ignored, so an earlier size is kept.
     */
    private void set_topTextSize(Integer _topTextSize) {
        if (_topTextSize != null) {
            this._topTextSize = _topTextSize;
        }
    }

    /**
     * Public so callers can replace the XML color after construction; null keeps the previous
     * value.
     */
    public void set_topTextColorOff(Integer _off) {
        if (_off != null) {
            WLog.d("color", "_off color is set");
            this._off = _off;
        }
    }

    public void set_topTextColorOn(Integer _on) {
        if (_on != null) {
            this._on = _on;
        }
    }

    private void set_topText(String _topText) {
        if (_topText != null)
            this._topTextString = _topText;
    }

    private void set_buttonHeight(int _buttonHeight) {
        this._buttonHeight = _buttonHeight;
    }

    private void set_buttonWidth(int _buttonWidth) {
        this._buttonWidth = _buttonWidth;
    }

    public Button get_firstBtn() {
        return _firstBtn;
    }

    /**
     * Shows the first button, hides the second, and applies the stored text size and the off
     * caption color. This resets the control to its first state even after a swap.
     */
    public void setFirstButtonImage(Integer firstBtnImageId) {
        _firstBtn.setVisibility(View.VISIBLE);
        _secondBtn.setVisibility(View.GONE);
        _firstBtn.setBackgroundResource(firstBtnImageId);
        if (_topTextSize != null) {
            _topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, _topTextSize);
        }
        try {
            if (_off != null) {
                _topText.setTextColor(_off);
            }
        } catch (Resources.NotFoundException e) {
            WLog.e("Resources.NotFoundException", e.toString());
        }
    }

    public Button get_secondBtn() {
        return _secondBtn;
    }

    /**
     * Only sets the image and enables swapping; visibility is left to swapButtons.
     */
    public void setSecondBtnImage(Integer secondBtnImageId) {
        _isSwapable = true;
        _secondBtn.setBackgroundResource(secondBtnImageId);
    }

    /**
     * Reads the tag from the visible button, so a tag must be set on both buttons to survive a
     * swap. Returns null when both are hidden.
     */
    public Object getBtnTag(int key) {
        if (_firstBtn.getVisibility() == View.VISIBLE) {
            return _firstBtn.getTag(key);
        } else if (_secondBtn.getVisibility() == View.VISIBLE) {
            return _secondBtn.getTag(key);
        }
        return null;

    }

    /**
     * Casts the tag stored under R.id.tag_KEY_1; a tag of another type throws ClassCastException.
     */
    public Command getCommand() {

        return (Command) getBtnTag(R.id.tag_KEY_1);

    }

    /**
     * Toggles which button is visible and switches the caption to the matching color. Example:
     * with the first button showing, one call hides it, shows the second and applies _on; the next
     * call reverses this and applies _off.
     */
    public void swapButtons() {

        if (_isSwapable && _firstBtn.getVisibility() == View.VISIBLE) {
            _firstBtn.setVisibility(View.GONE);
            _secondBtn.setVisibility(View.VISIBLE);
            WLog.d("color", "settextcolor " + _on);
            try {
                if ((_on != null) && (_on != 0)) {
                    _topText.setTextColor(_on);
                }
            } catch (Resources.NotFoundException e) {
                WLog.e("Resources.NotFoundException", e.toString());
            }
        } else if (_isSwapable && _secondBtn.getVisibility() == View.VISIBLE) {
            _secondBtn.setVisibility(View.GONE);
            _firstBtn.setVisibility(View.VISIBLE);
            WLog.d("color", "settextcolor " + _off);
            try {
                if ((_off != null) && (_off != 0)) {
                    _topText.setTextColor(_off);
                }
            } catch (Resources.NotFoundException e) {
                WLog.e("Resources.NotFoundException", e.toString());
            }

        }

    }

    public TextView get_topText() {
        return _topText;
    }

    /**
     * Sets the caption text and size and always applies the off color, even while the second
     * button is showing.
     */
    public void set_topTextStringId(int _topTextStringId) {
        this._topTextStringId = _topTextStringId;
        _topText.setText(this._topTextStringId);
        if (_topTextSize != null) {
            _topText.setTextSize(TypedValue.COMPLEX_UNIT_PX, _topTextSize);
        }
        try {
            if ((_off != null) && (_off != 0)) {
                _topText.setTextColor(_off);
            }
        } catch (Resources.NotFoundException e) {
            WLog.e("Resources.NotFoundException", e.toString());
        }
    }

    public TextView get_bottomText() {
        return _bottomText;
    }

    /**
     * Replaces only the field; the view already in the layout stays there, and later
     * setBottomTextStringId calls write to the new view.
     */
    public void set_bottomText(TextView _bottomText) {
        this._bottomText = _bottomText;
    }

    public Integer getBottomTextStringId() {
        return _bottomTextStringId;
    }

    public void setBottomTextStringId(Integer _bottomTextStringId_) {
        this._bottomTextStringId = _bottomTextStringId_;
        _bottomText.setText(_bottomTextStringId_);
    }

    /**
     * Button subclass used for both halves; its touch override passes every event to Button
     * unchanged, so clicks behave as on a plain button.
     */
    private class ButtonFade extends Button {

        public ButtonFade(Context context) {
            super(context);
        }

        public ButtonFade(Context context, AttributeSet attrs) {
            super(context, attrs);

        }

        public ButtonFade(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);

        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                break;
            }

            if (event.getAction() == MotionEvent.ACTION_MOVE
                    && (event.getX() >= 0 && event.getX() <= getWidth()
                            && event.getY() >= 0 && event.getY() <= getHeight()));

            return super.onTouchEvent(event);
        }

    }

    public ImageView get_topImage() {
        return _topImage;
    }

    /**
     * Takes a drawable resource id and uses it as the ImageView background, not as its image
     * source.
     */
    public void set_topImage(int _topImage) {
        this._topImage.setBackgroundResource(_topImage);
    }

    public TextView getRightText() {
        return _rightText;
    }

    public void setRightTextStringId(int _rightTextStringId) {
        this._rightText.setText(_rightTextStringId);
    }
}
