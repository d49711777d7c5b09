/*
 * Fills a FadingButton from an ItemDescription: it shows the view, applies the primary background
 * and an extra drawable only when their ids are non-null and non-zero, and then binds the shared
 * click listener. The command is stored in the button's tag and in _currentCommand. On a click the
 * listener reads only the field and passes the command's first and second parts to the action
 * provider inside onClick.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.view.View.OnClickListener;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.FadingButton;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class FadingButtonFillStrategy extends ViewFillStrategy {
    /**
     * Shared by every view this instance fills. Each setAttributes call that has a command
     * replaces it, so a click sends the most recently stored command.
     */
    private Command _currentCommand;

    public FadingButtonFillStrategy() {
    }

    public FadingButtonFillStrategy(IActionProvider actionProvider) {
        _actionProvider = actionProvider;
    }

    @Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
		tempateView.setVisibility(View.VISIBLE);
		// Both null and 0 mean no image, and the button then keeps its existing background.
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			((FadingButton) tempateView).getButton().setBackgroundResource(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId() != 0) {
			((FadingButton) tempateView).setAdditionalBackground(tempateView.getResources().getDrawable(itemDescription.get_secondImageId()));
		}
        // With no command, the field keeps any value stored by an earlier call.
        if (itemDescription.get_command() != null) {
            _currentCommand = itemDescription.get_command();
            ((FadingButton) tempateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
        }
        ((FadingButton) tempateView).getButton().setOnClickListener(listener);
	}

    OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            WLog.d("onClick", "++++++++++++++++++++++++++++++");
            // The casts require the first part to be a REMOCONCODE and the second an Integer;
            // other types throw ClassCastException.
            if (_currentCommand != null)
                _actionProvider.sendRemocon((REMOCONCODE) _currentCommand.get_firstCommand(), (Integer) _currentCommand.get_secondCommand());
        }
    };
}
