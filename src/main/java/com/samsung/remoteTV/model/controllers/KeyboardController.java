/*
 * Mirrors an on-screen text field to the connected TV. Every edit sends the field's full current
 * text through the action provider. Enter or the IME Done action sends the remote code stored on
 * the enter button's Command tag. Events arriving through onEvent either show the soft keyboard
 * again after a short delay or hide it, and all other events go to the base Controller. The text
 * watcher, the editor and key listeners and the delayed refocus all act on the same _editText,
 * which the constructor looks up before attaching any listener.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class KeyboardController extends Controller implements IEvents 
{
	private EditText _editText;
	
	private Button _returnBtn;
	private Button _upBtn;
	private Button _downBtn;
	private Button _exitBtn;
	private Button _enterBtn;
	
	/**
	 * Input method service looked up once in the constructor and reused to show and hide the soft
	 * keyboard for _editText.
	 */
	private InputMethodManager input;

    public Animation shakes;    
    
    

	public KeyboardController(View view, 
                                 EventProvider eventProvider, 
                                 IActionProvider actionProvider, 
                                 GestureProvider gestureprovider,
                                 SettingsProvider settingsProvider) 
	{
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
		
		_editText = (EditText)_view.findViewById(R.id.keyboard_edit_text);
		_enterBtn = (Button)_view.findViewById(R.id.keyboard_enter);
		
		shakes = AnimationUtils.loadAnimation(_view.getContext(), R.anim.shakes);
		
        input = (InputMethodManager)_view.getContext().getSystemService(
        	      Context.INPUT_METHOD_SERVICE);		
		_editText.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count){


				// Sends the whole current text, not just the changed range, so each keystroke
				// repeats everything typed so far; nothing is sent while disconnected or for a
				// null sequence.
				if (_actionProvider.isConnect() && (s!=null))
				{
					_actionProvider.sendData(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, 
					int start, int count, int after) 
			{
			}

			@Override
			public void afterTextChanged(Editable editable) 
			{
			}
		});		
		
		_editText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;
                // Fires on the IME Done action or on a hardware Enter key release; the null check
                // is needed because an editor action can arrive without a KeyEvent.
                if ( actionId == EditorInfo.IME_ACTION_DONE ||
                     event != null &&
                     event.getAction() == KeyEvent.ACTION_UP &&
                     event.getKeyCode() == KeyEvent.KEYCODE_ENTER )
                {
                	// The Command tag holds the REMOCONCODE as its first value and an Integer
                	// count as its second; both are cast here, so a tag of another shape throws
                	// ClassCastException.
                	_actionProvider.sendRemocon((REMOCONCODE)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(), ((Integer)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
                    handled = true;
                }
                return handled;
            }
        });
		

		_editText.setOnKeyListener(new View.OnKeyListener() 
			{
				@Override
				public boolean onKey(View view, int keyCode, KeyEvent keyEvent) 
				{
					boolean handled = false;		
					// Only the key release counts, so one press of Enter sends one code rather
					// than one for key down and one for key up.
					if (  (keyEvent.getAction() == KeyEvent.ACTION_UP)  &&  keyCode == KeyEvent.KEYCODE_ENTER  )
					{
			        	_actionProvider.sendRemocon((REMOCONCODE)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(), ((Integer)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
						
			        	// give the focus and the soft keyboard back after the key was sent
			        	Handler handler = new Handler(); 
			        	// The Runnable runs on the thread that created the Handler, the UI thread
			        	// for a key listener, and only after 300 ms, so the refocus happens after
			        	// the current key handling has returned.
			        	handler.postDelayed(new Runnable() { 
			        	     @Override
			        	     public void run() { 

			        	                _view.findViewById(R.id.keyboard_edit_text).requestFocus();
			        	                input.showSoftInput(_editText, InputMethodManager.SHOW_IMPLICIT);

			        	     } 
			        	}, 300);
			       	
			        	handled = true;
					}
												
				
					return handled;
				}
			});		
		
	}

    View.OnClickListener button_listener = new View.OnClickListener() 
    {
        @Override
        public void onClick(View v) 
        {
        	switch (v.getId())
        	{
            }        	
        }
    };	
	

	
	@Override
	public boolean onEvent(Args<?, ?> args)
	{
		boolean handled = false;
		// IDs 13313 and 13314 both hide the keyboard. 13329 restores focus and the keyboard with
		// the same 300 ms delay as the Enter path. Any other ID falls through to Controller.
		switch ((int)args._eventID)
		{
			case 13329:
			{
				Handler handler = new Handler(); 
	        	handler.postDelayed(new Runnable() { 
	        	     @Override
	        	     public void run() { 

	        	                _view.findViewById(R.id.keyboard_edit_text).requestFocus();
	        	                input.showSoftInput(_editText, InputMethodManager.SHOW_IMPLICIT);

	        	     } 
	        	}, 300);
				handled = true;
				break;
			}
			case 13313:
			{
				input.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
				handled = true;
				break;
			}
			case 13314:
			{
				input.hideSoftInputFromWindow(_editText.getWindowToken(), 0);
				handled = true;
				break;
			}
			default:
			{
				handled = super.onEvent(args);
				break;
			}
		}
		return handled;
	}	
}
