/*
 * Wires the numbers tab and the shared search input to the remote-control action provider. The
 * constructor finds the search holder, its edit text and its buttons inside the main container. It
 * installs key, editor-action and text-change listeners on the edit text, and routes every digit
 * holder's click to the event provider as event 13354. Typed text reaches the TV through sendData,
 * either as the character just typed or as the whole string, depending on the public keyboard flags.
 * Enter and the enter button send the remote command stored in the enter button's tag, and voice
 * input comes back through processResults.
 */
package com.samsung.remoteTV.model.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.remoteTV.view.controls.FadingButton;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;

/**
 * The listeners read the search-input state (_isDoneKeyCondition and the keyboard flags) only when
 * an event arrives, so changing a flag affects the next keystroke without registering anything
 * again.
 */
public class NumbersController extends Controller implements  VoiceRecognizer, IEvents {

	/**
	 * The main container must hold the search holder with edit_text, the cancel and voice buttons
	 * and keyboard_enter. The digit holders are looked up in _view instead. The listeners are
	 * installed before _enterBtn is assigned, which works because they only read it when a key
	 * arrives.
	 */
	public NumbersController(
			ViewGroup mainViewContainer, 
			View view, 
			EventProvider eventProvider, 
			IActionProvider actionProvider, 
			GestureProvider gestureprovider,
			SettingsProvider settingsProvider,
			Context context) {
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider, context);
		_main_container = mainViewContainer;
		_STRING_LENGTH_BEFORE=0;
		// Starting false means the first text change is forwarded rather than swallowed.
		_keyboard_sync = false;
		_searchHolder = (RelativeLayout)_main_container.findViewById(R.id.searchHolder);
		_editSearchText = (EditText)_searchHolder.findViewById(R.id.edit_text);
		_btnSearchCancel = (Button)_searchHolder.findViewById(R.id.edit_text_cancel_btn);
		_btnVoiceSearch = (Button)_searchHolder.findViewById(R.id.edit_voice_btn);
		setEditTextListeners();	
		
		// Ten holders are wired: 1_1 through 3_3 plus 4_2. Holders missing from _view are skipped
		// without error.
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_1_1_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_1_2_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_1_3_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_2_1_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_2_2_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_2_3_holder);	
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_3_1_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_3_2_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_3_3_holder);
		DefineNumberOnClickListener(R.id.numbers_tab_numbers_4_2_holder);
		
		_enterBtn = (Button)_searchHolder.findViewById(R.id.keyboard_enter);
		_enterBtn.setOnClickListener(button_listener);
		// counter is static, so it counts instances across the process. finalize decrements it,
		// which means the logged number depends on garbage collection timing.
		counter++;
		WLog.d(LOG_TAG, " created. Number of instances : " + counter);
	}

	@Override
	protected void finalize() throws Throwable {
		counter--;
		WLog.d(LOG_TAG, " deleted. Number of instances : " + counter );
		super.finalize();
	}
	
	/**
	 * Chooses what a Done or Enter editor action does: true sends SendKeyInputEnd, and false sends
	 * the enter button's remote command after a delay. Always returns true.
	 */
	public boolean set_isDonKeyCondition(Boolean is_isDonKeyCondition){
		_isDoneKeyCondition = is_isDonKeyCondition;
		return true;
	}
	
	public boolean get_isDonKeyCondition(){
		return _isDoneKeyCondition;
	}
	
	public boolean is_isInputVisible() {
		return _isInputVisible;
	}
	
	public EditText get_editSearchText() {
		return _editSearchText;
	}
	
	public RelativeLayout get_searchHolder() {
		return _searchHolder;
	}
	
	public void showTTXView(boolean show) {
		// INVISIBLE hides the view but keeps its layout space, unlike GONE.
		if (_ttxView != null)
			_ttxView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
	}
	
	private void setEditTextListeners() {
		_editSearchText.setOnKeyListener(new View.OnKeyListener()
	    {
	        @Override
	        public boolean onKey(View v, int keyCode, KeyEvent event)
	        {
	            // Returning true consumes Enter, so the field does not also receive it. Only the
	            // press sends the command; the release is consumed without sending.
	            if(keyCode == KeyEvent.KEYCODE_ENTER)
	            {
	            	WLog.d(LOG_TAG, "SendRemoconEnter");
	            	// The enter button's tag_KEY_1 tag must hold a Command whose first command is
	            	// a REMOCONCODE and whose second is an Integer; otherwise these casts throw.
	            	if (event.getAction() == KeyEvent.ACTION_DOWN)
	            		_actionProvider.sendRemocon((REMOCONCODE)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(), ((Integer)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
	            	return true;
	            }
	            else 
	            	WLog.d(LOG_TAG, "random key pressed");
	            return false;
	        }
	    });

	    _editSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
	    	   
	        @Override
	        public boolean onEditorAction(TextView v, int actionId,
	                KeyEvent event) {
	           WLog.d("NumbersController ", "============================================");
	            // Done, Next, Send, Go, or a raw Enter key event all count as submit. The event is
	            // null for plain IME actions, hence the null check.
	            if ((actionId == EditorInfo.IME_ACTION_DONE)||(actionId == EditorInfo.IME_ACTION_NEXT)||(actionId == EditorInfo.IME_ACTION_SEND)||(actionId == EditorInfo.IME_ACTION_GO)
	        		|| ((event!=null)&&(event.getKeyCode()==KeyEvent.KEYCODE_ENTER))) {
	            	if (_isDoneKeyCondition) {
	            		WLog.d(LOG_TAG, "SendKeyInputEnd");
			        	_actionProvider.SendKeyInputEnd();	
	            	} else {
	        			// The Handler posts to the calling thread's looper, and the 200 ms delay
	        			// means the keyboard-hide request below is issued before the command is
	        			// sent.
	        			Handler handler = new Handler();
	        			handler.postDelayed(new Runnable() { 
	        			     public void run() { 
	      	            		WLog.d(LOG_TAG, "SendRemoconAction");
	      	            		_actionProvider.sendRemocon((REMOCONCODE)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(), ((Integer)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue()); 
	        			     } 
	        			}, 200); 
	            	}
	            	WLog.d("NumbersController ", "send: +++++++++++++++++++++++++++++++");
	            	// The soft keyboard is hidden in both branches.
	            	InputMethodManager in = (InputMethodManager)_view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		    		in.hideSoftInputFromWindow(_editSearchText.getWindowToken(), 0);
	                return true;
	            }
	           
	            // Other actions return false, leaving them to the editor's default handling.
	            return false;
	        }
	    });
	    
	    _textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            	if (s != null) {
            		WLog.d(LOG_TAG,  "NumbersController onTextChanged:" + s + "(" + s.length() + ")");
            		// Setting _keyboard_sync to true makes the next change clear the flag and send
            		// nothing, so exactly one update is not forwarded.
            		if (_keyboard_sync)
            			_keyboard_sync=false;
            		else {
		            	// Character mode takes priority over full-string mode, and with neither
		            	// flag set nothing is sent. Example: typing "ab" sends "a" and then "b",
		            	// and deleting back to "a" sends nothing.
		            	if (_keyboard_char) {
		            		WLog.d(LOG_TAG, "sendData char");
		            		// Send only the last character this change typed; a deletion types none
		            		if (count > 0)
		            			_actionProvider.sendData(Character.toString(s.charAt(start + count - 1)));
		            	} else if (_keyboard_fullstring) { 
		            		WLog.d(LOG_TAG, "sendData _keyboard_fullstring");
		            		// Clearing "abc" gives a length of 0 with a previous length of 3, so
		            		// the empty string is still sent.
		            		if ((s.length() == 0)&&(_STRING_LENGTH_BEFORE ==0)) {
		            			// An empty change on an already empty field carries nothing to send
		            			WLog.d(LOG_TAG, "skip initially");
		            		} else {
				            	WLog.d(LOG_TAG, "sendData");
				        		_actionProvider.sendData(s.toString());
		            		}
	        		    }
            		}
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        		WLog.d(LOG_TAG,  "NumbersController beforeTextChanged:" + s + "(" + s.length() + ")");
        		// Stores the length before the change for the empty-to-empty check in
        		// onTextChanged, which runs after this callback.
        		_STRING_LENGTH_BEFORE = s.length();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
	    };
	    _editSearchText.addTextChangedListener(_textWatcher);
	}
	
	/**
	 * Only the text watcher is removed; the key and editor-action listeners stay attached.
	 */
	public void DeleteEditTextListeners() {
		_editSearchText.removeTextChangedListener(_textWatcher);
	}
	
	/**
	 * Runs on every show, and setOnClickListener replaces the previous listener, so listeners are
	 * never stacked.
	 */
	private void CreateEditView(boolean isVoiceNeeded) {
		
		_btnVoiceSearch.setBackgroundResource(R.drawable.btn_voice_search_action);
		_btnVoiceSearch.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				startVoiceRecognitionActivity();
			}
		});
		_btnSearchCancel.setBackgroundResource(R.drawable.btn_cancel_search_action);
		_btnSearchCancel.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View arg0) {
				// Cancel raises event 13351 on this controller, then broadcasts an event carrying
				// the MSG_REMOCON ID.
				event(new Args<Object, Object>(null, 13351, null));
				broadcastEvent(new Args<Object, Object>(null, TvRemoconEventListener.RCEventID.MSG_REMOCON.getInt(), null));
			}
		});
		
		// The voice button needs API level 8 and the caller's request; number entry always passes
		// false.
		if(Build.VERSION.SDK_INT >= 8 && isVoiceNeeded)
	    	_btnVoiceSearch.setVisibility(View.VISIBLE);
	    else
	    	_btnVoiceSearch.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onEvent(Args<?, ?> eventargs) {
		
		// 13337 hides the TTX view and 13315 is accepted without any action; both return true. Any
		// other ID returns false.
		switch(eventargs._eventID)
		{
			case 13337:
				showTTXView(false);
				break;
			case 13315:
			{
				return true;
			}
			default:
				return false;
		}
		return true;
	}
	public void hideEditView() {
		if(_searchHolder.getVisibility() == View.VISIBLE)
		{
			// Clearing the text fires onTextChanged, which in full-string mode sends an empty
			// string unless the field was already empty or _keyboard_sync is set.
			_editSearchText.setText("");
			_searchHolder.setVisibility(View.GONE);
			_isInputVisible = false;
		}
	}
	public void showEditView(boolean singleLine, boolean focusable) {
		CreateEditView(true);
		
		_searchHolder.setVisibility(View.VISIBLE);		
		_editSearchText.setSingleLine(singleLine);
		_editSearchText.setFocusable(focusable);
		// Color.rgb(0, 0, 0) is opaque black, in contrast to the transparent background used for
		// number entry.
		_searchHolder.findViewById(R.id.searchHolderBckGnd).setBackgroundColor(Color.rgb(0, 0, 0));

		_searchHolder.setClickable(false);
		_isInputVisible = true;
	}
	
	public void showNumberEditView()
	{
		// Unlike showEditView, this leaves _isInputVisible unchanged. Color.alpha(0) evaluates to
		// 0, which gives a fully transparent background. The field is not focusable, so text
		// arrives programmatically, for example through appendNumberToEdit.
		CreateEditView(false);
		_editSearchText.setSingleLine(true);
		_editSearchText.setFocusable(false);		
		_searchHolder.findViewById(R.id.searchHolderBckGnd).setBackgroundColor(Color.alpha(0));
		_searchHolder.setVisibility(View.VISIBLE);
	}
	
	public void appendNumberToEdit(String number) {
		// Appending fires the text watcher: char mode sends the appended last character, and
		// full-string mode sends the whole text.
		_editSearchText.append(number);
	}
	
	/**
	 * Request code passed along with the recognizer intent.
	 */
	private static final int VOICE_RECOGNITION_REQUEST_CODE = 1234;
	private static final String LOG_TAG = "NumbersController";
    
    /**
     * Fire an intent to start the speech recognition activity.
     */
	private void startVoiceRecognitionActivity()
    {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Voice Input");
        intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, MAX_RESULTS);
        // The view's context must be Main, or this cast throws. This controller is handed to Main
        // before the recognizer starts.
        Main main = (Main)_view.getContext();
        main.set_ptr(this);
        ((Activity)_view.getContext()).startActivityForResult(intent, VOICE_RECOGNITION_REQUEST_CODE);
    }

    /**
     * Caps the number of recognizer results, and so the number of choices the dialog in
     * processResults can show.
     */
    private static final int MAX_RESULTS = 7;

	@Override
	public void processResults(Intent data) {
		// The results are copied into an array that the dialog's click listener captures. No item
		// is preselected (-1); tapping one appends it to the edit text, cancels the dialog and
		// asks for the soft keyboard.
		ArrayList<CharSequence> matches = data.getCharSequenceArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
		final CharSequence [] chrseq = new CharSequence[matches.size()];

		for (int i=0;i<matches.size();i++)
			chrseq[i] = matches.get(i);
		AlertDialog.Builder builder = new AlertDialog.Builder(_view.getContext());
        builder.setTitle("Recognition results");
        builder.setSingleChoiceItems(chrseq, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,int item) {
            	_editSearchText.append(chrseq[item]);
                dialog.cancel();
                InputMethodManager in = (InputMethodManager)_view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        		in.showSoftInput(_editSearchText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
	}
	
	/**
	 * A holder may be a plain Button or a composite control whose inner button gets the listener;
	 * other view types and missing IDs are skipped. For BtnWithTwoStateView, both buttons share
	 * clickListener.
	 */
	protected void DefineNumberOnClickListener(int resID) {
		View localButton = _view.findViewById(resID);
		if (localButton != null) {
			if (localButton instanceof Button) {
				localButton.setOnClickListener(clickListener);
			} else if (localButton instanceof TextAndButtonView) {
				localButton = ((TextAndButtonView)localButton).getButton();
				localButton.setOnClickListener(clickListener);
			} else if (localButton instanceof FadingButton) {
				localButton = ((FadingButton)localButton).getButton();
				localButton.setOnClickListener(clickListener);
			} else if (localButton instanceof BtnWithTwoStateView) {
				View localButton1 = ((BtnWithTwoStateView)localButton).get_firstBtn();
				localButton1.setOnClickListener(clickListener);
				localButton1 = ((BtnWithTwoStateView)localButton1.getParent()).get_secondBtn();
				localButton1.setOnClickListener(clickListener);
			}
		}
	}

	/**
	 * Public flags read by the text watcher on every change; _keyboard_char takes precedence over
	 * _keyboard_fullstring.
	 */
	public boolean _voiceInputFlag;
	public boolean _keyboard_char;
	public boolean _keyboard_sync;
	public boolean _keyboard_fullstring;
	
	private View _ttxView;
	private RelativeLayout _searchHolder;
	private EditText _editSearchText;
	private Button _btnSearchCancel;
	private Button _btnVoiceSearch;
	private Button _returnBtn;
	private Button _upBtn;
	private Button _downBtn;
	private Button _enterBtn;
	private Button _exitBtn;
	private boolean _isInputVisible;
	private View _main_container;
	private boolean _isDoneKeyCondition=false;
    private static int counter=0;
    /**
     * Text length before the latest change, written by beforeTextChanged.
     */
    private int _STRING_LENGTH_BEFORE;
	TextWatcher _textWatcher;
    
	/* Functional Buttons */
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			final View vfinal=v;
			// The clicked view travels as the event payload, so the receiver gets the exact button
			// pressed.
			_eventProvider.Event(new Args<Object,Object>(null, 13354, vfinal));
		}
	};
	
	/* Buttons */
	View.OnClickListener button_listener = new View.OnClickListener() {
		
		public void onClick(View v) {
			// Only keyboard_enter is handled. It hides the soft keyboard, then sends the tagged
			// command at once, without the 200 ms delay used by the editor action.
			switch (v.getId()) {
			case R.id.keyboard_enter:
				WLog.d(LOG_TAG, "keyboard_enter");	
				InputMethodManager in = (InputMethodManager)_view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				in.hideSoftInputFromWindow(_editSearchText.getWindowToken(), 0);	
				_actionProvider.sendRemocon((REMOCONCODE)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_firstCommand(), ((Integer)((Command)_enterBtn.getTag(R.id.tag_KEY_1)).get_secondCommand()).intValue());
				break;
			}
		}
	};
}
