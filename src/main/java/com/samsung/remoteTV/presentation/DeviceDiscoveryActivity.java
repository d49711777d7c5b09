/*
 * Runs the device discovery screen. onCreate builds a shared EventProvider, SettingsProvider and
 * RemoteController, then asks the remote controller to reconnect using the TV and Bluetooth MACs
 * stored in settings. onPostCreate wraps the discoveryMenu view in a DeviceDiscoveryController
 * wired to the same providers, and onResume passes it any DeviceList carried by the launching
 * intent. The remote controller's service is bound in onStart and unbound in onStop, and the
 * _active flag tracks that same window for the optional memory logger. Leaving by Back broadcasts
 * an "Exit" intent, and destroying the activity ends the whole process.
 */
package com.samsung.remoteTV.presentation;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.util.DisplayMetrics;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.DeviceList;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.model.controllers.DeviceDiscoveryController;
import com.samsung.remoteTV.model.controllers.EventProvider;
import com.samsung.smartview.R;

public class DeviceDiscoveryActivity extends Activity {
    /**
     * Created in onPostCreate, so onResume and onBackPressed depend on onPostCreate having run
     * first.
     */
    private DeviceDiscoveryController _deviceDiscoveryController;
    private RemoteController _remoteController;
    private SettingsProvider _settingsProvider;
    private EventProvider _eventProvider;
    BroadcastReceiver _rec;

    private Debug.MemoryInfo memoryInfo;
    /**
     * True from onStart until onStop; the loop in ShowMemoryInLog keeps running only while it
     * stays true.
     */
    private boolean _active=true;
    private int count=0;
    @Override
    protected void onStart() {
        super.onStart();
        WLog.d("DeviceDiscoveryActivity", "==============================: onStart()");
        _active=true;
        // Paired with unBind in onStop, so the binding exists only while the activity is started.
        _remoteController.bindService();
    } 
     private static int numofDDactivity = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	// The resolution dialog does not block, so the rest of onCreate carries on with setup
    	// while it is showing.
    	checkResolution();
        super.onCreate(savedInstanceState);
        // From here on WLog printing is switched off, so the lifecycle log calls in this class
        // print nothing.
        WLog.setIsLogPrinting(false);
        WLog.d("DeviceDiscoveryActivity", "==============================: onCreate()");
        setContentView(R.layout.devices_menu);
        this._eventProvider = new EventProvider();
        this._settingsProvider = new SettingsProvider(this);
        this._remoteController = new RemoteController(this._eventProvider, this._settingsProvider, this);
        // Both stored MACs are read before any discovery runs, so the reconnect to the default TV
        // can begin at once.
        String lastConnectedTv = this._settingsProvider.getDefaultTVMAC();
        String lastPairedTV = this._settingsProvider.getDefaultBTMAC();
        this._remoteController.connectToDefaultTV(lastConnectedTv, lastPairedTV);
        // AUTOCONNECT defaults to false when the launching intent lacks that extra.
        this._remoteController.setABoolean(getIntent().getBooleanExtra("AUTOCONNECT", false));
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Built after setContentView has completed, so findViewById can locate discoveryMenu, and
        // given the same event provider and remote controller created in onCreate.
        this._deviceDiscoveryController = new DeviceDiscoveryController(findViewById(R.id.discoveryMenu), this._eventProvider,
                this._remoteController, null, this._settingsProvider);

        // The list the controller already holds is shown first, and only then is discovery
        // refreshed through the remote controller.
        this._deviceDiscoveryController.updateDeviceList();
        this._remoteController.refreshDiscovery();
        WLog.d("DeviceDiscoveryActivity", "refreshed");
    }

    @Override
    public void onBackPressed() {
        // The "Exit" action, with "Exit" as its message, reaches any registered receivers before
        // this screen closes.
        Intent i = new Intent("Exit");
        i.putExtra("Message", "Exit");
        sendBroadcast(i);
        WLog.d("DeviceDiscoveryActivity", "Shutdown intent sent");
        // Detaches the discovery controller from the event provider so it receives no further
        // events once the activity goes away.
        this._eventProvider.UnSubscribe(this._deviceDiscoveryController);
        super.onBackPressed();
        WLog.d("DeviceDiscoveryActivity", "==============================: onBackPressed()");
    }

    @Override
    protected void onResume() {
        super.onResume();
        WLog.d("DeviceDiscoveryActivity", "==============================: onResume()");
        // getParcelableExtra returns null when no DEVICESLIST extra was passed, and that null is
        // handed to refreshDiscovery unchanged.
        this._deviceDiscoveryController.refreshDiscovery((DeviceList) getIntent().getParcelableExtra("DEVICESLIST"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        WLog.d("DeviceDiscoveryActivity", "==============================: onRestart()");
    }

    @Override
    protected void onPause() {

        super.onPause();

        WLog.d("DeviceDiscoveryActivity", "==============================: onPause()");

    }

    @Override
    protected void onStop() {
        WLog.d("DeviceDiscoveryActivity", "==============================: onStop()");
        // Clearing the flag ends the ShowMemoryInLog loop after its current sleep.
        _active=false;
        this._remoteController.unBind();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        WLog.d("DeviceDiscoveryActivity", "==============================: onDestroy()");
               super.onDestroy();
        // Ends the whole process right after destruction, so nothing in it outlives this screen.
        System.exit(0);
    }

    @Override
    public void finish(){
        super.finish();
        WLog.d("DeviceDiscoveryActivity", "==============================: finish()");
    }
    /**
     * Does nothing when isShowLog is false. Otherwise a background task loops while _active is
     * true, sleeping interval milliseconds each pass and then logging total PSS divided by 1024; a
     * PSS of 51200 logs "50.0". An interrupt during the sleep is logged and the loop continues.
     */
    public void ShowMemoryInLog(final int interval,boolean isShowLog){
        if (isShowLog){
            memoryInfo=new Debug.MemoryInfo();
            AsyncTask<Integer, Integer, Integer> VARASYNTASK = new AsyncTask<Integer, Integer, Integer>() {
                @Override
                protected Integer doInBackground(Integer... interval) {
                    while (_active){
                        try {
                            Thread.sleep(interval[0]);
                            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
                            am.getMemoryInfo(mi);
                            Debug.getMemoryInfo(memoryInfo);

                            WLog.d( "Memory.DeviceDiscoveryActivity:getTotalPss" , Float.toString( memoryInfo.getTotalPss()/1024.0f));
                        }catch(InterruptedException e){
                            WLog.d("Memory", "InterruptedException " + e );
                        }
                    }
                    return 0;
                }
            };
            // The interval becomes the task's single argument and is read back as interval[0].
            VARASYNTASK.execute(interval);
        }
    }

    private void checkResolution(){
    	DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Either dimension below its limit triggers the dialog: 480x800 passes, while 320x480
        // fails on height.
        if (metrics.heightPixels < 800 || metrics.widthPixels < 480) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getResources().getString(R.string.invalid_resolution_title));
            builder.setMessage(getResources().getString(R.string.string_invalid_resolution));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // OK both finishes the activity and ends the process.
                    DeviceDiscoveryActivity.this.finish();
                    System.exit(0);
                }
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
   
}
