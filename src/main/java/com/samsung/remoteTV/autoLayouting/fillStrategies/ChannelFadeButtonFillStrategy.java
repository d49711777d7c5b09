/*
 * Fills a ChannelFadeButton with a background, a top drawable and a command, and sends the
 * command's key code when clicked. The listener reads _currentCommand at click time, so it sends
 * the value stored by the latest setAttributes call.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.ChannelFadeButton;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ChannelFadeButtonFillStrategy extends ViewFillStrategy {

	public ChannelFadeButtonFillStrategy() {
	}

	public ChannelFadeButtonFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		templateView.setBackgroundResource(itemDescription.get_firstImageId());
		ChannelFadeButton buttonView = (ChannelFadeButton)templateView;
		
		// The second image is drawn above the text at its intrinsic size, and the left, right and
		// bottom slots are cleared.
		buttonView.setCompoundDrawablesWithIntrinsicBounds(null,  templateView.getResources().getDrawable(itemDescription.get_secondImageId()), null, null);
		
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			templateView.setTag(
					R.id.tag_KEY_1, _currentCommand);
		}

		templateView.setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		public void onClick(View arg0) {
			WLog.d("onClick","++++++++++++++++++++++++++++++");
			if (_currentCommand != null) {
				// The send runs directly on the click thread; for the casts to succeed, the first
				// value must be a REMOCONCODE and the second an Integer.
				_actionProvider.sendRemocon((REMOCONCODE)_currentCommand
								.get_firstCommand(),
						(Integer)_currentCommand
								.get_secondCommand());
			}

		}
	};

	private Command _currentCommand;

	
	
}
