/*
 * Configures a ChildKey view. The two image ids become the old and new parent background ids, and
 * the command is set both on the view and as its R.id.tag_KEY_1 tag. After that, setParentView
 * runs and the inherited action provider is handed to the view. setParentView is called only after
 * the background ids and command from this call have been applied.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.ChildKey;
import com.samsung.smartview.R;

public class ChildKeyFillStrategy extends ViewFillStrategy {

	

	private Command _currentCommand;

	public ChildKeyFillStrategy() {
	}

	public ChildKeyFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
		
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		// Each id is applied only when it is non-null and non-zero, so a missing id leaves the
		// ChildKey's previous value in place.
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			((ChildKey)templateView).setOldParentBgId(itemDescription.get_firstImageId());
		}
		
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId() != 0) {
			((ChildKey)templateView).setNewParentBgId(itemDescription.get_secondImageId());
		}
		
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((ChildKey)templateView).setCurrentCommand(_currentCommand);
			templateView.setTag(
					R.id.tag_KEY_1, _currentCommand);
		}
		((ChildKey)templateView).setParentView();
				
		((ChildKey)templateView).setActionProvider(_actionProvider);
		

	}


}
