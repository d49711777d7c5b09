/*
 * Runs the manual screen: a main menu of section buttons, one visible section panel at a time, a
 * shared info dialog, and a disconnect dialog. The constructor finds and wires the views in
 * InitView, fills in text and button styling in initViewActivity, then hides every section panel
 * so only the main menu shows. In onEvent, a UPnP device-deleted message for the saved TV's MAC is
 * re-broadcast as event 13334, and that event opens the disconnect dialog. The dialog's button, or
 * a three-second timer, clears the device list and hands off to DeviceDiscoveryActivity. The
 * view's context must be a ManualActivity, since several methods cast it to one.
 */
package com.samsung.remoteTV.model.controllers;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.DeviceDiscoveryActivity;
import com.samsung.remoteTV.presentation.ManualActivity;
import com.samsung.remoteTV.view.controls.DiscreteScrollView;
import com.samsung.remoteTV.view.controls.ManualButton;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

/**
 * Controller for the manual layout; events that neither switch in onEvent handles fall through to
 * Controller.onEvent.
 */
public class ManualController extends Controller implements IEvents
{

    /**
     * Root of the manual layout; every findViewById, resource lookup and context cast in this
     * class goes through it.
     */
    private View _view;
    /**
     * Sent to DeviceDiscoveryActivity as the AUTOCONNECT extra; both disconnect paths set it to
     * true before launching discovery.
     */
    private boolean _isAutoconnectNeeded = false;
    private ManualController ptr;
    private View manual_view;
    private View manual_main_menu;
    private View manual_remote;
    private View manual_game;
    private View manual_bluetooth;
    private View manual_allshare;
    private View manual_settings;
    private ManualButton btButton;
    private ManualButton remoteButton;
    private ManualButton gameButton;
    private ManualButton allShareButton;
    private ManualButton settingsButton;
    private Button bt_power_btn;
    private Button s_app_btn;
    private DiscreteScrollView scrollView;
    /**
     * Created in the constructor and replaced with a fresh dialog each time event 13334 builds
     * the disconnect dialog.
     */
    private Dialog disconnecDialog;

    /**
     * Order matters: InitView must run first because initViewActivity styles buttons it looks up,
     * and the hiding below uses the panel fields it assigns.
     */
    public ManualController(View view, EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider)
    {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        this._view = view;
        ptr = this;
        InitView();
        initViewActivity();
        manual_remote.setVisibility(View.GONE);
        manual_bluetooth.setVisibility(View.GONE);
        manual_allshare.setVisibility(View.GONE);
        manual_settings.setVisibility(View.GONE);
        manual_game.setVisibility(View.GONE);

        // Built with the view's context but not shown until event 13334 passes it to buildDialog.
        disconnecDialog = new Dialog(this._view.getContext());

    }

    /**
     * Sets the title to the main-menu text and fills the three game text views. It styles only the
     * remote, game and settings buttons; the Bluetooth and AllShare buttons keep their layout
     * defaults.
     */
    private void initViewActivity()
    {
        setBaseToolBar(0);
        TextView game_t1 = (TextView) _view.findViewById(R.id.manual_game_text_1);
        game_t1.setText(R.string.string_manual_game_01);
        TextView game_t2 = (TextView) _view.findViewById(R.id.manual_game_text_2);
        game_t2.setText(R.string.string_manual_game_02);
        TextView game_t3 = (TextView) _view.findViewById(R.id.manual_game_text_3);
        game_t3.setText(R.string.string_manual_game_03);


        setManBtn(remoteButton, R.string.string_Manual_remote,
                R.drawable.icon_manual_remote);

        setManBtn(gameButton, R.string.string_Manual_game,
                R.drawable.icon_manual_game);

        setManBtn(settingsButton,
                R.string.string_Manual_settings,
                R.drawable.icon_manual_settings);

    }

    /**
     * Styles a menu button with white 22-size label text, top and left margins of 10 and 30 on the
     * label, a left margin of 10 on the inner button, and an icon. The margin casts throw
     * ClassCastException unless the label and inner button sit inside a LinearLayout.
     */
    private void setManBtn(View templateView, int idString, int idImage)
    {
        ((ManualButton) templateView).setRightText(idString);
        ((ManualButton) templateView).getRightTextView().setTextColor(Color.WHITE);
        ((ManualButton) templateView).getRightTextView().setTextSize(22);
        ((LinearLayout.LayoutParams)((ManualButton) templateView).getRightTextView().getLayoutParams()).topMargin = 10;
        ((LinearLayout.LayoutParams)((ManualButton) templateView).getRightTextView().getLayoutParams()).leftMargin = 30;
        ((LinearLayout.LayoutParams) ((ManualButton) templateView).getButton().getLayoutParams()).leftMargin = 10;
        ((ManualButton) templateView).setImage(idImage);
    }

    /**
     * Maps a section index to a title: 0 main menu, 1 Bluetooth power-on, 2 remote, 3 game, 4
     * AllShare, 5 settings. Any other value leaves the current title unchanged.
     */
    public void setBaseToolBar(int num)
    {
        final TextView title = (TextView) _view.findViewById(R.id.TVTitle);
        switch (num)
        {
            case 0:
                title.setText(_view.getResources().getText(R.string.string_Manual_main));
                break;
            case 1:
                title.setText(_view.getResources().getText(R.string.string_Bluetooth_Power_on));
                break;
            case 2:
                title.setText(_view.getResources().getText(R.string.string_Manual_remote));
                break;
            case 3:
                title.setText(_view.getResources().getText(R.string.string_Manual_game));
                break;
            case 4:
                title.setText(_view.getResources().getText(R.string.string_Manual_allshare));
                break;
            case 5:
                title.setText(_view.getResources().getText(R.string.string_Manual_settings));
                break;
        }
    }

    /**
     * Looks up the panels and buttons and attaches their click handlers. It also builds one info
     * dialog that the Bluetooth power-on and Samsung app buttons share; each of them rewrites the
     * dialog's message just before showing it.
     */
    private void InitView()
    {
        manual_view = _view.findViewById(R.id.manual);
        manual_main_menu = _view.findViewById(R.id.manual_main_menu);
        final Dialog _dialog = new Dialog(_view.getContext());
        // A window feature must be requested before content is added, so this has to come before
        // addContentView below.
        _dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with a null parent, so the wrap-content params passed to addContentView decide
        // its size.
        View layout = ((ManualActivity) _view.getContext()).getLayoutInflater().inflate(R.layout.dialog_manual_2, null);
        layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.dialog_message)).setTextSize(15);
        layout.findViewById(R.id.dialog_message).setPadding(0, 0, 0, 0);
        Button b = (Button) layout.findViewById(R.id.dialog_button);
        b.setText(R.string.string_manual_ok);
        b.setVisibility(View.VISIBLE);
        b.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                _dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        _dialog.addContentView(layout, param);
        // Cancelable, so the back key closes the dialog as well as the OK button.
        _dialog.setCancelable(true);

        manual_game = _view.findViewById(R.id.manual_game_control);

        btButton = (ManualButton) _view.findViewById(R.id.manual_button_1);
        // Each menu button hides the main menu and passes its section index (1 to 5) to
        // changeManualShownView, which hides the menu again and sets the title.
        btButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                manual_main_menu.setVisibility(View.INVISIBLE);
                changeManualShownView(1);
            }
        });
        remoteButton = (ManualButton) _view.findViewById(R.id.manual_button_2);
        remoteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                manual_main_menu.setVisibility(View.INVISIBLE);
                changeManualShownView(2);
            }
        });
        gameButton = (ManualButton) _view.findViewById(R.id.manual_button_3);
        gameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                manual_main_menu.setVisibility(View.INVISIBLE);
                changeManualShownView(3);
            }
        });
        allShareButton = (ManualButton) _view.findViewById(R.id.manual_button_4);
        allShareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                manual_main_menu.setVisibility(View.INVISIBLE);
                changeManualShownView(4);
            }
        });
        settingsButton = (ManualButton) _view.findViewById(R.id.manual_button_5);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                manual_main_menu.setVisibility(View.INVISIBLE);
                changeManualShownView(5);
            }
        });

        bt_power_btn = (Button) _view.findViewById(R.id.bt_power_on_btn);
        bt_power_btn.setOnClickListener(new View.OnClickListener() {
            // Reuses the shared dialog: the message is replaced on every click, so it always
            // matches the button that was pressed.
            public void onClick(View view) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(R.string.string_manual_Bluetooth_Power_on_btn_dialog);
                _dialog.show();
            }
        });
        s_app_btn = (Button) _view.findViewById(R.id.samsung_app_btn);
        s_app_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(R.string.string_manual_samsung_app_dialog);
                _dialog.show();
            }
        });

        manual_remote = _view.findViewById(R.id.manual_remote);
        manual_game = _view.findViewById(R.id.manual_game_control);
        manual_bluetooth = _view.findViewById(R.id.manual_bluetooth_holder);
        manual_allshare = _view.findViewById(R.id.manual_allshare_holder);
        manual_settings = _view.findViewById(R.id.manual_settings_holder);
        // Gives the scroll view two anchors, at 0 and 680, with a page height of 682, and starts
        // it at the first anchor.
        scrollView = (DiscreteScrollView) _view.findViewById(R.id.manual_scrollView);
        scrollView.set_pageHeight(682);
        scrollView.setAnchors(0, 680);
        scrollView.scrollToAnchor(0);
    }

    /**
     * Returns true for the two cases it handles and otherwise defers to Controller.onEvent.
     */
    @Override
    public boolean onEvent(Args<?, ?> args)
    {
        // The first switch maps the raw id to an RCEventID. A device-deleted message always
        // returns true here, so it never reaches the second switch or the superclass.
        switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID))
        {
            case MSG_UPNP_DEVICE_DELETED:
                // The event is escalated only when the removed device's MAC equals the saved
                // server's MAC; deletion of any other TV is consumed silently.
                if (_actionProvider.getSavedServerInfo().m_szMAC.equals(((TVINFO)args._data).m_szMAC))
                {
                    // The disconnect is re-broadcast as event 13334 rather than handled here, so
                    // it comes back through onEvent into the second switch.
                    broadcastEvent(new Args<>(this, 13334, null));
                }
                return true;
        }
        switch (args._eventID)
        {
            case 13334:
                disconnecDialog.dismiss();
                disconnecDialog = new Dialog(_view.getContext());
                // buildDialog installs its own handler on the dialog button, which clears the
                // device list, sets default-TV connection and starts discovery.
                buildDialog(disconnecDialog, R.string.string_Message_Disconnect, R.string.string_Message_Network_Fail, R.string.string_Ok,
                        new View.OnClickListener()
                        {
                            public void onClick(View v)
                            {
                                disconnecDialog.cancel();
                                ((RemoteController) _actionProvider).clearDeviceList();
                                _actionProvider.setConnectToDefaultTV(1);
                                _isAutoconnectNeeded = true;
                                showDeviceDiscoveryActivity();
                            }
                        });

                // If the dialog is still open after three seconds, close it and go back to device discovery
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // If the button already closed the dialog, isShowing is false and this
                        // does nothing, so discovery is not launched twice.
                        if (disconnecDialog.isShowing())
                        {
                            disconnecDialog.dismiss();
                            ((RemoteController) _actionProvider).clearDeviceList();
                            _actionProvider.setConnectToDefaultTV(1);
                            _isAutoconnectNeeded = true;
                            showDeviceDiscoveryActivity();
                        }
                    }
                }, 3 * 1000);
                return true;
        }
        return super.onEvent(args);
    }

    /**
     * Hides the main menu and every section panel, sets the title, then shows the one panel for
     * the index. For example, 3 sets the game title and shows manual_game, and 1 sets the
     * Bluetooth title and shows manual_bluetooth. Indexes outside 0 to 5 leave everything hidden
     * and the title unchanged.
     */
    void changeManualShownView(int number)
    {
        WLog.d("MANUAL", "MSG_SHOW_MANUAL");
        manual_main_menu.setVisibility(View.GONE);
        manual_remote.setVisibility(View.GONE);
        manual_bluetooth.setVisibility(View.GONE);
        manual_allshare.setVisibility(View.GONE);
        manual_settings.setVisibility(View.GONE);
        manual_game.setVisibility(View.GONE);
        setBaseToolBar(number);
        switch (number)
        {
            case 0:
                manual_main_menu.setVisibility(View.VISIBLE);
                break;
            case 1:
                manual_bluetooth.setVisibility(View.VISIBLE);
                break;
            case 2:
                manual_remote.setVisibility(View.VISIBLE);
                break;
            case 3:
                manual_game.setVisibility(View.VISIBLE);
                break;
            case 4:
                manual_allshare.setVisibility(View.VISIBLE);
                break;
            case 5:
                manual_settings.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Detaches the click handlers from the seven buttons wired in InitView. The handlers on the
     * dialog buttons are not touched.
     */
    public void resetListeners()
    {
        btButton.setOnClickListener(null);
        remoteButton.setOnClickListener(null);
        gameButton.setOnClickListener(null);
        allShareButton.setOnClickListener(null);
        settingsButton.setOnClickListener(null);
        bt_power_btn.setOnClickListener(null);
        s_app_btn.setOnClickListener(null);
    }

    /**
     * Fills a dialog_view layout and shows it. A zero title, message or button resource skips that
     * element, leaving its layout default. The feature request must come before addContentView,
     * which Android enforces for each Dialog instance.
     */
    private void buildDialog(Dialog dialog, int resTitle, int resMessage, int resButtonName, View.OnClickListener listener)
    {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View layout = ((ManualActivity) _view.getContext()).getLayoutInflater().inflate(R.layout.dialog_view, null);
        if (resTitle != 0)
        {
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(resTitle);
            layout.findViewById(R.id.dialog_title).setVisibility(View.VISIBLE);
        }
        if (resMessage != 0)
        {
            ((TextView) layout.findViewById(R.id.dialog_message)).setText(resMessage);
            layout.findViewById(R.id.dialog_message).setVisibility(View.VISIBLE);
        }
        if (resButtonName != 0)
        {
            ((Button) layout.findViewById(R.id.dialog_button)).setText(resButtonName);
            layout.findViewById(R.id.dialog_button).setVisibility(View.VISIBLE);
            // The button marks autoconnect, clears the device list, asks for connection to the
            // default TV and launches discovery, which finishes the ManualActivity. The dialog is
            // closed after that.
            layout.findViewById(R.id.dialog_button).setOnClickListener(new View.OnClickListener()
            {
				@Override
				public void onClick(View v)
				{
                    WLog.d("Reconnect", "Clicked");
					_isAutoconnectNeeded = true;
	                ((RemoteController) _actionProvider).clearDeviceList();
	                _actionProvider.setConnectToDefaultTV(1);
	                showDeviceDiscoveryActivity();
	                dialog.cancel();
					dialog.dismiss();
				}
           });
        }
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(layout, params);
        dialog.show();
    }

    /**
     * Disconnects only if a connection is open, then broadcasts the radio-state update. It starts
     * DeviceDiscoveryActivity with the autoconnect flag, the default TV MAC from settings, the
     * device list (just cleared by both callers) and the device state. Finishing ManualActivity
     * keeps the back key from returning to this screen.
     */
    private void showDeviceDiscoveryActivity()
    {
        if (_actionProvider.isConnect())
        {
            _actionProvider.disconnectTV();
        }
        sendBroadcast();
        Intent i = new Intent(_view.getContext(), DeviceDiscoveryActivity.class);
        i.putExtra("AUTOCONNECT", _isAutoconnectNeeded);
        i.putExtra("TVINFO", _settings.getDefaultTVMAC());
        i.putExtra("DEVICESLIST", ((RemoteController) _actionProvider).getDeviceList());

        i.putExtra("ApiStateData", _actionProvider.getDeviceState());

        ((ManualActivity) _view.getContext()).startActivity(i);
        ((ManualActivity) _view.getContext()).finish();
    }

    /**
     * Broadcasts the UPDATE_RADIO_STATE action with RADIOSTATE_N set to 0 through the view's
     * context.
     */
    private void sendBroadcast()
    {
        Intent intent = new Intent("UPDATE_RADIO_STATE");
        intent.putExtra("RADIOSTATE_N", 0);
        _view.getContext().sendBroadcast(intent);
    }
}
