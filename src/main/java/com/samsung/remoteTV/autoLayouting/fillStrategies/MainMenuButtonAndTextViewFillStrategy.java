/*
 * Fills a TextAndButtonView used as a main-menu tile. The bottom label gets the first text id in
 * white at 13.6 sp, the button is fixed at 135 px high with content width, the image comes from
 * the first image id, and the command is stored in the button's tag. No click listener is attached
 * in this class.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

public class MainMenuButtonAndTextViewFillStrategy extends ViewFillStrategy {
    public MainMenuButtonAndTextViewFillStrategy() {
    }

    public MainMenuButtonAndTextViewFillStrategy(IActionProvider actionProvider) {
    }

    private com.samsung.remoteTV.autoLayouting.Command _currentCommand;

	@Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
        // The first text id goes to the bottom label, and the top label is left as it is.
        tempateView.setVisibility(View.VISIBLE);
		((TextAndButtonView) tempateView).setBottomText(itemDescription.get_firstTextId());
        ((TextAndButtonView) tempateView).getBottomTextView().setTextColor(Color.WHITE);
        ((TextAndButtonView) tempateView).getBottomTextView().setTextSize(13.6f);
        // This LayoutParams constructor takes pixels, so the height is 135 px at any screen
        // density. It replaces any params the button had before.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 135);
        ((TextAndButtonView) tempateView).getButton().setLayoutParams(param);
        ((TextAndButtonView) tempateView).setImage(itemDescription.get_firstImageId());

        if (itemDescription.get_command() != null) {
            // With no command, the button's tag and the field keep their earlier values.
            _currentCommand = itemDescription.get_command();
            ((TextAndButtonView) tempateView).getButton().setTag(R.id.tag_KEY_1, _currentCommand);
        }
	}

}
