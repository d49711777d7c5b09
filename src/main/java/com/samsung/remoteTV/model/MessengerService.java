/*
 * Bound Android service that relays commands between client activities and a TvRemoconApiWrapper,
 * plus DualManager for some connection steps. Clients bind to get mMessenger's binder, then
 * register with MSG_REGISTER_CLIENT, giving their replyTo Messenger and an activity id in arg1.
 * IncomingHandler turns each later command into one wrapper call; the handler never replies
 * directly. Results come back through the public broadcast methods, which pack a Bundle and send
 * it to the single client chosen by getActiveClient. mClients and mClientActivityFlags are
 * parallel lists that must stay aligned by index, and onDestroy nulls them, which the handler
 * checks before use.
 */
package com.samsung.remoteTV.model;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

import com.samsung.dualTV.control.DualManager;
import com.samsung.remoteTV.WLog;
import com.sec.android.app.qwertyremocon.rccore.ApiStateData;
import com.sec.android.app.qwertyremocon.rccore.CommonClassLoader;
import com.sec.android.app.qwertyremocon.rccore.ParcelRemoconCode;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TVINFO;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;

public class MessengerService extends Service {
	private static String LOG_TAG = "MessengerService==";
	private static int count = 0;
	/**
	 * Activity ids that clients send in arg1 when they register. They are stored per client and
	 * decide which client receives replies: DEVICE_DISCOVERY first, then VIEW, otherwise the most
	 * recently registered client.
	 */
	public static final int ACTIVITY_ID_MAIN			= 0;
	public static final int ACTIVITY_ID_VIEW			= 1;
	public static final int ACTIVITY_ID_DEVICE_DISCOVERY	= 2;
	
	NotificationManager mNM;
	/** 
	 * Keeps track of all current registered clients.
	 */
    private ArrayList<Messenger> mClients = new ArrayList<Messenger>();
    /**
     * Parallel to mClients: entry i is the arg1 flag of client i. Every add or remove must change
     * both lists at the same index, or getActiveClient will pair a flag with the wrong Messenger.
     * If the same Messenger registers twice, it gets two entries.
     */
    private ArrayList<Integer> mClientActivityFlags = new ArrayList<Integer>();

    /**
     * Set to true only in onDestroy. The background loop in showInLog checks it on each pass and
     * returns once it is set.
     */
    private boolean isCancelAsync = false;
    /**        
     * Target we publish for clients to send messages to IncomingHandler.        
     */        
    final Messenger mMessenger = new Messenger(new IncomingHandler()); 	
    
    /**     
     * Handler of incoming messages from clients.  
     */  
    //Incoming messages come from the client module and then are redirected to Api manager instance
    //Api manager instance produces output that should be redirected to client;
    class IncomingHandler extends Handler {   
    	@Override   
    	//This code is executed on UI thread
        public void handleMessage(Message msg) 
        { 
        	// peekData returns null when the sender attached no Bundle, instead of creating an
        	// empty one. That is why every case that reads parameters checks data first.
        	Bundle data = msg.peekData();
        	switch (SERVICE_MESSAGES.getMSG(msg.what)) 
            { 
                case MSG_REGISTER_CLIENT:
                	// onDestroy sets mClients to null, so a message that arrives late is only
                	// logged instead of throwing NullPointerException.
                	if (mClients == null) {
                		WLog.d("service", "(MSG_REGISTER_CLIENT) mClients is null => service is destroyed", false);
                		break;
                	}
                	// replyTo is the only route from the service back to a client. A registration
                	// without it is refused, because the client could never receive results.
                	if (msg.replyTo != null) {
                		// The Messenger and its flag are appended together, so both lists grow by
                		// one and keep matching indices.
                		mClients.add(msg.replyTo);
                		mClientActivityFlags.add(msg.arg1);
                		WLog.d(LOG_TAG, " client with flag >> " + msg.arg1 + " << registered", false);
                		// When a discovery screen registers, discovery is refreshed at once, so
                		// that client gets results without sending MSG_REFRESH_DISCOVERY itself.
                		if (msg.arg1 == ACTIVITY_ID_DEVICE_DISCOVERY) {
                			_tvRemoconApiWrapper.refreshDiscovery();
                		}
                		WLog.d(LOG_TAG, "MSG_REGISTER_CLIENT: " + msg.replyTo.toString() + "; " + mClients.size() + " clients currently", false);
                	} else {
                		WLog.d(LOG_TAG, "null client tried to register", false);
                	}
                    break;
                case MSG_UNREGISTER_CLIENT:
                	if (mClients == null) {
                		WLog.d("service", "(MSG_UNREGISTER_CLIENT) mClients is null => service is destroyed", false);
                		break;
                	}
                	// A null replyTo never matches, because registration never stores null, so it
                	// lands in the else branch. For duplicates, indexOf finds only the first
                	// entry, so one unregister removes one registration.
                	if (mClients.contains(msg.replyTo)) {
                		int index = mClients.indexOf(msg.replyTo);
                		mClients.remove(index);
                		WLog.d(LOG_TAG, "MSG_UNREGISTER_CLIENT: " + msg.replyTo.toString() + "; " + mClients.size() + " clients currently", false);
                		// index is an int, so this calls List.remove(int) and removes by position,
                		// not by value, which keeps the flag list in step with mClients.
                		mClientActivityFlags.remove(index);
                	} else {
                		String s = (msg.replyTo == null) ? null : msg.replyTo.toString();
                		WLog.d(LOG_TAG, "client " + s + " not registered", false);
                	}
                    break;
                case MSG_CONNECT_DEVICE:
                	if (data != null) {
                		// The Bundle gets CommonClassLoader before getParcelable so that it can
                		// build TVINFO and the other rccore parcelables when it unmarshals the
                		// data.
                		data.setClassLoader(new CommonClassLoader());
                		if (mClients != null) {
			                WLog.d(LOG_TAG, "MSG_CONNECT_DEVICE, size:", false);
                		}
                		// The device is connected first, and then the DualManager middleware is
                		// initialised. The DeInitializeIvyMW calls under MSG_DESTROY,
                		// MSG_DISCONNECT_TV and MSG_CLOSE_CONNECTION undo that step.
                		_tvRemoconApiWrapper.connectDevice((TVINFO) data.getParcelable("TVINFO"));
		                DualManager.getInstance().InitializeIvyMW();
                	}
	                break;
                case MSG_REFRESH_DISCOVERY:
                	if (mClients != null) {
		                WLog.d(LOG_TAG, "MSG_REFRESH_DISCOVERY, size:", false);
                	}
	                _tvRemoconApiWrapper.refreshDiscovery();
	                break;
                case MSG_DESTROY:
                	if (mClients != null) {
		                WLog.d(LOG_TAG, "MSG_DESTROY, size:", false);
                	}
	                // This tears down only the wrapper and the DualManager middleware. The service
	                // keeps running, and registered clients stay in the lists.
	                _tvRemoconApiWrapper.destroy();
		            DualManager.getInstance().DeInitializeIvyMW();
	                break;
                case MSG_CONNECT_INTERACTIVE_DEVICE:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_CONNECT_INTERACTIVE_DEVICE, size:", false);
                	}
	                _tvRemoconApiWrapper.connectInteractiveDevice();
	                break;
                case MSG_IS_SUPPORT_2NDTV:
                	if (mClients != null) {
                		WLog.d(LOG_TAG, "MSG_IS_SUPPORT_2NDTV, size:", false);
                	}
                	_tvRemoconApiWrapper.isSuport2ndTV();
                	break;
                case MSG_CLOSE_INTERACTIVE_CONNECTION:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_CLOSE_INTERACTIVE_CONNECTION, size:", false);
                	}
	                _tvRemoconApiWrapper.closeInteractiveConnection();
	                break;
                case MSG_IS_INTERACTIVE_CONNECT:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_IS_INTERACTIVE_CONNECT, size:", false);
                	}
	                _tvRemoconApiWrapper.isInteractiveConnect();
	                break;
                case MSG_GET_SAVED_SERVER_INFO:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_GET_SAVED_SERVER_INFO, size:", false);
                	}
	                _tvRemoconApiWrapper.getSavedServerInfo();
	                break;
                case MSG_SEND_ACTION:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_SEND_ACTION, size:", false);
                	}
	                if (data != null) {
	                	_tvRemoconApiWrapper.sendAction(data.getString("sendAction"));
	                }
	                break;
                case MSG_SEND_DIRECT_REMOCON:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_SEND_DIRECT_REMOCON, size:", false);
                	}
	                if (data != null) {
	                	data.setClassLoader(new CommonClassLoader());
	                	// The parcel holds a ParcelRemoconCode whose remoconcode field is cast to
	                	// REMOCONCODE. Bundle.getInt returns 0 when REMOCONTYPE is missing, so a
	                	// sender that omits it gets type 0.
	                	_tvRemoconApiWrapper.sendDirectRemocon(((REMOCONCODE)((ParcelRemoconCode)data.getParcelable("REMOCONCODE")).remoconcode), data.getInt("REMOCONTYPE"));
	                }
	                break;
                case MSG_SEND_REMOCON:
	                WLog.d(LOG_TAG, "MSG_SEND_REMOCON, size:", false);
	                if (data != null) {
	                	data.setClassLoader(new CommonClassLoader());
	                	_tvRemoconApiWrapper.sendRemocon(((REMOCONCODE)((ParcelRemoconCode)data.getParcelable("REMOCONCODE")).remoconcode), data.getInt("REMOCONTYPE"));
	                }
	                break;
                case MSG_DISCONNECT_TV:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_DISCONNECT_TV, size:", false);
                	}
	                _tvRemoconApiWrapper.disconnectTV();
		            DualManager.getInstance().DeInitializeIvyMW();
	                break;
                case MSG_SEND_KEY_INPUT_END:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_SEND_KEY_INPUT_END, size:", false);
                	}
	                _tvRemoconApiWrapper.SendKeyInputEnd();
	                break;
                case MSG_GET_DEVICE_STATUS:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_GET_DEVICE_STATUS, size:", false);
                	}
	                _tvRemoconApiWrapper.getDeviceStatus();
	                break;
                case MSG_IS_CONNECT:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_IS_CONNECT, size:", false);
                	}
	                _tvRemoconApiWrapper.isConnect();
	                break;
                case MSG_CLOSE_CONNECTION:
                	if (mClients != null) {
	                	WLog.d(LOG_TAG, "MSG_CLOSE_CONNECTION, size:", false);
                	}
	                _tvRemoconApiWrapper.closeConnection();
		            DualManager.getInstance().DeInitializeIvyMW();
	                break;
                case MSG_SEND_DATA:
	                WLog.d(LOG_TAG, "MSG_SEND_DATA", false);
	                if (data != null) {
	                	_tvRemoconApiWrapper.sendData(data.getString("sendData"));
	                }
	                break;
                case MSG_SEND_DATA_INT:
 	                WLog.d(LOG_TAG, "MSG_SEND_DATA_INT", false);
 	                if (data != null) {
 	                	_tvRemoconApiWrapper.sendData(data.getString("sendDataInt"));
 	                }
                    break;
                case MSG_SEND_TOUCH_PRESS:
                	WLog.d(LOG_TAG, "MSG_SEND_TOUCH_PRESS, size:", false);
                	if (data != null) {
                		// Bundle.getShort returns 0 for a missing key, so a press sent without
                		// coordinates reaches the wrapper as (0, 0).
                		_tvRemoconApiWrapper.SendTouchPress(data.getShort("SendTouchPressX"), 
                							data.getShort("SendTouchPressY")
                			);
                	}
                    break;
                case MSG_SEND_TOUCH_RELEASE:
                	WLog.d(LOG_TAG, "MSG_SEND_TOUCH_RELEASE, size:", false);
                	if (data != null) {
                		_tvRemoconApiWrapper.SendTouchRelease(data.getShort("SendTouchReleaseX"), 
								data.getShort("SendTouchReleaseY")
                			);
                	}
                    break;
                case MSG_SEND_TOUCH_MOVE:
                	WLog.d(LOG_TAG, "MSG_SEND_TOUCH_MOVE, size:", false);
                	if (data != null) {
                		_tvRemoconApiWrapper.SendTouchMove(data.getShort("SendTouchMoveX"), 
								data.getShort("SendTouchMoveY"),
								data.getShort("SendTouchMove_dX"),
								data.getShort("SendTouchMove_dY")
                			);
                	}
                    break;
                case MSG_SEND_STRETCH:
                	WLog.d(LOG_TAG, "MSG_SEND_STRETCH, size:", false);
                	if (data != null) {
                		_tvRemoconApiWrapper.SendStretch(data.getShort("SendStretchX"), 
								data.getShort("SendStretchY"),
								data.getShort("SendStretch_dX"),
								data.getShort("SendStretch_dY")
                			);
                	}
                     break;
                case MSG_SEND_ACCELEROMETER:
                	WLog.d(LOG_TAG, "MSG_SEND_ACCELEROMETER, size:", false);
                	if (data != null) {
                		// getFloat defaults to 0.0f, so any axis the sender leaves out reaches the
                		// wrapper as zero.
                		_tvRemoconApiWrapper.SendAccelerometer(data.getFloat("SendAccelerometerX"), 
                									data.getFloat("SendAccelerometerY"), 
                									data.getFloat("SendAccelerometerZ")
                			);
                	}
                    break;
                case MSG_SET_AREA_INFO:
	                WLog.d(LOG_TAG, "MSG_SET_AREA_INFO", false);
	                if (data != null) {
	                	_tvRemoconApiWrapper.setAreaInfo(data.getString("setAreaInfo"));
	                }
                    break;
                case MSG_REQUEST_BLUETOOTH_MAC:
	                WLog.d(LOG_TAG, "MSG_REQUEST_BLUETOOTH_MAC", false);
	                if (data != null) {
	                	_tvRemoconApiWrapper.requestBluetoothMAC(data.getString("requestBluetoothMAC"));
	                }
                    break;
                case MSG_GET_SERVER_INFO:
                	WLog.d(LOG_TAG, "MSG_GET_SERVER_INFO", false);
                	_tvRemoconApiWrapper.getServerInfo();
                    break;
                case MSG_REQUEST_IMAGE:
                	WLog.d("native download", "MessengerService MSG_REQUEST_IMAGE", false);
                	// Unlike the other cases, a missing bundle here is logged explicitly and
                	// handling stops before the wrapper is called.
                	if (data == null) {
	                	WLog.d("native download", "MessengerService MSG_REQUEST_IMAGE: data is null", false);
                		break;
                	}
                	_tvRemoconApiWrapper.requestInteractiveImage(data.getString("URL"));
                    break;
                case MSG_WANT_TO_UPDATE_API_STATE:
                	WLog.d(LOG_TAG, "MSG_WANT_TO_UPDATE_API_STATE", false);
                	_tvRemoconApiWrapper.forceToUpdateApiStateData();
                    break;                    
                case MSG_ON_POWER_SUSPEND_MODE_CHANGE:
                	WLog.d(LOG_TAG, "MSG_ON_POWER_SUSPEND_MODE_CHANGE", false);
	                if (data != null) {
	                	_tvRemoconApiWrapper.onPowerSuspendModeChange(data.getBoolean("onPowerSuspendModeChange"));
	                }
                    break;
                case MSG_GET_CORE_LIB_VERSION:
                	WLog.d(LOG_TAG, "MSG_GET_CORE_LIB_VERSION", false);
                	_tvRemoconApiWrapper.getCoreLibVersion();
                    break;
                case MSG_GET_SERVER_INFO_ARRAY:
                	// Only logged; nothing is forwarded to the wrapper.
                	WLog.d(LOG_TAG, "MSG_GET_SERVER_INFO_ARRAY", false);
                    break; 
                case MSG_REQUEST_DEVICE_STATUS:
                	WLog.d(LOG_TAG, "MSG_REQUEST_DEVICE_STATUS", false);
                	_tvRemoconApiWrapper.requestDeviceStatus();
                    break; 
                case MSG_SEND_TOUCH_FLICK:
                	WLog.d(LOG_TAG, "MSG_SEND_TOUCH_FLICK", false);
                	if (data != null) {
                		// The six values are passed in this order: position, delta, scroll speed,
                		// touch point count. The keys use lowercase _dx and _dy, unlike the _dX
                		// and _dY keys of move and stretch, so senders must match each key
                		// exactly.
                		_tvRemoconApiWrapper.sendTouchFlick(data.getShort("sendTouchFlickX"), 
								data.getShort("sendTouchFlickY"),
								data.getShort("sendTouchFlick_dx"),
								data.getShort("sendTouchFlick_dy"),
								data.getShort("sendTouchFlick_scrollSpeed"),
								data.getShort("sendTouchFlick_touchPointCount")
                			);
                	}
                    break; 
                case MSG_SEND_PINCH:
                	WLog.d(LOG_TAG, "MSG_SEND_PINCH", false);
                	if (data != null) {
                		_tvRemoconApiWrapper.sendPinch(data.getShort("sendPinchX"), 
								data.getShort("sendPinchY"),
								data.getShort("sendPinch_angle"),
								data.getShort("sendPinch_distance")
                			);
                	}
                    break; 
                default: 
                	// Ids without a case go to Handler.handleMessage, whose base version does
                	// nothing, so they are dropped silently.
                	super.handleMessage(msg);
            } 
        }   
    }

    /**
     * Sends to every registered client. The loop runs backwards so that removing a client whose
     * send threw RemoteException does not shift the entries not yet visited. The flag at the same
     * index is removed with it.
     */
    private void sendMessageToAllClients(Message message) {
    	for (int i = mClients.size() - 1; i >= 0; i--) {
    		try {
    			mClients.get(i).send(message);
    		} catch (RemoteException e) {
    			mClients.remove(i);
        		mClientActivityFlags.remove(i);
    		}
    	}
    }

    /**
     * Replies reach one client only, the one getActiveClient picks. If sending fails with
     * RemoteException, that client and its flag are removed, and indexOf finds the first entry
     * when the Messenger is registered more than once.
     */
    private void sendRemoteMessage(Message message) {
    	if (getActiveClient() == null) {
    		WLog.d(LOG_TAG, "getActiveClient() returned NULL", false);
    	} else {
    		Messenger client = getActiveClient();
   			try {
   				client.send(message);
    		} catch (RemoteException e) {
    			int index = mClients.indexOf(client);
    			mClients.remove(index);
    			mClientActivityFlags.remove(index);
    		}
    	}
    }

    // Device Discovery has priority, then the view activity, otherwise the last registered client
    private Messenger getActiveClient() {
    	// Picks the reply target. With flags [0, 1, 0], VIEW is found at index 1 and that client
    	// is returned. With [0, 0], neither special id is present, so index 1, the last registered
    	// client, is returned. With [1, 2], the discovery client at index 1 wins over VIEW.
    	Messenger toReturn = null;
    	// If the two lists ever differ in length, get can throw IndexOutOfBoundsException. That is
    	// caught and toReturn is returned, null unless a client was already chosen, and
    	// sendRemoteMessage then drops the message after logging.
    	try {
	    	// A null list after onDestroy, or no registered clients, yields null, so callers must
	    	// handle having no reply target.
	    	if ((mClients == null) || (mClients != null && mClients.size() == 0)) {
	    		toReturn = null;
	    		WLog.d(LOG_TAG, "getActiveClient have size == 0", false);
	    	} else {
	    		// indexOf boxes the int to an Integer and compares with equals, so it finds the
	    		// first client registered with that id.
	    		int y = mClientActivityFlags.indexOf(ACTIVITY_ID_DEVICE_DISCOVERY);
	    		if (y != -1) {
	    			WLog.d(LOG_TAG, "Active client is Device Discovery", false);
	    			toReturn = mClients.get(y);
	    		} else {
	    			y = mClientActivityFlags.indexOf(ACTIVITY_ID_VIEW);
	    			if (y == -1) {
	    				WLog.d(LOG_TAG, "getActiveClient returned >>" + mClientActivityFlags.get(mClients.size()-1) + "<< ", false);
	    		    	WLog.d(LOG_TAG, "all flags are: ", false);
	    		    	for (int i = 0; i < mClientActivityFlags.size(); i++) {
	    		    		WLog.d(LOG_TAG, "On position " + i + " flag is >> " + mClientActivityFlags.get(i) + " <<", false);
	    		    	}
	    				// The VIEW entry is absent, so the most recently appended client is
	    				// returned here, after all flags are written to the log.
	    				return mClients.get(mClients.size()-1);
	    			}
	    			WLog.d(LOG_TAG, "getActiveClient returned >>" + mClientActivityFlags.get(y) + "<< ", false);
	    			toReturn = mClients.get(y);
	    		}
	    	}
    	} catch (IndexOutOfBoundsException e) {
    		
    	}
        return toReturn;
    }
    
    /**
     * Created in onCreate and set to null in onDestroy. Every handler case calls it, and only the
     * mClients check guards against a destroyed service.
     */
    private TvRemoconApiWrapper _tvRemoconApiWrapper = null;
	private SettingsProvider _settingsProvider = null;

    /**
     * Log printing is turned on before the first log call. The wrapper is created and given this
     * service through init(this), and then initialised with the device model, the app's data
     * directory and the default area from SettingsProvider, in that order. HDCP support is started
     * last.
     */
    @Override
    public void onCreate() {
    	super.onCreate();
    	WLog.setIsLogPrinting(true);
    	WLog.d(LOG_TAG, "onCreate()", false);
        mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Display a toast about the service starting.
        showNotification("Remote service start");
        
		_tvRemoconApiWrapper = new TvRemoconApiWrapper();
		
		//create instance of class that read write application settings
		_settingsProvider = new SettingsProvider(this);

		_tvRemoconApiWrapper.init(this);
		//init the remote control with default configuration
		_tvRemoconApiWrapper.init(android.os.Build.MODEL, getApplicationInfo().dataDir, _settingsProvider.getDefaultArea());

		// Initialize Supporting TV features
    	DualManager.getInstance().startHdcp(this);
    }

    /**
     * The intent is ignored. START_STICKY asks the system to recreate the service if it is killed
     * after being started.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // We want this service to continue running until it is explicitly
        // stopped, so return sticky.
        return START_STICKY;
    }

    /**
     * Order of shutdown: HDCP ends, the log loop is told to stop, the client lists are nulled so
     * late messages are ignored, and the wrapper is destroyed, cleared and released.
     * System.exit(0) then ends the whole process, so every other component in it stops as well.
     */
    @Override
    public void onDestroy() {
    	super.onDestroy();
    	
    	WLog.d(LOG_TAG, "onDestroy() is called", false);

    	// Deinitialize Supporting TV features 
    	DualManager.getInstance().endHdcp();

    	//Stop in Log
        isCancelAsync = true;

    	// Cleanup resources.
		mClients = null;
		mClientActivityFlags = null;
		_tvRemoconApiWrapper.destroy();
		_tvRemoconApiWrapper.clear();
		_tvRemoconApiWrapper = null;
        // Tell the user we stopped.
        showNotification("Remote service stopped");	
        // Stop the service
        stopSelf();
        System.exit(0);
    }

    /**
     * Every bind returns the binder of the same Messenger. Binding alone does not make a client
     * receive replies; it must still send MSG_REGISTER_CLIENT.
     */
    @Override
    public IBinder onBind(Intent intent) {
    	WLog.d("service", "internal service messenger is " + this.mMessenger.toString(), false);
        return mMessenger.getBinder();
    }

    //Show a toast message
    private void showNotification(String msg) {
    	WLog.d(LOG_TAG, msg, false);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    //Periodically logs the number of registered clients until the service is destroyed
    public void showInLog(final int millisec) {
        new AsyncTask<Integer, Integer, Integer>(){		
            @Override		
            protected Integer doInBackground(Integer... millisec) {
            	while (!isCancelAsync) {
            		try {			
	                    Thread.sleep(millisec[0]);                    
	                    if (mClients != null) {
		                	WLog.d("=size: ", mClients.size() + "", false);
	                    }
	                } catch (InterruptedException e) {
	                	WLog.e("Memory", "InterruptedException " + e);
	                }   
	            }     
            	return 0;
	        }        
        }.execute(millisec);
    }

    //Function used by API manager instance to send message to the client module
    public void broadcastDiscoveryCallback(TvRemoconEventListener.RCEventID eventId, TVINFO tvInfo, ApiStateData apiStateData) {
    	Message m = Message.obtain(null, SERVICE_MESSAGES.MSG_DISCOVERY_CALLBACK.getInt());
    	Bundle bundle = new Bundle();
    	bundle.setClassLoader(new CommonClassLoader());
    	bundle.putParcelable("TVINFO", tvInfo);
    	bundle.putParcelable("ApiStateData", apiStateData);
    	bundle.putInt("RCEventID", eventId.getInt());
    	m.setData(bundle);
    	sendRemoteMessage(m);
    }

    //Function used by API manager instance to send message to the client module
    public void broadcastCommandResultCallback(TvRemoconEventListener.RCEventID eventId, int data1, int data2, String data3, byte[] data4, ApiStateData apiStateData) {
    	Message m = Message.obtain(null, SERVICE_MESSAGES.MSG_COMMAND_RESULT_CALLBACK.getInt());
    	Bundle bundle = new Bundle();
    	bundle.setClassLoader(new CommonClassLoader());
    	bundle.putInt("RCEventID", eventId.getInt());
    	bundle.putInt("param1", data1);
    	bundle.putInt("param2", data2);
    	bundle.putString("param3", data3);
    	bundle.putByteArray("param4", data4);
    	bundle.putParcelable("ApiStateData", apiStateData);
    	
    	m.setData(bundle);
    	sendRemoteMessage(m);
    }

    //Function used by API manager instance to send message to the client module
    public void broadcastUpdate(ApiStateData apiStateData) {
    	if (!apiStateData.unChanged) {
    		apiStateData.unChanged = true;
    		WLog.d(LOG_TAG, "MSG_UPDATE_API_STATE " + apiStateData.isConnectState(), false);
    		
    		Message m = Message.obtain(null, SERVICE_MESSAGES.MSG_UPDATE_API_STATE.getInt());
    		Bundle bundle = new Bundle();
    		bundle.setClassLoader(new CommonClassLoader());
    		bundle.putParcelable("ApiStateData", apiStateData);
    		m.setData(bundle);
    		sendRemoteMessage(m);
    	}
    }
}
