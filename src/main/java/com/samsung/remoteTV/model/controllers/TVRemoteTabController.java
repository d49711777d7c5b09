/*
 * Wraps the layout's TabHost so that each tab's content comes from a TabController and each tab's
 * header is a TextAndButtonView whose button carries a Command. appendTab turns that command's
 * first value into the tab tag, so the tags "full" and "channel" checked elsewhere in this class
 * come from those commands. Every tab change is broadcast to other controllers. Event 13362
 * schedules a delayed switch to the "full" tab.
 */
package com.samsung.remoteTV.model.controllers;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TabHost;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;

public class TVRemoteTabController extends Controller implements IEvents {
    /**
     * Set once in the constructor and used by every method; clearAllTabs is the only method that
     * checks it for null.
     */
    private TabHost _tabHost;

    public TVRemoteTabController(final View view, final EventProvider eventProvider, final IActionProvider actionProvider, final GestureProvider gestureprovider, final SettingsProvider settingsProvider) {
        super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
        _tabHost = (TabHost) _view.findViewById(R.id.tabhost);
        // The host is found with findViewById rather than through a TabActivity, so setup() has to
        // run before any tab is added.
        _tabHost.setup();
        _tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Fires for every change, including ones made by setTabByTag, and broadcasts the
                // new tag before the shift box is touched.
                broadcastEvent(new Args<>(this, 13361, tabId));


                // Leaving the "full" tab unchecks the shift CheckBox, but only when that view
                // exists in the current layout.
                if (!tabId.equalsIgnoreCase("full")) {
                    if (_view.findViewById(R.id.full_a_four_btn_3_shift) != null) {
                        ((CheckBox) _view.findViewById(R.id.full_a_four_btn_3_shift)).setChecked(false);
                    }
                }

            }
        });
    }

    public void appendTab(TabController controller, View tabView) {
        TextAndButtonView simpleView = (TextAndButtonView) tabView;
        Command command = (Command) simpleView.getButton().getTag(R.id.tag_KEY_1);
        // A header button with no tagged command, or a command with no first value, is skipped and
        // gets no tab.
        if (command == null || command.get_firstCommand() == null)
            return;
        // The first value must be a String, because it becomes the tag that setTabByTag and the
        // "full"/"channel" checks match against.
        String commandRemoco = (String) command.get_firstCommand();
        WLog.d("COMMAND_TAB_SPEC", commandRemoco);
        TabHost.TabSpec tabSpec = _tabHost.newTabSpec((String) commandRemoco);
        tabSpec.setIndicator(tabView);
        tabSpec.setContent(controller);
        _tabHost.addTab(tabSpec);
    }

    @Override
    public boolean onEvent(Args<?, ?> args) {
        switch (args._eventID) {
            case 13362:
                // The switch happens only when "full" is not already current. It runs 150 ms later
                // on a Handler bound to the calling thread's Looper, and the event counts as
                // handled in both cases.
                if (!_tabHost.getCurrentTabTag().equalsIgnoreCase("full")) {
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            WLog.d("MSG_SWITCH_TAB_TO_FULL", "TvRemoteTabController");
                            setTabByTag("full");
                        }
                    }, 150);
                    return true;
                }
                break;
            default:
                return super.onEvent(args);
        }
        return true;
    }

    /**
     * Selects tab 0, hides the tab indicators and removes the tabs. Nothing happens if the host
     * was never created.
     */
    public void clearAllTabs() {
        if (_tabHost != null) {
            if (_tabHost.getCurrentTab() != 0) {
                _tabHost.setCurrentTab(0);
            }
            for (int i = 0; i < _tabHost.getTabWidget().getTabCount(); i++) {
                _tabHost.getTabWidget().getChildTabViewAt(i).setVisibility(View.GONE);
                _tabHost.clearAllTabs();
            }
        }

    }

    public void setTabByTag(String tag) {
        _tabHost.setCurrentTabByTag(tag);
    }

    /**
     * Returns false only while the current tag is "channel", compared ignoring case; any other tab
     * gives true.
     */
    public boolean checkDoubleTap() {
        boolean notChanenl = true;
        if (_tabHost.getCurrentTabTag().equalsIgnoreCase("channel")) {
            notChanenl = false;
        }
        return notChanenl;
    }
}
