/*
 * Watches the system screen-on and screen-off broadcasts for the remote's view. When the screen
 * turns off it starts a background task that waits 10 seconds and then broadcasts event 13334 with
 * no data, unless the screen turns back on first and sets the task's cancel flag. The receiver is
 * registered in the constructor; the owner must call unregister_receiver to remove it from the
 * view's context.
 */
package com.samsung.remoteTV.model.controllers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.view.View;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;

public class ScreenController extends Controller implements IEvents
{
  private WifiManager _screen_manager;
  /**
   * Starts false, is set true on each screen-on broadcast and false on each screen-off one.
   */
  private boolean _screen_state;

  private DisconnectTask _disconnectTask;

  public ScreenController(View view, EventProvider eventProvider, IActionProvider actionProvider, GestureProvider gestureProvider,
      SettingsProvider settings)
  {
    super(view, eventProvider, actionProvider, gestureProvider, settings);
    register_receiver();
  }

  /**
   * Field initializers run before the constructor body, so this receiver exists when
   * register_receiver is called from the constructor.
   */
  private BroadcastReceiver _screen_status = new BroadcastReceiver()
                                           {

                                             @Override
                                             public void onReceive(Context context, Intent intent)
                                             {
                                               if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
                                               {
                                                 WLog.d("ScreenManagement", "ACTION_SCREEN_OFF");
                                                 _disconnectTask = new DisconnectTask();
                                                 // A new task replaces the reference each time, so a
                                                 // later screen-on can only flag the most recent one.
                                                 _disconnectTask.execute(10000);
                                                 _screen_state = false;
                                               }
                                               else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
                                               {
                                                 WLog.d("ScreenManagement", "ACTION_SCREEN_ON");
                                                 if (_disconnectTask != null)
                                                 {
                                                   // Sets only the task's own flag; the thread still
                                                   // sleeps out its 10 seconds but skips the broadcast.
                                                   _disconnectTask.cancelTask();
                                                 }
                                                 
                                                 _screen_state = true;
                                               }

                                             }
                                           };

  /**
   * Must be paired with the registration made in the constructor.
   */
  public void unregister_receiver()
  {
    _view.getContext().unregisterReceiver(_screen_status);
  }

  public void register_receiver()
  {
    final IntentFilter screen_filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
    screen_filter.addAction(Intent.ACTION_SCREEN_OFF);
    _view.getContext().registerReceiver(_screen_status, screen_filter);
  }

  public boolean get_screen_state()
  {
    return _screen_state;
  }

  public BroadcastReceiver get_screen_status()
  {
    return _screen_status;
  }
  
  /**
   * Sleeps the given number of milliseconds, then broadcasts event 13334 from the background
   * thread unless cancelTask has set the flag.
   */
  private class DisconnectTask extends AsyncTask<Integer, Void, Void>
  {
    private volatile boolean _isCanceled;
    
    @Override
    protected Void doInBackground(Integer... integers)
    {
      try
      {
        Thread.sleep(integers[0]);
        
        // Checked only after the sleep, so cancelTask takes effect any time within the wait.
        if (!_isCanceled)
        {
          _eventProvider.BroadcastEvent(new Args<Object, Object>(null, 13334, null));
        }
      }
      catch (InterruptedException e)
      {
        e.printStackTrace();
      }
      return null;
    }

    public void cancelTask()
    {
       _isCanceled = true;
    }
  }
}
