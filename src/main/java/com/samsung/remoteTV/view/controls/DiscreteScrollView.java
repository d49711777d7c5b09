/*
 * Scroll view that snaps between anchor offsets instead of stopping anywhere. Drags move the
 * content directly. On release, a fast and long enough vertical fling moves to the neighbouring
 * anchor; otherwise the nearest page is chosen from the current offset and _pageHeight. Both snaps
 * go through smoothScrollToAnchor, which starts a ScrollTask that eases toward the anchor in 32
 * steps of 30 ms and then lands on it exactly. A new touch sets _isScrollInterupted to stop a
 * running animation, and the optional listener hears when a gesture begins and when an
 * uninterrupted snap ends.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.remoteTV.tigerProtocol.DiscreteScrollListener;

public class DiscreteScrollView extends ScrollView {
    public static Integer FULL_A = 0;
    public static Integer FULL_B = 1;
    public static Integer FULL_C = 2;
    public static Integer FULL_D = 3;

    /**
     * Anchor offsets in pixels, with index order as anchor order; setAnchors must run before any
     * scroll to an anchor.
     */
    Integer[] _anchors;
    Integer _anchorsNumber;
    /**
     * Index of the anchor last reached or targeted; flings step from it.
     */
    private int currentAnchor = 0;
    private int _pageHeight;
    private EventProvider _eventProvider;
    ScrollTask _scrollingTask;
    private boolean _isScrollInterupted = false;
    /**
     * Last y passed through scrollTo. Since View.scrollBy calls scrollTo, drags keep it current as
     * well.
     */
    private int _currentCoord = 0;

    /**
     * Flips to true the first time scrollTo is asked for y 0, so that redirect happens only once.
     */
    private boolean isThrown = false;
    private DiscreteScrollListener _scrollListener;

    /**
     * Set from ViewConfiguration by every constructor.
     */
    private int mMinimumVelocity;
    private int mMaximumVelocity;

    private float downPoint;
    private float pointerDownPoint;
    private boolean isMultiTouch;

    public DiscreteScrollView(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        // Keeps the scrollbar visible instead of letting it fade out.
        this.setScrollbarFadingEnabled(false);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void set_pageHeight(int _pageHeight) {
        this._pageHeight = _pageHeight;
    }

    /**
     * Set anchors count and anchor positions
     * 
     * @param coords
     *            anchor positions
     */
    public void setAnchors(int... coords) {
        // The values are copied, so later changes to the caller's array do not move anchors; with
        // no arguments the count is 0.
        _anchorsNumber = coords.length;
        _anchors = new Integer[_anchorsNumber];
        for (int x = 0; x < _anchorsNumber; x++) {
            _anchors[x] = coords[x];
        }
    }

    /**
     * Jumps without animation; an index outside the anchors throws ArrayIndexOutOfBoundsException.
     */
    public void scrollToAnchor(int anchorToScroll) {

        int y = _anchors[anchorToScroll];

        this.scrollTo(0, y);
        currentAnchor = anchorToScroll;
    }

    /**
     * The very first request for y 0 is turned into y 500 and does not update _currentCoord; every
     * other call records y before scrolling. Example: scrollTo(0, 0) at start scrolls to 500, and
     * a second scrollTo(0, 0) scrolls to 0.
     */
    @Override
    public void scrollTo(int x, int y) {
        if (y == 0 && !isThrown) {
            super.scrollTo(0, 500);
            isThrown = true;
        } else {
            _currentCoord = y;
            super.scrollTo(x, y);
        }
    }

    public void smoothScrollToAnchor(int anchorToScroll) {
        WLog.d("Smooth", "Scrolling!!!!");

        final int y;
        // The offset is relative to the current position. Example: at 300, with anchor 1 at 800,
        // the task animates 500 px starting from 300.
        y = _anchors[anchorToScroll] - _currentCoord;
        int currentCoord = _currentCoord;

        // a still running scroll task is told to stop before the new one starts
        if (_scrollingTask != null
                && _scrollingTask.getStatus() == AsyncTask.Status.RUNNING) {
            // The old task stops at its next 30 ms check, and its onPostExecute does nothing else.
            _scrollingTask.killAsync = true;
        }
        _scrollingTask = new ScrollTask(y, currentCoord, anchorToScroll);
        _scrollingTask.execute(0);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // The tracker and gesture fields are shared with onTouchEvent, so one gesture's samples
        // accumulate across both handlers.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
            // Only the intercept path reports the gesture start to the listener.
            if (_scrollListener != null) {
                _scrollListener.OnScrollBegins();
            }

            downPoint = ev.getY();
            mLastMotionY = 0;
            isMultiTouch = false;
            // Stops any running ScrollTask at its next step, leaving the content where the finger
            // takes it.
            _isScrollInterupted = true;
            WLog.d("ACTION", "DISCRETE - DOWN");

            break;
        }
        case MotionEvent.ACTION_MOVE: {
            final float y = ev.getY();
            // mLastMotionY of 0 means no previous sample, so the first move of a gesture only
            // records its position.
            if (mLastMotionY != 0) {
                int deltaY = (int) (mLastMotionY - y);

                // Jumps of 150 px or more between samples are dropped instead of scrolled.
                if (Math.abs(deltaY) < 150) {
                    scrollBy(0, deltaY);
                }

            }

            mLastMotionY = y;

            break;
        }
        case MotionEvent.ACTION_UP: {

            final VelocityTracker velocityTracker = mVelocityTracker;
            velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

            int initialVelocity = (int) velocityTracker.getYVelocity();
            int initialVelocityX = (int) velocityTracker.getXVelocity();

            _isScrollInterupted = false;
            // A fling needs exactly one child, a Y speed above the system minimum, and more than
            // 75 px of travel since the down point. Positive velocity, meaning the finger moved
            // down, goes to the previous anchor; otherwise it goes to the next. At either end it
            // re-snaps to the current anchor.
            if (getChildCount() == 1
                    && (Math.abs(initialVelocity) > mMinimumVelocity)
                    && (Math.abs(downPoint - ev.getY()) > 75)) {
                // While a second finger is down, a qualifying fling changes nothing and no snap
                // starts.
                if (!isMultiTouch) {
                    if (initialVelocity > 0) {
                        if (currentAnchor != 0) {
                            smoothScrollToAnchor(currentAnchor - 1);
                        } else {
                            smoothScrollToAnchor(currentAnchor);
                        }
                        WLog.d("ACTION", "DISCRETE - FLICK UP");
                    } else {
                        if (currentAnchor != _anchorsNumber - 1) {
                            smoothScrollToAnchor(currentAnchor + 1);
                        } else {
                            smoothScrollToAnchor(currentAnchor);
                        }
                        WLog.d("ACTION", "DISCRETE - FLICK DOWN");
                    }
                }
            } else {
                // Rounds to the nearest page. Example: with _pageHeight 800, offset 1300 gives
                // (1300 + 400) / 800 = 2, and offset 1100 gives 1500 / 800 = 1. The result is
                // capped at the last anchor, and _pageHeight must be positive before the first
                // release.
                int currentPage = (_currentCoord + _pageHeight / 2)
                        / _pageHeight;
                if (currentPage > _anchorsNumber - 1) {
                    currentPage = _anchorsNumber - 1;
                }

                smoothScrollToAnchor(currentPage);
                WLog.d("ACTION", "DISCRETE - STAY");
            }
            // The tracker is recycled after each release and obtained again on the next event.
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }

            mLastMotionY = 0;

            break;
        }
        case MotionEvent.ACTION_CANCEL: {
            cancelGesture();
            break;
        }
        case MotionEvent.ACTION_POINTER_DOWN: {

            // Index 1 is the second pointer; its starting height is kept in case the first finger
            // lifts.
            pointerDownPoint = ev.getY(1);

            isMultiTouch = true;
            WLog.d("ACTION", "DISCRETE - POINTER DOWN");
            break;
        }
        case MotionEvent.ACTION_POINTER_UP:

            // needed for right anlyzing second fingers move
            if (ev.getPointerId(0) == 1) {
                downPoint = pointerDownPoint;
            }

            isMultiTouch = false;

            WLog.d("ACTION", "DISCRETE - POINTER UP");
            break;
        }
        // Whether the parent ScrollView intercepts is still left to its own logic; the code above
        // only tracks the gesture.
        return super.onInterceptTouchEvent(ev);
    }

    private float mLastMotionY;
    private VelocityTracker mVelocityTracker;

    /**
     * Mirrors the intercept handling, except that it does not notify the listener when a gesture
     * begins.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN: {
            downPoint = ev.getY();
            mLastMotionY = 0;
            isMultiTouch = false;
            _isScrollInterupted = true;
            WLog.d("ACTION", "DISCRETE - DOWN");
            break;

        }
        case MotionEvent.ACTION_MOVE: {
            float y = ev.getY();
            if (mLastMotionY != 0) {
                int deltaY = (int) (mLastMotionY - y);

                if (Math.abs(deltaY) < 150) {
                    scrollBy(0, deltaY);
                }

            }

            mLastMotionY = y;

            break;
        }
        case MotionEvent.ACTION_UP: {
            final VelocityTracker velocityTracker = mVelocityTracker;
            velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);

            int initialVelocity = (int) velocityTracker.getYVelocity();
            int initialVelocityX = (int) velocityTracker.getXVelocity();

            _isScrollInterupted = false;
            if (getChildCount() == 1
                    && (Math.abs(initialVelocity) > mMinimumVelocity)
                    && (Math.abs(downPoint - ev.getY()) > 75)) {
                if (!isMultiTouch) {
                    if (initialVelocity > 0) {
                        if (currentAnchor != 0) {
                            smoothScrollToAnchor(currentAnchor - 1);
                        } else {
                            smoothScrollToAnchor(currentAnchor);
                        }
                    } else {
                        if (currentAnchor != _anchorsNumber - 1) {
                            smoothScrollToAnchor(currentAnchor + 1);
                        } else {
                            smoothScrollToAnchor(currentAnchor);
                        }
                    }
                }
            } else {
                int currentPage = (_currentCoord + _pageHeight / 2)
                        / _pageHeight;
                if (currentPage > _anchorsNumber - 1) {
                    currentPage = _anchorsNumber - 1;
                }

                smoothScrollToAnchor(currentPage);
            }
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }

            mLastMotionY = 0;

            WLog.d("ACTION", "DISCRETE - UP");

            break;

        }
        case MotionEvent.ACTION_CANCEL: {
            cancelGesture();
            break;
        }
        case MotionEvent.ACTION_POINTER_DOWN: {

            pointerDownPoint = ev.getY(1);

            isMultiTouch = true;
            break;
        }
        case MotionEvent.ACTION_POINTER_UP:

            // needed for right anlyzing second fingers move
            if (ev.getPointerId(0) == 1) {
                downPoint = pointerDownPoint;
            }

            isMultiTouch = false;
            break;
        }

        // Always consumes the event without calling super, so the base ScrollView's own scrolling
        // never runs for these touches.
        return true;
    }

    /**
     * The delay loop runs on a background thread, while every scroll happens in onProgressUpdate
     * and onPostExecute on the UI thread.
     */
    class ScrollTask extends AsyncTask<Integer, Integer, Integer> {
        private int number;
        private int localCoord;
        private int offset;

        public boolean killAsync = false;

        public ScrollTask(int oset, int lC, int nmb) {
            number = nmb;
            localCoord = lC;
            offset = oset;
        }

        @Override
        protected Integer doInBackground(Integer... scroll) {
            // Steps 1 to 32, each after a 30 ms sleep, about 960 ms in all.
            int iterator = 33;
            for (int i = 1; i < iterator; i++) {
                try {
                    Thread.sleep(30);

                    // killAsync ends the task with no final snap; _isScrollInterupted only breaks
                    // the loop, so onPostExecute still runs its interrupted path.
                    if (killAsync) {
                        return 0;
                    }

                    if (_isScrollInterupted) {
                        break;
                    }

                    publishProgress(i);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }

        @Override
        protected void onProgressUpdate(Integer... timeCounter) {
            // exponential ease-out towards the target offset
            float koef = (float) (1-Math.exp(-(timeCounter[0]/(double)33)*5));
            scrollTo(0, (int) (localCoord + offset * koef));
        }

        @Override
        protected void onPostExecute(Integer result) {
            // A killed task resets its flag and leaves the position and currentAnchor to the task
            // that replaced it.
            if (killAsync) {
                killAsync = false;
                WLog.d("Fullaction", "asynctask died");
            } else {
                // After an interruption the content stays where the finger left it and the end
                // notification is skipped, yet currentAnchor is still set to the target.
                if (!_isScrollInterupted) {
                    scrollTo(0, _anchors[number]);
                }
                currentAnchor = number;

                if (!_isScrollInterupted && _scrollListener != null) {
                    _scrollListener.OnScrollEnds();

                }
            }

        }
    }

    private void cancelGesture() {
        _isScrollInterupted = false;
        int currentPage = (_currentCoord + _pageHeight / 2) / _pageHeight;
        if (currentPage > _anchorsNumber - 1) {
            currentPage = _anchorsNumber - 1;
        }
        smoothScrollToAnchor(currentPage);
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mLastMotionY = 0;
    }

    public void set_scrollListener(DiscreteScrollListener _scrollListener) {
        this._scrollListener = _scrollListener;
    }

}
