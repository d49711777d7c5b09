/*
 * Builds the search menu: an edit box and a history button. Enter in the box fills the bracketed
 * placeholder of the item's onEvent template with the typed text and sends it. The history button
 * sends the item's raw onHistory string as an action. Draw and each touch release on the box raise
 * event 13350 with the box through the event provider, and submitting raises 13353 first. The view
 * is wrapped in a full-width container 680 pixels tall.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.controllers.Args;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.model.controllers.IEvents;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.smartview.R;

public class SearchMenuBuilderBehavior implements MenuBuilderBehavior, IEvents {
	private EventProvider _eventProvider;
	public SearchMenuBuilderBehavior(EventProvider eventProvider) {
		_eventProvider = eventProvider;
	}
	@Override
	public View Draw(MenuItem menuItem, Context context, IActionProvider actionProvider) {
		final IActionProvider actionProviderFinal = actionProvider;
		LayoutInflater inflater;
		inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.search_menu, null);
		final EditText tw = (EditText) view.findViewById(R.id.search_edit);
		Button btn = (Button) view.findViewById(R.id.history);
		
		tw.setFocusable(true);
		tw.setTag(menuItem.getOnEvent());
		String str = menuItem.getOnHistory() != null ? menuItem.getOnHistory() : "";
		btn.setTag(str);
		final SearchMenuBuilderBehavior behavior = this;
		tw.setOnEditorActionListener(new TextView.OnEditorActionListener(){
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// A null event comes from a soft-keyboard editor action; it is consumed without
				// sending anything, so only an Enter key release submits.
				if (event == null){
					return true;
				}
				if ((event.getAction() == KeyEvent.ACTION_UP)&&(event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
					_eventProvider.Event(new Args<>(behavior, 13353, v));
					String action = new String((String)v.getTag());
				        int start = action.indexOf("[");
				        int end = action.indexOf("]");
				        // Only the first '[' and first ']' are used; e.g. "find:[q]" with typed
				        // "news" gives start 5, end 7, str "[q]" and sends "find:news".
				        String str = action.substring(start, end + 1 );	        
					action = action.replace(str,v.getText());
					actionProviderFinal.sendAction(action);
				}
				// Returning true for every event keeps the editor from running its default action.
				return true;
			}
		});


		tw.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP){
					_eventProvider.Event(new Args<>(behavior, 13350, tw));
				}
				return false;
			}
		});

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tag is the onHistory string set in Draw, sent unchanged with no entity
				// unescaping.
				String action = (String) v.getTag();
				actionProviderFinal.sendAction(action);
			}
		});

		_eventProvider.Event(new Args<>(this, 13350, tw));
		LinearLayout temp = new LinearLayout(context);
		temp.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				680));

		temp.addView(view);
		
		return temp;
	}
	
}
