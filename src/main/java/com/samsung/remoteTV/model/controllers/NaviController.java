/*
 * Turns touch gestures on a navigation pad view into directional and enter remote-control
 * commands, and plays dot animations on a Panel as feedback. Touch callbacks are expected in the
 * order down, move, then up or fling: onTouchDown resets the per-gesture state that onTouchMove
 * and onTouchFling read, and onTouchMove calls it itself if no down was seen. Every direction goes
 * through sendDirection, which releases any held direction before pressing a new one, sends the
 * command and broadcasts event 13413, which onEvent routes back to playLiteDoteAnimation. A
 * one-time cue animation, started from onEvent, sets isPlayed, and flings send nothing until it is
 * set.
 */
package com.samsung.remoteTV.model.controllers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.samsung.remoteTV.AnimationData;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.doteAnimation.Panel;
import com.samsung.remoteTV.doteAnimation.TileAnimation.AnimationType;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class NaviController extends TabController implements TabHost.TabContentFactory, IEvents 
{
	private static final String LOG_TAG = "NaviController";
	
	/**
	 * Direction codes shared by sendDirection, sendCommand and sendCommandOnlyRelease; SPIN_NOTYET
	 * marks that no direction is currently held.
	 */
	public static final int ENTER  = 4;
	public static final int SPIN_UP = 0;
	public static final int SPIN_LEFT = 1;
	public static final int SPIN_DOWN = 2;
	public static final int SPIN_RIGHT = 3;
	public static final int SPIN_NOTYET = -1;
	/**
	 * Height in pixels of a band at the top of the view: a move there marks the gesture out of
	 * bounds, and a release there only releases the held direction.
	 */
	private static final int UPPER_TOUCH_EDGE = 190;
	
	private Panel _panelAnimation;
	private Panel _panelArrowLeft;
	private Panel _panelArrowRight;
	private Panel _panelArrowDown;
	private Panel _panelArrowUp;
	private Panel _panelCueHorizontal;
	private Panel _panelCueVertical;

	/**
	 * Both sensitivities are copied from the settings on every touch-down.
	 */
	private int _sensivityX;
	private int _sensivityY;
	private float _dx;
	private float _dy;
	
	/**
	 * Set by onTouchMove when the finger leaves the vertical extent of the view, cleared only in
	 * onTouchDown, and checked by both fling handlers so that such a gesture sends no fling
	 * direction.
	 */
	private boolean _isOutofBonds;
	/**
	 * True when vertical motion dominated (|dy| >= |dx|) at the moment the axis was fixed; in that
	 * case only UP and DOWN are sent for the rest of the gesture.
	 */
	private boolean _isHorizontal;
	private boolean _isTouchDownOccurred;
	private int _dragpathX, _dragpathY;
	private int _prev_remainderX, _prev_remainderY;
	private float mPreviousX;
	private float mPreviousY;
	private boolean _isFirstMove;
	/**
	 * Created fresh on each touch-down; onTouchFling treats a fling as a switch only while this
	 * task exists and has not finished, and cancels it afterwards.
	 */
	private AsyncTask<Integer, Integer, Integer> _flingTime;
	private long _firstTime;
	private float _firstCoordX;
	private float _firstCoordY;
	private boolean _isFixedDirection;
	private NaviController _naviPtr;
	static final int animationTimeout = 400;
	/**
	 * Count of live instances, raised in the constructor and lowered in finalize, for logging
	 * only.
	 */
	private static int counter = 0;

	/**
	 * Last play time per AnimationType ordinal, static so the 400 ms throttle in
	 * playLiteDoteAnimation is shared by all instances.
	 */
	static long[] animationStartTime = new long[12];
	
	SettingsProvider _settingsProvider;
	
	public NaviController(ViewGroup mainViewContainer, View view, 
			EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider, Hashtable<String,REMOCONCODE> gestureBehavior) 
	{
		super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);		
		// options is already set here because field initializers run after the super constructor
		// and before the rest of this body.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		_naviPtr = this;
		_settingsProvider = settingsProvider;
		_behavior = gestureBehavior;
		_isFixedDirection = false;
		_panelAnimation = (Panel) _view.findViewById(R.id.navi_panel);
		_panelAnimation.set_tilesXOffset(-6);
		_panelAnimation.set_tilesYOffset(5);

		counter++;
		WLog.d(LOG_TAG, " created. Number of instances : " + counter);	
	}
	
	@Override
	protected void finalize() throws Throwable 
	{		
		counter--;
		WLog.d(LOG_TAG, " deleted. Number of instances : " + counter);
		super.finalize();
	}
	
	@Override 
	public View createTabContent(String tag) 
	{
		// The same view is returned for every tag.
		return _view;
	}
	
	@Override
	public boolean onTouchMove(MotionEvent me) 
	{
		if(!_view.isShown())
		{
			return false;
		}

		// A move with no preceding down still gets the anchor, timing and direction-lock state
		// initialized, before the bounds test below so its flag stands.
		if(_isTouchDownOccurred == false)
			onTouchDown(me);

		// The raw touch coordinates are screen coordinates, so the view's on-screen position is
		// needed to test them against its bounds.
		int[] locationXY = new int[2];
		_view.getLocationOnScreen(locationXY); 
		
		if (me.getRawY() > locationXY[1] + _view.getHeight() || me.getRawY() < locationXY[1]+ UPPER_TOUCH_EDGE)
		{
			_isOutofBonds = true;
	         
		}		
		

		
		float x = me.getRawX();
		float y = me.getRawY();
		
		WLog.d("SSEO_DRA", LOG_TAG + "::"+ "onTouchMove");
		
		// On the first move both deltas are zero; after that they measure distance from the last
		// anchor, which moves only when a command is sent, so slow drags accumulate until they
		// cross a threshold.
		_dx = (_isFirstMove == true) ? 0.0f : (x - mPreviousX);
		_dy = (_isFirstMove == true) ? 0.0f : (y - mPreviousY);
		
		if (_isFirstMove == true)
		{
			WLog.d("NaviController", "MOVE");
			mPreviousX = x;
			mPreviousY = y;
			_isFirstMove = false;
		}		
		else
		{	
			// The axis is fixed once, on the first displacement beyond either threshold; the
			// anchor is not moved here. Example with thresholds of 30: from (100,100) to (110,140)
			// gives dx 10, dy 40, |dy/dx| = 4 >= 1, so the gesture locks to up/down.
			if(_isFixedDirection == false)
			{
				if(Math.abs(_dx) > _settings.getPosition_TS_LR() || Math.abs(_dy) > _settings.getPosition_TS_UD())
				{
					WLog.d("SSEO_DRA", LOG_TAG + "::"+ "onTouchMove Calc Direction");
					_isHorizontal = (Math.abs (_dy / _dx) >= 1) ? true : false;
					_isFixedDirection = true;
				}
									
			}
			else
			{
				// Each further threshold-sized step along the locked axis sends one command and
				// re-anchors, so a long drag repeats the direction; e.g. with threshold 30, a 95
				// px downward drag sends DOWN three times.
				if(_isHorizontal)				
				{
					if(Math.abs(_dy) > _settings.getPosition_TS_UD())
					{
						if(_dy > 0)
						{
							WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (down)");
							sendDirection(SPIN_DOWN);
						}
						else
						{
							WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (up)");
							sendDirection(SPIN_UP);
						}
						
						mPreviousX = x;
						mPreviousY = y;
					}
				}
				else
				{
					if(Math.abs(_dx) > _settings.getPosition_TS_LR())
					{
						if(_dx > 0)
						{
							WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (right)");
							sendDirection(SPIN_RIGHT);
						}
						else
						{
							WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (left)");
							sendDirection(SPIN_LEFT);
						}
						
						mPreviousX = x;
						mPreviousY = y;
					}
				}
			}
		}
		return true;
	}
	
	@Override
	public boolean onTouchUp(MotionEvent me) 
	{
		
		if(!_view.isShown())
		{
			return false;
		}
		
		int[] locationXY = new int[2];
		_view.getLocationOnScreen(locationXY);
		// Releases within 60 px of the bottom edge or inside the top band only release the held
		// direction; any other release counts as a tap and sends ENTER.
		if (me.getRawY() >= locationXY[1] + _view.getHeight() - 60 || me.getRawY() <= locationXY[1]+ UPPER_TOUCH_EDGE) 			
		{
			sendCommandOnlyRelease();
		}
		else if(_behavior != null)
		{
			int[] locationXY2 = new int[2];
			_view.findViewById(R.id.navi_move_holder).getLocationOnScreen(locationXY2);
			// The circle animation is placed relative to the navi_move_holder view, shifted by the
			// offsets from the settings.
			broadcastEvent(new Args<>(this, 13413, new AnimationData (me.getRawX() - _settings.getLeftOffset(), me.getRawY() - locationXY2[1] - _settings.getTopOffset(), AnimationType.Circle)));
			sendCommandOnlyRelease();
			sendDirection(ENTER);
	    	WLog.d("Controllermy", "ENTER");
		}
		else
			sendCommandOnlyRelease();
		// Resetting these flags makes the next move start a new gesture even if no down event
		// arrives.
		mPreviousX = 0; mPreviousY = 0;
		_isFirstMove = true;
		_isTouchDownOccurred = false;
		return true;
	}
	
	/**
	 * Shows the view, runs its background transition forward over showMoment ms and hides it 50 ms
	 * after that; the background must be a TransitionDrawable or the cast throws.
	 */
	private void postAnimationButtonshow(final int resId, final int showMoment)
	{
		_view.findViewById(resId).setVisibility(View.VISIBLE);
		((TransitionDrawable) _view.findViewById(resId).getBackground()).resetTransition();
		((TransitionDrawable) _view.findViewById(resId).getBackground()).startTransition(showMoment);
		
		new Handler().postDelayed(new Runnable() 
		{			
			public void run() 
			{
				_view.findViewById(resId).setVisibility(View.GONE);
			}
		}, showMoment + 50);
	}
	
	/**
	 * Runs the transition forward, then 50 ms later runs it backward so it ends at hideMoment;
	 * e.g. show 200 and hide 600 give forward 0–200 ms and reverse 250–600 ms over 350 ms.
	 */
	private void postAnimationButtonshow(final int resId, final int showMoment, final int hideMoment)
	{
		((TransitionDrawable) _view.findViewById(resId).getBackground()).resetTransition();
		((TransitionDrawable) _view.findViewById(resId).getBackground()).startTransition(showMoment);
		
		new Handler().postDelayed(new Runnable() 
		{			
			public void run() 
			{
				((TransitionDrawable) _view.findViewById(resId).getBackground()).reverseTransition(hideMoment - showMoment -50);
			}
		}, showMoment + 50);
	}
	private void playTouchAnimation(float x, float y)
	{
	}
	// Snaps a point to the nearest node of the 20px tile grid
	private Point adjustToGrid(float x, float y)
	{
		int newx, newy;
		int ix = (int) x, iy = (int) y;
		// Columns sit at x values of 14 plus a multiple of 20 and rows at y values of 10 plus a
		// multiple of 20; e.g. x 37 gives remainder 3 and snaps to 34, x 47 gives 13 and snaps to
		// 54, y 25 gives 15 and snaps to 30.
		if((ix - 14)%20 < 10)
			newx = ix - ((ix - 14)%20);
		else
			newx = ix - ((ix - 14)%20) + 20;
		
		if((iy + 10)%20 < 10)
			newy = iy - ((iy + 10)%20);
		else
			newy = iy - ((iy + 10)%20) + 20;
		return new Point(newx, newy);
	}
	BitmapFactory.Options options = new BitmapFactory.Options();
	Bitmap bg;

	@Override 
	public boolean onTouchFling(MotionEvent me, float velocityX, float velocityY, int swipeMode) 
	{
		if(!_view.isShown())
		{
			return false;
		}
		
		// Elapsed time and straight-line displacement are measured from the touch-down anchor, not
		// from the last move anchor.
		float evtTime = me.getEventTime() - _firstTime;
		float deltaX = me.getRawX() - _firstCoordX;
		float deltaY = me.getRawY() - _firstCoordY;
		mPreviousX = 0;
		mPreviousY = 0;
		
		// Distance in pixels minus 2.5 per millisecond; e.g. 300 px in 80 ms gives 300 − 200 =
		// 100, above 50, so the strong switch runs, while 300 px in 110 ms gives 25 and the normal
		// one.
		float scale = (float) (Math.sqrt(deltaX * deltaX + deltaY * deltaY) - (2.5 * evtTime));

		if (_flingTime != null && _flingTime.getStatus() != AsyncTask.Status.FINISHED)
		{
			if (scale > 50) 
				perform_strong_switch(velocityX, velocityY);
			else 
				perform_switch(velocityX, velocityY);
		}
		

		
		if (_flingTime != null)
			_flingTime.cancel(true);
		
		mPreviousX = 0;
		mPreviousY = 0;
		_isFirstMove = true;
		_isTouchDownOccurred = false;
		// Ends any direction held by the drag or just sent by the fling.
		sendCommandOnlyRelease();
		return true;
	}
	
	/**
	 * The direction currently pressed; sendCommandOnlyRelease uses it to send the matching release
	 * and then resets it to SPIN_NOTYET.
	 */
	private int _spinDirection = SPIN_NOTYET;
	
	private void sendDirection(int direction)
	{
		// A change of direction first releases the old one; repeating the same direction sends
		// only another press, and ENTER never changes or releases the held direction.
		if(_spinDirection!= direction && direction != ENTER)
		{
			sendCommandOnlyRelease();
			_spinDirection = direction;
		}
		
		sendCommand(direction);
		if(direction == SPIN_UP)
		{
			// The triangle animations are placed from the holder's size: up at y 140 and down at y
			// 260 on the centre column, left at x 60 and right at x 180 on the centre row.
			float x = _view.findViewById(R.id.navi_move_holder).getWidth()/2 + 20;
			broadcastEvent(new Args<>(this, 13413, new AnimationData (x, 40 + 100 , AnimationType.NorthTriangles)));	

		}
		if(direction == SPIN_DOWN)
		{
			float x = _view.findViewById(R.id.navi_move_holder).getWidth()/2 + 20;
			broadcastEvent(new Args<>(this, 13413, new AnimationData (x, 260 , AnimationType.SouthTriangles)));			
		}
		if(direction == SPIN_LEFT)
		{	
			float y = _view.findViewById(R.id.navi_move_holder).getHeight()/2 + 40;
			broadcastEvent(new Args<>(this, 13413, new AnimationData (60, y, AnimationType.WestTriangles)));			
		}
		if(direction == SPIN_RIGHT)
		{
			float y = _view.findViewById(R.id.navi_move_holder).getHeight()/2 + 40;
			broadcastEvent(new Args<>(this, 13413, new AnimationData (180, y, AnimationType.EastTriangles)));			
		}
	}
	
	/**
	 * The larger velocity component picks the axis and its sign picks the direction; equal
	 * components send nothing, and nothing is sent before the cue animation has played or after
	 * the finger left the view.
	 */
	private void perform_strong_switch(float velocityX, float velocityY) 
	{
		if (!_isOutofBonds)
		{
			if (Math.abs(velocityX) > Math.abs(velocityY) && isPlayed)
			{
				if (velocityX > 0)
				{
					WLog.d("FLICK", "STRONG_RIGHT");
					sendDirection(SPIN_RIGHT);
				}
				else
				{
					WLog.d("FLICK", "STRONG_LEFT");
					sendDirection(SPIN_LEFT);
				}
			}
			if (Math.abs(velocityX) < Math.abs(velocityY) && isPlayed)
			{
				if (velocityY > 0)
				{
					WLog.d("FLICK", "STRONG_DOWN");
					sendDirection(SPIN_DOWN);
				}
				else
				{
					WLog.d("FLICK", "STRONG_UP");
					sendDirection(SPIN_UP);
				}
			}
		}
	}

	@Override
	public boolean onTouchDown(MotionEvent me)
	{
		WLog.d(LOG_TAG, "DOWN");
		_isFirstMove = true;
		_isFixedDirection = false;
		if(!_view.isShown())
		{
			return false;
		}
		
		_isOutofBonds = false;
		
		_firstCoordX = me.getRawX();
		_firstCoordY = me.getRawY();
		_firstTime = me.getEventTime();
		mPreviousX = me.getRawX();
		mPreviousY = me.getRawY();

		// The task only sleeps for the milliseconds given to execute and returns null;
		// onTouchFling reads its status as a timer.
		_flingTime = new AsyncTask<Integer, Integer, Integer>() { 
			@Override
			protected Integer doInBackground(Integer... params) 
			{
				try { Thread.sleep(params[0]); }
				catch (InterruptedException e){ }
				return null;
			} 
		};
		// Opens the 400 ms window that onTouchFling checks.
		_flingTime.execute(400);
		
		_sensivityX = _settings.getPosition_TS_LR();
		_sensivityY = _settings.getPosition_TS_UD();
		
		_isTouchDownOccurred = true;
		
		return true;
	}	
	
	/**
	 * Same axis and sign rules as perform_strong_switch; only the log tags differ.
	 */
	private void perform_switch(float velocityX, float velocityY) 
    {
		if (!_isOutofBonds)
		{
			if (Math.abs(velocityX) > Math.abs(velocityY) && isPlayed)
			{
				if (velocityX > 0)
				{
					WLog.d("FLICK", "RIGHT");
					sendDirection(SPIN_RIGHT);
				}
				else
				{
					WLog.d("FLICK", "LEFT");
					sendDirection(SPIN_LEFT);
				}
			}
			if (Math.abs(velocityX) < Math.abs(velocityY) && isPlayed)
			{
				if (velocityY > 0)
				{
					WLog.d("FLICK", "DOWN");
					sendDirection(SPIN_DOWN);
				}
				else
				{
					WLog.d("FLICK", "UP");
					sendDirection(SPIN_UP);
				}
			}
		}
    }
    /**
     * Looks up the code for the direction by name in _behavior and sends it with mode 2, or mode 0
     * for ENTER; with no behavior table nothing is sent.
     */
    private void sendCommand(int direction)
    {
    	if(_behavior != null)
    		switch (direction)
    	    {
    	    	case SPIN_UP:
    	    		 _actionProvider.sendRemocon(_behavior.get("UP"), 2);
    	    		 WLog.d("SSEO_SendRemocon", "UP");
    	    		break;
    	    	case SPIN_DOWN:
    	    		_actionProvider.sendRemocon(_behavior.get("DOWN"), 2);
    	    		WLog.d("SSEO_SendRemocon", "DOWN");
    	    		break;
    	    	case SPIN_LEFT:
    	    		WLog.d("SSEO_SendRemocon", "LEFT");
    	    		_actionProvider.sendRemocon(_behavior.get("LEFT"), 2);
    	    		break;
    	    	case SPIN_RIGHT:
    	    		_actionProvider.sendRemocon(_behavior.get("RIGHT"), 2);
    	    		WLog.d("SSEO_SendRemocon", "RIGHT");
    	    		break;
    	    	case ENTER:
    	    		WLog.d("SSEO_SendRemocon", "ENTER");
    	    		_actionProvider.sendRemocon(_behavior.get("ENTER"), 0);
    	    		break;
    	    }
    }
    /**
     * Sends the held direction's code with mode 3; with no held direction nothing is sent, but the
     * state is reset either way.
     */
    private void sendCommandOnlyRelease()
    {
    	WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease");
    	if(_behavior != null)
    	switch (_spinDirection)
	    {
	    	case SPIN_UP:
	    		_actionProvider.sendRemocon(_behavior.get("UP"), 3);
	    		WLog.d("SSEO_SendRemocon", "Release UP");
	    		break;
	    	case SPIN_DOWN:
	    		_actionProvider.sendRemocon(_behavior.get("DOWN"), 3);
	    		WLog.d("SSEO_SendRemocon", "Release DOWN");
	    		break;
	    	case SPIN_LEFT:
	    		_actionProvider.sendRemocon(_behavior.get("LEFT"), 3);
	    		WLog.d("SSEO_SendRemocon", "Release LEFT");
	    		break;
	    	case SPIN_RIGHT:
	    		_actionProvider.sendRemocon(_behavior.get("RIGHT"), 3);
	    		WLog.d("SSEO_SendRemocon", "Release RIGHT");
	    		break;
	    }
    	
    	_spinDirection = SPIN_NOTYET;
    }
    private void nullifyAll()
	{
		for (int i = 0; i < 4 ; i++)
		{
		}
		System.gc();
	}
    private boolean isPlayed = false;
    private boolean inMain = false;
	/**
	 * Events 13316 and 13345 are consumed and 13336 is reported unhandled; anything not listed
	 * goes to the superclass.
	 */
	@Override
	public boolean onEvent(Args<?, ?> args) 
	{
		boolean result = false;
	
		switch(args._eventID) 
		{
			case 13316:
			case 13345:
				result = true;
				break;
			case 13336:
				result = false;
				break;
			case 13361:
				// The cue animation plays here only if event 13315 has already been seen and the
				// cue has not yet played.
				if(args._data !=null && ((String)args._data).equalsIgnoreCase("navi"))
				{		
                    if (inMain && !isPlayed)
                    	playLiteCueAnimation();
				}
				result = true;
				break;
			case 13315:
				// Event 13315 plays the cue only if the view is visible, but always marks inMain
				// so a later 13361 for "navi" can play it.
				if(!isPlayed && _view.isShown())
                    	playLiteCueAnimation();
				inMain = true;
				result = true;
				break;
			case 13413:
				playLiteDoteAnimation((AnimationData) args._data);
				result = true;
				break;		
			default:
				result = super.onEvent(args);
				break;		
		}
		
		return result;   	
	}

	private void playLiteDoteAnimation(final AnimationData coordAndType) 
	{
			// Circle animations from taps play at once; the other types go through the per-type
			// throttle below.
			if(coordAndType !=null) 
			{
				if(coordAndType.get_type() == AnimationType.Circle)
				{
					_panelAnimation.playAnimation(coordAndType.get_x(), coordAndType.get_y(), coordAndType.get_type());
				}
				else
				{					
					// Each type plays at most once per 400 ms; e.g. a NorthTriangles at 1000 ms
					// blocks another at 1300 ms but allows one at 1450 ms.
					if(System.currentTimeMillis() - animationStartTime[coordAndType.get_type().ordinal()] >= animationTimeout)
					{
						animationStartTime[coordAndType.get_type().ordinal()] = System.currentTimeMillis();
						WLog.d("Send PlayAnimation", " x: " + coordAndType.get_x() + " y: " + coordAndType.get_y() + " type: " + coordAndType.get_type());
						// Any running animation is cleared before a new one starts, so only the
						// latest one is visible.
						clearAnimations();
						switch (coordAndType.get_type())
						{
							// HLine and VLine are played only by playLiteCueAnimation, so they are
							// ignored here.
							case HLine:
								break;
							case VLine:							
								break;
							case NorthTriangles:
								_panelAnimation.playAnimation(coordAndType.get_x(), coordAndType.get_y(), coordAndType.get_type());				
								break;
							case SouthTriangles:
								_panelAnimation.playAnimation(coordAndType.get_x(), coordAndType.get_y(), coordAndType.get_type());				
								break;
							case EastTriangles:
								_panelAnimation.playAnimation(coordAndType.get_x(), coordAndType.get_y(), coordAndType.get_type());				
								break;
							case WestTriangles:
								_panelAnimation.playAnimation(coordAndType.get_x(), coordAndType.get_y(), coordAndType.get_type());				
								break;
						}			
					}
				}
			}		
	}
	
	private void clearAnimation(Panel animationHolder)
	{
		animationHolder.clearAnimation();
	}
	private void clearAnimations()
	{
		clearAnimation(_panelAnimation);
	}
	/**
	 * isPlayed is set before posting and is never reset, so the cue plays at most once per
	 * instance, and from then on flings can send directions.
	 */
	private void playLiteCueAnimation()
	{			
			isPlayed = true;
			// Both runnables go to the calling thread's Looper, so this must run on a thread that
			// has one; even the 0 ms post runs only after the current call returns, once the
			// holder has a size.
			new Handler().postDelayed(new Runnable() 
			{
				public void run() 
				{
					float y = _view.findViewById(R.id.navi_move_holder).getHeight()/2 + 40;
					_panelAnimation.playAnimation(0, y, AnimationType.HLine);
			    }
			}, 0);
			
			// The vertical line starts 464 ms after the horizontal one.
			new Handler().postDelayed(new Runnable() 
			{
				public void run() 
				{
					float x = _view.findViewById(R.id.navi_move_holder).getWidth()/2 + 20;
					_panelAnimation.playAnimation(x, 40, AnimationType.VLine);
			    }
			}, 464);
	}

	/**
	 * Maps "UP", "DOWN", "LEFT", "RIGHT" and "ENTER" to remote codes; when null, sendCommand sends
	 * nothing and a tap in onTouchUp only releases.
	 */
	Hashtable<String,REMOCONCODE> _behavior;
}
