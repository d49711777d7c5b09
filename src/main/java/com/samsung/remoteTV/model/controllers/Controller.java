/*
 * Base for controllers that share one EventProvider and act through the view, action, gesture and
 * settings providers. Construction subscribes the controller. Subclasses then override onEvent and
 * the touch hooks, and send events with event (first taker only) or broadcastEvent (every
 * controller).
 */
package com.samsung.remoteTV.model.controllers;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;

/**
 * Base class for all controllers
 */
public class Controller {
	protected View _view;
	protected EventProvider _eventProvider;
	protected IActionProvider _actionProvider;
	protected GestureProvider _gestureProvider;
	protected SettingsProvider _settings;
    protected Context _context;
	public final int RADIOSTATE_N = 0;
	public final int RADIOSTATE_T_DIS = 1;
	public final int RADIOSTATE_P_SEL = 2;
    public final int  RADIOSTATE_TIGER = 3;

	public Controller(View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureProvider,
			SettingsProvider settings, Context context) {
		_view = view;
		_eventProvider = eventProvider;
		// Subscribe only posts the registration, so this controller gets no events until the
		// posted task runs on the looper.
		_eventProvider.Subscribe(this);
		_actionProvider = actionProvider;
		_gestureProvider = gestureProvider;
		_settings = settings;
		_context = context;
		WLog.d("Controller track", getClass().getName() + " CREATED...");
	}

	public Controller(View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureProvider,
			SettingsProvider settings) {
		// The context comes from the view, so view must not be null.
		this(view, eventProvider, actionProvider, gestureProvider, settings,	view.getContext());

	}
	/**
	 * Delivery stops at the first subscribed controller whose onEvent returns true.
	 */
	public void event(Args<?, ?> args) {
		_eventProvider.Event(args);
	}

	public void broadcastEvent(Args<?, ?> args) {
		_eventProvider.BroadcastEvent(args);
	}

	// / <summary>
	// / Checks if controller processed the event
	// / </summary>
	// / <param name="args"></param>
	// / <returns>true if this controller has handled this event</returns>
	public boolean onEvent(Args<?, ?> args) {
		// Returning false means the event was not handled, so under event the search moves on to
		// the next controller.
		return false;
	}

	/**
	 * The touch hooks default to false, meaning the controller did not consume the gesture.
	 */
	public boolean onTouchDown(MotionEvent me) {
		return false;
	}

	public boolean onTouchUp(MotionEvent me) {
		return false;
	}

	public boolean onTouchMove(MotionEvent me) {
		return false;
	}

	public boolean onTouchFling(MotionEvent me, float velX, float velY,
			int fingerIndex) {
		return false;
	}

	public boolean onDoubleTouch(MotionEvent motionHappened) {
		return false;
	}

	@Override
	protected void finalize() throws Throwable {
		WLog.d("Controller track", getClass().getName() + " FINALIZED...");
		super.finalize();
	}

}
