/*
 * Turns swipes, flings and button taps on a channel and volume pad into remote-control key codes,
 * and plays matching tile animations. Touch input arrives through onTouchDown, onTouchMove,
 * onTouchFling and onTouchUp. Each recognised direction goes to a new CommandTimer, whose
 * background run calls sendCommand, which looks up a REMOCONCODE in the gesture behaviour table
 * and hands it to the action provider: up and down map to CHUP and CHDOWN, left and right to
 * VOLDOWN and VOLUP. _spinDirection tracks the one direction still held, and it is released when
 * the direction changes or the gesture ends. Each sent direction also broadcasts event 13412,
 * which onEvent routes to playLiteDoteAnimation, and onTouchDown must open every gesture because
 * it records the start point, start time and fling window.
 */
package com.samsung.remoteTV.model.controllers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

/**
 * Serves as the tab's content factory, returning the view it was built with, and as an IEvents
 * listener.
 */
public class ChannelController extends TabController implements
        TabHost.TabContentFactory,
        IEvents
{
    /**
     * A raw Y above the view's top plus 190 px, or below its bottom, marks the gesture as out of
     * bounds, and the fling handlers then send nothing.
     */
    private static final int UPPER_TOUCH_EDGE = 190;
    private static final String LOG_TAG = "ChannelController";
    /**
     * Static count of live instances, raised in the constructor and lowered in finalize, and used
     * only for logging.
     */
    private static int counter = 0;
    /**
     * Set when a fling queues a command and cleared by onTouchDown.
     */
    private boolean _isFistkeysent = false;
    /**
     * Set when event 13315 arrives.
     */
    private boolean inMain = false;
    /**
     * Direction codes passed to CommandTimer and stored in _spinDirection; SPIN_NOTYET (-1) means
     * no direction is held.
     */
    public static final int SPIN_UP = 0;
    public static final int SPIN_DOWN = 1;
    public static final int SPIN_LEFT = 2;
    public static final int SPIN_RIGHT = 3;
    public static final int SPIN_NOTYET = -1;
    private Panel _panelAnimation;
    private boolean isPlayed = false;
    /**
     * Direction last sent by sendCommand and not yet released; -1 makes sendCommandOnlyRelease
     * send nothing.
     */
    private int _spinDirection = -1;
    /**
     * An AsyncTask can execute only once, so every send replaces this with a fresh CommandTimer.
     */
    private CommandTimer _commandTimer;
    /**
     * Movement since the last point that passed the threshold, in raw screen pixels.
     */
    private float _dx;
    private float _dy;
    /**
     * When true, the next move reports a zero delta; it is set after a fling.
     */
    private boolean _isFirstMove;
    private boolean _isTouchDownOccurred;
    TextAndButtonView _smartHubButtonView;
    BitmapFactory.Options options = new BitmapFactory.Options();
    /**
     * Lookup table keyed by "CHUP", "CHDOWN", "VOLUP" and "VOLDOWN".
     */
    private Hashtable<String, REMOCONCODE> _behavior;

    public ChannelController(ViewGroup mainViewContainer, View view, EventProvider eventProvider,
            IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider,
            Hashtable<String, REMOCONCODE> gestureBehavior)
    {
        super(mainViewContainer, view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        _spinDirection = -1;
        _behavior = gestureBehavior;
        // Registers the four arrow buttons through the inherited DefineArrowsOnClickListener.
        setButtonsListeners();
        // The panel lives inside _view, so the layout must contain ch_vol_panel, or the offset
        // calls below fail.
        _panelAnimation = (Panel) _view.findViewById(R.id.ch_vol_panel);
        _panelAnimation.set_tilesXOffset(-6);
        _panelAnimation.set_tilesYOffset(5);
        counter++;
        WLog.d(LOG_TAG, " created. " + "Number of instances : " + counter);
    }

    @Override
    protected void finalize() throws Throwable
    {
        // finalize runs only when the collector reclaims the object, so the logged count can stay
        // high after a controller is no longer used.
        counter--;
        WLog.d(LOG_TAG, " deleted. " + "Number of instances : " + counter);
        super.finalize();
    }

    /*
     * From TabContentFactory
     */
    @Override
    public View createTabContent(String tag)
    {
        // Every tag gets the same view instance.
        return _view;
    }

    /**
     * Minimum milliseconds between two plays of one animation type, and the base of the button
     * flash delays: 400 / 7 is 57 in integer arithmetic, so the press comes at 285 ms and the
     * release at 570 ms.
     */
    static final int animationTimeout = 400;
    private static boolean isPlaying_animation = false;
    private static boolean isPlaying_animation_Up = false;
    private static boolean isPlaying_animation_Down = false;
    private static boolean isPlaying_animation_Left = false;
    private static boolean isPlaying_animation_Right = false;
    /**
     * Last start time per AnimationType ordinal, shared by all instances because it is static;
     * every ordinal must be below 12.
     */
    static long[] animationStartTime = new long[12];
    /**
     * Reference point for move deltas; it advances only when a move passes the threshold, so small
     * moves add up until they cross it.
     */
    private float mPreviousY;
    private float mPreviousX;
    private int _dragpathX;
    private int _dragpathY;
    private boolean _isOutofBonds;
    /**
     * True when |dy| >= |dx|, which onTouchMove treats as an up or down swipe.
     */
    private boolean _isHorizontal;

    Bitmap bg;

    @Override
    public boolean onTouchMove(final MotionEvent me)
    {
        // Settings are clamped to 10..200 px, so a setting of 5 becomes 10 and 350 becomes 200.
        int threshold_x = Math.max(10, Math.min(200, _settings.getPosition_TS_LR()));
        int threshold_y = Math.max(10, Math.min(200, _settings.getPosition_TS_UD()));

        // A hidden tab returns false and leaves all gesture state untouched.
        if (!_view.isShown())
            return false;

        float x;
        float y;

        int[] pos = new int[2];
        // getLocationOnScreen gives the view's top-left corner in screen coordinates, which can be
        // compared directly with getRawY.
        _view.getLocationOnScreen(pos);

        // When this move is the first of a gesture, the onTouchDown call that follows resets the
        // flag this line may have just set.
        if (me.getRawY() > (pos[1] + _view.getHeight()) || me.getRawY() < (pos[1] + UPPER_TOUCH_EDGE)) _isOutofBonds = true;
        // to ignore touch down in actionbar

        if (!_isTouchDownOccurred) onTouchDown(me);

        x = me.getRawX();
        y = me.getRawY();

        // After a fling, the first move yields zero deltas, so a stale reference point cannot fire
        // a command.
        _dx = (_isFirstMove) ? 0 : x - mPreviousX;
        _dy = (_isFirstMove) ? 0 : y - mPreviousY;

        _isFirstMove = false;

        WLog.d("SSEO_DRA", "ChannelController::onTouchMove " , false);
        // Example: with threshold_y 40 and previous y 500, a move to 545 gives dy 45 and sends one
        // command, and y 545 becomes the new reference; a move to 530 sends nothing and keeps 500,
        // so a later move to 575 measures 75.
        if (Math.abs(_dx) > threshold_x || Math.abs(_dy) > threshold_y)
        {
            // With dx 0 the quotient is Infinity and counts as vertical; dx 30, dy 20 gives 0.67,
            // a left or right swipe.
            _isHorizontal = (Math.abs(_dy / _dx) >= 1) ? true : false;

            _commandTimer = new CommandTimer();

            if (_isHorizontal)
            {
                // Screen Y grows downward, so a positive dy is a downward swipe.
                if (_dy > 0)
                {
                    WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (down)", false);
                    _commandTimer.execute(SPIN_DOWN);
                }
                else
                {
                    WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (up)", false);
                    _commandTimer.execute(SPIN_UP);
                }
            }
            else
            {
                if (_dx > 0)
                {
                    WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (right)", false);
                    _commandTimer.execute(SPIN_RIGHT);
                }
                else
                {
                    WLog.d("SSEO_DRAG", "ChannelController::onTouchMove (left)", false);
                    _commandTimer.execute(SPIN_LEFT);
                }
            }

            // The reference point moves only when a command was queued.
            mPreviousX = x;
            mPreviousY = y;
        }

        return true;
    }

    @Override
    public boolean onTouchUp(final MotionEvent me)
    {
        if (!_view.isShown()) return false;

        // Lifting the finger releases whatever direction is still held.
        sendCommandOnlyRelease();
        return true;
    }

    @Override
    public boolean onTouchFling(MotionEvent me, float velocityX, float velocityY, int pointerCount)
    {
        if (!_view.isShown()) return false;

        // Milliseconds since onTouchDown, and the distance from the start point, cover the whole
        // gesture rather than just the last move.
        float deltaTime = (float) (me.getEventTime() - _firstTime);
        float deltaX = (float) (me.getRawX() - _firstCoordX);
        float deltaY = (float) (me.getRawY() - _firstCoordY);
        mPreviousX = 0;
        mPreviousY = 0;

        // Straight-line distance minus 2.5 px per ms. Example: 300 px in 80 ms gives 100, a strong
        // switch; 150 px in 80 ms gives -50, a normal switch; 100 px in 200 ms gives -400, and
        // nothing is sent.
        float action = (float) (Math.sqrt((deltaX * deltaX) + (deltaY * deltaY)) - (2.5 * deltaTime));

        // A fling counts only while the 400 ms task started at touch down is still pending or
        // running; an action of exactly 50 matches neither branch.
        if (_flingTime != null && _flingTime.getStatus() != AsyncTask.Status.FINISHED)
        {
            if (action < 50 && action > -200)
            {
                perform_switch(velocityX, velocityY);
            }
            else if (action > 50)
            {
                perform_strong_switch(velocityX, velocityY);
            }
        }

        // cancel(true) interrupts the sleeping task, and its catch block swallows the
        // interruption.
        if (_flingTime != null) _flingTime.cancel(true);

        // reset values
        mPreviousX = 0;
        // Clearing these forces the next gesture to start again through onTouchDown.
        mPreviousY = 0;
        _isFirstMove = true;
        _isTouchDownOccurred = false;

        // The release is sent here as well as in onTouchUp; the second call finds _spinDirection
        // at -1 and sends nothing.
        sendCommandOnlyRelease();
        return true;

    }

    /**
     * Picks the dominant velocity axis and sends one step in its direction; equal magnitudes send
     * nothing. It behaves like the float perform_switch apart from its log tags.
     */
    private void perform_strong_switch(float velocityX, float velocityY)
    {
        if (false == _isOutofBonds)
        {
            if (Math.abs(velocityX) > Math.abs(velocityY))
            {
                _commandTimer = new CommandTimer();
                if (velocityX > 0)
                {
                    WLog.d("FLICK", "STRONG_RIGHT", false);
                    _commandTimer.execute(SPIN_RIGHT);
                }
                else
                {
                    WLog.d("FLICK", "STRONG_LEFT", false);
                    _commandTimer.execute(SPIN_LEFT);
                }
                _isFistkeysent = true;
            }

            if (Math.abs(velocityX) < Math.abs(velocityY))
            {
                _commandTimer = new CommandTimer();
                if (velocityY > 0)
                {
                    WLog.d("FLICK", "STRONG_DOWN", false);
                    _commandTimer.execute(SPIN_DOWN);
                }
                else
                {
                    WLog.d("FLICK", "STRONG_UP", false);
                    _commandTimer.execute(SPIN_UP);
                }
                _isFistkeysent = true;
            }
        }
    }

    /**
     * Background task that only sleeps for the given milliseconds; its status tells onTouchFling
     * whether the fling window is still open.
     */
    private AsyncTask<Integer, Integer, Integer> _flingTime;
    /**
     * Raw sensitivity settings captured at touch down and used as sector widths by
     * perform_switch(int, int); unlike onTouchMove, they are not clamped.
     */
    private int _sensivityX;
    private int _sensivityY;
    private float _firstCoordX;
    private float _firstCoordY;
    private long _firstTime;
    /**
     * Sector indices from the previous perform_switch(int, int) call.
     */
    private int _prev_remainderX;
    private int _prev_remainderY;

    @Override
    public boolean onTouchDown(final MotionEvent me)
    {

        if (!_view.isShown()) return false;

        // Each gesture starts in bounds; only onTouchMove can mark it out of bounds.
        _isOutofBonds = false;
        WLog.d("bounds check", "out of bounds = " + _isOutofBonds, false);

        _firstCoordX = me.getRawX();
        _firstCoordY = me.getRawY();
        _firstTime = me.getEventTime();
        mPreviousX = me.getRawX();
        mPreviousY = me.getRawY();

        // Sleeps velocity[0] ms on a background thread and returns null; an interrupt from cancel
        // ends the sleep early.
        _flingTime = new AsyncTask<Integer, Integer, Integer>(){
            @Override
            protected Integer doInBackground(Integer[] velocity)
            {
                try
                {
                    Thread.sleep(velocity[0]);
                }
                catch (InterruptedException e)
                {

                }
                return null;
            }
        };
        // Opens the 400 ms window that onTouchFling checks.
        _flingTime.execute(400);

        _sensivityX = _settings.getPosition_TS_LR();
        _sensivityY = _settings.getPosition_TS_UD();

        _isTouchDownOccurred = true;
        _isFistkeysent = false;
        return true;
    }

    /**
     * Divides each coordinate by its sensitivity into a sector index and sends one step when the
     * index differs from the last call, checking X before Y. Example: with sensitivity 50 and
     * previous X sector 3, x = 210 gives sector 4 and sends SPIN_RIGHT.
     */
    private void perform_switch(int x, int y)
    {
        if (false == _isOutofBonds)
        {
            int sector_numberX = x / _sensivityX;
            int sector_numberY = y / _sensivityY;

            // On the first call a timer is created but not executed, so only the sectors are
            // recorded.
            if (_commandTimer == null)
            {
                _commandTimer = new CommandTimer();
            }
            else if (_commandTimer.getStatus() == AsyncTask.Status.RUNNING)
            {
                // While a command is still running, the new sectors are stored without sending, so
                // the next call compares against them.
                _prev_remainderX = sector_numberX;
                _prev_remainderY = sector_numberY;
                return;
            }
            else
            {
                _commandTimer = new CommandTimer();

                if (sector_numberX != _prev_remainderX)
                {
                    if ((sector_numberX - _prev_remainderX) > 0)
                    {
                        _commandTimer.execute(SPIN_RIGHT);
                    }
                    else
                    {
                        _commandTimer.execute(SPIN_LEFT);
                    }

                    _isFistkeysent = true;
                }
                else if (sector_numberY != _prev_remainderY)
                {
                    if ((sector_numberY - _prev_remainderY) > 0)
                    {
                        _commandTimer.execute(SPIN_DOWN);
                    }
                    else
                    {
                        _commandTimer.execute(SPIN_UP);
                    }

                    _isFistkeysent = true;
                }

            }

            // Stored after every in-bounds call, so each sector change sends at most one step.
            _prev_remainderX = sector_numberX;
            _prev_remainderY = sector_numberY;
        }
    }

    /**
     * Picks the dominant velocity axis; a positive velocityY is downward. Equal magnitudes match
     * neither branch and send nothing.
     */
    private void perform_switch(float velocityX, float velocityY)
    {
        if (false == _isOutofBonds)
        {
            if (Math.abs(velocityX) > Math.abs(velocityY))
            {
                _commandTimer = new CommandTimer();
                if (velocityX > 0)
                {
                    WLog.d("FLICK", "RIGHT", false);
                    _commandTimer.execute(SPIN_RIGHT);
                }
                else
                {
                    WLog.d("FLICK", "LEFT", false);
                    _commandTimer.execute(SPIN_LEFT);
                }
                _isFistkeysent = true;
            }

            if (Math.abs(velocityX) < Math.abs(velocityY))
            {
                _commandTimer = new CommandTimer();
                if (velocityY > 0)
                {
                    WLog.d("FLICK", "DOWN", false);
                    _commandTimer.execute(SPIN_DOWN);
                }
                else
                {
                    WLog.d("FLICK", "UP", false);
                    _commandTimer.execute(SPIN_UP);
                }
                _isFistkeysent = true;
            }
        }
    }

    /**
     * Runs from CommandTimer's background run. It broadcasts the animation, then sends the mapped
     * key with argument 2; with a null table only the animation happens.
     */
    private synchronized void sendCommand(int currentDirection)
    {
        // Example: while SPIN_UP is held, a SPIN_LEFT first sends CHUP with 3, then records LEFT
        // and sends VOLDOWN with 2. Repeating the same direction sends 2 again without a release.
        if (_spinDirection != currentDirection)
        {
            sendCommandOnlyRelease();
            _spinDirection = currentDirection;
        }

        sendDirection(currentDirection);

        if (_behavior != null)
        {
            switch (currentDirection)
            {
                case SPIN_LEFT:
                    _actionProvider.sendRemocon(_behavior.get("VOLDOWN"), 2);
                    WLog.d("SSEO_SendRemocon", "VOLDOWN", false);
                    break;
                case SPIN_RIGHT:
                    _actionProvider.sendRemocon(_behavior.get("VOLUP"), 2);
                    WLog.d("SSEO_SendRemocon", "VOLUP", false);
                    break;
                case SPIN_UP:
                    _actionProvider.sendRemocon(_behavior.get("CHUP"), 2);
                    WLog.d("SSEO_SendRemocon", "CHUP", false);
                    break;
                case SPIN_DOWN:
                    _actionProvider.sendRemocon(_behavior.get("CHDOWN"), 2);
                    WLog.d("SSEO_SendRemocon", "CHDOWN", false);
                    break;
            }
        }

    }

    /**
     * Sends the held direction's key with argument 3, then clears it, so back-to-back calls send
     * at most one release.
     */
    private synchronized void sendCommandOnlyRelease()
    {
        WLog.d("SSEO_SendRemocon", "sendCommandOnlyRelease", false);
        switch (_behavior != null ? _spinDirection : SPIN_NOTYET)
        {
            case SPIN_LEFT:
                _actionProvider.sendRemocon(_behavior.get("VOLDOWN"), 3);
                WLog.d("SSEO_SendRemocon", "Release VOLDOWN", false);
                break;
            case SPIN_RIGHT:
                _actionProvider.sendRemocon(_behavior.get("VOLUP"), 3);
                WLog.d("SSEO_SendRemocon", "Release VOLUP", false);
                break;
            case SPIN_UP:
                _actionProvider.sendRemocon(_behavior.get("CHUP"), 3);
                WLog.d("SSEO_SendRemocon", "Release CHUP", false);
                break;
            case SPIN_DOWN:
                _actionProvider.sendRemocon(_behavior.get("CHDOWN"), 3);
                WLog.d("SSEO_SendRemocon", "Release CHDOWN", false);
                break;
        }

        _spinDirection = -1;
    }

    /**
     * Sends the command for the given direction in the background, unless a button press is pending.
     */
    private class CommandTimer extends AsyncTask<Integer, Integer, Long>
    {
        @Override
        protected Long doInBackground(Integer... params)
        {
            Long result = 0L;
            // _isButtonPressed is inherited. It is read and cleared on the background thread, so
            // one pending press swallows exactly one direction, and both branches return 0.
            if (_isButtonPressed)
            {
                // a pending button press consumes this run without sending
                _isButtonPressed = false;
                result = 0L;
            }
            else
            {
                sendCommand(params[0]);
            }

            return result;
        }
    }

    /**
     * Broadcasts event 13412 with a start point and arrow type, built from the move holder's size
     * plus fixed offsets. Example: with a holder width of 300, up starts at x 170, y 100, and down
     * at x 170, y 140. Left starts at x 340 and right at x 180. getWidth()/2 and getHeight()/2 use
     * integer division.
     */
    private void sendDirection(int directionCode)
    {
        float startX = 0, startY = 0;
        AnimationType direction = null;
        if (directionCode == SPIN_UP)
        {
            startX = _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2 + 20;
            startY = 100;
            direction = AnimationType.NorthArrows;
            broadcastEvent(new Args<>(this, 13412,
                    new AnimationData(startX, startY, direction)));
        }

        if (directionCode == SPIN_DOWN)
        {
            startX = _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2 + 20;
            startY = 140;
            direction = AnimationType.SouthArrows;
            broadcastEvent(new Args<>(this, 13412,
                    new AnimationData(startX, startY, direction)));
        }

        if (directionCode == SPIN_LEFT)
        {
            startY = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2 - 60;
            startX = 340;
            direction = AnimationType.Lines;
            broadcastEvent(new Args<>(this, 13412,
                    new AnimationData(startX, startY, direction)));
        }

        if (directionCode == SPIN_RIGHT)
        {
            startY = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2;
            startX = 180;
            direction = AnimationType.Crosses;
            broadcastEvent(new Args<>(this, 13412,
                    new AnimationData(startX, startY, direction)));
        }
    }

    /**
     * These are the same four button ids that increaseButtonAnimation flashes.
     */
    public void setButtonsListeners()
    {
        DefineArrowsOnClickListener(R.id.tv_chvol_spinner_up_btn);
        DefineArrowsOnClickListener(R.id.tv_chvol_spinner_down_btn);
        DefineArrowsOnClickListener(R.id.tv_chvol_spinner_plus_btn);
        DefineArrowsOnClickListener(R.id.tv_chvol_spinner_minus_btn);
    }

    /*
     * From IEvents
     */

    @Override
    public boolean onEvent(Args<?, ?> args)
    {

        boolean res = true;
        // 13315 plays the cue animation once per instance and sets inMain. 13336 returns false,
        // 13412 plays a tile animation, and 13316, 13345, 13344 and 13361 are accepted with no
        // action. Any other id falls through to TabController.
        switch (args._eventID)
        {
            case 13315:
                if (!isPlayed)
                {
                    playLiteCueAnimation();
                    isPlayed = true;
                }
                inMain = true;
                break;
            case 13316:
            case 13345:
                break;
            case 13336:
                res = false;
                break;
            case 13344:
                break;
            case 13361:
                if (((String) args._data).equalsIgnoreCase("channel"))
                {
                }
                break;
            case 13412:
                playLiteDoteAnimation((AnimationData) args._data);
                break;
            default:
                res = super.onEvent(args);
                break;

        }
        return res;
    }

    /**
     * Circle plays at once with no throttle. Any other type plays only if at least 400 ms have
     * passed since that type last started: NorthArrows at t 1000 plays, at 1300 is skipped, at
     * 1400 plays. A null argument does nothing.
     */
    private void playLiteDoteAnimation(AnimationData type)
    {
        if (type != null)
        {
            if (type.get_type() == AnimationType.Circle)
            {
                _panelAnimation.playAnimation(type.get_x(), type.get_y(), type.get_type());
            }
            else
            {
                // The array starts at zero, so the first request for each type always passes.
                if (System.currentTimeMillis() - animationStartTime[type.get_type().ordinal()] >= animationTimeout)
                {
                    animationStartTime[type.get_type().ordinal()] = System.currentTimeMillis();

                    WLog.d("Send PlayAnimation", " x: " + type.get_x() + " y: " + type.get_y() + " type: " + type.get_type(), false);

                    // The running animation is cleared before the new one starts. A type with no
                    // case below still updates its time and clears, but plays nothing.
                    clearAnimations();

                    switch (type.get_type())
                    {
                        case Lines:
                            _panelAnimation.playAnimation(type.get_x(), type.get_y(), type.get_type());
                            // Index mapping: 0 up, 1 down, 2 minus, 3 plus, so Lines (left,
                            // VOLDOWN) flashes minus and Crosses (right, VOLUP) flashes plus.
                            increaseButtonAnimation(2);
                            break;
                        case SouthArrows:
                            _panelAnimation.playAnimation(type.get_x(), type.get_y(), type.get_type());
                            increaseButtonAnimation(1);
                            break;
                        case NorthArrows:
                            _panelAnimation.playAnimation(type.get_x(), type.get_y(), type.get_type());
                            increaseButtonAnimation(0);
                            break;
                        case Crosses:
                            _panelAnimation.playAnimation(type.get_x(), type.get_y(), type.get_type());
                            increaseButtonAnimation(3);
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
     * Flashes one arrow button as if pressed: pressed at 285 ms, released at 570 ms. Each new
     * Handler() is bound to the calling thread's Looper, so the caller's thread must have one.
     */
    private void increaseButtonAnimation(int index)
    {
        switch (index)
        {
            case 0:
                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_up_btn).setPressed(true);
                    }
                }, (animationTimeout / 7) * 5);

                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_up_btn).setPressed(false);
                    }
                }, (animationTimeout / 7) * 10);
                break;
            case 1:
                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_down_btn).setPressed(true);
                    }
                }, (animationTimeout / 7) * 5);

                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_down_btn).setPressed(false);
                    }
                }, (animationTimeout / 7) * 10);
                break;
            case 2:
                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_minus_btn).setPressed(true);
                    }
                }, (animationTimeout / 7) * 5);

                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_minus_btn).setPressed(false);
                    }
                }, (animationTimeout / 7) * 10);
                break;
            case 3:
                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_plus_btn).setPressed(true);
                    }
                }, (animationTimeout / 7) * 5);

                new Handler().postDelayed(new Runnable(){
                    public void run()
                    {
                        _view.findViewById(R.id.tv_chvol_spinner_plus_btn).setPressed(false);
                    }
                }, (animationTimeout / 7) * 10);
                break;

            default:
                break;
        }
    }

    /**
     * Plays a horizontal line from x 0 at mid-height, then a vertical line at mid-width plus 20
     * px, 464 ms later (400 + 32 + 32).
     */
    private void playLiteCueAnimation()
    {
        isPlayed = true;
        // Posting with zero delay defers the size reads until the current message finishes.
        new Handler().postDelayed(new Runnable(){
            public void run()
            {
                float startY = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2;
                _panelAnimation.playAnimation(0, startY, AnimationType.HLine);
            }
        }, 0);

        new Handler().postDelayed(new Runnable(){
            public void run()
            {
                float startX = _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2 + 20;
                _panelAnimation.playAnimation(startX, 40.0f, AnimationType.VLine);
            }
        }, 400 + 32 + 32);
    }

}
