/*
 * Builds the text-entry menu for a MenuItem and wires it to the remote. The item's history string,
 * with three HTML entities unescaped, is preloaded into the edit box. Pressing Enter hides the
 * soft keyboard, swaps the bracketed placeholder in the item's onEvent template for the typed
 * text, and sends the result through the action provider. Drawing and every touch release raise
 * event 13350 with the edit box through the shared event provider, and a keyboard-status event
 * follows 100 ms after Draw. The returned view is a fixed-height black container around the
 * inflated layout.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.CallBackArgs;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class QwertyMenuBuilderBehavior implements MenuBuilderBehavior {

	/**
	 * Set on every Draw call and read by the listeners when an event fires, so they always refer
	 * to the views of the latest Draw.
	 */
	private Button _btnCancel;
	private LinearLayout _searchHolder;
	private EventProvider _eventProvider;
	private EditText _editText;

	public QwertyMenuBuilderBehavior(EventProvider eventProvider) {
		_eventProvider = eventProvider;
	}

	@Override
	public View Draw(MenuItem menuItem, Context context, IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		// inflate views
		_searchHolder = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.qwerty_menu, null);
		_editText = (EditText) _searchHolder.findViewById(R.id.edit_text);
		_btnCancel = (Button) _searchHolder.findViewById(R.id.edit_text_cancel_btn);
		_btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_editText.setText("");
			}
		});

		// The plain tag carries the onEvent template that the Enter handler fills in; the history
		// goes under its own key so the two tags don't overwrite each other.
		_editText.setTag(menuItem.getOnEvent());
		// get history string
		String onHistory = menuItem.getOnHistory() != null ? menuItem.getOnHistory() : "";
		// replace escaped characters
		onHistory = onHistory.replace("&amp;", "&");
		onHistory = onHistory.replace("&gt;", ">");
		onHistory = onHistory.replace("&lt;", "<");
		_editText.setTag(R.id.key_on_history, onHistory);
		// set history string to text view
		_editText.setText(onHistory);

		// set action on enter button in qwerty
		_editText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// If the event is on the "enter" key
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					if (event.getAction() != KeyEvent.ACTION_DOWN) {
						return true;
					}
					InputMethodManager imm = (InputMethodManager) _searchHolder.getContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
					// Perform action: replace the [...] placeholder with the entered text
					String action = new String((String) v.getTag());
					int start = action.indexOf("[");
					int end = action.indexOf("]");
					String str = action.substring(start, end + 1);
					action = action.replace(str, ((TextView) v).getText());
					actionProviderFinal.sendAction(action);
					// Returning true consumes Enter so the box gets no newline; other keys return
					// false and edit the text as usual.
					return true;
				}
				return false;
			}
		});
		
		final QwertyMenuBuilderBehavior behavior = this;
		_editText.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					_eventProvider.Event(new Args<>(behavior,
							13350, _editText));
				}
				// False keeps the EditText's own touch handling, so it still takes focus and
				// places the cursor.
				return false;
			}
		});

		LinearLayout temp = new LinearLayout(context);
		temp.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 685));
		temp.setBackgroundColor(Color.BLACK);
		temp.addView(_searchHolder);
		// make edit text focusable
		_editText.setFocusable(true);
		WLog.d("syskey", "MSG_TV_STATUS_KEYBOARD send by QwertyMenuBuilderBehavior");
		_eventProvider.Event(new Args<>(this, 13350,
				_editText)); 
		final CallBackArgs args = new CallBackArgs(1, 0, null, null);
		// A no-argument Handler posts to the calling thread's Looper, so Draw must run on a thread
		// that has one, such as the UI thread.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
		    @Override
		    public void run() {
		    	WLog.d("syskey", "MSG_TV_STATUS_KEYBOARD send by QwertyMenuBuilderBehavior");
		    	_eventProvider.Event(new Args<>(this, 
		    			TvRemoconEventListener.RCEventID.MSG_TV_STATUS_KEYBOARD.getInt(), args));
		    }
		}, 100);
		return temp;
	}

}
