/*
 * Button whose background, and its top compound drawable if present, fade between two states while
 * pressed. A touch listener starts the forward transitions on press and reverses them on release
 * or cancel. The _buttonHighlighted flag keeps a release from reversing transitions that were
 * never started.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

public class ChannelFadeButton extends Button {
    private int id;
    private View view;
    /** for channel navigation select animation variables **/
    TransitionDrawable _buttonSelected;
    private boolean _buttonHighlighted;
    Drawable dr[];
    /**
     * Returns false, so the button's own touch handling and click listeners still run after the
     * fade starts.
     */
    View.OnTouchListener fade_touch_listener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(final View v, MotionEvent me) {

            switch (me.getAction()) {
            case MotionEvent.ACTION_DOWN:
                GoDownTransition();
                break;

            case MotionEvent.ACTION_UP:
                GoUpTransition();
                break;
            // On cancel the reverse is posted to a Handler on the current thread and runs on a
            // later pass of its message queue rather than inside this callback.
            case MotionEvent.ACTION_CANCEL:
                final Handler handler = new Handler();
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        GoUpTransition();
                    }
                });
                break;
            }

            return false;
        }
    };

    public ChannelFadeButton(Context context) {
        super(context);
        this.setOnTouchListener(fade_touch_listener);
        this.id = this.getId();
        view = this;
    }

    public ChannelFadeButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setOnTouchListener(fade_touch_listener);

        this.id = this.getId();
        view = this;
    }

    public ChannelFadeButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setOnTouchListener(fade_touch_listener);

        this.id = this.getId();
        view = this;
    }

    /**
     * The background must be a TransitionDrawable, otherwise the cast throws ClassCastException.
     * Index 1 of getCompoundDrawables is the top drawable, which must also be a TransitionDrawable
     * when present; both fade over 100 ms.
     */
    public void GoDownTransition() {
        TransitionDrawable _buttonBackground = (TransitionDrawable) this
                .getBackground();
        _buttonBackground.startTransition(100);
        dr = this.getCompoundDrawables();
        if (dr != null && dr[1] != null) {
            _buttonSelected = (TransitionDrawable) dr[1];
            _buttonSelected.startTransition(100);
        }
        // Records that forward transitions ran, so GoUpTransition will reverse them.
        _buttonHighlighted = true;
    }

    public void GoUpTransition() {
        // Reverses only after a matching GoDownTransition; a second call before the next press
        // does nothing.
        if (_buttonHighlighted) {
            TransitionDrawable _buttonBackground = (TransitionDrawable) this
                    .getBackground();
            _buttonBackground.reverseTransition(100);

            dr = this.getCompoundDrawables();
            if (dr != null && dr[1] != null) {
                _buttonSelected = (TransitionDrawable) dr[1];
                _buttonSelected.reverseTransition(100);
            }
            _buttonHighlighted = false;
        }
    }
}
