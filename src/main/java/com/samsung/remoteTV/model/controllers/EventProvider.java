/*
 * Keeps the list of subscribed controllers and delivers events to them asynchronously through a
 * Handler, guarding the list with a ReentrantLock. Subscribe and both dispatch methods post their
 * work to run later, while UnSubscribe removes at once.
 */
package com.samsung.remoteTV.model.controllers;

import android.os.Handler;

import com.samsung.remoteTV.WLog;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class EventProvider {
	private Handler _callHandler;
	private final ReentrantLock _lock;
	private boolean mylock;
	private ArrayList<Controller> _controlers;
	private final ArrayList<Controller> _pending;

	public EventProvider() {
		// Bound to the Looper of the thread that builds the provider, so dispatch runs on that
		// thread.
		_callHandler = new Handler();
		_controlers = new ArrayList<Controller>();
		_pending = new ArrayList<Controller>();
		_lock = new ReentrantLock();
		mylock = false;
	}

	public void Subscribe(final Controller c) {
		_lock.lock();
		try {
			_pending.add(c);
		} finally {
			_lock.unlock();
		}
		// Posts to the calling thread's looper, which need not be the one behind _callHandler.
		new Handler().post(new Runnable() {
		
			@Override
			public void run() {
				WLog.d("THREAD", "Starting1", false);
				_lock.lock();
				try {
					// Skip a subscription that was withdrawn before this runnable ran.
					if (!_pending.remove(c))
						return;
					boolean replaced = false;
					WLog.d("THREAD", "Working1", false);
					// replace every controller of the same class with the new one
					for (Controller iter : _controlers) {
						// Matches any entry of c's class or a subclass of it. set leaves the list
						// size unchanged, so the for-each keeps working, and several matches all
						// become c.
						if (c.getClass().isInstance(iter)) {
							_controlers.set(_controlers.indexOf(iter), c);
							replaced = true;
						}
					}
					if (!replaced)
						_controlers.add(c);

				} finally {
					_lock.unlock();
					WLog.d("THREAD", "Releasing1", false);
				}
			}});
	}

	public void UnSubscribe(Controller c) {
		_lock.lock();
		try {
			WLog.d("THREAD", "LOCKED2", false);
			// Removal goes by equals, and an absent controller is ignored.
			_controlers.remove(c);
			while (_pending.remove(c)) {
			}
		} finally {
			_lock.unlock();
			WLog.d("THREAD", "UNLOCKED2", false);
		}
	}

	public void Event(final Args<?, ?> args) {
		final Args<?, ?> argsInternal = args;
		_callHandler.post(new Runnable() {
			@Override
			public void run() {
				_lock.lock();
				try {
					WLog.d("THREAD", "LOCKED3", false);
					for (Controller c : _controlers){
						// Returning inside try still runs finally, so the lock is released even
						// when a controller takes the event.
						if (c.onEvent(argsInternal))
						 return;
					}
				} finally {
					_lock.unlock();
					WLog.d("THREAD", "UNLOCKED3", false);
				}
			}
		});
	}

	public void BroadcastEvent(final Args<?, ?> args) {
		final Args<?, ?> argsInternal = args;
		_callHandler.post(new Runnable() {
			@Override
			public void run() {
				WLog.d("THREAD", "Starting4", false);
				_lock.lock();
				try {
					WLog.d("THREAD", "working4", false);
					for (Controller c : _controlers)
						c.onEvent(argsInternal);
					mylock = false;
				} finally {
					_lock.unlock();
					WLog.d("THREAD", "releasing4", false);
				}
			}
		});
	}
}
