/*
 * Adds no behaviour of its own: it passes the view, providers and settings to the base controller
 * and does not pass the SensorEventListener argument on.
 */
package com.samsung.remoteTV.model.controllers;

import android.hardware.SensorEventListener;
import android.view.View;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;

public class BrowserController extends Controller implements IEvents {
    public BrowserController(SensorEventListener pressed_button_viewcontroller,
                             View view, EventProvider eventProvider,
                             IActionProvider actionProvider, GestureProvider gestureprovider, SettingsProvider settingsProvider) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
    }
}
