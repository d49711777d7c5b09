/*
 * Fills a plain Button with a background image, text and command, and handles its clicks. A click
 * posts a Runnable through a Handler. The Runnable sends the command's first value as a remote key
 * code and, as a separate step, broadcasts its third value as an event through _eventProvider.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.IEvents;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ButtonFillStrategy extends ViewFillStrategy implements IEvents {


	private Command _currentCommand;

	public ButtonFillStrategy() {
	}

	public ButtonFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		// Null is tested before 0 so that a missing id is skipped instead of failing on unboxing.
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			templateView.setBackgroundResource(itemDescription
					.get_firstImageId());
		}
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			templateView.setTag(
					R.id.tag_KEY_1, _currentCommand);
		}

		if (itemDescription.get_firstTextId() != null && itemDescription.get_firstTextId() != 0) {
			((Button) templateView).setText(itemDescription.get_firstTextId());
		}

		templateView.setOnClickListener(listener);
	}

	View.OnClickListener listener = new View.OnClickListener() {

		public void onClick(View arg0) {
			
			// new Handler() binds to the Looper of the clicking thread, so the work runs later on
			// that same thread, after the click dispatch returns.
			Handler handler = new Handler();
			handler.post(new Runnable() {
				
				public void run() {
					WLog.d("onClick","++++++++++++++++++++++++++++++");
					if (_currentCommand != null ) {
						
						// The key is sent only when the first command is a REMOCONCODE, so a
						// command that carries only an event id skips this send.
						if (_currentCommand != null && _currentCommand.get_firstCommand() != null && _currentCommand.get_firstCommand() instanceof REMOCONCODE)
						_actionProvider.sendRemocon((REMOCONCODE)_currentCommand
								.get_firstCommand(),
								(Integer)_currentCommand.get_secondCommand());
							
					}
					
					if (_currentCommand != null) {
					
						
						// Here "this" is the Runnable, so the Runnable is named as the event's
						// sender; the string part is null.
						if ( _currentCommand.get_thirdCommand()!=null)
							_eventProvider.BroadcastEvent(new Args<Integer, String>(this,(Integer) _currentCommand.get_thirdCommand(), null));	
						}

				}
			});

		}
	};

}
