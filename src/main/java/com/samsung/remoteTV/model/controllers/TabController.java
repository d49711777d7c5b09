/*
 * Supplies the content side of a tab and wires the buttons in its view to send remote-control
 * codes through the IActionProvider. Each button's Command is stored as a tag under R.id.tag_KEY_1
 * and holds a REMOCONCODE and a type number. sendCommand reads that Command and chooses which type
 * to send, keeping the last type in previousRemoconType so that a later call can send only a
 * release. Plain buttons send after a 400 ms AsyncTask wait, and a second click inside that wait
 * cancels the send. Arrow buttons hand their touches to ContinuouslySending and broadcast an
 * animation event, and number buttons forward clicks as event 13354.
 */
package com.samsung.remoteTV.model.controllers;

import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;

import com.samsung.remoteTV.AnimationData;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ContinuouslySending;
import com.samsung.remoteTV.doteAnimation.TileAnimation;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.remoteTV.view.controls.ChannelFadeButton;
import com.samsung.remoteTV.view.controls.ChildKey;
import com.samsung.remoteTV.view.controls.FadingButton;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.remoteTV.view.controls.TxtImgButton;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class TabController extends Controller implements IEvents, TabHost.TabContentFactory {
    protected ViewGroup _main_container;

    /**
     * Set true in the constructor and again after every delayed click. sendCommand sends type 2
     * only while it is true, and the task from defineAsyncTask checks it before sending.
     */
    protected boolean _isAuto;

    protected boolean _isButtonPressed;

    private int INTERVAL_FOR_AUTO_REMOCODES;
    protected AsyncTask<Integer, Integer, Integer> _delay_auto;
    protected AsyncTask<Integer, Integer, Integer> _sleepAsyncTask;

    private AsyncTask<Integer, Integer, Integer> sendCommandAsyncTask;
    /**
     * Type recorded by the last sendCommand. When it is 2, the next non-auto send goes out as a
     * type 3 release instead of a normal press.
     */
    private int previousRemoconType = 0;
    private int _editTextLen;
    private View _editView;

    private long _previousCommandSendTime = 0;
    private final Object _sleepObject = new Object();

    private static final long MINIMAL_THRESHOLD = 50;
    final TabController ptr = this;

    /**
     * Built with the same action provider as this controller. DefineArrowsOnClickListener attaches
     * its touch listener to the arrow buttons.
     */
    private ContinuouslySending _continuouslySending;

    private int isOutOfBounds = -1;

    private static final int OUT_OF_BOUNDS_MOVE = 0;
    private static final int OUT_OF_BOUNDS_HAPPEND = 1;
    private static final int OUT_OF_BOUNDS_NOT_HAPPEND = -1;


    public TabController(final ViewGroup mainViewContainer, final View view, final EventProvider eventProvider, final IActionProvider actionProvider, final GestureProvider gestureprovider, final SettingsProvider settingsProvider) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        _main_container = mainViewContainer;
        _isAuto = true;
        _isButtonPressed = false;
        _continuouslySending = new ContinuouslySending(_actionProvider);
    }

    /**
     * Returns no view for any tag; TVRemoteTabController.appendTab passes this object to TabHost
     * as the content factory.
     */
    @Override
    public View createTabContent(String tag) {
        return null;
    }


    /**
     * Resolves the clickable Button for this id: the view itself if it is a Button, or the inner
     * button of a TextAndButtonView, FadingButton or TxtImgButton. Ids that are not in the view
     * are ignored.
     */
    protected void DefineOnClickListener(int id) {
        Button tmp_btn = new Button(_view.getContext());
        if (_view.findViewById((id)) == null) {
            return;
        }
        if (_view.findViewById((id)) instanceof Button) {
            tmp_btn = (Button) _view.findViewById((id));
        } else if (_view.findViewById(id) instanceof TextAndButtonView) {
            tmp_btn = ((TextAndButtonView) _view.findViewById((id))).getButton();
        } else if (_view.findViewById(id) instanceof FadingButton) {
            tmp_btn = ((FadingButton) _view.findViewById((id))).getButton();
        } else if (_view.findViewById(id) instanceof TxtImgButton) {
            tmp_btn = ((TxtImgButton) _view.findViewById((id))).getButton();
        }
        final Button Innerbtn = tmp_btn;
        Innerbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final View finalVw = v;
                // A click that arrives while the previous wait is still running is marked as a
                // second click, and do_click then skips the send. For example, two clicks 200 ms
                // apart send nothing, while two clicks 500 ms apart send twice (at 400 ms and at
                // 900 ms).
                if (_delay != null && _delay.getStatus() == AsyncTask.Status.RUNNING) {
                    _isSecondClick = true;
                } else {
                    _delay = new AsyncTask<Integer, Integer, Integer>() {

                        @Override
                        protected Integer doInBackground(Integer... params) {
                            try {
                                Thread.sleep(params[0]);
                            } catch (InterruptedException e) {

                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Integer result) {
                            // onPostExecute runs on the UI thread, so do_click and its send happen
                            // there once the wait is over.
                            do_click(finalVw);
                            super.onPostExecute(result);
                        }
                    };

                    // The wait is 1000 - 600 = 400 ms, passed as params[0] to the sleep.
                    _delay.execute(1000 - 600);

                }

            }
        });
    }

    private boolean _isSecondClick;
    private AsyncTask<Integer, Integer, Integer> _delay;

    // added for specific Arrows
    protected void DefineArrowsOnClickListener(int id) {
        // Resolves the Button as DefineOnClickListener does, except that a ChildKey is cast
        // directly to Button. Clicks broadcast an animation event, and touches go to
        // ContinuouslySending together with the button's Command.
        Button tmp_btn = new Button(_view.getContext());
        if (_view.findViewById((id)) == null) {
            WLog.d("TabController", "cantfind such id");
            return;
        }
        if (_view.findViewById((id)) instanceof Button) {
            tmp_btn = (Button) _view.findViewById((id));
        } else if (_view.findViewById(id) instanceof TextAndButtonView) {
            tmp_btn = ((TextAndButtonView) _view.findViewById((id))).getButton();
        } else if (_view.findViewById(id) instanceof FadingButton) {
            tmp_btn = ((FadingButton) _view.findViewById((id))).getButton();
        } else if (_view.findViewById(id) instanceof ChildKey) {
            tmp_btn = (Button) _view.findViewById((id));

        }
        final Button Innerbtn = tmp_btn;
        Innerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float x, y;
                int margin = 20;
                TileAnimation.AnimationType direction;
                // circle animation at the side of the holder matching the pressed arrow
                switch (v.getId()) {
                    // Up and down center x on the holder plus the 20 margin, with fixed y values
                    // of 120 and 480. For example, a 300-wide holder gives x = 300/2 + 20 = 170.
                    // Plus and minus use fixed x values of 440 and 80, with y at half the holder's
                    // height.
                    case R.id.tv_chvol_spinner_up_btn:
                        x = _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2;
                        x = x + margin;
                        y = 120;
                        direction = TileAnimation.AnimationType.Circle;
                        break;
                    case R.id.tv_chvol_spinner_down_btn:
                        x = _view.findViewById(R.id.ch_vol_move_holder).getWidth() / 2;
                        x = x + margin;
                        y = 480;
                        direction = TileAnimation.AnimationType.Circle;
                        break;
                    case R.id.tv_chvol_spinner_plus_btn:
                        x = 440;
                        y = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2;
                        direction = TileAnimation.AnimationType.Circle;
                        break;
                    case R.id.tv_chvol_spinner_minus_btn:
                        x = 80;
                        y = _view.findViewById(R.id.ch_vol_move_holder).getHeight() / 2;
                        direction = TileAnimation.AnimationType.Circle;
                        break;
                    // Any other id broadcasts nothing.
                    default:
                        return;
                }

                broadcastEvent(new Args<>(this, 13412, new AnimationData(x, y, direction)));
            }
        });

        // The Command is looked up by the resolved button's own id, which for a wrapper view is
        // the inner button's id rather than the id passed in.
        _continuouslySending.setButtonTouchListener(Innerbtn, getCommandPar(Innerbtn.getId()));

    }

    /**
     * Sends the code with type 3 and returns true only when the previous type was 2; any other
     * previous type sends nothing and returns false.
     */
    private boolean sendCommandOnlyRelease(REMOCONCODE code, Integer previousRemoconType) {
        final String TAG = "SSEO_SendRemocon";
        WLog.d(TAG, "sendCommandOnlyRelease tab, type:" + previousRemoconType);
        boolean isSend = false;
        if (previousRemoconType == 2) {
            _actionProvider.sendRemocon(code, 3);
            WLog.d(TAG, "Release " + code);
            isSend = true;

        }
        return isSend;
    }

    /**
     * Prepares, but does not start, a task that sends the view's command from a background thread
     * with both flags true. The send happens only while _isAuto is set.
     */
    private void defineAsyncTask(final View v) {
        sendCommandAsyncTask = new AsyncTask<Integer, Integer, Integer>() {
            @Override
            protected Integer doInBackground(Integer... params) {
                if (_isAuto) {
                    sendCommand(v.getId(), true, true);
                    WLog.d("Remotecontroller", "OnClick sent a command", false);
                }

                return null;
            }
        };
    }

    /**
     * The Handler is bound to the calling thread's Looper, so the restart is posted to that
     * thread. Stopping first makes a running animation start again from its first frame.
     */
    protected void playAnimation(final ImageView image) {
        final AnimationDrawable anim = (AnimationDrawable) image.getBackground();
        new Handler().post(new Runnable() {

            @Override
            public void run() {

                if (anim != null) {
                    anim.stop();
                    anim.start();
                }

            }

        });
    }

    /**
     * For a BtnWithTwoStateView, both inner buttons get clickListener; setting it on the second
     * button twice changes nothing, because the later call replaces the listener. Other view types
     * are resolved as in DefineOnClickListener.
     */
    protected void DefineNumberOnClickListener(int id) {
        Button tmp_btn = new Button(_view.getContext());
        if (_view.findViewById((id)) == null) {
            return;
        }
        if (_view.findViewById((id)) instanceof Button) {
            tmp_btn = (Button) _view.findViewById((id));
        } else if (_view.findViewById(id) instanceof TextAndButtonView) {
            tmp_btn = ((TextAndButtonView) _view.findViewById((id))).getButton();
        } else if (_view.findViewById(id) instanceof FadingButton) {
            tmp_btn = ((FadingButton) _view.findViewById((id))).getButton();
        } else if (_view.findViewById(id) instanceof BtnWithTwoStateView) {
            tmp_btn = ((BtnWithTwoStateView) _view.findViewById((id))).get_firstBtn();
            tmp_btn.setOnClickListener(clickListener);
            tmp_btn = ((BtnWithTwoStateView) _view.findViewById((id))).get_secondBtn();
            tmp_btn.setOnClickListener(clickListener);

        }

        tmp_btn.setOnClickListener(clickListener);

    }

    /**
     * Number clicks send no code directly. They go to the event provider as event 13354, with the
     * clicked view as the payload and a null sender.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            _eventProvider.Event(new Args<>(null, 13354, v));
        }

    };

    /**
     * Runs once the 400 ms wait ends. A second click swallows the send; otherwise a normal press
     * is sent, but only while the provider is connected. When not connected, it returns before
     * resetting either flag.
     */
    private void do_click(View v) {
        if (!_isSecondClick) {

            if (!_actionProvider.isConnect())
                return;
            WLog.d("auto_sending", Integer.toString(v.getId()), false);
            sendCommand(v.getId(), true, false);
        }
        _isAuto = true;
        _isSecondClick = false;
    }

    /**
     * Matches on exact class names, so a subclass of these types, or a missing id, gives null. For
     * TextAndButtonView and FadingButton the tag is read from the inner button; for the other
     * types it is read from the view itself.
     */
    private Command getCommandPar(int btnIdd) {
        Command commandPar = null;
        final View btnId = _view.findViewById(btnIdd);
        if (btnId != null) {
            if (btnId.getClass().getName().compareTo(TextAndButtonView.class.getName()) == 0)
                commandPar = (Command) ((TextAndButtonView) btnId).getButton().getTag(R.id.tag_KEY_1);

            if (btnId.getClass().getName().compareTo(FadingButton.class.getName()) == 0)
                commandPar = (Command) ((FadingButton) btnId).getButton().getTag(R.id.tag_KEY_1);

            if (btnId.getClass().getName().compareTo(Button.class.getName()) == 0)
                commandPar = (Command) btnId.getTag(R.id.tag_KEY_1);

            if (btnId.getClass().getName().compareTo(ChannelFadeButton.class.getName()) == 0)
                commandPar = (Command) btnId.getTag(R.id.tag_KEY_1);

            if (btnId.getClass().getName().compareTo(TxtImgButton.class.getName()) == 0)
                commandPar = (Command) btnId.getTag(R.id.tag_KEY_1);

            if (btnId.getClass().getName().compareTo(ChildKey.class.getName()) == 0)
                commandPar = (Command) btnId.getTag(R.id.tag_KEY_1);

        }
        return commandPar;
    }

    private void sendCommand(int btnId, boolean _isNotAuto, boolean _isCancel) {
        // Without a Command the code stays REMOCON_INVALID with type 0, and that code can still be
        // sent.
        REMOCONCODE code = REMOCONCODE.REMOCON_INVALID;
        Integer remoconType = 0;
        Command command = getCommandPar(btnId);
        if (command != null) {
            code = (REMOCONCODE) command.get_firstCommand();
            remoconType = (Integer) command.get_secondCommand();
        }
        String TAG = "SSEO_SendRemocon";
        WLog.d(TAG, " _isAuto: " + _isAuto, false);
        // Non-auto path. If the previous type was 2, the code is sent with type 3,
        // previousRemoconType becomes 0 and the method returns. Otherwise, when _isCancel is
        // false, the code is sent with type 0, so after this call the previous type ends as 0.
        if (_isNotAuto == true) {
            if (sendCommandOnlyRelease(code, previousRemoconType) == true) {
                WLog.d(TAG, " OnlyRelease: " + code, false);
                previousRemoconType = 0;
                return;
            } else if (_isCancel == false) {
                remoconType = 0;
                _actionProvider.sendRemocon(code, remoconType);
                WLog.d(TAG, " normal: " + code, false);
            }
        } else {
            // Auto path. It sends type 2 with the extra argument 100 and records 2, so the next
            // non-auto call sends a release. When _isAuto is false, nothing is sent and the
            // command's own type is stored.
            if (_isAuto) {
                remoconType = 2;
                previousRemoconType = remoconType;
                _actionProvider.sendRemocon(code, remoconType, 100);
            } else {
                WLog.d(TAG, " not auto: " + code, false);
            }


        }
        // Reached on every path except the release return. After a cancelled non-auto call, this
        // stores the command's own type rather than 0.
        previousRemoconType = remoconType;
    }
}
