/*
 * A scroll view that shares vertical drags with a ListView held inside its first child, a Reorder.
 * Each DOWN and UP is first reported to the Reorder through set_actionUpHappened, so it knows
 * whether a gesture is still in progress. On interception, a MOVE that falls inside the list's
 * on-screen band is left for the list. Any other event goes through the usual ScrollView logic,
 * which scrolls the whole content.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.samsung.remoteTV.WLog;

/**
 * Another simple implementation of a <code>ScrollView</code> that scrolls until
 * the child {@link Reorder} is in the touch area. Then the Reorder accepts
 * the touch events and the scrollview can scroll its children.
 */
public class TableScrollView extends ScrollView {
	private boolean _isScrolling = false;
	private static final long MINIMAL_THRESHOLD = 70;
	private int _t = -1, _old_t = -2;
	private long _previousTime = 0;
	private final Object _sleepObject = new Object();
	private static final String LOG_TAG = "TableScrollView";
	private int count = 0;
	private static final int CREATE_THREAD = 0, NOTIFY_THREAD = 1;  


	public TableScrollView(Context context) {
		super(context);
	}

	public boolean dispatchTouchEvent(MotionEvent ev){
		// The first child must be a Reorder; any other child type makes this cast throw
		// ClassCastException on the first touch.
		Reorder reorderTable = ((Reorder) getChildAt(0));
		if (ev.getAction() == MotionEvent.ACTION_DOWN)
			reorderTable.set_actionUpHappened(false);
		if (ev.getAction() == MotionEvent.ACTION_UP)
			reorderTable.set_actionUpHappened(true);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int currentY = (int) ev.getY();
		int table_top = 0;
		int table_bottom = 0;
		Reorder table = (Reorder) getChildAt(0);
		ListView lv = null;
		// If the Reorder holds several ListViews, the last one found is used.
		for (int i = 0; i < table.getChildCount(); i++) { 
			View child = table.getChildAt(i);  
			if (child instanceof ListView) {
				lv = ((ListView) table.getChildAt(i));
			}
		}
		if(lv != null){
			// The list's edges are in the Reorder's coordinates, which move with the scrolled
			// content, so subtracting the scroll offset maps them into this view's touch
			// coordinates. For example, a list top of 300 with scrollY 200 gives table_top 100.
			table_top = lv.getTop() - getScrollY();
			table_bottom = lv.getBottom() - getScrollY();
		}
		// Only a MOVE strictly inside the band is left uncaught. DOWN, UP and moves above or below
		// the list still go through ScrollView's interception, so those drags scroll the outer
		// view.
		if( lv != null && currentY > table_top && currentY < table_bottom && ev.getAction() == MotionEvent.ACTION_MOVE)
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}

	public boolean isScrolling(){
		return this._isScrolling;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt){
		super.onScrollChanged(l, t, oldl, oldt);
	}


	private Runnable getRun(){
		Runnable r = new Runnable() {
			public void run() {
				WLog.d(LOG_TAG," scrolling is started");
				_previousTime = System.currentTimeMillis();
				count = 0;
				while (true){
					if ( (System.currentTimeMillis() - _previousTime) > MINIMAL_THRESHOLD){
						_previousTime = System.currentTimeMillis();
						if (!is_t_changed())
							++count;
					}
					if (count < 10 ){
						_isScrolling = true;
						_old_t = _t;
					} else {
						WLog.d(LOG_TAG," scrolling is ++STOPPED++ or slow scrolling");
						_isScrolling = false;
						_t = -1; _old_t = -2;
						count = 0;
						try {
							synchronized (_sleepObject) {
								_sleepObject.wait();
							}
						} catch (InterruptedException e) {e.printStackTrace();}
					}
				}
			}
		};
		return r;
	}

	private void operateWithThread(int flag){ 
		if (flag == CREATE_THREAD){
			Thread th_new = new Thread(getRun());
			th_new.setName("_thread");
			th_new.start();
		}
		else if (flag == NOTIFY_THREAD){
			synchronized (_sleepObject) {
				_sleepObject.notifyAll();
			}
		}
	} 

	private boolean is_t_changed() {
		return _t != _old_t;
	}
}
