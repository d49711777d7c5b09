/*
 * Drives the full remote page: a DiscreteScrollView that snaps between four anchors, a shift
 * checkbox that swaps the two-state number buttons, and arrow, spinner and number buttons. The
 * constructor finds these views in _view, sets the anchors and the starting scroll, then attaches
 * listeners. onEvent reacts to broadcasts by resetting state or scrolling. The scroll callbacks
 * broadcast when scrolling starts and ends.
 */
package com.samsung.remoteTV.model.controllers;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.tigerProtocol.DiscreteScrollListener;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.remoteTV.view.controls.DiscreteScrollView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class FullController extends TabController implements
		DiscreteScrollListener {

    private boolean isPlayed = false; 
    /**
     * With these values the anchors are 200, 800, 1400 and 2000. The constructor's starting scroll
     * of 700 falls 100 short of the second anchor.
     */
    int _anchorOffset = 200;
    int pageHeight = 600; 
    AbsoluteLayout localView;
    DiscreteScrollView _discreteView;
    
	@Override
	public View createTabContent(String tagId) {
		return _view;
	}

	public FullController(ViewGroup mainViewContainer, View view,
			EventProvider eventProvider, IActionProvider actionProvider,
			GestureProvider gestureProvider, SettingsProvider settingsProvider,
			Model model) {
		super(mainViewContainer, view, eventProvider, actionProvider,
				gestureProvider, settingsProvider);
		localView = (AbsoluteLayout) _view.findViewById(R.id.num_holder);
		_discreteView = (DiscreteScrollView) _view
				.findViewById(R.id.scroll_full_mode);
		_discreteView.set_scrollListener(this);
		// set discrete scroll view anchors
		_discreteView.setAnchors(_anchorOffset, _anchorOffset + pageHeight,_anchorOffset + pageHeight * 2,_anchorOffset + pageHeight * 3);
		_discreteView.set_pageHeight(pageHeight);
        // set full view pos.
        _discreteView.scrollTo(0, 700);
        // shiftChkb must be found here before setButtonsListeners runs below, because that method
        // attaches changeListener to it.
        shiftChkb = (CheckBox) _view.findViewById(R.id.full_a_four_btn_3_shift);
		// setButtonsListeners runs once per association-table key. An empty table leaves every
		// button without listeners, and a larger table sets the same listeners again.
		for (Integer key : model.get_associationTable().keySet()) {
			key.intValue();
			setButtonsListeners();
		}
	}

    public void setButtonsListeners() {
        shiftChkb.setOnCheckedChangeListener(changeListener);

        DefineArrowsOnClickListener(R.id.full_c_up);
        DefineArrowsOnClickListener(R.id.full_c_down);
        DefineArrowsOnClickListener(R.id.full_c_left);
        DefineArrowsOnClickListener(R.id.full_c_right);
        // spinner
        DefineArrowsOnClickListener(R.id.spinner_plus_btn);
        DefineArrowsOnClickListener(R.id.spinner_minus_btn);
        DefineArrowsOnClickListener(R.id.spinner_up_btn);
        DefineArrowsOnClickListener(R.id.spinner_down_btn);
        // Num
        DefineArrowsOnClickListener(R.id.full_d_3_3_holder);
        DefineArrowsOnClickListener(R.id.full_d_3_4_holder);

    }

    @Override
    public boolean onEvent(Args<?, ?> args) {
        boolean isProcessed = false;
        // This first switch only resets state on a disconnect message and leaves isProcessed
        // untouched, so the same ID still goes through the second switch.
        switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID)) {
            case MSG_TV_DISCONNECT:
                set_State(RADIOSTATE_N);
                break;
            default:
                break;
        }

		switch (args._eventID) {
		
        case 13313: {
			set_State(RADIOSTATE_N);
			isProcessed = true;
			break;
		}
		
		// Neither handled here nor passed to super, so under event the next controller gets it.
		case 13336:
			isProcessed = false;
			break;

		case 13361: {
			if (args._data != null
					&& ((String) args._data).equalsIgnoreCase("full")) {
				// isPlayed latches after the first scroll, so later "full" events, in any letter
				// case, no longer move the view.
				if (!isPlayed) {
					_discreteView.smoothScrollToAnchor(0);
					isPlayed = true;
				}
			}
			isProcessed = true;
			break;
		}

		case 13362: {
            // Posting defers the scroll until the current dispatch has finished on this thread's
            // looper.
            new Handler().post(new Runnable() {
				@Override
				public void run() {
					WLog.d("MSG_SCROLL_TO_FULL_C", "FullController");
					_discreteView
							.smoothScrollToAnchor(DiscreteScrollView.FULL_C);
				}
			});
			isProcessed = true;
			break;

		}
		

		// All other IDs go to TabController's handling.
		default:
			isProcessed = super.onEvent(args);
			break;
		}
		return isProcessed;
	}

	// check box listener processing check or unckech
    CheckBox shiftChkb;
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            WLog.d("color", "onCheckedChangedListener invoked");
            // Both branches swap, so every toggle flips each BtnWithTwoStateView that is a direct
            // child of localView; nested children are not reached.
            if (isChecked) {
                for (int i = 0; i < localView.getChildCount(); i++) {
                    if (localView.getChildAt(i) instanceof BtnWithTwoStateView) {
                        ((BtnWithTwoStateView) localView.getChildAt(i))
                                .swapButtons();
                    }
                }
            } else {
                for (int i = 0; i < localView.getChildCount(); i++) {
                    if (localView.getChildAt(i) instanceof BtnWithTwoStateView) {
                        ((BtnWithTwoStateView) localView.getChildAt(i))
                                .swapButtons();
                    }
                }
            }
        }
    };

	@Override
	public void OnScrollBegins() {
		// Notifies every subscribed controller, this one included, through the provider's posted
		// broadcast.
		_eventProvider.BroadcastEvent(new Args(this, 13417,
				null));
	}

	@Override
	public void OnScrollEnds() {
		_eventProvider.BroadcastEvent(new Args(this, 13418,
				null));
	}

	public void set_State(int state) {
	}

}
