/*
 * Keeps the phone's soft keyboard in step with the TV remote screens by reacting to navigation and
 * TV status events and showing or hiding the input method for two edit texts: pigletEditText,
 * owned by the NumbersController, and tiggerEditText, handed in through event data. onEvent is the
 * single entry point. It first handles page-change and keyboard request ids, recording the current
 * page and the visibility flags, then maps the id through TvRemoconEventListener.RCEventID for TV
 * status, text sync and disconnect messages. callKeyboard and the delayed focus helper run after
 * about 100 ms, and callKeyboard re-checks the shared flags, so later events can cancel a pending
 * show. Number button clicks are turned into remocon commands through sendCommand.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class SysKeyboardController extends Controller implements IEvents
{
	// states
	private static final int INACTIVE = 0;
	private static final int SYS_KEYBOARD = 1;
	protected AsyncTask<Integer, Integer, Integer> _sleepAsyncTask;


	/**
	 * Only INACTIVE or SYS_KEYBOARD are assigned here. SYS_KEYBOARD is required both by the
	 * delayed show in callKeyboard and by MSG_KEYBOARD_SYNC before the piglet keyboard is shown.
	 */
	private int _state = INACTIVE;
	/**
	 * Holds one of the page constants below. It starts at DISCOVERYMENU and is rewritten by most
	 * page events. callKeyboard shows the piglet keyboard only on REMOTETV, and a newly arrived
	 * tigger field is shown at once only on INTERNETTV.
	 */
	private int _currentpage;
	/**
	 * The needed flags record that a keyboard should appear once its page is active. The visible
	 * flags track what this class last asked the InputMethodManager to do, not what the input
	 * method reports.
	 */
	private boolean _isTigerKeyboardneeded = false;
	private boolean _isPigletKeyboardneeded = false;
	private boolean _isPigletKeyboardVisible = false;
	private boolean _isTigerKeyboardVisible = false;
	protected IActionProvider _actionProvider;
	private boolean _bkgClick;
	private boolean _isSecondClick;
	private boolean _isSingleLine;
	private int _savedInputType;
	private AsyncTask<Integer, Integer, Integer> _delay;

	 
	/**
	 * Set from the data of events 13350 and 13352 and may be null until one arrives, so each use
	 * checks it first.
	 */
	private EditText tiggerEditText;
	

	/**
	 * Taken once from the NumbersController in the constructor.
	 */
	private EditText pigletEditText;
	
	private InputMethodManager _input;
	private NumbersController _numController;
	private static final String LOG_TAG = "SysKeaboard";
	/**
	 * Static, so it counts instances across all controllers. It is incremented in the constructor
	 * and decremented in finalize, for logging only.
	 */
	private static int counter = 0;

	// pages
	private static final int REMOTETV = 0;
	private static final int INTERNETTV = 1;
	private static final int MAINMENU = 2;
	private static final int DISCOVERYMENU = 3;
	private static final int MANUAL = 4;
	private static final int ABOUT_APPLICATION = 5;
	private static final int SUPPORTED_MODELS = 6;
	private static final int BRIEF_DESCRIPTION = 7;
	private static final int SETTINGS = 8;
	private static final int GAME_PAD = 9;
	private static final int KEYBOARD = 10;
	private static final int GESTURE_REMOTE = 11;

	// number keyboard

	private static final int NUM_KEYBOARD = 2;

	public SysKeyboardController (View view, EventProvider eventProvider,
					IActionProvider actionProvider, GestureProvider gestureProvider,
					SettingsProvider settings, NumbersController numbersController)
	{
		super(view, eventProvider, actionProvider, gestureProvider, settings);
		_actionProvider = actionProvider;
		// The InputMethodManager is fetched once from the view's context and reused for every show
		// and hide call.
		_input = (InputMethodManager) _view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		_currentpage = DISCOVERYMENU;
		_numController = numbersController;
		counter++;
		WLog.d(LOG_TAG, "Syskey created. Number of instances : " + counter);

		// numbersController must be non-null here. The piglet field stays the same for the life of
		// this controller.
		pigletEditText = _numController.get_editSearchText();
	}

	/**
	 * Finalize for debugging purposes
	 */
	@Override
	protected void finalize() throws Throwable
	{
		// Runs only when the garbage collector finalizes the object, so the logged count can lag
		// behind the instances actually in use.
		counter--;
		_numController = null;
		WLog.d(LOG_TAG, "Syskey deleted. Number of instances : " + counter);
		super.finalize();
	}

	@Override
	public boolean onEvent(Args<?, ?> args)
	{
		// Ids in the first switch either return directly or break out of it. A break continues
		// into the second switch, which maps the id through RCEventID.getMSG; a message not
		// matched there goes to super.onEvent, whose answer becomes the result.
		boolean result = false;
		switch (args._eventID)
		{
			// Hides whichever keyboards are showing and clears both visible flags unconditionally.
			// The needed flags stay set, so a later page event can bring a keyboard back.
			case 13313:
			{
				WLog.d(LOG_TAG, "Keyboard is hidden");
				_currentpage = DISCOVERYMENU;
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
				}
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
				}
				_isPigletKeyboardVisible = false;
				_isTigerKeyboardVisible = false;
				break;
			}

			case 13315:
			{
				// Re-entering REMOTETV while already on it returns true at once, skipping both the
				// re-show and the second switch. The piglet keyboard reappears only when it was
				// needed and the action provider reports a connection.
				if (_currentpage != REMOTETV)
				{
					WLog.d(LOG_TAG, "MSG_SHOW_TVREMOTE_MENU");
					_currentpage = REMOTETV;
					if (_isPigletKeyboardneeded && pigletEditText != null
									&& _actionProvider.isConnect())
					{
						WLog.d(LOG_TAG, "_isPigletKeyboardneeded is true");
						_numController.showEditView(true, true);
						requestFocusForView(pigletEditText);
						_input.showSoftInput(pigletEditText, InputMethodManager.SHOW_IMPLICIT);
						_isPigletKeyboardVisible = true;
						// Focus is requested now and again after about 100 ms through the view's
						// message queue.
						requestFocusForViewViaPost(pigletEditText);
					}
				}
				else
					return true;
				break;
			}

			case 13316:
			{
				_currentpage = INTERNETTV;
				if (_isTigerKeyboardneeded && tiggerEditText != null)
				{
					requestFocusForView(tiggerEditText);
					// The visible check avoids a second showSoftInput call while the tigger
					// keyboard is already up.
					if (!_isTigerKeyboardVisible)
					{
						_input.showSoftInput(tiggerEditText, InputMethodManager.SHOW_IMPLICIT);
						_isTigerKeyboardVisible = true;
					}

				}

				break;
			}

			case 13314:
			{
				_currentpage = MAINMENU;
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				break;
			}

			// This and the manual, about, supported models, brief description, game pad and
			// settings events all hide both keyboards in the same order before recording their
			// page.
			case 13322:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = GESTURE_REMOTE;
				break;
			}

			case 13323:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = MANUAL;
				break;
			}

			case 13324:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = ABOUT_APPLICATION;
				break;
			}

			case 13325:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = SUPPORTED_MODELS;
				break;
			}

			case 13326:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = BRIEF_DESCRIPTION;
				break;
			}

			case 13328:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = GAME_PAD;
				break;
			}

			case 13329:
			{
				// Unlike the other page events, the keyboard page only records itself, so any
				// keyboard that is showing stays up.
				_currentpage = KEYBOARD;
				break;
			}

			case 13327:
			{
				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
				}
				if (_isPigletKeyboardVisible && pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_isPigletKeyboardVisible = false;
				}
				_currentpage = SETTINGS;
				break;
			}

			case 13344:
			{
				// On coming to REMOTETV, the tigger keyboard and the number edit view are hidden.
				// If the piglet keyboard is needed, the state becomes SYS_KEYBOARD and the piglet
				// field takes focus, but the soft input is not shown here.
				_currentpage = REMOTETV;

				if (_isTigerKeyboardVisible && tiggerEditText != null)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
					_isTigerKeyboardVisible = false;
					_numController.hideEditView();

				}
				if (_isPigletKeyboardneeded && pigletEditText != null)
				{
					_state = SYS_KEYBOARD;
					WLog.d(LOG_TAG, "SYS_KEYBOARD");
					requestFocusForView(pigletEditText);
				}
				break;
			}

			case 13345:
			{
				// Going to INTERNETTV drops the piglet request, so a pending callKeyboard runnable
				// clears itself instead of showing. The tigger keyboard is shown if one was
				// requested earlier.
				_isPigletKeyboardneeded = false;

				_currentpage = INTERNETTV;

				if (pigletEditText != null)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
					_numController.hideEditView();
					_isPigletKeyboardVisible = false;
				}
				if (_isTigerKeyboardneeded && tiggerEditText != null)
				{
					WLog.d(LOG_TAG, "SYS_KEYBOARD");
					requestFocusForView(tiggerEditText);
					_input.showSoftInput(tiggerEditText, InputMethodManager.SHOW_IMPLICIT);
					_isTigerKeyboardVisible = true;
				}
				break;
			}

			case 13350:
			{
				WLog.d(LOG_TAG, "QWERTY has come");
				// The event data becomes the new tigger field even when it is null. The keyboard
				// is shown at once only on INTERNETTV; on any other page, the needed flag set
				// below lets event 13316 or 13345 show it later.
				tiggerEditText = (EditText) args._data;
				if (_currentpage == INTERNETTV)
				{
					if (tiggerEditText != null && pigletEditText != null)
					{
						requestFocusForView(tiggerEditText);
						if (_isPigletKeyboardVisible)
						{
							_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
							_isPigletKeyboardVisible = false;
						}
						_input.showSoftInput(tiggerEditText, InputMethodManager.SHOW_IMPLICIT);
						_isTigerKeyboardVisible = true;
						requestFocusForViewViaPost(tiggerEditText);
					}
				}
				_isTigerKeyboardneeded = true;
				return true;
			}

			case 13351:
			{
				_state = INACTIVE;
				WLog.d(LOG_TAG, "INACTIVE");
				_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
				_isPigletKeyboardVisible = false;
				_numController.hideEditView();
				return true;
			}

			case 13352:
			{
				WLog.d(LOG_TAG, "REQUEST FOR KEYBOARD has come");
				// Works like 13350 but makes no immediate focus request and does not set
				// _isTigerKeyboardneeded, so it does not arm a later show.
				tiggerEditText = (EditText) args._data;
				if (_currentpage == INTERNETTV)
				{
					if (tiggerEditText != null && pigletEditText != null)
					{
						if (_isPigletKeyboardVisible)
						{
							_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(), 0);
							_isPigletKeyboardVisible = false;
						}
						_input.showSoftInput(tiggerEditText, InputMethodManager.SHOW_IMPLICIT);
						_isTigerKeyboardVisible = true;
						requestFocusForViewViaPost(tiggerEditText);
					}
				}
				return true;
			}

			case 13353:
			{
				WLog.d(LOG_TAG, "RELEASE_KEYBOARD came");
				if (tiggerEditText != null && _isTigerKeyboardVisible)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
				}
				_isTigerKeyboardVisible = false;
				return true;
			}

			case 13354:
			{
				// The event data must be the clicked button view.
				View button = (View) args._data;
				number_click(button, 0);
				return true;
			}

		}
		switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID))
		{
			case MSG_TV_STATUS_KEYBOARD:
				result = true;
				WLog.d(LOG_TAG, "MSG_TV_STATUS_KEYBOARD");
				_numController._voiceInputFlag = true;

				// Bits of _param1 drive this message. 0x1000 sets the NumbersController condition
				// flag, and 0x100 takes the first branch on its own, ignoring the text type bits.
				if ((((CallBackArgs) args._data)._param1 & 0x1000) > 0)
				{
					WLog.d(LOG_TAG, "set_isDonKeyCondition true");
					_numController.set_isDonKeyCondition(true);
				}
				else
				{
					WLog.d(LOG_TAG, "set_isDonKeyCondition false");
					_numController.set_isDonKeyCondition(false);
				}

				if ((((CallBackArgs) args._data)._param1 & 0x100) > 0)
				{
					event(new Args<Object, Object>(this, 13317, null));
					WLog.d(LOG_TAG, "123 TAB");
					_numController.showEditView(true, false);

				}
				else
				{
					// Each type bit calls callKeyboard in turn, and each call may post its own
					// delayed show, which run in order. For _param1 0x6, the multiline check runs
					// first and the 0x4 check last, so input type 128 and single-line mode are the
					// values in the fields afterwards.
					if ((((CallBackArgs) args._data)._param1 & 0x1) > 0
									|| (((CallBackArgs) args._data)._param1 & 0x200) > 0
									|| (((CallBackArgs) args._data)._param1 & 0x400) > 0
									|| (((CallBackArgs) args._data)._param1 & 0x800) > 0
									|| (((CallBackArgs) args._data)._param1 & 0x10) > 0)
					{
						WLog.d(LOG_TAG, "Single line came");
						// A break here leaves the whole switch, skipping the later type checks and
						// the two NumbersController flag updates at the end of this branch.
						if (_state == NUM_KEYBOARD)
							break;

						_state = SYS_KEYBOARD;
						_savedInputType = InputType.TYPE_CLASS_TEXT;
						_isSingleLine = true;
						callKeyboard(pigletEditText, _isSingleLine, _savedInputType);
					}
					if ((((CallBackArgs) args._data)._param1 & 0x2) > 0)
					{
						WLog.d(LOG_TAG, "Multiline came");
						if (_state == NUM_KEYBOARD)
							break;
						_state = SYS_KEYBOARD;
						_savedInputType = InputType.TYPE_CLASS_TEXT;
						_isSingleLine = false;
						callKeyboard(pigletEditText, _isSingleLine, _savedInputType);
					}

					if ((((CallBackArgs) args._data)._param1 & 0x40) > 0)
					{
						WLog.d(LOG_TAG, "Numberbox came");
						if (_state == NUM_KEYBOARD)
							break;
						_state = SYS_KEYBOARD;
						_savedInputType = InputType.TYPE_CLASS_NUMBER;

						_isSingleLine = true;
						callKeyboard(pigletEditText, _isSingleLine, _savedInputType);
					}

					if ((((CallBackArgs) args._data)._param1 & 0x4) > 0)
					{
						WLog.d(LOG_TAG, "Passwordbox came");
						if (_state == NUM_KEYBOARD)
							break;
						_state = SYS_KEYBOARD;
						// This input type is saved with the others and reused when
						// MSG_KEYBOARD_SYNC re-shows the keyboard.
						_savedInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
						_isSingleLine = true;
						callKeyboard(pigletEditText, _isSingleLine, _savedInputType);
					}

					// Set only on this branch and only when no break fired above. Bit 0x10 also
					// counts as a single-line field in the check above.
					_numController._keyboard_fullstring =  (((CallBackArgs) args._data)._param1 &0x10 )>0;
					_numController._keyboard_char = (((CallBackArgs) args._data)._param1 &0x8 )>0;
				}
				
				break;
			case MSG_METADATA_RECEIVE:
				WLog.d(LOG_TAG, "METADATE_RECEIVE");
				// Metadata clears the tigger keyboard completely and queues focus back to the
				// piglet field. The piglet visible flag is not touched.
				if (tiggerEditText != null && _isTigerKeyboardVisible)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
				}
				_isTigerKeyboardVisible = false;
				_isTigerKeyboardneeded = false;

				requestFocusForViewViaPost(pigletEditText);
				result = true;
				break;
			case MSG_KEYBOARD_SYNC:
				WLog.d(LOG_TAG, "Keyboard SYNC " + ((CallBackArgs) args._data)._param3);

				// Sync applies only while the piglet side is active. Otherwise the piglet request
				// is cancelled, so a pending delayed show drops out.
				if ( !_isTigerKeyboardVisible && _state == SYS_KEYBOARD)
				{
					// If piglet active, sync values from tv <-> phone
					if (pigletEditText != null && pigletEditText.getText().toString().compareTo(((CallBackArgs) args._data)._param3) != 0)
					{
						// The flag is raised before setText so it is already set when the text
						// change listener fires. Comparing first skips the update when the texts
						// already match.
						_numController._keyboard_sync = true;
						// This generates afterTextChangedEvent
						pigletEditText.setText(((CallBackArgs) args._data)._param3);
						// Keep the cursor at the end of the synced text
						pigletEditText.setSelection(((CallBackArgs) args._data)._param3.length());
					}
					// Re-shows the keyboard with the line mode and input type saved by the last
					// MSG_TV_STATUS_KEYBOARD.
					if (pigletEditText != null)
						callKeyboard(pigletEditText, _isSingleLine, _savedInputType);
				}
				else
				{
					WLog.d(LOG_TAG, "Tigger keyboard visible => nothing is done");
					_isPigletKeyboardneeded = false;
				}

				result = true;
				break;

			// exit to normal binding
			case MSG_TV_DISCONNECT:
			// Both messages reset everything: both keyboards are hidden, all four flags are
			// cleared and the state returns to INACTIVE, which also stops any delayed callKeyboard
			// show.
			case MSG_TV_STATUS_REMOCON:
				WLog.d(LOG_TAG, "REMOCON came");

				 // The number edit view is hidden unless the state is NUM_KEYBOARD.
				 if (_state!=NUM_KEYBOARD)
					  _numController.hideEditView();

				if (tiggerEditText != null && _isTigerKeyboardVisible)
				{
					_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
				}
				if (pigletEditText != null && _isPigletKeyboardVisible)
				{
					_input.hideSoftInputFromWindow(pigletEditText.getWindowToken(),	0);
				}

				_isPigletKeyboardVisible = false;
				_isTigerKeyboardVisible = false;
				_isTigerKeyboardneeded = false;
				_isPigletKeyboardneeded = false;
				_state =INACTIVE;		
				result = true;
				break;
			default:
				result = super.onEvent(args);
		}
		return result;
	}

	private void requestFocusForView(final View view)
	{
		// Making the view focusable in touch mode first matters because, in touch mode,
		// requestFocus does not move focus to a view that cannot take it in that mode.
		view.setFocusableInTouchMode(true);
		view.requestFocus();

	}

	private void requestFocusForViewViaPost(final View view)
	{
		// Runs on the view's message queue about 100 ms later and also sets plain focusability, so
		// focus is reapplied after changes made while handling the current event.
		view.postDelayed(new Runnable()
		{

			@Override
			public void run()
			{
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				view.requestFocus();
			}
		}, 100);
	}

	/**
	 * Sends the command of the clicked button when connected
	 */
	private void number_click(View button, int mode)
	{
		// Clicks while disconnected are dropped, so no digit is appended either.
		if(_actionProvider.isConnect())
		{
			WLog.d("TabController", Integer.toString(button.getId()));
			sendCommand(button.getId());
		}
	}

	/**
	 * Shows the number keyboard if it is opened in tv remote view
	 */
	private void callKeyboard(final EditText	editText ,final boolean singleline,final int type)
	{
		// The flag is set before the delay so that any event in between that clears it cancels the
		// show.
		_isPigletKeyboardneeded = true;

		// If the NumbersController already reports its input visible, nothing is posted, but the
		// needed flag stays set.
		if (!_numController.is_isInputVisible())
		{
			// new Handler() binds to the calling thread's looper, so the runnable runs on the
			// thread that handled the event.
			new Handler().postDelayed(new Runnable()
			{

				@Override
				public void run()
				{
					// All three conditions are re-checked after the delay because remote status,
					// metadata or sync events may have changed them. A failed check clears the
					// needed flag.
					if (_isPigletKeyboardneeded && !_isTigerKeyboardVisible && _state == SYS_KEYBOARD)
					{
						WLog.d(LOG_TAG, "callKeyboard()");
						// Only REMOTETV shows the keyboard. On other pages the needed flag stays
						// true, and event 13315 shows the keyboard when the user returns.
						if (_currentpage == REMOTETV && editText != null)
						{
								_numController.showEditView(singleline, true);
								editText.setInputType(type);
								requestFocusForView(editText);
								if (_isTigerKeyboardVisible && tiggerEditText != null)
								{
									_input.hideSoftInputFromWindow(tiggerEditText.getWindowToken(), 0);
									_isTigerKeyboardVisible = false;
								}
								if (!_isPigletKeyboardVisible)
								{
									_input.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
									_isPigletKeyboardVisible = true;
								}
						}
					}
					else
					{
						_isPigletKeyboardneeded = false;
					}

				}
			}, 100);

		}
	}

	/**
	 * Sends the remocon code stored in the tag of the button with the given id
	 * and appends its number to the edit view
	 * 
	 * @param id
	 *            id of the button
	 */
	void sendCommand (int id)
	{
		// An id of -1 is skipped, so nothing is sent.
		if (id != -1)
		{
			REMOCONCODE remoconcode = REMOCONCODE.REMOCON_INVALID;
			Integer remocontype = 0;
			// The view must be a BtnWithTwoStateView. Its tag holds a Command whose first and
			// second parts are the remocon code and type, and whose optional third part is text
			// for the edit view.
			View view = _view.findViewById(id); 
			Command c = (Command) ((BtnWithTwoStateView) view).getBtnTag(R.id.tag_KEY_1);
			// Without a Command the send still happens, using REMOCON_INVALID and type 0.
			if (c != null)
			{
				remoconcode = (REMOCONCODE) c.get_firstCommand();
				remocontype = (Integer) c.get_secondCommand();
			}
			if (c != null && c.get_thirdCommand() != null)
			{
				_numController.appendNumberToEdit( c.get_thirdCommand().toString());
			}
			// Sent after any text has been appended, with a fixed 200 as the last argument.
			_actionProvider.sendRemocon(remoconcode, remocontype, 200);
		}
	}

	/**
	 * Returns the flag this class keeps, not the result of a query to the input method.
	 */
	public boolean is_isPigletKeyboardVisible()
	{
		return _isPigletKeyboardVisible;
	}

}
