/*
 * Styles a TextAndButtonView as a tab. The first text id always goes to the bottom text, which is
 * white when selected and the TAB_COL0R colour otherwise, at 12 scaled pixels with a small black
 * shadow. An optional image sets the icon, and a second optional image sets the background of the
 * whole view. The command is stored only as the button's tag, and no click listener is attached
 * here.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.graphics.Color;
import android.view.View;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

public class ButtonAndTextViewFillStrategyForTab extends ViewFillStrategy {

	private Command _currentCommand;

	public ButtonAndTextViewFillStrategyForTab() {
	}

	public ButtonAndTextViewFillStrategyForTab(IActionProvider actionProvider) {
		
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

			((TextAndButtonView) templateView).setBottomText(itemDescription
					.get_firstTextId());
			((TextAndButtonView) templateView).setSelectedColorText(Color.WHITE);
			((TextAndButtonView) templateView).setUnSelectedColorText(templateView.getResources().getColor(R.color.TAB_COL0R));
			((TextAndButtonView) templateView).getBottomTextView().setTextSize(12f);
			((TextAndButtonView) templateView).getBottomTextView().setShadowLayer(1.6f, 1.3f, 1.3f, Color.BLACK);
		
		// Null is checked first because comparing a null Integer with 0 would unbox it and throw.
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			((TextAndButtonView) templateView).setImage(itemDescription
					.get_firstImageId());
	    }
		
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId() != 0) {
			templateView.setBackgroundResource(itemDescription
					.get_secondImageId());
	    }
		
		
		 
		if (itemDescription.get_command() != null) {
			_currentCommand = itemDescription.get_command();
			((TextAndButtonView) templateView).getButton().setTag(
					R.id.tag_KEY_1, _currentCommand);
		}
	}
}
