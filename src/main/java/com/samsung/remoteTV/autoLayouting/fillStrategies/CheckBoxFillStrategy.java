/*
 * Shows a CheckBox, sets its button drawable from the first image when that id is non-null and
 * non-zero, and stores the command under R.id.tag_KEY_1. No click listener is attached, so only
 * code that reads that tag can get the command.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.CheckBox;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.smartview.R;

public class CheckBoxFillStrategy extends ViewFillStrategy {


	private Command _currentCommand;

	public CheckBoxFillStrategy() {
	}

	public CheckBoxFillStrategy(IActionProvider actionProvider) {
		
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			((CheckBox) templateView).setButtonDrawable(itemDescription.get_firstImageId());
		}
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			templateView.setTag(
					R.id.tag_KEY_1, _currentCommand);
		}

	}

	
}
