/*
 * Turns raw touch MotionEvents into gesture callbacks on every subscribed Controller: double
 * touch, touch down, move, fling or touch up. It keeps the previous position and an accumulated
 * travel distance for the first pointer and, separately, for the pointer at index 1. When a finger
 * lifts, travel above 40 decides between a fling and a plain touch up. A 300 ms background sleep
 * marks the window in which a second down counts as a double tap. Every callback is posted through
 * one Handler, so controllers run later on that handler's thread, and nothing is dispatched while
 * the keyboard controller reports its piglet keyboard visible.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MotionEvent;

import com.samsung.remoteTV.WLog;

import java.util.ArrayList;

public class GestureProvider implements IEvents {
	private static final String LOG_TAG = "GestureProvider<<";
	
	private float _velX;
	private float _velY;
	/**
	 * Summed travel of the first pointer since its last ACTION_DOWN; it is also read at the next
	 * down to decide whether the previous touch was still enough to count toward a double tap.
	 */
	private float _flick_accumulator;
	private float _prevX;
	private float _prevY;

    private float _pointer_velX;
    private float _pointer_velY;
    private float _pointer_flick_accumulator;
    private float _pointer_prevX;
    private float _pointer_prevY;
	
	private boolean _isTouchDownOccured;
	private boolean _isTouchMoveOccured;
	private boolean _isTouchUpOccured;
	/**
	 * Double-tap window timer; while its status is RUNNING, a new ACTION_DOWN falls inside the 300
	 * ms window.
	 */
	private AsyncTask<Integer, Integer, Integer> _SecondTap;
	private Context _context;
	private ArrayList<Controller>  _controlers;
	private Handler _callHandler;
	private SysKeyboardController _keyboardController;
	/**
	 * Each posted runnable overwrites this with the result from the last controller in the list,
	 * and only when the handler runs it, so right after BroadcastGesture returns it may still hold
	 * the false set at its start.
	 */
	public boolean _isMotioneventprocessed;
	
	public GestureProvider(Context context, EventProvider eventProvider) {		
		_context = context;
		_controlers = new ArrayList<Controller>();
		
		_isTouchDownOccured = false;
		_isTouchMoveOccured = false;
		_isTouchUpOccured = false;
		_isMotioneventprocessed = false;
		
		// The Handler is bound to the looper of the thread that constructs this object, and all
		// controller callbacks run there.
		_callHandler = new Handler();
	}

	/**
	 * Any subscribed controller that is an instance of c's class is replaced in place by c, and c
	 * is appended only if none matched. This keeps one entry per class, and calling set inside the
	 * loop does not change the list's size.
	 */
	public void Subscribe(Controller c) {
		boolean temp = false;
		for (Controller iter : _controlers) {
			if (c.getClass().isInstance(iter)) {
				_controlers.set(_controlers.indexOf(iter),c);
				temp = true;
			}
		}
		if (!temp){
			_controlers.add(c);
		}
	}

	public void UnSubscribe(Controller c) {
		// Removes by equals; a controller that was never subscribed leaves the list unchanged.
		_controlers.remove(c);
	}

	public void BroadcastGesture(MotionEvent me,
			final boolean flagDoubleTap) {
		_isMotioneventprocessed = false;
		final MotionEvent motionHappened = me;

		int action = me.getAction();
		final int actionCode = action & MotionEvent.ACTION_MASK;
		if ((_keyboardController==null)||(!_keyboardController.is_isPigletKeyboardVisible())){
			 if (actionCode == MotionEvent.ACTION_DOWN) {
				WLog.d(LOG_TAG, "ACTION_DOWN", false);
				 // This check reads _flick_accumulator before the reset below, so it still
				 // measures the previous touch; that touch must have travelled under 40 and
				 // happened while the timer is running.
				 if ((flagDoubleTap && _SecondTap!=null && _SecondTap.getStatus()==AsyncTask.Status.RUNNING && _flick_accumulator < 40.0f))
				 {
				 	 _callHandler.post(new Runnable() {public void run() {
						 for (Controller c : _controlers) {
							 _isMotioneventprocessed = c.onDoubleTouch(motionHappened);
						 }
					 }
					 });
				 }
				// The first-pointer state resets only here, so a second pointer going down does
				// not disturb the first pointer's tracking.
				_flick_accumulator = 0.0f;
				_prevX = me.getX();
				_prevY = me.getY();
				_velX = 0; _velY = 0;
				_isTouchDownOccured = true;
				_isTouchMoveOccured = false;
				_callHandler.post(new Runnable() {public void run() {
					for (Controller c : _controlers) {
						_isMotioneventprocessed = c.onTouchDown(motionHappened);
					}
				}
				});
				if (flagDoubleTap) {
					// A down during a running window does not restart the timer, so the window is
					// always measured from the first tap.
					if (_SecondTap == null||_SecondTap.getStatus()==AsyncTask.Status.FINISHED) {
						// Timer that marks the window in which a second tap counts as a double tap
						_SecondTap = new AsyncTask<Integer, Integer, Integer>() {
							@Override
							protected Integer doInBackground(Integer... params){
								try {
									Thread.sleep(params[0]);
								} catch (InterruptedException e) {
								}
								return null;
							}
						};
						_SecondTap.execute(300);
					}
				}
			}
			if (actionCode == MotionEvent.ACTION_POINTER_DOWN) {
				WLog.d(LOG_TAG,"ACTION_POINTERDOWN",false);
				_pointer_flick_accumulator = 0.0f;
				// The second pointer is read at index 1, which is the pointer the move and
				// pointer-up branches track.
				_pointer_prevX = me.getX(1);
				_pointer_prevY = me.getY(1);
				_pointer_velX = 0; _pointer_velY = 0;
                _callHandler.post(new Runnable() {public void run() {
                    for (Controller c : _controlers) {
                        _isMotioneventprocessed = c.onTouchDown(motionHappened);
                    }
                }});
			}


			if (actionCode == MotionEvent.ACTION_MOVE) {
				WLog.d(LOG_TAG,"ACTION_MOVE",false);
				// _prevX/_prevY change only on ACTION_DOWN, so this is the offset from the
				// touch-down point; the accumulator adds the distance moved since the previous
				// event. For example, a down at (100,100) and moves to (103,104) then (106,108)
				// give offsets 5 and 10, and the accumulator reaches 10.
				float stepX = me.getX(0) - _prevX - _velX, stepY = me.getY(0) - _prevY - _velY;
				_velX = me.getX(0) - _prevX;
				_velY = me.getY(0) - _prevY;
				
				
				_flick_accumulator = (float) (_flick_accumulator + Math.sqrt(stepX * stepX + stepY * stepY));
				if(motionHappened.getPointerCount()>1)
				{
                    float pointerStepX = me.getX(1) - _pointer_prevX - _pointer_velX, pointerStepY = me.getY(1) - _pointer_prevY - _pointer_velY;
                    _pointer_velX = me.getX(1) - _pointer_prevX;
                    _pointer_velY = me.getY(1) - _pointer_prevY;
                    _pointer_flick_accumulator = (float) (_pointer_flick_accumulator + Math.sqrt(pointerStepX * pointerStepX + pointerStepY * pointerStepY));
				}
				_isTouchMoveOccured = true;
				// Moves with three or more pointers are still measured but are not dispatched to
				// controllers.
				if (motionHappened.getPointerCount()<3) {
					_callHandler.post(new Runnable() {public void run() {
						for (Controller c : _controlers) {
                            _isMotioneventprocessed = c.onTouchMove(motionHappened);
						}
					}
					});
				}	
					
			}
			// An up is dispatched only if at least one ACTION_MOVE has been seen since the last
			// ACTION_DOWN; that flag is set only in the move branch.
			if ((actionCode == MotionEvent.ACTION_UP)  && _isTouchMoveOccured) {
				_callHandler.post(new Runnable() {public void run() {
					for (Controller c : _controlers) {
						// The accumulator and _velX/_velY are read when the runnable runs, not
						// when it is posted. The fling passes the last move offset as its velocity
						// with command 0, and the fling's return value is not stored in
						// _isMotioneventprocessed.
						if (_flick_accumulator>40.0f)
						{
						final int command=0;
							{
								c.onTouchFling(motionHappened, _velX, _velY,command);
							}
							WLog.d(LOG_TAG,"onTouchFling",false);
						}
						else
						{
							_isMotioneventprocessed = c.onTouchUp(motionHappened);
							WLog.d(LOG_TAG,"ACTION_UP",false);
						}	
					}
				}
				});
			}
			
			if ((actionCode == MotionEvent.ACTION_POINTER_UP)   && _isTouchMoveOccured) {
				_callHandler.post(new Runnable() {public void run() {
					for (Controller c : _controlers) {
						// Same threshold as the first pointer, but it uses the index-1 pointer's
						// travel and offset and passes command 1, so controllers can tell the two
						// flings apart.
						if (_pointer_flick_accumulator>40.0f)
						{
						final int command=1;
							c.onTouchFling(motionHappened, _pointer_velX, _pointer_velY,command);
							WLog.d(LOG_TAG,"onTouchPOINTERFling",false);
						}
						else
						{
                            _isMotioneventprocessed = c.onTouchUp(motionHappened);
							WLog.d(LOG_TAG,"ACTION_POINTERUP",false);
						}
					}
				}});
			}
		}

	}

	public void set_keyboardController(SysKeyboardController keyboardController) {
		_keyboardController = keyboardController;
	}
}
