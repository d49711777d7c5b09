/*
 * Fills a ManualButton, which has a button and a right-hand text label, and makes clicks send a
 * remote key followed by up to two broadcast events. setAttributes sets the label, the image and
 * the command, storing the command in the inner button's tag and in _currentCommand, then sets the
 * listener on the whole ManualButton. The listener posts a Runnable that sends the first and
 * second command parts to _actionProvider, then broadcasts the third part and then the fourth
 * part, each as its own Args<Integer> through _eventProvider.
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
import com.samsung.remoteTV.view.controls.ManualButton;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ManualButtonFillStrategy extends ViewFillStrategy {

    public ManualButtonFillStrategy() {
    }

    public ManualButtonFillStrategy(IActionProvider actionProvider) {
        _actionProvider = actionProvider;
    }

	/**
	 * Shared by every view this instance fills. Each call with a command overwrites it, and the
	 * posted Runnable reads it when it runs.
	 */
	private Command _currentCommand;

	@Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
        tempateView.setVisibility(View.VISIBLE);
        // A zero text id leaves the label and both margins unchanged.
        if (itemDescription.get_firstTextId() != 0) {
            ((ManualButton) tempateView).setRightText(itemDescription.get_firstTextId());
            ((ManualButton) tempateView).getRightTextView().setTextColor(Color.WHITE);
            ((ManualButton) tempateView).getRightTextView().setTextSize(22);
            // The params are edited in place: 30 px left of the label and 10 px left of the
            // button. The casts require both children to sit in a LinearLayout.
            LinearLayout.LayoutParams textViewParams = (LinearLayout.LayoutParams) ((ManualButton) tempateView).getRightTextView().getLayoutParams();
            textViewParams.leftMargin = 30;
            LinearLayout.LayoutParams buttonViewParams = (LinearLayout.LayoutParams) ((ManualButton) tempateView).getButton().getLayoutParams();
            buttonViewParams.leftMargin = 10;
        }
        // Zero means no image, so the current image stays.
        if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
            ((ManualButton) tempateView).setImage(itemDescription.get_firstImageId());
        }
        if (itemDescription.get_command() != null) {
            _currentCommand = itemDescription.get_command();
            ((ManualButton) tempateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
        }
        ((ManualButton) tempateView).setOnClickListener(listener);
	}

    OnClickListener listener = new OnClickListener() {
        @Override
        public void onClick (View v){
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    WLog.d("onClick", "++++++++++++++++++++++++++++++");
                    // The remote key is sent before either event is broadcast.
                    if (_currentCommand != null)
                        _actionProvider.sendRemocon((REMOCONCODE) _currentCommand.get_firstCommand(), (Integer) _currentCommand.get_secondCommand());

                    if (_currentCommand != null && _currentCommand.get_thirdCommand() != null) {
                        // Here this refers to the Runnable, so the event's sender is that
                        // anonymous object, not the strategy or the view. The third argument is
                        // null.
                        Args<?, ?> arg = new Args<>(this, (Integer) _currentCommand.get_thirdCommand(), null);
                        _eventProvider.BroadcastEvent(arg);
                    }

                    // When both the third and fourth parts are set, two separate events are
                    // broadcast, the third first.
                    if (_currentCommand != null && _currentCommand.get_forthCommand() != null) {
                        Args<?, ?> arg = new Args<>(this, (Integer) _currentCommand.get_forthCommand(), null);
                        _eventProvider.BroadcastEvent(arg);
                    }
                }
            });

        }
    };
}
