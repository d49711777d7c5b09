/*
 * Screen controller for the gesture remote. Holding down the gesture_remote_button hands the
 * supplied SensorEventListener to the Main activity and registers it for the accelerometer;
 * lifting the finger unregisters it and clears it. A show button and a hide button fade the help
 * panel in and out. The view's context must be a Main instance for the touch handling to work.
 */
package com.samsung.remoteTV.model.controllers;

import android.hardware.SensorEventListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.smartview.R;

public class GestureRemoteController extends Controller implements IEvents {

	/**
	 * Supplied by the caller; it is only passed to Main for registration and is never invoked
	 * here.
	 */
	public SensorEventListener _viewController;

	Button _helpShowButton;
	ImageButton _helpHideButton;
	View _helpHolder;

	/**
	 * Pairs each register with exactly one unregister, so repeated ACTION_DOWN events cannot
	 * register the same listener twice.
	 */
	private boolean _gestureRemoteSubscribed;

	/**
	 * One listener serves both help buttons and branches on the clicked view's id. The hide case
	 * reaches default, which only breaks.
	 */
	View.OnClickListener button_listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.gesture_remote_button_show_help:
				_helpHolder.setVisibility(View.VISIBLE);
				Animation animationSet = AnimationUtils.loadAnimation(
						_view.getContext(), android.R.anim.fade_in);
				// The 500 ms duration replaces the platform animation's own duration; the hide
				// branch uses the same length.
				animationSet.setDuration(500);

				_helpHolder.startAnimation(animationSet);
				break;
			case R.id.gesture_remote_button_hide_help:
				_helpHolder.setVisibility(View.INVISIBLE);
				Animation animationSet2 = AnimationUtils.loadAnimation(
						_view.getContext(), android.R.anim.fade_out);
				animationSet2.setDuration(500);

				_helpHolder.startAnimation(animationSet2);
			default:
				break;
			}
		}
	};

	public GestureRemoteController(SensorEventListener viewController,
			View view, EventProvider eventProvider,
			IActionProvider actionProvider, GestureProvider gestureprovider,
			SettingsProvider settingsProvider) {
		super(view, eventProvider, actionProvider, gestureprovider,
				settingsProvider);

		_viewController = viewController;

		_helpHolder = _view.findViewById(R.id.gesture_remote_help);
		_helpShowButton = (Button) _view
				.findViewById(R.id.gesture_remote_button_show_help);
		// The hide button is looked up inside the help holder, not the whole view, so the layout
		// must nest it there or the cast and setOnClickListener will fail.
		_helpHideButton = (ImageButton) _helpHolder
				.findViewById(R.id.gesture_remote_button_hide_help);

		_helpShowButton.setOnClickListener(button_listener);
		_helpHideButton.setOnClickListener(button_listener);

		View diagramm = _view
				.findViewById(R.id.gesture_remote_button);

		diagramm.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// getAction is compared unmasked, so only single-pointer down and up events match;
				// pointer-down and pointer-up events for other fingers are ignored here.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// si l'utilisateur appuie
					if (!_gestureRemoteSubscribed) {
						((Main) _view.getContext())
								.set_SensorListener(_viewController);
						((Main) _view.getContext())
								.register_accelerator(_viewController);

						_gestureRemoteSubscribed = true;
					}
				}

				if (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL) {
					// si l'utilisateur relache le doigt
					if (_gestureRemoteSubscribed) {
						((Main) _view.getContext())
								.unregister_accelerator(_viewController);
						((Main) _view.getContext()).set_SensorListener(null);

						_gestureRemoteSubscribed = false;
					}
				}

				// Returning false leaves the event unconsumed, so the view's own touch handling
				// still runs after this listener.
				return false;
			}
		});
	}

}
