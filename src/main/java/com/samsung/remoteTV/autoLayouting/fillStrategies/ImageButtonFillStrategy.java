/*
 * Fills an ImageButton from an ItemDescription: it sets the image from the first image id and the
 * background from the second, stores the command in the view's tag and in _currentCommand, and
 * attaches a listener. On a click the listener posts a Runnable to a Handler, so the command is
 * sent after the current click dispatch returns rather than during it.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ImageButtonFillStrategy extends ViewFillStrategy {

    /**
     * Shared by every view this instance fills and overwritten by each setAttributes call that
     * carries a command. The listener reads it at run time, not from the view's tag.
     */
    private Command _currentCommand;

    public ImageButtonFillStrategy() {

	}

    public ImageButtonFillStrategy(IActionProvider actionProvider) {
        _actionProvider = actionProvider;
    }

	@Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
		tempateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
        ((ImageButton) tempateView).setImageResource(itemDescription.get_firstImageId());
		}
        if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId() != 0) {
        tempateView.setBackgroundResource(itemDescription.get_secondImageId());
		}

        if (itemDescription.get_command() != null) {
            _currentCommand = itemDescription.get_command();
            // The tag is set on the ImageButton itself, the same view that receives the listener.
            tempateView.setTag(R.id.tag_KEY_1, _currentCommand);
        }

        tempateView.setOnClickListener(listener);
	}

	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			// new Handler() binds to the Looper of the thread running onClick, which for a click
			// is normally the UI thread.
			Handler handler = new Handler();
			handler.post(new Runnable() {
				@Override
				public void run() {
					WLog.d("onClick", "++++++++++++++++++++++++++++++");
                    // A command whose first part is null is skipped rather than sent. The second
                    // part must still be an Integer, or the cast throws.
                    if (_currentCommand != null && _currentCommand.get_firstCommand() != null)
                        _actionProvider.sendRemocon((REMOCONCODE) _currentCommand.get_firstCommand(), (Integer) _currentCommand.get_secondCommand());
				}
			});

		}
	};

}
