/*
 * Turns touch events on a button into remote-key sends through IActionProvider. A short tap sends
 * one normal press (type 0) on release. Holding the button for 500 ms starts a background loop
 * that sends repeat codes (type 2), at most about one per 50 ms, until the finger lifts, and then
 * a release (type 3) is sent instead of a normal press. The fields _isAuto, _isOutOfBounds,
 * _previousRemoconType and _previousCommandSendTime are shared between the UI-thread listener and
 * that loop, and _sleepObject lets ACTION_UP cut the initial wait short. A Command's first slot
 * must hold a REMOCONCODE and its second an Integer.
 */
package com.samsung.remoteTV.autoLayouting;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.ChannelFadeButton;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public final class ContinuouslySending {
	/**
	 * -1 means the finger stayed on the button. 0 means it slid off, which stops the later
	 * ACTION_UP from sending anything.
	 */
	private static final int OUT_OF_BOUNDS_NOT_HAPPEND= -1;
	private static final int OUT_OF_BOUNDS_MOVE= 0;
	private static final int OUT_OF_BOUNDS_HAPPEND= 1;
	/**
	 * Milliseconds a press must be held before repeats start.
	 */
	private static final int INTERVAL_FOR_AUTO_REMOCODES = 500;
	/**
	 * Minimum gap in milliseconds between repeat sends.
	 */
	private static final long MINIMAL_THRESHOLD = 50;

	private static final String LOG_TAG="ContinuouslySending";
	private IActionProvider _actionProvider;
	private long _previousCommandSendTime = 0;
	private int _isOutOfBounds = OUT_OF_BOUNDS_NOT_HAPPEND;
	private volatile boolean _isAuto = false;
	private boolean _isButtonPressed=false;
	/**
	 * 0 after a normal press or release, 2 after repeats, or the Command's second slot after the
	 * not-auto branch. sendCommandOnlyRelease reads it to decide whether a release is owed.
	 */
	private int _previousRemoconType = 0;
    private Object _sleepObject = new Object();
    private AsyncTask<Integer, Integer, Integer> _delay_auto;
	
	public ContinuouslySending(IActionProvider actionProvider_){
		_actionProvider = actionProvider_;
		
	}
	
	public void setButtonTouchListener(Button button_,final Command command_){	
	
	button_.setOnTouchListener(new View.OnTouchListener() {

		public boolean onTouch(final View v, MotionEvent event) {
			switch (event.getAction()){
				case MotionEvent.ACTION_DOWN:
					WLog.d(LOG_TAG," ACTION_DOWN");
					
					_isOutOfBounds = OUT_OF_BOUNDS_NOT_HAPPEND;
					_isAuto = true;
					_isButtonPressed=true;
					if (v instanceof ChannelFadeButton){
						((ChannelFadeButton) v).GoDownTransition();
					}
					
					// While an earlier loop is still running, none is started; that loop keeps
					// sending the command it captured, because _isAuto is true again.
					if ((_delay_auto == null)
							|| (_delay_auto.getStatus() != AsyncTask.Status.RUNNING)) {
						_delay_auto = new AsyncTask<Integer, Integer, Integer>() {
							@Override
							protected Integer doInBackground(Integer... params) {
								try {
									// ACTION_UP's notifyAll ends this wait early. If the finger
									// lifted at 200 ms, _isAuto is already false and the loop
									// below sends nothing, so a tap gives no repeats.
									synchronized (_sleepObject) {
										_sleepObject.wait(INTERVAL_FOR_AUTO_REMOCODES);
									}
								} catch (InterruptedException e) {
									e.printStackTrace();
									WLog.e(LOG_TAG, "sleep interrupted");
								}
								while (_isAuto) {
									// If the last send was at t=1000, the next goes out at the
									// first check after 1050.
									if (System.currentTimeMillis() - _previousCommandSendTime > MINIMAL_THRESHOLD) {
										WLog.d(LOG_TAG, "send sendCommand: ",
												false);
										_previousCommandSendTime = System
												.currentTimeMillis();
										sendCommand(command_, false, false);
									}
								}
								return null;
							}
						};
						_delay_auto.execute(v.getId());
					}
					break;
					
				case MotionEvent.ACTION_UP:
					WLog.d(LOG_TAG," ACTION_UP");
					// _isAuto must be cleared before notifyAll so that the woken loop sees false
					// and exits.
					_isAuto = false;
					// After the finger slid off, that move already handled any release, so the
					// release sends nothing.
					if (_isOutOfBounds != OUT_OF_BOUNDS_MOVE){
						sendCommand(command_, true, false);
					}
					
					// wake up auto thread
					synchronized (_sleepObject) {
						_sleepObject.notifyAll();
					}
					break;
					
				case MotionEvent.ACTION_MOVE:
					
					// Coordinates are relative to the view, so values below 0 or beyond its width
					// or height are outside the button.
					if ((v instanceof Button) && ((event.getX() < 0) || (event.getX() > v.getWidth()) || (event.getY() < 0) || (event.getY() > v.getHeight())) )
					{
						// TODO: here we should reset button imige to normal state for ChannelFadeXxxx too
						
						// save position for 'up' receiving to avoid canceling of pressed commands
						if (_isOutOfBounds != OUT_OF_BOUNDS_MOVE){
							
							WLog.d(LOG_TAG," ACTION_MOVE out of bounds");
						
							// With a null command_, the type stays 0 and nothing is sent.
							Integer remocontype= 0;
							
							if (command_ != null) {
								remocontype = (Integer) _previousRemoconType;
							}
							
							// A release is sent only if repeats went out (type 2); otherwise the
							// press is dropped without any send.
							if (remocontype != 0){
								sendCommand(command_, true, false);
							}
							_isOutOfBounds = OUT_OF_BOUNDS_MOVE;
						}
						_isAuto = false;
					}
					break;
				case MotionEvent.ACTION_CANCEL:
					WLog.d(LOG_TAG," ACTION_CANCEL");
					// With isCancel_ set, a type-3 release goes out only after repeats; otherwise
					// nothing is sent.
					sendCommand(command_, true,true);
					_isAuto = false;
					break;
                    
			}
			// Returning false leaves the event unconsumed, so the button's own touch handling
			// still runs.
			return false;
		}
	});
	}
	
	private void sendCommand(Command command_, boolean isNotAuto_, boolean isCancel_){
		//Should be default command for safety purpose in order to provide
		//correct cleaning from Auto command
		REMOCONCODE remoconcode= REMOCONCODE.REMOCON_INVALID;
		// With a null command_, a press sends REMOCON_INVALID with type 0.
		Integer remocontype= 0;
		
		if (command_ != null){
			// The casts throw if the slots hold other types.
			remoconcode = (REMOCONCODE) command_.get_firstCommand();
			remocontype = (Integer) command_.get_secondCommand();
		}
		
		WLog.d(LOG_TAG," _isAuto: "+ _isAuto,false);
		

		if (isNotAuto_) {
			
			// Decides by the previous send's type, not the Command's own second slot.
			if (sendCommandOnlyRelease(remoconcode,_previousRemoconType)) {
				WLog.d(LOG_TAG," OnlyRelease: " + remoconcode,false);
				remocontype=0;
			}else{
				if (!isCancel_) {
					// Normal presses are always sent as type 0, whatever the Command's second slot
					// holds.
					remocontype = 0;
					_actionProvider.sendRemocon(remoconcode, remocontype);
					WLog.d(LOG_TAG," normal: " + remoconcode,false);
				}
			}
			
		}else{
			if (_isAuto) {
				// auto commands
				remocontype=2;// 2- repeatedly
				_previousRemoconType=remocontype;
				_actionProvider.sendRemocon(remoconcode, remocontype, 100);
			}else{
				WLog.d(LOG_TAG," not auto: " + remoconcode,false);
			}
		}
		
		// Records 0 after a normal press or release and 2 after a repeat, and in the not-auto
		// branch the Command's second-slot value.
		_previousRemoconType=remocontype;
		
	}
	
	/**
	 * Returns true only when the previous type was 2, after sending type 3 for the same code. With
	 * a previous type of 0 it sends nothing and returns false.
	 */
	private boolean sendCommandOnlyRelease(REMOCONCODE remoconcode_, Integer remocontype_) {
		boolean response = false;
		
		WLog.d(LOG_TAG,"sendCommandOnlyRelease tab, type:" +  remocontype_);
		
		// if previous command was started (Auto) press then send RELEASE
		if (remocontype_ == 2) {
			// 2- repeatedly, 3- release
			remocontype_ = 3;
			_actionProvider.sendRemocon(remoconcode_,
					remocontype_);
			WLog.d(LOG_TAG,"Release " + remoconcode_);
			
			response = true;
		}

		return response;
	}
		
}
