/*
 * Drives the toolbar from events: onEvent switches on event ids to set the title text and to show
 * or hide the power, BT power, auto-discovery, manual and radio buttons. Ids it does not handle go
 * to super.onEvent. In the other direction, button clicks are turned into events through
 * broadcastEvent, or event for calibration, plus calls on the action provider. _radioState
 * remembers the last state given to set_State, and some events restore it through showRadio.
 * setCurrentModel must be called before the power button is pressed, because that click reads the
 * power command from the model.
 */
package com.samsung.remoteTV.model.controllers;

import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

public class BaseToolbarController extends Controller implements IEvents {

    /**
     * Shown only when no TV is connected and the stored default BT MAC passes the address check.
     */
    private final Button _btPowerButton;
    private final Button _powerButton;
    private final TextView _tvTitleTextView;
    private final Button _auto_discoveryButton;
    private final Button _manualButton;
    private Button _calibration_button;
    /**
     * Source of the power command's association table; stays null until setCurrentModel is called.
     */
    private Model _currentModel;
    /**
     * Last state set through set_State or set_radioState; events 13315 and 13316 redisplay it.
     */
    private int _radioState;
    private final RadioButton _radio_piglet, _radio_tiger;
    private CheckBox _calibration_chkbox;

    public BaseToolbarController(View view,
                                 EventProvider eventProvider, IActionProvider actionProvider,
                                 GestureProvider gestureprovider,
                                 SettingsProvider settingsProvider) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);

        _radio_piglet = (RadioButton)_view.findViewById(R.id.radio_piglet);
        _radio_tiger = (RadioButton)_view.findViewById(R.id.radio_tigger);
        _btPowerButton = (Button) _view.findViewById(R.id.btpower);
        _powerButton = (Button) _view.findViewById(R.id.power);
        _tvTitleTextView= (TextView) _view.findViewById(R.id.TVTitle);
        _auto_discoveryButton= (Button) _view.findViewById(R.id.auto_discovery_button);
        _manualButton= (Button) _view.findViewById(R.id.manual_button);
        _calibration_button = (Button) _view.findViewById(R.id.calibration_button);
        _calibration_chkbox = (CheckBox) _view.findViewById(R.id.calibration_chkbox);

        _radio_piglet.setOnClickListener(click_listener);
        _radio_tiger.setOnClickListener(click_listener);
        _btPowerButton.setOnClickListener(click_listener);
        _powerButton.setOnClickListener(click_listener);
        _auto_discoveryButton.setOnClickListener(click_listener);
        _manualButton.setOnClickListener(click_listener);
        _calibration_chkbox.setOnCheckedChangeListener(changeListener);
        _calibration_button.setOnClickListener(click_listener);
        // The calibration button starts unclickable; only the checkbox listener below can enable
        // it.
        _calibration_button.setClickable(false);
    }

    /**
     * Keeps the calibration button's clickability equal to the checkbox's checked state.
     */
    private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean arg1) {
            if(arg1){
                _calibration_button.setClickable(true);
            }else{
                _calibration_button.setClickable(false);
            }
        }
    };

    /**
     * Runs two switches. The first maps the raw id to an RCEventID and resets the radio state on
     * MSG_TV_DISCONNECT, without marking the event parsed. The second handles the numeric ids.
     * Anything the second switch leaves unparsed is passed to the base controller.
     */
    @Override
    public boolean onEvent(Args<?, ?> args) {
        boolean isParsed = false;
        TvRemoconEventListener.RCEventID eventID = TvRemoconEventListener.RCEventID
                .getMSG(args._eventID);
        switch (eventID) {
            case MSG_TV_DISCONNECT:
                set_State(0);
                break;
            default:
                break;
        }

        switch (args._eventID) {
            // Handled the same way as 13334: clears the radio state and hides the manual button.
            // The BT power button is shown only while disconnected and only if
            // checkBluetoothAddress accepts the stored MAC; otherwise its visibility is left
            // unchanged.
            case 13313: {
                set_State(0);
                if (!_actionProvider.isConnect()) {
                    if (BluetoothAdapter.checkBluetoothAddress(_settings.getDefaultBTMAC())){
                        _btPowerButton.setVisibility(View.VISIBLE);
                    }

                }
                _manualButton.setVisibility(View.INVISIBLE);

                isParsed = true;
                break;
            }
            case 13334: {
                set_State(0);
                if (!_actionProvider.isConnect()) {
                    if (BluetoothAdapter.checkBluetoothAddress(_settings.getDefaultBTMAC())){
                        _btPowerButton.setVisibility(View.VISIBLE);
                    }

                }
                _manualButton.setVisibility(View.INVISIBLE);
                isParsed = true;
                break;
            }
            // The title is the demo title while disconnected. When connected it comes from the
            // TVINFO payload, or from the saved server info if the payload is null. showRadio(0)
            // hides the radios without touching _radioState, then the normal toolbar is shown and
            // the game toolbar removed.
            case 13314: {
                if (!_actionProvider.isConnect()) {
                    _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Demo_Play_Title));
                } else {
                    if (args._data != null) {
                        setTitleString((TVINFO)args._data);
                    } else {
                        setTitleString(_actionProvider.getSavedServerInfo());
                    }

                }

                _powerButton.setVisibility(View.VISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _auto_discoveryButton.setVisibility(View.INVISIBLE);

                showRadio(0);

                // for Toolbar case
                _view.findViewById(R.id.baseToolBar).setVisibility(View.VISIBLE);
                _view.findViewById(R.id.game_baseToolBar).setVisibility(View.GONE);

                isParsed = true;
                break;
            }
            // Mirror of 13314 for the game toolbar: same title rule, except that any payload is
            // ignored, and the two toolbars' visibilities are swapped.
            case 13416: {
                if (!_actionProvider.isConnect()) {
                    _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Demo_Play_Title));
                } else {
                    setTitleString(_actionProvider.getSavedServerInfo());
                }

                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                // for Toolbar case
                _view.findViewById(R.id.baseToolBar).setVisibility(View.GONE);
                _view.findViewById(R.id.game_baseToolBar).setVisibility(View.VISIBLE);

                isParsed = true;
                break;
            }
            // 13324 to 13326 differ only in their fixed title string; each also shows the manual
            // button.
            case 13324:
                _tvTitleTextView.setText(_view.getResources().getText(R.string.string_About_Application));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.VISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                isParsed = true;
                break;
            case 13325:
                _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Supported_Models));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.VISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                isParsed = true;
                break;
            case 13326:
                _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Brief_Description));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.VISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                isParsed = true;

                break;
            // Same as the cases above, except that the manual button's visibility is left as it
            // was.
            case 13327:
                _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Settings));
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                isParsed = true;
                break;
            // Both ids fall through to the same handling: a connection-dependent title and the
            // power button shown.
            case 13322:
            case 13329: {
                if (!_actionProvider.isConnect()) {
                    _tvTitleTextView.setText(_view.getResources().getText(R.string.string_Demo_Play_Title));
                } else {
                    setTitleString(_actionProvider.getSavedServerInfo());
                }

                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);

                isParsed = true;
                break;
            }
            // Updates the title only while connected. The payload must then be a non-null TVINFO,
            // since setTitleString reads its fields.
            case 13365: {
                if (_actionProvider.isConnect()){
                    setTitleString((TVINFO)args._data);
                }

                isParsed = true;
                break;
            }
            // 13315 and 13316 hide the discovery buttons and redisplay the stored _radioState
            // without changing it.
            case 13315:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                showRadio(_radioState);
                isParsed = true;
                break;
            case 13316: {
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                _btPowerButton.setVisibility(View.INVISIBLE);
                _powerButton.setVisibility(View.VISIBLE);
                showRadio(_radioState);
                isParsed = true;
                break;
            }
            // Uses GONE rather than INVISIBLE, so these buttons give up their layout space; the
            // power button is not touched.
            case 13323: {
                _auto_discoveryButton.setVisibility(View.GONE);
                _manualButton.setVisibility(View.GONE);
                _btPowerButton.setVisibility(View.GONE);
                isParsed = true;
                break;
            }
            // These are the ids the radio clicks below broadcast; they only hide the discovery and
            // manual buttons.
            case 13344:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                isParsed = true;
                break;
            case 13345:
                _auto_discoveryButton.setVisibility(View.INVISIBLE);
                _manualButton.setVisibility(View.INVISIBLE);
                isParsed = true;
                break;
        }
        if (!isParsed) {
            isParsed = super.onEvent(args);
        }

        return isParsed;
    }

    /**
     * Shared by every button; the view id picks the action.
     */
    private View.OnClickListener click_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.radio_piglet:
                    broadcastEvent(new Args<Object, Object>(this,
                            13344, null));
                    break;
                case R.id.radio_tigger:
                    broadcastEvent(new Args<Object, Object>(this,
                            13345, null));
                    break;
                case R.id.btpower:
                    WLog.d("BT Power On", "Button Pressed!!!!" );
                    broadcastEvent(new Args<Object, Object>(this,
                            13356, null));
                    break;

                // Reads the power entry from the current model's association table. Its first
                // command is the REMOCONCODE and its second the Integer type. After sending it past
                // the key queue, so that it leaves before the disconnect, the listener sets the
                // default-TV connect mode to -1, broadcasts 13313 with false and then 13344, and
                // hides group 0 of the hidden menu. The view's context must be a Main.
                case R.id.power:
                    REMOCONCODE command = (REMOCONCODE) ((ItemDescription) _currentModel.get_associationTable().get(R.id.power_remocode)).get_command().get_firstCommand();
                    Integer type = (Integer) ((ItemDescription) _currentModel.get_associationTable().get(R.id.power_remocode)).get_command().get_secondCommand();
                    _actionProvider.sendDirectRemocon(command, type);

                    _actionProvider.setConnectToDefaultTV(-1);
                    broadcastEvent(new Args<Object, Object>(this,
                            13313, false));

                    broadcastEvent(new Args<Object, Object>(this,
                            13344, null));

                    ((Main)_view.getContext()).getHiddenMenu().setGroupVisible(0, false);
                    break;
                // Sets connect mode 0 before broadcasting 13313, here with a null payload.
                case R.id.auto_discovery_button:

                    _actionProvider.setConnectToDefaultTV(0);
                    broadcastEvent(new Args<Object, Object>(this,
                            13313, null));
                    break;
                case R.id.manual_button:
                    broadcastEvent(new Args<Object, Object>(this,
                            13323, null));
                    break;
                // Sent through event rather than broadcastEvent. The click arrives here only after
                // the checkbox has made the button clickable.
                case R.id.calibration_button:
                    event(new Args<Object, Object>(this,
                                13358, null));
                    break;
            }
        }
    };

    /**
     * First applies the general rule: 0 hides both radios and shows the title, any other value
     * shows the radios and hides the title. Then 1 hides the radios again and shows the title,
     * checks piglet and disables tiger. 2 enables tiger and checks piglet. 3 enables and checks
     * tiger. Any value above 3 keeps only the general rule.
     */
    private void showRadio(int radioButtonState) {
        _radio_piglet.setVisibility(radioButtonState == 0 ? View.INVISIBLE
                : View.VISIBLE);
        _radio_tiger.setVisibility(radioButtonState == 0 ? View.INVISIBLE
                : View.VISIBLE);
        _tvTitleTextView.setVisibility(radioButtonState == 0 ? View.VISIBLE
                : View.INVISIBLE);
        switch (radioButtonState) {
            case 1:
                _radio_piglet.setChecked(true);
                _radio_tiger.setEnabled(false);
                _radio_piglet.setVisibility(View.INVISIBLE);
                _radio_tiger.setVisibility(View.INVISIBLE);
                _tvTitleTextView.setVisibility(View.VISIBLE);
                break;
            case 2:
                _radio_tiger.setEnabled(true);
                _radio_piglet.setChecked(true);
                break;
            case 3:
                _radio_tiger.setEnabled(true);
                _radio_tiger.setChecked(true);
                break;

        }

    }

    private void disconnectTV(){
        _actionProvider.disconnectTV();
    }

    /**
     * Must be called before the power button is clicked, or the association table lookup
     * dereferences null.
     */
    public void setCurrentModel(Model model) {
        _currentModel = model;
    }

    public final int get_radioState() {
        return _radioState;
    }

    /**
     * Updates the display before storing the state. set_radioState below stores it without
     * redrawing, so that value only appears on the next 13315 or 13316.
     */
    public void set_State(int _State) {
        showRadio(_State);
        this._radioState = _State;
    }

    public void set_radioState(int _radioState) {
        this._radioState = _radioState;
    }

    /**
     * Device type 1 shows the model name; every other type shows m_szName. tvinfo must not be
     * null.
     */
    private void setTitleString(TVINFO tvinfo){
        WLog.d("SSEO_BD_FRIENDLY_NAME", "BaseToolbarController setTitleString");
        if (tvinfo.m_nDeviceType == 1){
            WLog.d("SSEO_BD_FRIENDLY_NAME", "BD Case ModelName :" + tvinfo.m_szModelName);
            _tvTitleTextView.setText(tvinfo.m_szModelName);
        } else {
            WLog.d("SSEO_BD_FRIENDLY_NAME", "TV Case FriendlyName :" + tvinfo.m_szName);
            _tvTitleTextView.setText(tvinfo.m_szName);
        }

    }
}
