/*
 * Fills a TextAndButtonView with optional top and bottom texts in white at 13.6, an optional image
 * and the item's command. The button gets wrap-content width and a fixed height of 135 pixels, and
 * a click listener is attached to it. The command is kept both as the button's tag under
 * R.id.tag_KEY_1 and in _currentCommand for the listener.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ButtonAndTextViewFillStrategy extends ViewFillStrategy {

	/**
	 * Overwritten by each setAttributes call that carries a command and left unchanged otherwise.
	 */
	private Command _currentCommand;

	public ButtonAndTextViewFillStrategy() {
	}

	public ButtonAndTextViewFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		
		// setTextSize(float) reads the value in scaled pixels, so 13.6 follows the user's font
		// scale.
		if (itemDescription.get_firstTextId() != null && itemDescription.get_firstTextId() != 0) {
			((TextAndButtonView) templateView).setTopText(itemDescription
					.get_firstTextId());
			((TextAndButtonView) templateView).getTopTextView().setTextColor(Color.WHITE);
			((TextAndButtonView) templateView).getTopTextView().setTextSize(13.6f);
	    }
		
		if (itemDescription.get_secondTextId() != null && itemDescription.get_secondTextId() != 0) {
			((TextAndButtonView) templateView).setBottomText(itemDescription
					.get_secondTextId());
			((TextAndButtonView) templateView).getBottomTextView().setTextColor(Color.WHITE);
			((TextAndButtonView) templateView).getBottomTextView().setTextSize(13.6f);
		}
		
		((TextAndButtonView) templateView).getButton().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 135));
	    
		
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			((TextAndButtonView) templateView).setImage(itemDescription
					.get_firstImageId());
	    }
		
		 
		// The listener below is attached even when there is no command, in which case it relies on
		// whatever _currentCommand held before.
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((TextAndButtonView) templateView).getButton().setTag(
					R.id.tag_KEY_1, _currentCommand);
		}
		((TextAndButtonView) templateView).getButton().setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		// Inside run, a non-null command would be sent with its first value as the key code and
		// its second as an Integer argument.
		public void onClick(View arg0) {

			// The runnable is built here and run at once.
			Runnable hideControls = new Runnable() {

				public void run() {
					WLog.d("onClick","++++++++++++++++++++++++++++++");
					if (_currentCommand != null) {
						_actionProvider.sendRemocon((REMOCONCODE)_currentCommand
										.get_firstCommand(),
								(Integer)_currentCommand
										.get_secondCommand());
					}

				}
			};
			hideControls.run();

		}
	};

}
