/*
 * Fills a TextAndButtonView, whose button can have a label above and below, and binds a click
 * handler that sends a remote key and then broadcasts follow-up events. Each label is added only
 * for a non-zero text id, is styled white at 12 sp, and moves the button toward it with a -15 px
 * margin. The command goes to the button's tag and to _currentCommand. The listener, set on the
 * button, posts a Runnable that sends the first and second parts through _actionProvider and
 * broadcasts the third and fourth parts through _eventProvider.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TextAndButtonViewFillStrategy extends ViewFillStrategy {

    public TextAndButtonViewFillStrategy() {
    }

    public TextAndButtonViewFillStrategy(IActionProvider actionProvider) {
        _actionProvider = actionProvider;
    }

	/**
	 * Shared by every view this instance fills. The latest setAttributes call with a command
	 * decides what any of those buttons sends.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
        tempateView.setVisibility(View.VISIBLE);
        // Example: with both text ids non-zero, the button ends with topMargin -15 and
        // bottomMargin -15. With only the second id set, only bottomMargin changes.
        if (itemDescription.get_firstTextId() != 0) {
            ((TextAndButtonView) tempateView).setTopText(itemDescription.get_firstTextId());
            ((TextAndButtonView) tempateView).getTopTextView().setTextColor(Color.WHITE);
            ((TextAndButtonView) tempateView).getTopTextView().setTextSize(12);
            // These are the button's params, not the label's, edited in place. The cast requires
            // the button's parent to be a LinearLayout.
            LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) ((TextAndButtonView) tempateView).getButton().getLayoutParams();
            textViewParams.topMargin = -15;
        }
        if (itemDescription.get_secondTextId() != 0) {
            ((TextAndButtonView) tempateView).setBottomText(itemDescription.get_secondTextId());
            ((TextAndButtonView) tempateView).getBottomTextView().setTextColor(Color.WHITE);
            ((TextAndButtonView) tempateView).getBottomTextView().setTextSize(12);
            LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) ((TextAndButtonView) tempateView).getButton().getLayoutParams();
            textViewParams.bottomMargin = -15;
        }
        // Zero means no image, so the current image stays.
        if (itemDescription.get_firstImageId() != 0) {
            ((TextAndButtonView) tempateView).setImage(itemDescription.get_firstImageId());
        }

        if (itemDescription.get_command() != null) {
            _currentCommand = itemDescription.get_command();
            ((TextAndButtonView) tempateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
        }
        ((TextAndButtonView) tempateView).getButton().setOnClickListener(listener);
	}

    OnClickListener listener = new OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The Handler binds to the clicking thread's Looper, and post runs the work after
            // onClick has returned.
            Handler handler = new Handler();
            handler.post(new Runnable()	{
                @Override
                public void run()
                {
                    WLog.d("onClick", "++++++++++++++++++++++++++++++");
                    // The casts require the first part to be a REMOCONCODE and the second an
                    // Integer.
                    if (_currentCommand != null)
                        _actionProvider.sendRemocon((REMOCONCODE) _currentCommand.get_firstCommand(), (Integer) _currentCommand.get_secondCommand());

                    if (_currentCommand != null && _currentCommand.get_thirdCommand() != null)
                    {
                        // Here this refers to the Runnable, so it is the sender of the broadcast
                        // Args, and null is passed as its last argument.
                        Args<?, ?> arg = new Args<>(this, (Integer) _currentCommand.get_thirdCommand(), null);
                        _eventProvider.BroadcastEvent(arg);
                    }

                    // This runs after the third-part broadcast, so when both parts are present
                    // listeners get two events in order.
                    if (_currentCommand != null && _currentCommand.get_forthCommand() != null)
                    {
                        Args<?, ?> arg = new Args<>(this, (Integer) _currentCommand.get_forthCommand(), null);
                        _eventProvider.BroadcastEvent(arg);
                    }
                }
            });

        }
    };
}
