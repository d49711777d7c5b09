/*
 * Fills a TxtImgButton with text from the first text id and makes its inner button send the
 * description's command. The command is stored on the outer view's tag and in _currentCommand. The
 * listener sends the first and second parts to _actionProvider directly inside onClick, with no
 * Handler post.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.view.View.OnClickListener;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.TxtImgButton;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TxtImgBtnFillStrategy extends ViewFillStrategy {

    public TxtImgBtnFillStrategy() {
    }

    public TxtImgBtnFillStrategy(IActionProvider actionProvider) {
        _actionProvider = actionProvider;
    }

    /**
     * Shared by every view this instance fills. Clicks send whatever the most recent setAttributes
     * call stored.
     */
    private Command _currentCommand;

	@Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
        tempateView.setVisibility(View.VISIBLE);
        ((TxtImgButton) tempateView).set_text(itemDescription.get_firstTextId());

        if (itemDescription.get_command() != null) {
            _currentCommand = itemDescription.get_command();
            // The tag goes on the TxtImgButton itself, while the listener is set on its inner
            // button.
            tempateView.setTag(R.id.tag_KEY_1, _currentCommand);
        }
        ((TxtImgButton) tempateView).getButton().setOnClickListener(listener);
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
