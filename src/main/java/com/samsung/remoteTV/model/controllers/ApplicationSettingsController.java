/*
 * Shows and edits application settings on the settings screen: a region spinner, two seek bars for
 * the stored TS_LR and TS_UD positions, and a label with the app and core library versions. The
 * constructor reads the stored values into the widgets first and only then attaches the listeners.
 * After that, each user change is written straight back to the SettingsProvider. The seek bars
 * convert between a zero-based progress and a stored position using the step in
 * increase_curr_position, through setPosition and getPosition.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.smartview.R;

import java.util.ArrayList;

public class ApplicationSettingsController extends Controller implements IEvents {

    private SettingsProvider _settingsProvider;
    /**
     * Step between neighbouring seek bar positions; setPosition and getPosition both use it, so
     * the two mappings stay inverse.
     */
    private final Integer increase_curr_position = 10;

    /**
     * Read and reset by callers through isAreaWasChanged and set_isAreaWasChanged; the spinner
     * listener sets it when a new area is chosen and clears it when the selection matches the
     * stored area.
     */
    private boolean _isAreaWasChanged = false;
    /**
     * One listener serves both seek bars. The view id picks which text label to update, and the
     * String tag picks which stored position to write.
     */
    SeekBar.OnSeekBarChangeListener seek_bar_listener = new SeekBar.OnSeekBarChangeListener() {

        Integer integer_current_position_TTG;

        @Override
        public void onProgressChanged(SeekBar seekBar, int current_position,
                boolean flag) {
            integer_current_position_TTG = (current_position + 1)
                    * increase_curr_position;
            switch (seekBar.getId()) {
                case R.id.settings_seek_1:
                    seekBar.setProgress(current_position);
                    // Writes to settings on every progress change, so there is no separate save
                    // step. The label shows progress + 1, making the displayed scale 1-based.
                    setPosition(seekBar.getTag(), current_position);
                    ((TextView) _view.findViewById(R.id.progress_settings_text_1))
                            .setText(Integer.toString(current_position + 1));
                    break;
                case R.id.settings_seek_2:
                    seekBar.setProgress(current_position);
                    setPosition(seekBar.getTag(), current_position);
                    ((TextView) _view.findViewById(R.id.progress_settings_text_2))
                            .setText(Integer.toString(current_position + 1));
                    break;
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    };

    /**
     * AREA must list areas in the same order as the string_array_regions resource, because spinner
     * positions are used directly as indexes into AREA.
     */
    public ApplicationSettingsController(View view, EventProvider eventProvider,
                                         final IActionProvider actionProvider, SettingsProvider settingsProvider, final ArrayList<String> AREA, GestureProvider gestureprovider) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);

        // Runs before _settingsProvider is assigned; that works because it reads only _view and
        // _actionProvider.
        setDisplayedSWVersion();
        _settingsProvider = settingsProvider;

        final Spinner _spinnerSettings;

        _spinnerSettings = (Spinner) _view.findViewById(R.id.settings_spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                _view.getContext(),
                R.array.string_array_regions,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        _spinnerSettings.setAdapter(adapter);

        // set spinner index from cashed settings
        _spinnerSettings.setSelection(AREA.indexOf(settingsProvider.getDefaultArea()));

        _spinnerSettings.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
                // Matching the stored area (as on the first callback after setSelection) saves
                // nothing. Any other position stores the new area and pushes it to the action
                // provider.
                if (AREA.indexOf(_settingsProvider.getDefaultArea()) == position) {
                    _isAreaWasChanged = false;
                    WLog.d("AREA ", "still is " + AREA.get(position), false);
                } else {
                    WLog.d("AREA ", "changed to " + AREA.get(position), false);
                    _isAreaWasChanged = true;
                    // set area settings to settings
                    _settingsProvider.setDefaultArea(AREA.get(position));
                    _actionProvider.setAreaInfo(AREA
                            .get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        SeekBar _seekBar1 = (SeekBar) _view.findViewById(R.id.settings_seek_1);
        // An invisible bar gets no initial progress, no listener and no label text.
        if (_seekBar1.getVisibility() != View.INVISIBLE) {
            // The progress is set before the listener is attached, so loading the stored value
            // does not write it back. For example, a stored 100 gives getPosition 5, progress 4
            // and label "5".
            _seekBar1.setProgress(getPosition(_seekBar1) - 1);
            _seekBar1.setOnSeekBarChangeListener(seek_bar_listener);
            ((TextView) _view.findViewById(R.id.progress_settings_text_1))
                    .setText(Integer.toString(getPosition(_seekBar1)));
        }

        SeekBar _seekBar2 = ((SeekBar) _view.findViewById(R.id.settings_seek_2));
        if (_seekBar2.getVisibility() != View.INVISIBLE) {
            _seekBar2.setProgress(getPosition(_seekBar2) - 1);
            _seekBar2.setOnSeekBarChangeListener(seek_bar_listener);
            ((TextView) _view.findViewById(R.id.progress_settings_text_2))
                    .setText(Integer.toString(getPosition(_seekBar2)));
        }
    }

    /**
     * Maps zero-based progress to the stored value as 150 - (progress + 1) * 10. Progress 0 stores
     * 140 and progress 4 stores 100; tags other than the two known ones store nothing. The tag
     * must be a String or the cast throws.
     */
    public void setPosition(Object seek_bar, Integer curr_position) {

        if (((String) seek_bar).equalsIgnoreCase("seek_TS_LR")) {
            _settingsProvider
                    .setPosition_TS_LR(150 - ((curr_position + 1) * increase_curr_position));
        }
        if (((String) seek_bar).equalsIgnoreCase("seek_TS_UD")) {
            _settingsProvider
                    .setPosition_TS_UD(150 - ((curr_position + 1) * increase_curr_position));
        }
    }

    /**
     * Inverse of setPosition: (150 - stored) / 10 with integer division, so 100 gives 5 and 105
     * gives 4. An unknown tag returns 0, which the constructor turns into progress -1.
     */
    public Integer getPosition(SeekBar seek) {

        if (((String) seek.getTag()).equalsIgnoreCase("seek_TS_LR")) {
            return (150 - _settingsProvider.getPosition_TS_LR()) / increase_curr_position;
        } else if (((String) seek.getTag()).equalsIgnoreCase("seek_TS_UD")) {
            return (150 - _settingsProvider.getPosition_TS_UD()) / increase_curr_position;
        }
        return 0;
    }

    /**
     * Builds the version label from the package's versionName and versionCode plus the core
     * library version reported by the action provider.
     */
    public void setDisplayedSWVersion(){
        PackageInfo curPackInfo = null;
        try{
            String packageName = _view.getContext().getPackageName();
            curPackInfo = _view.getContext().getPackageManager().getPackageInfo(packageName, 0);

        } catch (PackageManager.NameNotFoundException e)
        {
        }
        // If the package lookup threw NameNotFoundException, curPackInfo is still null and the
        // label is left unchanged.
        if (curPackInfo != null) {
            int versionCode = curPackInfo.versionCode;
            String versionName = curPackInfo.versionName;
            final TextView _text_viewSWVerinSettings = (TextView) _view.findViewById(R.id.settings_text_Tv_Remote_CoreLib_Ver);
            _text_viewSWVerinSettings.setTextColor(Color.rgb(20,150,20));
            _text_viewSWVerinSettings.setTextSize(12);
            _text_viewSWVerinSettings.setShadowLayer(1.6f, 1.3f, 1.3f, Color.rgb(1,20,1));

            _text_viewSWVerinSettings.setText("TVRemote - " + versionName + " - CoreLib." + _actionProvider.getCoreLibVersion() + "\nversionCode = " + versionCode);
        }
    }

    public boolean isAreaWasChanged() {
        return _isAreaWasChanged;
    }

    public void set_isAreaWasChanged(boolean _isAreaWasChanged) {
        this._isAreaWasChanged = _isAreaWasChanged;
    }
}
