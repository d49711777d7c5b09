/*
 * Shows a text field that uses the item title as its hint. Pressing Enter fills the typed text
 * into the item's onClick action template and sends the result. The template travels from setup to
 * the listener in the field's tag.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class  TexteditBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder,
			final Context context, final IActionProvider actionProvider) {

		final IActionProvider actionProviderFinal = actionProvider;
		final Context contextFinal = context;
		
		LinearLayout textHolder = new LinearLayout(context);
		textHolder.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textHolder.setGravity(Gravity.CENTER);
		textHolder.setOrientation(LinearLayout.VERTICAL);

		LinearLayout space = new LinearLayout(context);
		space.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 6));
		space.setGravity(Gravity.CENTER);
		space.setBackgroundColor(Color.rgb(0, 0, 0));

		EditText tw = new EditText(context);
		if(sourceItem.getTitle() != null){
			tw.setHint(sourceItem.getTitle());
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 70);
		layoutParams.setMargins(0, 6, 0, 0);
		tw.setLayoutParams(layoutParams);
		// The template must contain a bracketed placeholder, for example "find?q=[term]".
		tw.setTag(sourceItem.getOnClick());
	
		tw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
		        @Override
		        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		                // Only the key-up of an Enter key event sends; editor actions that arrive
		                // with a null event send nothing.
		                if (event != null && event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {      
		                	InputMethodManager in = (InputMethodManager) contextFinal.getSystemService(Context.INPUT_METHOD_SERVICE);
		        			// The soft keyboard is hidden before the action is sent.
		        			in.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		        			
		        			// Replace the bracketed placeholder in the action with the entered text
		        			if (v.getTag() == null) {
		        				return true;
		        			}
		        			String fullAction = new String((String)v.getTag());
		        			// Takes the span from the first '[' through the first ']' inclusive;
		        			// typing "news" into "find?q=[term]" yields "find?q=news". replace
		        			// also substitutes any later copies of the same span.
		        			int open = fullAction.indexOf("[");
		        			int close = fullAction.indexOf("]");
		        			if (open < 0 || close < open) {
		        				return true;
		        			}
		        			String str = fullAction.substring(open, close+1);
		        			String action = fullAction.replace(str, v.getText());
		        			actionProviderFinal.sendAction(action);
		                }
		                // Returning true consumes every editor action, including the Enter
		                // key-down, so the field's default handling does not run.
		                return true;
		              }
	    });
		textHolder.addView(tw);
		contentHolder.addView(textHolder);
	}
}
