/*
 * Turns touches on the game-pad screen into remote-control key codes sent through the action
 * provider, and reacts to connection and animation events. A transparent overlay hit-tests every
 * finger against a fixed table of buttons, so several buttons can be held at once. Each pressed
 * view is remembered per pointer until the finger lifts or slides off. Swipes and flings on the
 * surface become direction keys, sent as a press (type 2) that is later released (type 3). A held
 * arrow button is repeated by a background thread. That thread shares `_isAuto`, `_rccode`,
 * `_type`, `previousId` and `previousRemoconType` with the UI thread, which wakes it through
 * `notifyAll` on `_sendingThreadSleepObject`. On disconnect the screen shows a dialog and moves on
 * to device discovery.
 */
package com.samsung.remoteTV.model.controllers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.AnimationData;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.doteAnimation.Panel;
import com.samsung.remoteTV.doteAnimation.TileAnimation;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.model.TvRemoconApiWrapper;
import com.samsung.remoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.remoteTV.presentation.GamePadActivity;
import com.samsung.remoteTV.view.controls.FadingButton;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.Hashtable;

/**
 * Implements AnimationListener only so that `onAnimationEnd` can fix the number panel's final
 * margins after its slide animation.
 */
public class GamePadController extends Controller implements IEvents, AnimationListener 
{
	/**
	 * Action codes passed to `sendCommandByID`; they choose which press or release branch handles
	 * a view.
	 */
	public static final int FROM_ACTION_DOWN = 4;
	public static final int FROM_ACTION_MOVE = 5;
	public static final int FROM_ACTION_POINTER_UP= 7;
	public static final int FROM_ACTION_UP = 6;
	
	private GamePadController _ptr;
	private final float _tresholdPixel = 100.0f;
	/**
	 * Width given to the number panel's layout params and the distance it slides; a left margin of
	 * `-offset` parks it off screen.
	 */
	int offset = 400;
	/**
	 * Toggled by touching `ch_full_simple`; while true, `findViewByCoords` returns null for any
	 * hit inside `abcd_holder` or `return_exit_holder`.
	 */
	private boolean _simple = false;
	private boolean _ispHorizontal;
	private float pmPreviousX;
	private float pmPreviousY;
	private boolean _isHorizontal;
	private boolean _isfirstMove;
	private float mPreviousX;
	private float mPreviousY;
	private boolean _isAutoconnectNeeded;
	/**
	 * Direction whose press (type 2) was last sent by `sendCommand`; `sendCommandOnlyRelease()`
	 * sends its release and resets it to SPIN_NOTYET.
	 */
	private int _spinDirection = SPIN_NOTYET;
	
	/**
	 * Raw screen position of the touch-down, used to measure how far a gesture has travelled for
	 * `speed_Force`.
	 */
	private float _firstCoordX;
	private float _firstCoordY;
	
	private boolean _isFistkeysent = false;
	
	/**
	 * Divisors that turn accumulated drag distance into sector numbers in `perform_switch`; read
	 * from settings on each touch-down and must be non-zero.
	 */
	private int _sensivityX;
	private int _sensivityY;
	
	/**
	 * Event time of the touch-down in milliseconds, the start point for the elapsed time in the
	 * speed formula.
	 */
	private long _firstTime;
	
	/**
	 * Task started by `sendAuto`; a new one is not started while this one is still RUNNING.
	 */
	private AsyncTask<Integer, Integer, Integer> _delay_auto;
	
	/**
	 * Started on each touch-down to sleep `animationTimeout` (400 ms). A fling only sends a
	 * direction while this task is not FINISHED, so only flings ending within 400 ms of the
	 * touch-down count.
	 */
	private AsyncTask<Integer, Integer, Integer> _flingTime;
	/**
	 * Lets `onTouchMove` synthesize a touch-down when a move arrives without one; cleared when a
	 * first-finger fling ends.
	 */
	private boolean _isTouchDownOccurred;
	/**
	 * First-finger step deltas and integer drag paths; the `p_` fields below hold the same state
	 * for the second pointer.
	 */
	private float _dx;
	private float _dy;
	private int _dragpathX;
	private int _dragpathY;
	private float p_dx;
	private float p_dy;
	private int p_dragpathX;
	private int p_dragpathY;
	private float p_firstCoordX;
	private float p_firstCoordY;
	private boolean _isOutofBonds;
	private int _motionPath;
	/**
	 * True while an arrow button is held and the sending thread should keep repeating `_rccode`.
	 */
	private boolean _isAuto = false;
	/**
	 * Wait, in milliseconds, between repeats of a held arrow key, and the delay before its first
	 * repeat.
	 */
	private int INTERVAL_FOR_AUTO_REMOCODES = 500;
	private Object _sleepObject = new Object();
	/**
	 * Time of the last repeated press; together with MINIMAL_THRESHOLD it spaces repeats at least
	 * 50 ms apart.
	 */
	private long _previousCommandSendTime = 0;
	
	/**
	 * 2 once the sending thread has started pressing a held key, so the key-up path sends a
	 * release (type 3) instead of a fresh command; 0 otherwise.
	 */
	private int previousRemoconType = 0;
	/**
	 * View id of the arrow being auto-repeated, or -1 when none is.
	 */
	private int previousId = -1;
	/**
	 * Set when a new arrow touch cancelled a running repeat; the following key-up then only
	 * cancels and does not run `arrowActionUp`.
	 */
	private boolean interruptionHappend = false;
	
	/**
	 * Monitor the sending thread waits on; UI-side code calls `notifyAll` on it after changing the
	 * repeat state so the thread re-reads it at once.
	 */
	private final Object _sendingThreadSleepObject = new Object();
	private boolean flag = false;
	/**
	 * Key code the sending thread repeats; REMOCON_INVALID means nothing is armed.
	 */
	private REMOCONCODE _rccode = REMOCONCODE.REMOCON_INVALID;
	
	Model _currentModel;
	/**
	 * Hit-test table filled by `initChilds`; slots 4 to 7 must hold the four arrow views because
	 * `isArrowView` compares against them.
	 */
	View[] childs;
	/**
	 * Second command (type) of the armed arrow, or -1 when none is armed; the sending thread only
	 * sends while it is not -1.
	 */
	private Integer _type = -1;
	private CommandTimer _commandTimer;
	/**
	 * Sector numbers from the previous `perform_switch` call; a change in them is what triggers a
	 * direction key.
	 */
	private int _prev_remainderX;
	private int _prev_remainderY;
	private int p_prev_remainderX;
	private int p_prev_remainderY;
	/**
	 * Maps a pointer id to the view that pointer is currently pressing. An entry is removed as
	 * soon as the finger leaves that view or lifts, so each press gets exactly one release-side
	 * command.
	 */
	private Hashtable<Integer, View> _fingerContainer;
	private WifiController _wifi_controller;
	/**
	 * `_bar` lives in `_dialog`, the calibration progress dialog; `_dialog2` holds the calibrate
	 * button that starts it.
	 */
	ProgressBar _bar;
	AlertDialog _dialog;
	AlertDialog _dialog2;
	Button _button;
	TextAndButtonView _smartHubButtonView;
	
	/**
	 * In milliseconds; it is both the fling window after a touch-down and the per-type debounce in
	 * `playLiteDoteAnimation`.
	 */
	static final int animationTimeout = 400;
	
	/**
	 * `isPlayingAnimation` ORs the four direction flags.
	 */
	private static boolean _isPlaying_animation = false;
	private static boolean _isPlaying_animation_Up = false;
	private static boolean _isPlaying_animation_Down = false;
	private static boolean _isPlaying_animation_Left = false;
	private static boolean _isPlaying_animation_Right = false;
	/**
	 * Last start time of each dot animation, indexed by the AnimationType ordinal; the 12 slots
	 * bound the ordinals that can be stored.
	 */
	static long[] animationStartTime = new long [12];
	
	/**
	 * The four direction ImageViews that `nullifyAll` stops and hides.
	 */
	static int[] _animationHolderList = new int []{
		R.id.game_move_up_animation,
		R.id.game_move_down_animation,
		R.id.game_move_left_animation,
		R.id.game_move_right_animation,
	};
	
	/**
	 * Direction codes used both by the gesture code and as switch labels; SPIN_NOTYET means no
	 * direction is pressed.
	 */
	public static final int SPIN_NOTYET = -1;
	public static final int SPIN_UP = 0;
	public static final int SPIN_DOWN = 1;
	public static final int SPIN_LEFT = 2;
	public static final int SPIN_RIGHT = 3;
	private FadingButton _pre_chButton;
	private FadingButton _minusButton;
	private FadingButton _0Button;
	private FadingButton _9Button;
	private FadingButton _8Button;
	private FadingButton _7Button;
	private FadingButton _6Button;
	private FadingButton _5Button;
	private FadingButton _4Button;
	private FadingButton _3Button;
	private FadingButton _2Button;
	private FadingButton _1Button;
	private Button _dButton;
	private Button _cButton;
	private Button _bButton;
	private Button _aButton;
	private CheckBox _ch_full_simple_chkbtn;
	private Button _exitButton;
	private Button _returnButton;
	private Button _123showButton;
	
	private Button _enterButton;

	private Button _123hideButton;

	private RelativeLayout _numbersHolderLayout;
	
	/**
	 * True while the number panel is open. It enables hit-testing of number buttons and suppresses
	 * direction animations.
	 */
	private boolean _isConsoleOpened;
	
	/**
	 * Maps "UP", "DOWN", "LEFT" and "RIGHT" to the key codes the current model assigns to swipes.
	 */
	private Hashtable<String, REMOCONCODE> _behavior;
	
	/**
	 * A single params object reused for every margin change of the number panel.
	 */
	private RelativeLayout.LayoutParams _lparam;

	private Panel _panelAnimation;
	
	private Thread _commandSendingThread;
	
	private class CommandTimer extends AsyncTask<Integer, Integer, Long> 
	{
		@Override
		protected Long doInBackground(Integer... params) 
		{
			return 0L;
		}
	}

	/**
	 * The steps run in order: the hit table first, then dialogs, then button lookup before
	 * listeners are attached to those fields. Gesture behaviour and the overlay listener come
	 * next, and the sending thread starts last, once every field it reads is set.
	 */
	public GamePadController(
			View view,
			EventProvider eventProvider,
			IActionProvider actionProvider,
			GestureProvider gestureprovider,
			SettingsProvider settingsProvider,
			Model currentModel) 
	{
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
		_ptr = this;
		_currentModel = currentModel;
		// 26 slots, matching indices 0 to 25 filled by `initChilds`.
		childs = new View [26];
		initChilds();
		
		Context mContext = _view.getContext();
		_wifi_controller = new WifiController(_view, _eventProvider, _actionProvider, _gestureProvider, _settings);
		
		LayoutInflater inflater = LayoutInflater.from(_view.getContext());
		View layout = inflater.inflate(R.layout.calibration, null);
		View layout2 = inflater.inflate(R.layout.calibration_dialog, null);
		_bar = (ProgressBar) layout.findViewById(R.id.calibrate_progressbar);
		_bar.setProgress(0);
		_button = (Button)layout2.findViewById(R.id.calibrate_button);
		
		_fingerContainer = new Hashtable<Integer, View>();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setView(layout);
		_dialog = builder.create();
		// The same builder is reused; `create()` captured `layout` for `_dialog`, and this second
		// `create()` gives `_dialog2` the calibrate layout.
		builder.setView(layout2);
		_dialog2 = builder.create();
		
		setButtons();
		setOnClickListeners();

		_behavior = currentModel.getGestureBehavior();
		
		_lparam = new RelativeLayout.LayoutParams(offset,  RelativeLayout.LayoutParams.WRAP_CONTENT);
		new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.FILL_PARENT, AbsoluteLayout.LayoutParams.FILL_PARENT, 0, 0);
	    View sclo_view = _view.findViewById(R.id.sklo);
	    
	    // Every touch on the `sklo` overlay is hit-tested here against `childs` instead of being
	    // delivered to the buttons, which lets each finger press its own button.
	    sclo_view.setOnTouchListener(
				new OnTouchListener() 
				{
					public boolean onTouch(View v, MotionEvent event) 
					{
						final int action = event.getAction();
						
						// ACTION_MASK strips the pointer index; `(action & 0xff00) >> 8` below
						// extracts it. For example, 0x0105 is ACTION_POINTER_DOWN for pointer
						// index 1.
						switch ((action & MotionEvent.ACTION_MASK))
						{
							case MotionEvent.ACTION_MOVE:

								View tmp;
								// With one finger: if it has moved off the view it pressed, that
								// view is un-highlighted and sent as a MOVE action. Moving onto a
								// new view does not press it.
								if (event.getPointerCount() == 1) 
								{
									float x = event.getX((event.getAction() & 0xff00)>> 8);
									float y = event.getY((event.getAction() & 0xff00)>> 8);
									
										View but = findViewByCoords(x, y);
										if (but == _fingerContainer.get(event.getPointerId((event.getAction() & 0xff00)>> 8)))
										{
											
										}
										else
										{
											tmp = _fingerContainer.get(event.getPointerId((event.getAction() & 0xff00)>> 8));
											if (tmp != null) 
											{
												Highlight(tmp, false);
												sendCommandByID(tmp, FROM_ACTION_MOVE);	
												_fingerContainer.remove(event.getPointerId((event.getAction() & 0xff00)>> 8));
											}
										}
										
									break;
								} 
								else 
								{
									// With two or more fingers only pointers 0 and 1 are checked,
									// and keys 0 and 1 are used directly as pointer ids in the
									// map.
									float x = event.getX(0);
									float y = event.getY(0);
									
									if (findViewByCoords(x, y) == _fingerContainer.get(0))
									{
										
									}
									else
									{
										tmp = _fingerContainer.get(0);
										if (tmp != null)
										{
											Highlight(tmp, false);
											sendCommandByID(tmp, FROM_ACTION_MOVE);	
											_fingerContainer.remove(0);
										}
										
										
										// This break leaves the whole switch, so pointer 1 is not
										// checked in the event where pointer 0 left its view.
										break;
									}
									
								
								
									float x1 = event.getX(1);
									float y1 = event.getY(1);
									
									if (findViewByCoords(x1, y1) == _fingerContainer.get(1))
									{
										
									}
									else
									{
										tmp = _fingerContainer.get(event.getPointerId(1));
										if (tmp != null)
										{
											Highlight(tmp, false);
											sendCommandByID(tmp, FROM_ACTION_MOVE);	
											_fingerContainer.remove(event.getPointerId(1));
										}
									}
								}
								break;
								
							case MotionEvent.ACTION_CANCEL:
							// A cancelled gesture un-highlights and releases every held view as
							// if each finger had lifted.
								for (View held : _fingerContainer.values())
								{
									Highlight(held, false);
									sendCommandByID(held, FROM_ACTION_UP);
								}
								_fingerContainer.clear();
								break;
								
							case MotionEvent.ACTION_UP:
									
									tmp = _fingerContainer.get(event.getPointerId((event.getAction() & 0xff00)>> 8));
									if (tmp != null) 
									{
										Highlight(tmp, false);
										sendCommandByID(tmp, FROM_ACTION_UP);	
										_fingerContainer.remove(event.getPointerId((event.getAction() & 0xff00)>> 8));
									}	
								break;
							
							case MotionEvent.ACTION_POINTER_UP:
									
									tmp = _fingerContainer.get(event.getPointerId((event.getAction() & 0xff00)>> 8));
									if (tmp != null) 
									{
										Highlight(tmp, false);
										sendCommandByID(tmp, FROM_ACTION_POINTER_UP);	
										_fingerContainer.remove(event.getPointerId((event.getAction() & 0xff00)>> 8));
									}	
								break;
							
							// Only the first finger runs `MakeActionById`, so showing or hiding
							// numbers and the simple toggle react to the first finger and not to
							// later ones.
							case MotionEvent.ACTION_DOWN:
								{

										float x = event.getX((event.getAction() & 0xff00)>> 8);
										float y = event.getY((event.getAction() & 0xff00)>> 8);
										
										View but = findViewByCoords(x, y);
										if (but != null)
										{
											_fingerContainer.put(event.getPointerId((event.getAction() & 0xff00)>> 8), but);
											WLog.d("hello", but.getClass().getName(), false);
											Highlight(but, true);
											
											MakeActionById(but);
											sendCommandByID(but, FROM_ACTION_DOWN);
										}
								}
								break;
							
							case MotionEvent.ACTION_POINTER_DOWN:
								{

										float x1 = event.getX((event.getAction() & 0xff00)>> 8);
										float y1 = event.getY((event.getAction() & 0xff00)>> 8);
										
										View but1 = findViewByCoords(x1, y1);
										if (but1 != null)
										{
											_fingerContainer.put(event.getPointerId((event.getAction() & 0xff00)>> 8), but1);
											WLog.d("hello1", but1.getClass().getName(), false);
											Highlight(but1, true);
											
											sendCommandByID(but1, FROM_ACTION_DOWN);
										}
								}
								break;
							
								default:
									break;
						}

						// Always consumes the event, so the views beneath never receive these
						// touches.
						return true;
					}

				});

	    _panelAnimation = (Panel)_view.findViewById(R.id.game_pad_panel);
	    _panelAnimation.set_tilesXOffset(-2.0f);
	      
	    _panelAnimation.set_tilesYOffset(5.0f);
	    
		_commandSendingThread = new Thread(getSendingRunnable());
		_commandSendingThread.setName("backgroundGamePad");
		_commandSendingThread.start();
		broadcastEvent(new Args<Object, Object>(this, 13416, null));
		
	}


	
	/**
	 * A device-deletion message is handled first. Other ids fall to the numeric switch, and
	 * anything unhandled there goes to the superclass.
	 */
	@Override
	public boolean onEvent(Args<?, ?> args) 
	{
		boolean result = true;
		switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID))
		{
		case MSG_UPNP_DEVICE_DELETED:
			// Reacts only when the deleted device's MAC equals the saved server's MAC, and then
			// reposts as the disconnect event 13334.
			if(_actionProvider.getSavedServerInfo().m_szMAC.equals(((TVINFO)args._data).m_szMAC))
				broadcastEvent(new Args<Object, Object>(this, 13334, null));
			break;
		default:
			result = false;
			break;
		}
		
		if (result)
			return true;
		
		switch (args._eventID)
		{
		// Forces portrait, stops the direction ImageView animations and requests a collection.
		case 13313:
		case 13314:
		{ 
			((GamePadActivity)_view.getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			nullifyAll();
			System.gc();
			return true;
		}
		
		// TV disconnected
		case 13334:
			WLog.d("device list", "msg_disconnect in gamepadcontroller");
			final Dialog disconnecDialog = buildDialog(R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail, R.string.string_Ok);
			// After 3 s the dialog is checked again. If the user already pressed its button, the
			// dialog is gone and this does nothing, so discovery is opened only once.
			new Handler().postDelayed(new Runnable() {
	            @Override
	            public void run() {
	            	if (disconnecDialog.isShowing())
	            	{
	            		if (_dialog.isShowing())
	            			_dialog.dismiss();
	            		disconnecDialog.dismiss();
		            	((RemoteController)_actionProvider).clearDeviceList();
						_actionProvider.setConnectToDefaultTV(1);
						_isAutoconnectNeeded = true;
						showDeviceDiscoveryActivity(true);
	            	}
	            }
	        }, 3000);
			break;
			
		// show the calibration dialog
		case 13358:
			_dialog2.show();
			return true;
			
		// play the dot animation
		case 13415:
			// The instanceof test also filters out null data.
			if (args._data instanceof AnimationData)
				playLiteDoteAnimation((AnimationData)args._data);
			return true;
			
		default:
			break;
		}
		return super.onEvent(args);

	}
	
	/**
	 * Builds and shows a title-less dialog. A resource id of 0 skips that part and leaves its view
	 * at the layout's own visibility; the button, if present, starts the reconnect flow.
	 */
	private Dialog buildDialog (int resTitle, int resMessage, int resButtonName)
	{
		final Dialog dialog = new Dialog(_view.getContext());
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		LayoutInflater contentInflater = ((GamePadActivity)_view.getContext()).getLayoutInflater();
		View content = contentInflater.inflate(R.layout.dialog_view, null);

		if (resTitle != 0)
		{
			((TextView)content.findViewById(R.id.dialog_title)).setText(resTitle);
			content.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
		}
		
		if (resMessage != 0)
		{
			((TextView)content.findViewById(R.id.dialog_message)).setText(resMessage);
			content.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
		}
		
		if (resButtonName != 0)
		{
			((Button)content.findViewById(R.id.dialog_button)).setText(resButtonName);
			content.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);
			content.findViewById(R.id.dialog_button).setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					WLog.d("Reconnect","Clicked");
					// Same reconnect path as the 3 s timeout: clear devices, mark the default TV
					// for connection, and open discovery asking it to auto-connect.
					_isAutoconnectNeeded = true;
					((RemoteController)_actionProvider).clearDeviceList();
					_actionProvider.setConnectToDefaultTV(1);
					showDeviceDiscoveryActivity(true);
					dialog.cancel();
					dialog.dismiss();
				}
			});
		}
			
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.addContentView(content, params);
		
		dialog.show();
		
		return dialog;
	}
	
	/**
	 * Disconnects only when connected and asked to. It then broadcasts radio state 0, passes the
	 * auto-connect flag, default MAC, device list and device state to discovery, and finishes this
	 * activity.
	 */
	private void showDeviceDiscoveryActivity(boolean mustDisconnect)
	{
		if(_actionProvider.isConnect() && mustDisconnect)
			disconnectTV();

		sendBroadcast();
		Intent i = new Intent (((GamePadActivity)_view.getContext()), DeviceDiscoveryActivity.class);
		i.putExtra("AUTOCONNECT", _isAutoconnectNeeded);
		i.putExtra("TVINFO", _settings.getDefaultTVMAC());
		i.putExtra("DEVICESLIST", ((RemoteController)_actionProvider).getDeviceList());
		i.putExtra("ApiStateData", _actionProvider.getDeviceState());
		((GamePadActivity)_view.getContext()).startActivity(i);
		((GamePadActivity)_view.getContext()).finish();
	}

	private void disconnectTV()
	{
		_actionProvider.disconnectTV();
	}

	private void sendBroadcast()
	{
		Intent intent = new Intent("UPDATE_RADIO_STATE");
		intent.putExtra("RADIOSTATE_N", 0);
		_view.getContext().sendBroadcast(intent);
	}

	/**
	 * Fills the bar one step every 3 ms in the background, so a maximum of 100 takes about 300 ms.
	 * The loop stops early once the bar is no longer shown, and `onPostExecute` closes the dialog
	 * and resets the bar for the next run.
	 */
	private void run_calibration() 
	{
	    AsyncTask<Integer, Integer, Integer> task = new AsyncTask<Integer, Integer, Integer>()
	    {

			@Override
			protected Integer doInBackground(Integer... params)
			{
				broadcastEvent(new Args<Object, Object>(this, 13364, null));
		        while (_bar.getProgress() < _bar.getMax()) 
		        {
		        	_bar.incrementProgressBy(1);
	            	if(!_bar.isShown())
	            	{
	            		break;
	            	}
		            try 
		            {
		                Thread.sleep(3);
		            } 
		            catch (InterruptedException e) 
		            {
		                e.printStackTrace();
		            }
		        }
				return null;
			}
			@Override
			protected void onPostExecute(Integer integer) 
			{
				super.onPostExecute(integer);
				_dialog.dismiss();
				_bar.setProgress(0);
			}
	    };
	    task.execute(0);
	}
	/**
	 * Must run before `setOnClickListeners`, which dereferences every field set here; only
	 * `_enterButton` is null-checked there.
	 */
	void setButtons()
	{
		_numbersHolderLayout = (RelativeLayout)_view.findViewById(R.id.numbers_holder);

		_enterButton = (Button)_view.findViewById(R.id.enter);
		_123showButton = (Button)_view.findViewById(R.id.button_show_123);
		_123hideButton = (Button)_view.findViewById(R.id.button_hide_123);
		_returnButton = (Button)_view.findViewById(R.id.game_pad_button_return);
		_exitButton = (Button)_view.findViewById(R.id.game_pad_button_exit);
		_1Button = (FadingButton)_view.findViewById(R.id.number_1);
		_2Button = (FadingButton)_view.findViewById(R.id.number_2);
		_3Button = (FadingButton)_view.findViewById(R.id.number_3);
		_4Button = (FadingButton)_view.findViewById(R.id.number_4);
		_5Button = (FadingButton)_view.findViewById(R.id.number_5);
		_6Button = (FadingButton)_view.findViewById(R.id.number_6);
		_7Button = (FadingButton)_view.findViewById(R.id.number_7);
		_8Button = (FadingButton)_view.findViewById(R.id.number_8);
		_9Button = (FadingButton)_view.findViewById(R.id.number_9);
		_0Button = (FadingButton)_view.findViewById(R.id.number_0);
		_minusButton = (FadingButton)_view.findViewById(R.id.number_minus);
		_pre_chButton = (FadingButton)_view.findViewById(R.id.number_PRE_CH);
		_ch_full_simple_chkbtn = (CheckBox)_view.findViewById(R.id.ch_full_simple);

	}
	
	/**
	 * Each button carries its Command as a tag under `tag_KEY_1`, holding the key code first and
	 * the type second. On FadingButtons the tag sits on the inner button from `getButton()`.
	 */
	OnClickListener buttonOnClickListener = new OnClickListener() 
	{
		
		@Override
		public void onClick(View v) 
		{

			switch (v.getId()) 
			{
			// Swaps the prompt dialog for the progress dialog before starting the run, since the
			// loop stops as soon as the bar is not shown.
			case R.id.calibrate_button:
				_dialog2.dismiss();
				_dialog.show();
				run_calibration();
				break;
			
			case R.id.number_1:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_1Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_1Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				
				break;
				
			case R.id.number_2:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_2Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_2Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_3:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_3Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_3Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_4:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_4Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_4Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_5:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_5Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_5Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_minus:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_minusButton.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_minusButton.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_6:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_6Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_6Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				
				break;
				
			case R.id.number_7:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_7Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_7Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_8:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_8Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_8Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_9:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_9Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_9Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_0:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_0Button.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_0Button.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				
			case R.id.number_PRE_CH:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_pre_chButton.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_pre_chButton.getButton().getTag(R.id.tag_KEY_1)).get_secondCommand());
				
				break;
			
			case R.id.game_pad_button_return:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_returnButton.getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_returnButton.getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
				

			case R.id.game_pad_button_exit:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_exitButton.getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_exitButton.getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;
			
			case R.id.enter:
				_actionProvider.sendRemocon(
						(REMOCONCODE)((Command)_enterButton.getTag(R.id.tag_KEY_1)).get_firstCommand(), 
						(Integer)((Command)_enterButton.getTag(R.id.tag_KEY_1)).get_secondCommand());
				break;

			}
		}
	} ;
	
	void setOnClickListeners() 
	{
		_ch_full_simple_chkbtn.setOnCheckedChangeListener(_full_simple_chkbtn_OnCheckListener);
		if (_enterButton != null)
			_enterButton.setOnClickListener(buttonOnClickListener);
		_returnButton.setOnClickListener(buttonOnClickListener);
		_exitButton.setOnClickListener(buttonOnClickListener);
		_1Button.setOnClickListener(buttonOnClickListener);
		_2Button.setOnClickListener(buttonOnClickListener);
		_3Button.setOnClickListener(buttonOnClickListener);
		_4Button.setOnClickListener(buttonOnClickListener);
		_5Button.setOnClickListener(buttonOnClickListener);
		_6Button.setOnClickListener(buttonOnClickListener);
		_7Button.setOnClickListener(buttonOnClickListener);
		_8Button.setOnClickListener(buttonOnClickListener);
		_9Button.setOnClickListener(buttonOnClickListener);
		_0Button.setOnClickListener(buttonOnClickListener);
		_minusButton.setOnClickListener(buttonOnClickListener);
		_pre_chButton.setOnClickListener(buttonOnClickListener);
		
		_button.setOnClickListener(buttonOnClickListener);
	}

	OnClickListener _123OnClickListener = new OnClickListener() 
	{
		@Override
		public void onClick(View v) 
		{
		}
	}; 
	/**
	 * Checked hides the A-D and return/exit groups, the same groups `findViewByCoords` ignores
	 * while `_simple` is true.
	 */
	CompoundButton.OnCheckedChangeListener _full_simple_chkbtn_OnCheckListener = new CompoundButton.OnCheckedChangeListener() 
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView,		boolean isChecked) 
		{
			if (isChecked)
			{
				_view.findViewById(R.id.abcd_holder).setVisibility(View.GONE);
				_view.findViewById(R.id.return_exit_holder).setVisibility(View.GONE);
			}
			else
			{
				_view.findViewById(R.id.abcd_holder).setVisibility(View.VISIBLE);
				_view.findViewById(R.id.return_exit_holder).setVisibility(View.VISIBLE);
			}
		}
	};

	/**
	 * Ends a swipe. Inside the 400 ms window, and away from the right edge, it sends one direction
	 * for the dominant velocity axis. It always releases any pressed direction afterwards and
	 * consumes the event.
	 */
	@Override
	public boolean onTouchFling(MotionEvent me, float velX, float velY, int fingerIndex) 
	{
		boolean result = false;
		
		int[] g1= new int[2];
		_view.getLocationOnScreen(g1); //X,Y pos of the view on screen

		
		if (!_view.isShown())
			return false;
		
		WLog.d("SENDREMOCON_GESTURE", "onTouchFling", false);

		float delta_T = me.getEventTime() - _firstTime;
		
		if (fingerIndex == 0)
		{
			float delta_X = me.getRawX() - _firstCoordX;
			float delta_Y = me.getRawY() - _firstCoordY;
			mPreviousX = 0.0f;
			mPreviousY = 0.0f;
			// Distance minus 2.5 px per elapsed ms. For example, 300 px in 100 ms gives 50, which
			// is not negative, so the strong switch is used; 200 px in 100 ms gives -50 and the
			// normal one.
			float speed_Force = (float) (Math.sqrt(delta_X*delta_X + delta_Y*delta_Y) - 5/2.0 * delta_T);
			if (_flingTime != null)
				if (_flingTime.getStatus() != Status.FINISHED &&  me.getRawX() < g1[0] + _view.getWidth() - 400)
					if (speed_Force < 0)
						perform_switch(velX, velY);
					else
					{
						perform_strong_switch(velX, velY);
					}
			if (_flingTime != null)
				_flingTime.cancel(true);
			// Resetting the first-move flag makes the next drag choose its axis afresh.
			_isfirstMove = true;
			_isTouchDownOccurred = false;
		}
		else
		{
			pmPreviousX = 0.0f;
			pmPreviousY = 0.0f;
			// The second finger always uses the strong switch, and it compares the view-relative
			// `getX(1)` with screen-based bounds.
			if (_flingTime != null)
				if (_flingTime.getStatus() != Status.FINISHED &&  me.getX(1) < g1[0] + _view.getWidth() - 400)
					perform_strong_switch(velX, velY);
			if (_flingTime != null)
				_flingTime.cancel(true);
		}
		sendCommandOnlyRelease();
		result = true;

		return result;
	}

	/**
	 * Releases any direction pressed by the gesture before the superclass handles the up.
	 */
	@Override
	public boolean onTouchUp(MotionEvent me) 
	{
		boolean result = false;
		
		if (!_view.isShown())
			return false;
		
		
		{
			WLog.d("SENDREMOCON_GESTURE", "onTouchUp", false);
			sendCommandOnlyRelease();
		}
		result = super.onTouchUp(me);

		
		return result;
	}

	/**
	 * Sends one direction for whichever velocity component is larger. If the magnitudes are
	 * exactly equal, neither test holds and nothing is sent.
	 */
	private void perform_strong_switch(float velX, float velY)
	{
		if (Math.abs(velX) > Math.abs(velY))
		{
			_commandTimer = new CommandTimer();

			if (velX > 0) 
			{
				WLog.d("FLICK", "STRONG_RIGHT");
				sendCommandAndDirection(SPIN_RIGHT);
			} 
			else 
			{
				WLog.d("FLICK", "STRONG_LEFT");
				sendCommandAndDirection(SPIN_LEFT);
			}
			_isFistkeysent = true;
		}

		if (Math.abs(velX) < Math.abs(velY))
		{
			_commandTimer = new CommandTimer();

			if (velY > 0) 
			{
				WLog.d("FLICK", "STRONG_DOWN");
				sendCommandAndDirection(SPIN_DOWN);
			} 
			else 
			{
				WLog.d("FLICK", "STRONG_UP");
				sendCommandAndDirection(SPIN_UP);
			}
			_isFistkeysent = true;

		}
	}
	
	/**
	 * Records the gesture start, starts the 400 ms fling window and reloads sensitivities; the
	 * second pointer's start is recorded only when exactly two pointers are down.
	 */
	@Override
	public boolean onTouchDown(MotionEvent me) 
	{
		boolean result = false;
		if (!_view.isShown())
			return false;
		
		
		{
			WLog.d("SENDREMOCON_GESTURE", "onTouchDown", false);
			_firstCoordX = me.getRawX();
			_firstCoordY = me.getRawY();
			_firstTime = me.getEventTime();
			
			mPreviousX = me.getRawX();
			mPreviousY = me.getRawY();
			
			_flingTime = new AsyncTask<Integer, Integer, Integer>()
			{
				@Override
				protected Integer doInBackground(Integer... params) 
				{
					try 
					{
						Thread.sleep(params[0]);
					} 
				    catch (InterruptedException e) 
				    { }
					return null;
				}
			
			};
			_flingTime.execute(animationTimeout);
			_sensivityX = _settings.getPosition_TS_LR();
			_sensivityY = _settings.getPosition_TS_UD();
			
			_isTouchDownOccurred = true;
			_isFistkeysent = false;

		    if(me.getPointerCount()==2)
			{
				p_firstCoordX = me.getX(1);
				p_firstCoordY = me.getY(1);
				pmPreviousX = me.getX(1);
				pmPreviousY = me.getY(1);
			}
			result = true;

		}
		
		return result;
	}

	/**
	 * Builds the drag path on one locked axis and, while the drag is slow, sends a direction each
	 * time the path crosses into a new sensitivity sector.
	 */
	@Override
	public boolean onTouchMove(MotionEvent me)
	{
		boolean result = false;
		int[] g1= new int[2];
		_view.getLocationOnScreen(g1); //X,Y pos of the view on screen

		// Flags touches below the view or within 130 px of its top.
		if(me.getRawY() > (g1[1] + _view.getHeight()) || me.getRawY() < (g1[1]+130))
			_isOutofBonds = true;
		
		if(!_isTouchDownOccurred)
		{
			onTouchDown(me);
		}
		
		float x = me.getRawX();
		float y = me.getRawY();

		// If dy is 0 the ratio is Infinity and the drag counts as horizontal; 0/0 gives NaN, which
		// fails `>= 1`, so it counts as vertical.
		float aspect = Math.abs((x - mPreviousX) / (y - mPreviousY));

		if (_isfirstMove )
			_isHorizontal = aspect>=1;

		// The first move only fixes the axis and adds nothing to the path; the other axis's delta
		// is zeroed afterwards.
		_dx = (!_isfirstMove) ? x - mPreviousX : 0;
		_dy = (!_isfirstMove) ? y - mPreviousY : 0;
		_isfirstMove = false;

		_dx = _isHorizontal ? _dx : 0;
		_dy = _isHorizontal ? 0 : _dy;

		// The int cast drops the fraction of each step, so 100 + 2.7 becomes 102.
		_dragpathX = (int)(_dragpathX + _dx);
		_dragpathY = (int)(_dragpathY + _dy);
		
		float delta_T = me.getEventTime() - _firstTime;
		float delta_X = me.getRawX() - _firstCoordX;
		float delta_Y = me.getRawY() - _firstCoordY;
		float speed_Force = (float) (Math.sqrt(delta_X*delta_X + delta_Y*delta_Y) - 5/2.0 * delta_T);
		// Fires only for slow drags. After 200 ms, for example, the finger must be under 300 px
		// from its start, since 300 - 500 = -200 and the test is strictly below -200. The x
		// position must also be more than 440 px from the right edge.
		if (speed_Force < -200 && me.getRawX() < g1[0] + _view.getWidth() - 440)
		{
			perform_switch(_dragpathX, _dragpathY);
		}

		mPreviousX = x;
		mPreviousY = y;

	    if(me.getPointerCount()==2)
	    {
    		float px = me.getX(1);
    		float py = me.getY(1);

    		float paspect = Math.abs((px - pmPreviousX) / (py - pmPreviousY));
			WLog.d("switch paspect", Float.toString(paspect),false);

    		// Unlike the first finger, the second pointer re-chooses its axis on every move and
    		// uses view-relative coordinates.
    		_ispHorizontal = paspect>=1;
    		p_dx = px - pmPreviousX;
    		p_dy = py - pmPreviousY;
			WLog.d("perform_switch", "p_dx" + Float.toString(p_dx) + "p_dy" + Float.toString(p_dy));
    		p_dx = _ispHorizontal ? p_dx : 0;
    		p_dy = _ispHorizontal ? 0 : p_dy;
			WLog.d("perform_switch_horiz", "p_dx" + Float.toString(p_dx) + "p_dy" + Float.toString(p_dy));
    		p_dragpathX = (int)(p_dragpathX + p_dx);
    		p_dragpathY = (int)(p_dragpathY + p_dy);
    		float pdelta_X = me.getX(1) - p_firstCoordX;
    		float pdelta_Y = me.getY(1) - p_firstCoordY;
    		float paction = (float) (Math.sqrt(pdelta_X*pdelta_X + pdelta_Y*pdelta_Y) - 5/2.0 * delta_T);
    		if (paction < -200 && me.getX(1) < g1[0] + _view.getWidth() - 440)
    		{
    			perform_switch_pointer(p_dragpathX, p_dragpathY);
    			WLog.d("gamemove", "x"+Integer.toString(p_dragpathX)+"y"+Integer.toString(p_dragpathY));
    		}
    		pmPreviousX = px;
    		pmPreviousY = py;
    	}
	    result = true;
		
		return result;
	}

	/**
	 * Integer division truncates toward zero. With a sensitivity of 50, sector 0 covers -49 to 49,
	 * and moving from 0 to 120 changes the sector from 0 to 2. That sends one RIGHT, since each
	 * call sends at most one key per axis however many sectors were crossed.
	 */
	private void perform_switch(int angleX, int angleY)
	{
		int sector_numberX = angleX/ (_sensivityX);
		int sector_numberY = angleY/ (_sensivityY);
		
		if (sector_numberX != _prev_remainderX)
		{
			WLog.d("perform_switch", "first");
			_commandTimer = new CommandTimer();

			if (sector_numberX-_prev_remainderX>0) 
				sendCommandAndDirection(SPIN_RIGHT);
			else
				sendCommandAndDirection(SPIN_LEFT);
			
			_isFistkeysent = true;
		}

		if (sector_numberY != _prev_remainderY)
		{
			WLog.d("perform_switch", "first");
			_commandTimer = new CommandTimer();

			if (sector_numberY-_prev_remainderY>0) 
				sendCommandAndDirection(SPIN_DOWN);
			else
				sendCommandAndDirection(SPIN_UP);
			
			_isFistkeysent = true;
		}
		
		_prev_remainderX = sector_numberX;
		_prev_remainderY = sector_numberY;

	}
	
	/**
	 * Same sector logic as `perform_switch`, but with the second pointer's own previous sectors,
	 * so the two fingers do not disturb each other.
	 */
	private void perform_switch_pointer(int angleX, int angleY)
	{
		int sector_numberX = angleX/ (_sensivityX);
		int sector_numberY = angleY/ (_sensivityY);

		if (sector_numberX != p_prev_remainderX)
		{
			WLog.d("perform_switch", "pointer");
			_commandTimer = new CommandTimer();

			if (sector_numberX-p_prev_remainderX>0) 
			{
				sendCommandAndDirection(SPIN_RIGHT);
			} 
			else 
			{
				sendCommandAndDirection(SPIN_LEFT);
			}
			_isFistkeysent = true;
		}

		if (sector_numberY != p_prev_remainderY)
		{
			WLog.d("perform_switch", "pointer");
			_commandTimer = new CommandTimer();

			if (sector_numberY-p_prev_remainderY>0) 
			{
				sendCommandAndDirection(SPIN_DOWN);
			} 
			else 
			{
				sendCommandAndDirection(SPIN_UP);
			}
			_isFistkeysent = true;
		}
		
		p_prev_remainderX = sector_numberX;
		p_prev_remainderY = sector_numberY;
	}
	
	/**
	 * Same dominant-axis choice as `perform_strong_switch`; only the log tags differ.
	 */
	private void perform_switch(float velX, float velY)
	{

		if (Math.abs(velX) > Math.abs(velY))
		{
			_commandTimer = new CommandTimer();

			if (velX > 0) 
			{
				WLog.d("FLICK", "RIGHT");
				sendCommandAndDirection(SPIN_RIGHT);
			} 
			else 
			{
				WLog.d("FLICK", "LEFT");
				sendCommandAndDirection(SPIN_LEFT);
			}
			_isFistkeysent = true;
		}

		if (Math.abs(velX) < Math.abs(velY))
		{
			_commandTimer = new CommandTimer();

			if (velY > 0) 
			{
				WLog.d("FLICK", "DOWN");
				sendCommandAndDirection(SPIN_DOWN);
			} 
			else 
			{
				WLog.d("FLICK", "UP");
				sendCommandAndDirection(SPIN_UP);
			}
			_isFistkeysent = true;

		}

	}
	
	private static final String LOG_TAG_SSEO = "SSEO_SendRemocon>>";
	private static final String LOG_TAG_ARROW = "sendRemocon_Arrow>>";
	private static final String LOG_TAG_ACTION = "sendRemocon_ACTION>>";
	
	@Override
	public void onAnimationStart(Animation animation)
	{
	}

	/**
	 * A TranslateAnimation moves only the drawing, so at its end the real margins are set to
	 * match. An open panel sits at margin 0; a closed one is parked at `-offset`, hidden, and the
	 * show button returns.
	 */
	@Override
	public void onAnimationEnd(Animation animation)
	{
		if (_isConsoleOpened){
			_lparam.setMargins(0, 0, 0, 0);
			_numbersHolderLayout.setLayoutParams(_lparam);
		}
		else {
			_lparam.setMargins(-offset, 0, 0, 0);
			_numbersHolderLayout.setLayoutParams(_lparam);
			_numbersHolderLayout.setVisibility(View.GONE);
			_123showButton.setVisibility(View.VISIBLE);
		}
		
	}

	@Override
	public void onAnimationRepeat(Animation animation)
	{

	}


	/**
	 * Broadcasts event 13415, which `onEvent` routes to `playLiteDoteAnimation`. The holder's size
	 * is halved in integer arithmetic before it becomes a float.
	 */
	private void sendDirection(int direction){


		if (direction == SPIN_UP){
			float x = _view.findViewById(R.id.game_pad_move_holder).getWidth() / 2;
			broadcastEvent(new Args<Object, Object>(this, 13415, new AnimationData(x, 60f, TileAnimation.AnimationType.NorthTriangles)));
		}
		if (direction == SPIN_DOWN){
			float x = _view.findViewById(R.id.game_pad_move_holder).getWidth() / 2;
			
			broadcastEvent(new Args<Object, Object>(this, 13415, new AnimationData(x, 80f, TileAnimation.AnimationType.SouthTriangles)));
		}
		if (direction == SPIN_LEFT){
			float y = _view.findViewById(R.id.game_pad_move_holder).getHeight() / 2;
			broadcastEvent(new Args<Object, Object>(this, 13415, new AnimationData(80f, y, TileAnimation.AnimationType.WestTriangles)));
		}
		if (direction == SPIN_RIGHT){
			float y = _view.findViewById(R.id.game_pad_move_holder).getHeight() / 2;
			broadcastEvent(new Args<Object, Object>(this, 13415, new AnimationData(100f, y,  TileAnimation.AnimationType.EastTriangles)));
		}
	}
	
	/*
	 * sendRemocon
	 */
	
	private boolean canselAutoSending(int previousId) 
	{
		boolean result = false;
		if (_isAuto)
		{
			WLog.d("sendRemocon", "---------canselAutoSending", false);
			ItemDescription itemDescription = (ItemDescription) _currentModel.get_associationTable().get(previousId);
			Command command = null;
			if (itemDescription != null)
				command = itemDescription.get_command();
			arrowActionUp(command, previousId, true);
			result = true;
		}
		return result;

	}
	
	/**
	 * If a repeat is active, sends the release (type 3) for the repeated code and clears all
	 * repeat state, so the sending thread goes idle on its next check; returns whether anything
	 * was cancelled.
	 */
	private boolean canselAutoSending() 
	{
		boolean result = false;
		
		if (_isAuto)
		{
			_actionProvider.sendRemocon(_rccode, 3);
			_rccode = REMOCONCODE.REMOCON_INVALID;
			previousRemoconType = 0;
			_type = -1;
			_isAuto = false;
			previousId = -1;
			result = true;
		}
		return result;

	}

	/**
	 * Cancels any arrow repeat first. If the direction changed, the previous direction is released
	 * before the new press, while repeating the same direction sends another press without a
	 * release.
	 */
	private void sendCommand(int direction)
	{
		canselAutoSending();
		
		if (_spinDirection != direction)
		{
				sendCommandOnlyRelease();
				_spinDirection = direction;
		}
		
		
		if (_actionProvider.getDeviceStatus() == TvRemoconApiWrapper.TV_STATUS_DTV)
		{
		}
		
		// type 2 presses the key
		switch(direction) 
		{
			case SPIN_UP:
			{
				WLog.d("SSEO_SendRemocon" ,"UP", false);
				_actionProvider.sendRemocon(_behavior.get("UP"), 2);
			}
			break;

			case SPIN_DOWN:
			{
				WLog.d("SSEO_SendRemocon" ,"DOWN", false);
				_actionProvider.sendRemocon(_behavior.get("DOWN"), 2);
			}
			break; 

			case SPIN_LEFT:
			{
				WLog.d("SSEO_SendRemocon" ,"LEFT", false);
				_actionProvider.sendRemocon(_behavior.get("LEFT"), 2);
			}
			break; 

			case SPIN_RIGHT:
			{
				WLog.d("SSEO_SendRemocon" ,"RIGHT", false);
				_actionProvider.sendRemocon(_behavior.get("RIGHT"), 2);
			}
			break; 
				
			case SPIN_NOTYET: 
			{

			}
			break; 
			
		}

	}
	
	/**
	 * After one call the direction is SPIN_NOTYET, so further calls send nothing; calling it on
	 * every up or fling is therefore harmless.
	 */
	private void sendCommandOnlyRelease() {
		
		WLog.d("SSEO_SendRemocon","sendCommandOnlyRelease", false);
		// type 3 releases the key
		switch(_spinDirection) {
			
			case SPIN_UP:
				_actionProvider.sendRemocon(_behavior.get("UP"), 3);
				WLog.d("SSEO_SendRemocon" ,"Release UP", false);
				break; 

			case SPIN_DOWN: 
				_actionProvider.sendRemocon(_behavior.get("DOWN"), 3);
				WLog.d("SSEO_SendRemocon" ,"Release DOWN", false);
				break; 

			case SPIN_LEFT:
				_actionProvider.sendRemocon(_behavior.get("LEFT"), 3);
				WLog.d("SSEO_SendRemocon" ,"Release LEFT", false);
				break; 

			case SPIN_RIGHT: 
				_actionProvider.sendRemocon(_behavior.get("RIGHT"), 3);
				WLog.d("SSEO_SendRemocon" ,"Release RIGHT", false);
				break;

			case SPIN_NOTYET: 
				break;
		}
		_spinDirection = SPIN_NOTYET;
	}


	
	private void sendCommandAndDirection(int direction) 
	{
		sendCommand(direction);
		// Direction animations are skipped while the number panel is open.
		if (!_isConsoleOpened) sendDirection(direction);
	}
	
	
	/*
	 * 
	 * Animation section
	 */
	
	private boolean isPlayingAnimation(){
		return _isPlaying_animation_Down||_isPlaying_animation_Up||_isPlaying_animation_Left||_isPlaying_animation_Right;
	}
	
	/**
	 * Expects the background to be an AnimationDrawable. Clearing its callback drops the
	 * drawable's reference to the view before the background is removed.
	 */
	private void nullify(ImageView image){
		if (image.getBackground() != null){
			((AnimationDrawable)image.getBackground()).stop();
			image.getBackground().setCallback(null);
		}
		image.setVisibility(View.GONE);
		image.setBackgroundResource(0);
	}
	

	
	private void nullifyAll(){
		for (int i = 0; i < 4; i++)
		{
			nullify((ImageView)_view.findViewById(_animationHolderList[i]));
		}
	}
	
	private void playLiteDoteAnimation(AnimationData animationData) 
	{
		// Debounced per animation type. Two North animations 300 ms apart play once, while a South
		// animation in between is not affected.
		if (animationData != null && System.currentTimeMillis() - animationStartTime[animationData.get_type().ordinal()] < animationTimeout)
			return;
		
		
		if (animationData != null)
		{
			animationStartTime[animationData.get_type().ordinal()] = System.currentTimeMillis();
			WLog.d("Send PlayAnimation", " x: " + animationData.get_x()
					+ " y: " + animationData.get_y()+ " type: " + animationData.get_type());
			clearAnimations();
			switch (animationData.get_type())
			{
				case NorthTriangles:
					_panelAnimation.playAnimation(animationData.get_x(), animationData.get_y(), animationData.get_type());
					playButtonsHighlight(SPIN_UP);
					break;
				case SouthTriangles:
					_panelAnimation.playAnimation(animationData.get_x(), animationData.get_y(), animationData.get_type());
					playButtonsHighlight(SPIN_DOWN);
					break;
				case EastTriangles:
					_panelAnimation.playAnimation(animationData.get_x(), animationData.get_y(), animationData.get_type());
					playButtonsHighlight(SPIN_RIGHT);
					break;
				case WestTriangles:
					_panelAnimation.playAnimation(animationData.get_x(), animationData.get_y(), animationData.get_type());
					playButtonsHighlight(SPIN_LEFT);
					break;
				default:
					break;
			}
			
		}
	}

	/**
	 * Marks the matching arrow pressed after 285 ms and unpressed after 570 ms, timed against the
	 * panel's dot animation.
	 */
	private void playButtonsHighlight(final int direction) {
		
		// handle onPress animation
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (direction == SPIN_UP) {
					_view.findViewById(R.id.mecha_up).setPressed(true);
				}

				if (direction == SPIN_DOWN) {
					_view.findViewById(R.id.mecha_down).setPressed(true);
				}

				if (direction == SPIN_LEFT) {
					_view.findViewById(R.id.mecha_left).setPressed(true);
				}

				if (direction == SPIN_RIGHT) {
					_view.findViewById(R.id.mecha_right).setPressed(true);
				}

			}
		}, 3 * 95);

		// handle onRelease animation
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				if (direction == SPIN_UP) {
					_view.findViewById(R.id.mecha_up).setPressed(false);
				}

				if (direction == SPIN_DOWN) {
					_view.findViewById(R.id.mecha_down).setPressed(false);
				}

				if (direction == SPIN_LEFT) {
					_view.findViewById(R.id.mecha_left).setPressed(false);
				}

				if (direction == SPIN_RIGHT) {
					_view.findViewById(R.id.mecha_right).setPressed(false);
				}

			}
		}, 3 *(95 * 2));
	}
	
	private void clearAnimation(Panel image){
		image.clearAnimation();
	}
	
	private void clearAnimations(){
		clearAnimation(_panelAnimation);
	}


	
	/**
	 * Hit-tests against screen positions with the vertical window shifted up by 120 px. A child at
	 * y 500 with height 100 accepts 380 < y < 480, and x must lie strictly inside its width. The
	 * first match in table order wins, hidden number buttons are skipped, and in simple mode a hit
	 * on the A-D or return/exit group returns null instead of continuing.
	 */
	private View findViewByCoords(float x, float y)
	{
		for (int iter = 0 ; iter < childs.length; iter++)
		{
			View temp_child = childs[iter];
			int [] g1= new int[2];
			
			temp_child.getLocationOnScreen(g1); //X,Y pos of the child on screen
			WLog.d("hello x"+Float.toString(x), "y"+Float.toString(y), false);
			if (y < (g1[1] + temp_child.getHeight()-120) && y > g1[1]-120 && x < g1[0] + temp_child.getWidth() && x > g1[0])
				
			{				
				if (_simple)
					if (((View)(temp_child.getParent())).getId() == R.id.abcd_holder)
					{
						return null;
					}
					else
						if (((View)(temp_child.getParent())).getId() == R.id.return_exit_holder)
						{
							return null;
						}
				// hidden number buttons are skipped
				if ( ( (View)(temp_child.getParent().getParent()) ).getId() == R.id.numbers_holder && (!(_isConsoleOpened)) )
				{
					continue;
				}

				return temp_child;
			}
		}
		return null;
	}
	
	/**
	 * Every id must exist in the layout, since `findViewByCoords` dereferences every slot without
	 * a null check.
	 */
	private void initChilds()
	{
		childs[0] = _view.findViewById(R.id.a);
		childs[1] = _view.findViewById(R.id.b);
		childs[2] = _view.findViewById(R.id.c);
		childs[3] = _view.findViewById(R.id.d);

		childs[4] = _view.findViewById(R.id.mecha_down);
		childs[5] = _view.findViewById(R.id.mecha_up);
		childs[6] = _view.findViewById(R.id.mecha_left);
		childs[7] = _view.findViewById(R.id.mecha_right);
		childs[8] = _view.findViewById(R.id.game_pad_button_return);
		childs[9] = _view.findViewById(R.id.game_pad_button_exit);
		

		childs[10] = _view.findViewById(R.id.enter);
		childs[11] = _view.findViewById(R.id.ch_full_simple);
		childs[12] = _view.findViewById(R.id.button_hide_123);
		childs[13] = _view.findViewById(R.id.button_show_123);
		childs[14] = _view.findViewById(R.id.number_1);
		childs[15] = _view.findViewById(R.id.number_2);
		childs[16] = _view.findViewById(R.id.number_3);
		childs[17] = _view.findViewById(R.id.number_4);
		childs[18] = _view.findViewById(R.id.number_5);

		childs[19] = _view.findViewById(R.id.number_6);
		childs[20] = _view.findViewById(R.id.number_7);
		childs[21] = _view.findViewById(R.id.number_8);
		childs[22] = _view.findViewById(R.id.number_9);
		childs[23] = _view.findViewById(R.id.number_0);
		childs[24] = _view.findViewById(R.id.number_PRE_CH);
		childs[25] = _view.findViewById(R.id.number_minus);
	}
	
	private void MakeActionById( View but)
	{
		switch (but.getId())
		{
		case R.id.button_show_123:
		{
			playShowNumbersAnimation();
		}
			break;
		
		case R.id.button_hide_123:
		{
			// Cleared before the animation starts so that `onAnimationEnd` takes its closing
			// branch and hides the panel.
			_isConsoleOpened = false;
			Animation hideAnimation = new TranslateAnimation(0, -offset,  0, 0);
	        hideAnimation.setAnimationListener(_ptr);
	        hideAnimation.setDuration(500);
	        hideAnimation.setStartOffset(0);
	        hideAnimation.setFillEnabled(false);
	        hideAnimation.setRepeatCount(0);
	        hideAnimation.setInterpolator(AnimationUtils.loadInterpolator(_view.getContext(), android.R.anim.accelerate_interpolator));
	        _numbersHolderLayout.startAnimation(hideAnimation);
			_view.findViewById(R.id.ch_full_simple).setVisibility(View.VISIBLE);
		}
			break;
		
		// Flips `_simple` and the checkbox together; the checkbox listener then updates the group
		// visibility.
		case R.id.ch_full_simple:
			if (_simple == false)
			{
				_ch_full_simple_chkbtn.setChecked(true);
				_simple = true;
			}
			else
			{
				_ch_full_simple_chkbtn.setChecked(false);
				_simple = false;
			}
			break;
			
			default: 
				break;
		}

	}
	
	/**
	 * Looks up the view's Command in the model's association table and runs the branch for the
	 * action. Non-arrow views send nothing on DOWN: they fire on lift, or when the finger slides
	 * off them.
	 */
	private void sendCommandByID( View but, int action)
	{
		Command command = null;
		ItemDescription itemDescription = (ItemDescription) _currentModel.get_associationTable().get(but.getId());
		if (itemDescription != null)
		{
			command = itemDescription.get_command();
		}
		if (command == null)
		{
			WLog.w("WARN", "command == NULL !!!!!!");
			
		}
		else
		{
			if (action == FROM_ACTION_DOWN)
			{
				WLog.d(LOG_TAG_ACTION, " << FROM_ACTION_DOWN +++++++++++++++++"+ but.getId(), false);
				// If an arrow was already repeating, it is released and the interruption is noted;
				// the newly touched arrow is then armed and the sending thread woken.
				if (isArrowView(but)) 
				{
					//first touch after interruption
					if (_isAuto)
					{
						WLog.d(LOG_TAG_ARROW, " << interruptionHappend DOWN +++++++++++++++++", false);
						interruptionHappend = canselAutoSending();
					}
					
					//prepare auto pressing
					if (!_isAuto && previousId == -1) 
					{
						WLog.d(LOG_TAG_ARROW, " << autoMayStart +++++++++++++++++BEFORE IN IF()" + " previousId "
								+ previousId,false);
						synchronized (_sendingThreadSleepObject)
						{
							_isAuto = true;
							_rccode = (REMOCONCODE) command.get_firstCommand();
							_type = (Integer) command.get_secondCommand();
							previousId = but.getId();
							_sendingThreadSleepObject.notifyAll();
						}
						WLog.d(LOG_TAG_ARROW, " << autoMayStart +++++++++++++++++" + " previousId " + previousId + "; _rccode: " + _rccode+ "; _isAuto: " + _isAuto +"; _type: " + _type, false);
						
					}
					
				}
			}
			else 
			{
				if (action == FROM_ACTION_MOVE)
				{
					WLog.d(LOG_TAG_ACTION, " << FROM_ACTION_MOVE +++++++++++++++++", false);
					// Sliding off a repeating arrow releases it only if the thread had started
					// pressing it. Clearing `_isAuto` makes the thread reset `previousId` and go
					// idle.
					if (isArrowView(but)) 
					{
						WLog.d("sendRemocon_Arrow", " << arrowMove +++++++++++++++++", false);
						if (_isAuto) 
						{
							REMOCONCODE remoconcode =(REMOCONCODE) command.get_firstCommand();
							if (sendCommandOnlyRelease(remoconcode, previousRemoconType))
							{
								WLog.d(LOG_TAG_SSEO, " OnlyRelease: " + remoconcode,false);
								previousRemoconType = 0;
							}
							
							_isAuto = false;
						}
						
					} 
					else 
					{
						_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
					}
				}
				else 
				{
					if (action == FROM_ACTION_UP )
					{
						WLog.d(LOG_TAG_ACTION, " << FROM_ACTION_UP +++++++++++++++++; _isAuto: " + _isAuto, false);
						// Example: with the thread idle, a tap under 500 ms is released before the
						// first repeat, so `arrowActionUp` sends the command once with its own
						// type. A hold past 500 ms has already sent presses, so the lift sends
						// only a release.
						if (isArrowView(but)) 
						{
							if (interruptionHappend)
							{
								WLog.d(LOG_TAG_ARROW, " << interruptionHappend +++++++++++++++++", false);
								canselAutoSending();
								interruptionHappend = false;
							}
							else
							{
								if (_isAuto) 
								{
									WLog.d(LOG_TAG_ARROW, " << _isAuto == true +++++++++++++++++", false);
									arrowActionUp(command, but.getId(), false);
								} 

							}
						} 
						else 
						{
							// While an arrow is repeating, other buttons go through
							// `sendDirectRemocon` instead of `sendRemocon`.
							if (!_isAuto) 
							{
								_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
								
							} 
							else 
							{
								_actionProvider.sendDirectRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
							}
						} 
					}
					else 
						if (action == FROM_ACTION_POINTER_UP)
						{
							WLog.d(LOG_TAG_ACTION,
									" << FROM_ACTION_POINTER_UP +++++++++++++++++ previousId: " + previousId, false);
							if (isArrowView(but)) 
							{
								WLog.d(LOG_TAG_ARROW, " << ARROW +++++++++++++++++", false);
								// Wakes the thread so it re-reads the repeat state whatever
								// happens below.
								synchronized (_sendingThreadSleepObject)
								{
									_sendingThreadSleepObject.notifyAll();
								}
								// Only the finger that armed the repeat can stop it here; other
								// arrows lifted by a second finger send nothing.
								if (previousId != -1 && previousId == but.getId())
								{
									if (_isAuto)
									{
										WLog.d(LOG_TAG_ARROW,
												" << ARROW ++++++++_isAuto==true+++++++++"+ "  previousId: " + previousId, false);
										synchronized (_sendingThreadSleepObject)
										{
											arrowActionUp(command, but.getId(), false);
										}
									}
									else
									{
										WLog.d(LOG_TAG_ARROW,
												" << ARROW ++++++++_isAuto==false+++++++++"
														+
														"  previousId: " + previousId, false);
										_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
									}
									
								}
							}
							else 
							{
								if (_isAuto) 
								{
									_actionProvider.sendDirectRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
								} 
								else 
								{
									_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
								}
								
							}
							
						}
				}
			}
			
		}
	}

	/**
	 * Same id: stops the repeat, sends a release or a single command, and wakes the thread so it
	 * goes idle. A different arrow while one repeats: sends that arrow once and keeps the repeat.
	 * No armed arrow: sends once, or on a move stops everything.
	 */
	private void arrowActionUp(final Command command, final int idView, boolean isMove)
	{
		WLog.d("SendRemocon", "previous id " + previousId + " idview " + idView,false);
		if (previousId != -1 && previousId == idView)
		{
			WLog.d(LOG_TAG_SSEO, "arrowActionUp; isAuto = " + _isAuto, false);
			
			_isAuto = false;
			previousId = -1;
			resolveSendingCommand(command);
			synchronized (_sendingThreadSleepObject)
			{
				_sendingThreadSleepObject.notifyAll();
			}
		} else
		{
			if (previousId != -1 && previousId != idView)
			{
				WLog.d(LOG_TAG_SSEO, " != arrowActionUp; isAuto = " + _isAuto, false);
				
				{
					_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(), (Integer) command.get_secondCommand());
				}
			}
			else
			{
				if (previousId == -1)
				{
					if (!isMove)
					{
						WLog.d(LOG_TAG_SSEO, "isMove==false; arrowActionUp; isAuto = " + _isAuto, false);
						
						_isAuto = false;
						resolveSendingCommand(command);
					} else
					{
						WLog.d(LOG_TAG_SSEO, "isMove==true; arrowActionUp; isAuto = " + _isAuto, false);
						arrowActionMove();
					}
				}
			}
			
		}
	}

	/**
	 * Releases the key if the thread had been pressing it; otherwise sends the command once with
	 * the model's type.
	 */
	private void resolveSendingCommand(Command command)
	{
		REMOCONCODE remoconcode =(REMOCONCODE) command.get_firstCommand();
		Integer remocontype =(Integer) command.get_secondCommand();
		if (sendCommandOnlyRelease(remoconcode, previousRemoconType))
		{
			WLog.d("SSEO_SendRemocon", " OnlyRelease: " + remoconcode,false);
			previousRemoconType = 0;
			return;
		}
		else
		{
			{
				_actionProvider.sendRemocon(remoconcode, remocontype);
				WLog.d("SSEO_SendRemocon", " normal: " + remoconcode,false);
			}
			
		}
	}

	/**
	 * Wakes the thread after clearing `_isAuto` so it sees the stop and clears `previousId` and
	 * `previousRemoconType`.
	 */
	private void arrowActionMove()
	{
		_isAuto = false;
		canselAutoSending();
		synchronized (_sendingThreadSleepObject)
		{
			_sendingThreadSleepObject.notifyAll();
		}
	}
	
	// releases the key only when the previous type was a press (2)
	private boolean sendCommandOnlyRelease( REMOCONCODE remoconcode, int type) 
	{
		// Any type other than 2 sends nothing and returns false, which lets callers fall back to a
		// normal send.
		WLog.d(LOG_TAG_SSEO,"sendCommandOnlyRelease game_pad, type:" + type, false);
		boolean result = false;
		if (type == 2) {
			
			_actionProvider.sendRemocon(remoconcode, 3);
			WLog.d(LOG_TAG_SSEO ,"Release " + remoconcode, false);
			result =  true; 
		}
		return result;
	}

	/**
	 * Plain Buttons show the press through their pressed state; FadingButtons get `touchDown` and
	 * `touchUp`.
	 */
	private void Highlight(View view, boolean pressed)
	{
		if (view instanceof Button)
		{
			view.setPressed(pressed);

		}
		else
		{
			if (view instanceof FadingButton)
			{
				if (pressed)
				{
					((FadingButton) view).touchDown();

				}
				else

					((FadingButton) view).touchUp();
			}
		}
	}
	
	/**
	 * Parks the panel at `-offset`, then slides it right by `offset`. `_isConsoleOpened` is set at
	 * once, so number buttons are hit-testable and direction animations are off during the slide.
	 */
	private void playShowNumbersAnimation()
	{
		_numbersHolderLayout.setVisibility(View.VISIBLE);
		_lparam.setMargins(-offset, 0, 0, 0);
		_numbersHolderLayout.setLayoutParams(_lparam);
		_123showButton.setVisibility(View.GONE);
		Animation showAnimation = new TranslateAnimation(0, offset,  0, 0);
        showAnimation.setAnimationListener(_ptr);
        showAnimation.setDuration(500);
        showAnimation.setStartOffset(0);
        showAnimation.setFillEnabled(true);
        showAnimation.setRepeatCount(0);
        showAnimation.setInterpolator(AnimationUtils.loadInterpolator(_view.getContext(), android.R.anim.accelerate_interpolator));
        _numbersHolderLayout.startAnimation(showAnimation);
		_isConsoleOpened = true;
		_view.findViewById(R.id.ch_full_simple).setVisibility(View.GONE);
	}


	/**
	 * Reference comparison with table slots 4 to 7, which `initChilds` fills with the four arrow
	 * views.
	 */
	private boolean isArrowView(View v)
	{
		return v == childs[4] ||
	v == childs[5] ||
	v == childs[6] ||
	v == childs[7];

	}

	/**
	 * Minimum spacing in milliseconds between two repeated presses.
	 */
	static final private long MINIMAL_THRESHOLD = 50;
	
	/**
	 * Waits up to 500 ms on `_sleepObject`, then loops without sleeping while `_isAuto` holds,
	 * sending a press whenever more than 50 ms have passed. The first pass records the id and
	 * press type so that a later key-up sends a release.
	 */
	private void sendAuto(final Command command, final int id) 
	{
		WLog.d("SSEO_SendRemocon", " ACTION_send_auto  <<<<<<<<<<<<<<<<<<<<<<<<"+ "_isAuto = "+ _isAuto, false);
		if (_delay_auto != null && _delay_auto.getStatus() == Status.RUNNING)
		{
			WLog.d("SSEO_SendRemocon", ">>>>>>>>>>>>>>>>>>>>>>> Still running <<<<<<<<<<<<<<<<<<<<<<<" +"_isAuto = "+ _isAuto, false);
			return;
		}
	
		_delay_auto = new AsyncTask<Integer, Integer, Integer>() 
		{

			@Override
			protected Integer doInBackground(Integer... params)
			{
				boolean isFirstFire = true;
				try 
				{
					synchronized (_sleepObject)
					{
						_sleepObject.wait(INTERVAL_FOR_AUTO_REMOCODES);
					}
				} 
				catch (InterruptedException e1)
				{
					e1.printStackTrace();
					WLog.d("auto_sending", "sleep interrupted", false);
				}
				while (_isAuto) 
				{
					if (isFirstFire)
					{
						WLog.d("SSEO_SendRemocon", ">>>>>>>>>>>>>>>>>>>>>>>auto sending is RUN; id is: " + id + " <<<<<<<<<<<<<<<<<<<<<<<" +"_isAuto = "+ _isAuto, false);						
						previousRemoconType = 2;
						previousId = id;
						isFirstFire = false;
					}
					
					if (System.currentTimeMillis() - _previousCommandSendTime > MINIMAL_THRESHOLD)
					{
						WLog.d("SSEO_SendRemocon", "send sendCommand: " + command.get_firstCommand(), false);
						_previousCommandSendTime = System.currentTimeMillis(); 
						if (command != null)
							_actionProvider.sendRemocon((REMOCONCODE) command.get_firstCommand(), 2);
					}
				}
				return null;
			}
		
			@Override
			protected void onProgressUpdate(Integer... values) 
			{
				super.onProgressUpdate(values);
				WLog.d("SSEO_SendRemocon", ">>>>>>>>>>>>>>>>>>>>>>>auto sending onProgressUpdate; id is: " + id + " <<<<<<<<<<<<<<<<<<<<<<<" +"_isAuto = "+ _isAuto, false);
				
			}
			
			@Override
			protected void onPostExecute(Integer result) 
			{
				super.onPostExecute(result);
				WLog.d("SSEO_SendRemocon", ">>>>>>>>>>>>>>>>>>>>>>>auto sending SHUT DAWN; id is: " + id + " <<<<<<<<<<<<<<<<<<<<<<<" +"_isAuto = "+ _isAuto, false);
				
			}
			
		};
		_delay_auto.execute(0);
	}

	public WifiController get_wifi_controller() {
		return _wifi_controller;
	}

	// background loop that repeats the held arrow key
	private Runnable getSendingRunnable()
	{
		// Never exits. Each wake sends one press and sets the type to 2 when a repeat is armed and 50
		// ms have passed, and otherwise clears the held id and type before waiting indefinitely.
		return new Runnable()
		{
			@Override
			public void run()
			{					
				while (true)
				{
					try
					{
						synchronized (_sendingThreadSleepObject)
						{
							// The 500 ms timeout makes a held arrow repeat about twice a second. A
							// `notifyAll` cuts the wait short so state changes are seen at once.
							_sendingThreadSleepObject.wait(INTERVAL_FOR_AUTO_REMOCODES);
						}
					} 
					catch (InterruptedException e1)
					{
						e1.printStackTrace();
						WLog.d("auto_sending", "sleep interrupted", false);
					}
					// All four conditions are needed; any cleared field, such as `_isAuto` set
					// false on key-up, sends the thread to the idle branch.
					synchronized (_sendingThreadSleepObject)
					{
					if (_rccode != REMOCONCODE.REMOCON_INVALID && _type != -1 && _isAuto && previousId != -1)
					{
						synchronized (_sendingThreadSleepObject)
						{
						
							if (System.currentTimeMillis() - _previousCommandSendTime > MINIMAL_THRESHOLD)
							{
								WLog.d("SSEO_SendRemocon", "autoSend command: " + _rccode, false);
								_previousCommandSendTime = System.currentTimeMillis();
								_actionProvider.sendRemocon(_rccode, 2);
								previousRemoconType = 2;
							}
						}
					} else
					{
						WLog.d("SendRemocon_THREAD>>", "<<<<<<<<<<<<<<<<<<STOP_SENDING", false);
						previousId = -1;
						previousRemoconType = 0;
						try
						{
							synchronized (_sendingThreadSleepObject)
							{
								// Waits without a timeout until UI code calls `notifyAll`. The
								// loop then returns to the 500 ms wait, so a newly armed arrow's
								// first press comes after that wait.
								_sendingThreadSleepObject.wait();
							}
							}
						catch (InterruptedException e)
						{
							e.printStackTrace();
							WLog.d("auto_sending", "sleep interrupted", false);
						}					
					
						WLog.d("SendRemocon_THREAD>>", "<<<<<<<<<<<<<<<<<<RUN AUTO", false);
					}
					}
				}
			}
		};
	}

}
