/*
 * Turns vertical drags and flings on the channel tab into channel-up and channel-down remote
 * codes, and plays matching arrow animations on the view's tile panel. onTouchDown records the
 * gesture's start point and time and starts a 400 ms fling window; onTouchMove adds up movement
 * along one axis and fires a switch whenever the drag crosses a sensitivity-sized sector.
 * onTouchFling uses a speed score to pick a switch only while that window is still open. Each
 * switch broadcasts event 13414 (handled back in onEvent for the animation) and runs a background
 * CommandTimer that sends the code with argument 2. Touch-up and fling both end with a send using
 * argument 3 for whichever direction is active.
 */
package com.samsung.remoteTV.model.controllers;

import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TabHost;

import com.samsung.remoteTV.AnimationData;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.doteAnimation.Panel;
import com.samsung.remoteTV.doteAnimation.TileAnimation;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class ProgController extends TabController implements TabHost.TabContentFactory, IEvents
{
    public static final int PROG_NOTYET = -1;
    public static final int PROG_UP = 0;
    public static final int PROG_DOWN = 1;

    /**
     * Direction of the code last sent with argument 2; sendCommandOnlyRelease uses it to pick the
     * code to send with argument 3, then resets it to PROG_NOTYET.
     */
    private int _spinDirection = PROG_NOTYET;

    private boolean _isHorizontal;

    private static boolean isPlaying_animation = false;
    private static boolean isPlaying_animation_Up = false;
    private static boolean isPlaying_animation_Down = false;
    static final int animationTimeout = 400;
    /**
     * Shared by all instances and indexed by animation type ordinal; holds the last start time of
     * each type so playLiteDoteAnimation can drop repeats within animationTimeout.
     */
    static long[] animationStartTime = new long[12];

    Button _smartHubButtonView;

    private boolean inMain = false;
    private boolean isPlayed = false;

    private float _dx;
    private float _dy;
    private float mPreviousX;
    private float mPreviousY;
    private boolean _isFistkeysent = false;
    private boolean _isFirstMove;

    private float _firstCoordX;
    private float _firstCoordY;
    private long _firstTime;

    /**
     * Touches that come within this many pixels of the view's top, or fall below its bottom, mark
     * the gesture as out of bounds.
     */
    private static final int UPPER_TOUCH_EDGE = 190;// in px
    private final float _tresholdPixel = 200;// fling pixel barier

    private int _prev_remainderX;
    private int _prev_remainderY;
    private CommandTimer _commandTimer;
    /**
     * Sleeps animationTimeout ms from touch down; while it has not finished, onTouchFling treats
     * the gesture as a fling.
     */
    private AsyncTask<Integer, Integer, Integer> _flingTime;

    /**
     * Pixels of drag per sector, read from settings at each touch down; perform_switch divides the
     * drag path by these.
     */
    private int _sensivityX;
    private int _sensivityY;

    /**
     * Set during a move and cleared only at touch down, so one stray point blocks every switch for
     * the rest of the gesture.
     */
    private boolean _isOutofBonds;
    private boolean _isTouchDownOccurred;
    /**
     * Running drag totals along the locked axis; compound assignment truncates each float delta to
     * int.
     */
    private int _dragpathX;
    private int _dragpathY;

    SettingsProvider _settingsProvider;

    Hashtable<String, REMOCONCODE> _behavior;
    private Panel _panelAnimation;

    public ProgController(ViewGroup mainViewContainer, View view, EventProvider eventProvider, IActionProvider actionProvider,
                          GestureProvider gestureprovider, SettingsProvider settingsProvider, Hashtable<String, REMOCONCODE> gestureBehavior)
    {
        super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        _behavior = gestureBehavior;
        _settings = settingsProvider;

        // Tile offsets are applied once here; every animation this controller plays goes through
        // this panel.
        _panelAnimation = (Panel) _view.findViewById(R.id.prog_panel);
        _panelAnimation.set_tilesXOffset(-6);
        _panelAnimation.set_tilesYOffset(5);
    }

    @Override
    public View createTabContent(String tag)
    {
        return _view;
    }

    @Override
    public boolean onTouchMove(MotionEvent me)
    {
        if (!_view.isShown())
        {
            return false;
        }
        // Covers a move that arrives without a preceding down event, so the start point, fling
        // timer and sensitivity are set first, before the bounds test below sets its flag.
        if (!_isTouchDownOccurred)
        {
            onTouchDown(me);
        }
        int[] locations = new int[2];
        _view.getLocationOnScreen(locations);
        // Uses raw screen Y against the view's on-screen top and bottom, so the test holds
        // wherever the tab sits on screen.
        if (me.getRawY() > (locations[1] + _view.getHeight()) || me.getRawY() < locations[1] + UPPER_TOUCH_EDGE)

        {
            _isOutofBonds = true;

        }

        float x1 = (float) me.getRawX();
        float y1 = (float) me.getRawY();

        // If the pointer has not moved, 0/0 gives NaN, which fails the >= 1 test, so the gesture
        // locks as vertical; a purely sideways move gives Infinity and locks as horizontal.
        float moveProportion = Math.abs((x1 - mPreviousX) / (y1 - mPreviousY));
        if (_isFirstMove)
        {
            _isHorizontal = moveProportion >= 1;
        }

        // The first move only fixes the axis and adds no distance; after that the delta on the
        // other axis is zeroed, so only one drag path grows.
        _dx = _isFirstMove ? 0 : x1 - mPreviousX;
        _dy = _isFirstMove ? 0 : y1 - mPreviousY;

        _isFirstMove = false;

        _dx = _isHorizontal ? _dx : 0;
        _dy = _isHorizontal ? 0 : _dy;

        _dragpathX += _dx;
        _dragpathY += _dy;

        float spentTime = me.getEventTime() - _firstTime;
        float fullDistanceX = me.getRawX() - _firstCoordX;
        float fullDistanceY = me.getRawY() - _firstCoordY;
        // Distance from the start minus 2.5 px per ms elapsed; e.g. 100 px after 200 ms gives 100
        // - 500 = -400, below -200, so a slow drag counts as stepping rather than a fling.
        float distAbstract = (float) (Math.sqrt(fullDistanceX * fullDistanceX + fullDistanceY * fullDistanceY) - 2.5 * spentTime);

        if (distAbstract < -_tresholdPixel)
        {

            perform_switch(_dragpathX, _dragpathY);
        }

        mPreviousX = x1;
        mPreviousY = y1;
        return true;

    }

    @Override
    public boolean onTouchUp(MotionEvent me)
    {
        if (!_view.isShown())
        {
            return false;
        }
        int[] locations = new int[2];
        _view.getLocationOnScreen(locations);

        // Resets the move state so the next gesture re-locks its axis, then sends the argument-3
        // code for any active direction.
        mPreviousX = 0;
        mPreviousY = 0;
        _isFirstMove = true;
        _isTouchDownOccurred = false;
        postRelease();
        return true;
    }

    /**
     * Queues the release on the same serial executor as the CommandTimer sends, so it runs after
     * any send already queued.
     */
    private void postRelease()
    {
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable()
        {
            public void run()
            {
                sendCommandOnlyRelease();
            }
        });
    }

    @Override
    public boolean onTouchFling(MotionEvent me, float velocityX, float velocityY, int sensivity)
    {
        if (!_view.isShown())
        {
            return false;
        }

        float spentTime = me.getEventTime() - _firstTime;
        float fullDistanceX = me.getRawX() - _firstCoordX;
        float fullDistanceY = me.getRawY() - _firstCoordY;

        mPreviousX = 0;
        mPreviousY = 0;

        float distAbstract = (float) (Math.sqrt(fullDistanceX * fullDistanceX + fullDistanceY * fullDistanceY) - 2.5 * spentTime);
        // Only inside the 400 ms window: a score between -200 and 50 (e.g. 100 px in 60 ms: 100 -
        // 150 = -50) gives a normal switch, above 50 (e.g. 300 px in 80 ms: 300 - 200 = 100) a
        // strong switch.
        if (_flingTime != null && _flingTime.getStatus() != AsyncTask.Status.FINISHED)
        {
            if (distAbstract < 50 && distAbstract > -_tresholdPixel)
            {
                perform_switch(velocityX, velocityY);
            }
            else if (distAbstract > 50)
            {
                perform_strong_switch(velocityX, velocityY);
            }
        }
        // Cancelling stops a second fling in the same gesture from passing the window check.
        if (_flingTime != null)
        {
            _flingTime.cancel(true);
        }

        mPreviousX = 0;
        mPreviousY = 0;
        _isFirstMove = true;
        _isTouchDownOccurred = false;
        postRelease();

        return true;
    }

    /**
     * Broadcasts the arrow animation first, then sends the code on a fresh background
     * CommandTimer, so sendCommand runs off the UI thread.
     */
    private void sendDirection(int direction)
    {

        {
            if (direction == 0)
            {
                // North arrows start at half the holder width plus 20 px, 140 px down; south
                // arrows use 180 px.
                float offsetprog = _view.findViewById(R.id.prog_move_holder).getWidth() / 2 + 20;
                broadcastEvent(new Args<>(this, 13414, new AnimationData(offsetprog, 140, TileAnimation.AnimationType.NorthArrows)));
            }
            if (direction == 1)
            {
                float offsetprog = _view.findViewById(R.id.prog_move_holder).getWidth() / 2 + 20;
                broadcastEvent(new Args<>(this, 13414, new AnimationData(offsetprog, 180, TileAnimation.AnimationType.SouthArrows)));
            }
        }

        CommandTimer commandTimer = new CommandTimer();
        commandTimer.execute(direction);
    }

    /**
     * Same as the float perform_switch apart from its log text: needs an in-bounds gesture whose
     * vertical speed beats its horizontal speed, and positive Y velocity means down.
     */
    private void perform_strong_switch(float velocityX, float velocityY)
    {
        if (!_isOutofBonds && Math.abs(velocityX) < Math.abs(velocityY))
        {
            _commandTimer = new CommandTimer();
            if (velocityY > 0)
            {
                WLog.d("FLICK", "STRONG_DOWN");
                sendDirection(PROG_DOWN);
            }
            else
            {
                WLog.d("FLICK", "STRONG_UP");
                sendDirection(PROG_UP);
            }
            _isFistkeysent = true;
        }
    }

    @Override
    public boolean onTouchDown(MotionEvent me)
    {
        if (!_view.isShown())
        {

            return false;
        }
        // Only touch down clears the out-of-bounds flag, which starts each gesture clean.
        _isOutofBonds = false;

        _firstCoordX = me.getRawX();
        _firstCoordY = me.getRawY();
        _firstTime = me.getEventTime();

        mPreviousX = (float) me.getRawX();
        mPreviousY = (float) me.getRawY();
        // Does nothing but sleep; callers watch its status to tell whether the fling window has
        // passed.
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
                {

                }
                return null;
            }

        };

        _flingTime.execute(animationTimeout);
        _sensivityX = _settings.getPosition_TS_LR();
        _sensivityY = _settings.getPosition_TS_UD();
        _isTouchDownOccurred = true;
        _isFistkeysent = false;
        return true;
    }

    /**
     * Converts drag pixels to sector numbers and sends one step each time the Y sector changes;
     * e.g. sensitivity 50 and a path going from 90 to 120 px moves from sector 1 to 2, so
     * PROG_DOWN is sent.
     */
    private void perform_switch(int dragPathXpx, int dragPathYpx)
    {
        if (!_isOutofBonds)
        {
            int sector_numberX = (dragPathXpx / _sensivityX);
            int sector_numberY = (dragPathYpx / _sensivityY);
            // The first call only creates the timer and records the sectors, so no step fires
            // until a later call sees a sector change.
            if (_commandTimer == null)
            {
                _commandTimer = new CommandTimer();
            }
            else
            {
                // While the stored timer reports RUNNING, the sectors are updated without sending,
                // so steps crossed during that time are absorbed.
                if (_commandTimer.getStatus() == AsyncTask.Status.RUNNING)
                {
                    _prev_remainderX = sector_numberX;
                    _prev_remainderY = sector_numberY;
                    return;
                }
                _commandTimer = new CommandTimer();
                // Only Y sectors are compared; the X sector is stored but never triggers a send.
                if (sector_numberY != _prev_remainderY)
                {
                    if (sector_numberY - _prev_remainderY > 0)
                    {
                        sendDirection(PROG_DOWN);

                    }
                    else
                    {
                        sendDirection(PROG_UP);
                    }
                    _isFistkeysent = true;
                }

            }
            _prev_remainderX = sector_numberX;
            _prev_remainderY = sector_numberY;
        }

    }

    /**
     * Fling switch: needs an in-bounds gesture whose vertical velocity dominates, and the sign of
     * velocityY picks down or up.
     */
    private void perform_switch(float velocityX, float velocityY)
    {
        if (!_isOutofBonds && Math.abs(velocityX) < Math.abs(velocityY))
        {
            _commandTimer = new CommandTimer();
            if (velocityY > 0)
            {
                WLog.d("FLICK", "DOWN");
                sendDirection(PROG_DOWN);
            }
            else
            {
                WLog.d("FLICK", "UP");
                sendDirection(PROG_UP);
            }
            _isFistkeysent = true;

        }
    }

    /**
     * Sends one remote code on a background thread; the direction is its only parameter.
     */
    private class CommandTimer extends AsyncTask<Integer, Integer, Long>
    {
        @Override
        protected Long doInBackground(Integer... direction)
        {
            sendCommand(direction[0]);

            return 0L;
        }
    }

    /**
     * A change of direction first sends argument 3 for the old direction, so at most one direction
     * is active at a time.
     */
    private void sendCommand(int direction)
    {

        if (_spinDirection != direction)
        {
            sendCommandOnlyRelease();
            _spinDirection = direction;
        }
        // Looks up CHDOWN or CHUP in the gesture behavior table and sends it with argument 2;
        // values other than PROG_DOWN and PROG_UP send nothing.
        if (_behavior != null)
        {
            switch (direction)
            {

                case PROG_DOWN:

                    _actionProvider.sendRemocon(_behavior.get("CHDOWN"), 2);
                    WLog.d("SSEO_SendRemocon", "ProgDOWN");
                    break;

                case PROG_UP:

                    _actionProvider.sendRemocon(_behavior.get("CHUP"), 2);
                    WLog.d("SSEO_SendRemocon", "ProgUP");
                    break;
            }
        }
    }

    /**
     * Does nothing apart from logging when no direction is active, so touch-up and fling can both
     * call it.
     */
    private void sendCommandOnlyRelease()
    {
        WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease");
        switch (_spinDirection)
        {

            case PROG_DOWN:

                _actionProvider.sendRemocon(_behavior.get("CHDOWN"), 3);
                WLog.d("SSEO_SendRemocon", "Release ProgDOWN");
                break;

            case PROG_UP:

                _actionProvider.sendRemocon(_behavior.get("CHUP"), 3);
                WLog.d("SSEO_SendRemocon", "Release ProgUP");
                break;
        }
        _spinDirection = -1;

    }

    /**
     * Event 13414 carries AnimationData from sendDirection; other IDs go to the base controller.
     */
    @Override
    public boolean onEvent(Args<?, ?> args)
    {
        switch (args._eventID)
        {
            case 13414:
                playLiteDoteAnimation((AnimationData) args._data);
                return true;
            default:
                return super.onEvent(args);
        }
    }

    /**
     * Shows the view, restarts its TransitionDrawable background over showMoment ms, and hides the
     * view 50 ms after that.
     */
    private void postAnimationButtonshow(final int resId, final int showMoment)
    {
        (_view.findViewById(resId)).setVisibility(View.VISIBLE);
        ((TransitionDrawable)_view.findViewById(resId).getBackground()).resetTransition();
        ((TransitionDrawable)_view.findViewById(resId).getBackground()).startTransition(showMoment);
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                (_view.findViewById(resId)).setVisibility(View.GONE);
            }
        }, showMoment + 50);

    }

    /**
     * Circle animations always play; other types play at most once per animationTimeout per type,
     * clear the panel first, and only north and south arrows are drawn.
     */
    private void playLiteDoteAnimation(AnimationData data)
    {
        if (data != null)
        {
            if (data.get_type() == TileAnimation.AnimationType.Circle)
            {

                _panelAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
            }
            else
            {
                // Compares against the start time stored for this type; e.g. a second SouthArrows
                // event 300 ms after the first is dropped because 300 < 400.
                if ((System.currentTimeMillis() - animationStartTime[data.get_type().ordinal()]) < animationTimeout)
                {

                    return;
                }

                animationStartTime[data.get_type().ordinal()] = System.currentTimeMillis();
                WLog.d("Send PlayAnimation", " x: " + data.get_x() + " y: " + data.get_y() + " type: " + data.get_type());

                clearAnimations();
                switch (data.get_type())
                {

                    case SouthArrows:

                        _panelAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
                        return;
                    case NorthArrows:

                        _panelAnimation.playAnimation(data.get_x(), data.get_y(), data.get_type());
                        return;
                    default:
                        return;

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
     * Plays a horizontal line at half the holder height at once, then a vertical line at half the
     * width plus 20 px after 464 ms.
     */
    private void playLiteCueAnimation()
    {
        isPlayed = true;
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                float offsetprog = _view.findViewById(R.id.prog_move_holder).getHeight() / 2;
                _panelAnimation.playAnimation(0, offsetprog, TileAnimation.AnimationType.HLine);
            }
        }, 0);
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                float offsetprog = _view.findViewById(R.id.prog_move_holder).getWidth() / 2 + 20;
                _panelAnimation.playAnimation(offsetprog, 40, TileAnimation.AnimationType.VLine);
            }
        }, 464);

    }
}
