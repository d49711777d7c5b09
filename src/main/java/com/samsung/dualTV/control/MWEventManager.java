/*
 * Coordinates a second-screen TV session: a shared instance owns the data manager, the native
 * player and the event handler. It receives asynchronous-result, player, connection and view
 * events, acts on a few of them, and then passes each event on to a listener on the activity's UI
 * thread. createCoreHandler must run before events arrive, because it stores the context that
 * every handler casts to Activity and it subscribes the handler; destoryCoreHandler shows the exit
 * popup in the same way. Session state lives in static flags of VariableData: bProgress keeps a
 * background thread holding a progress popup open until video starts, a failure or stop event
 * clears it, or a timeout fires. Errors that end the session go to MWError with a message resource
 * chosen per cause.
 */
package com.samsung.dualTV.control;

import android.app.Activity;
import android.content.Context;

import com.samsung.dualTV.common.AlertPopup;
import com.samsung.dualTV.common.OnPopupClickListener;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICViewConfig;
import com.sec.android.jni.met.ivy.PTEvent;
import com.sec.android.jni.player.DualTVPlayer;
import com.sec.android.jni.player.DualTVPlayerListener;

public class MWEventManager implements MWEventListener ,DualTVPlayerListener, OnPopupClickListener{
	/**
	 * Tag passed to every Logger call in this class.
	 */
	String ClassName = "MWEventManager";
	
    /**
     * Created in the constructor and set to null by reset; events reach this object through it
     * once initailIize subscribes it.
     */
    public MWHandler mwHandler = null;
    
    private MWDataManager mwData;
    /**
     * Shared instance built on the first getInstance call; reset clears it so the next getInstance
     * constructs a fresh manager.
     */
    private static MWEventManager manager = null;
    /**
     * Receives every forwarded event on the UI thread, so it must be set before the first event
     * arrives, since the forwarding runnables call it directly.
     */
    private MWEventListener subTestEventListener;
    private DualTVPlayer mDualTVPlayer;
    
    /**
     * Thread of the most recent RunProgress start; each start replaces it.
     */
    private Thread timePro;    
    /**
     * Popup shown during start-up and exit; RunProgress hides it and clears this field when its
     * loop ends.
     */
    private AlertPopup progressPop = null;
    /**
     * Cleared at the end of RunProgress.run, so the next initailIize or deinitailIize creates a
     * new runnable.
     */
    private RunProgress runProgress = null;
    /**
     * Replaced with a new MWError each time an event ends the session.
     */
    private MWError errMW;

    /**
     * Set by createCoreHandler and the init methods; every event handler casts it to Activity, so
     * it must be an Activity.
     */
    private Context ctx;	
	
	/**
	 *  MWEventManager - Constructor Method
	 *  
	 */	
	public MWEventManager(){
		// A failure here is only printed: fields assigned before the failing step keep their
		// objects and later ones stay null.
		try {
		// A new manager always starts in the not-streaming state; StartVideoNotifyMessage is what
		// sets it true.
		VariableData.bStreaming = false;
		mwData = new MWDataManager();
		mDualTVPlayer = new DualTVPlayer();
		mwHandler = new MWHandler();
	}catch (Exception e) {
		e.printStackTrace();
	}
	}
	
	/**
	 *  getInstance -  get or lazily create the MWEventManager instance
	 *  
	 *  @return MWEventManager class 
	 */	
	public static MWEventManager getInstance(){
		// Lazy creation on the first call; later calls return the same object until reset clears
		// it.
		if (manager == null) {
			manager = new MWEventManager();
		}
		return manager;
	}
	
	/**
	 *  reset Method -  clear held objects and the shared instance
	 *  
	 */		
	public void reset() {
		// Only references are dropped; nothing is called on the player, handler or data manager
		// here.
		mwData = null;
		mDualTVPlayer = null;
		mwHandler = null;
		// Clearing the static field makes the next getInstance build a new manager with a new
		// player and handler.
		manager = null;		
	}
	
	/**
	 *  getContext -  get application context
	 *  
	 *  @return context
	 */	
	public Context getContext() {
		return ctx;
	}

	/**
	 *  getHandler -  get TV handler for receive event from TV
	 *  
	 */	
	public MWHandler getHandler() {
		return mwHandler;
	}

	/**
	 *  getDataManager - get manager of information for TV
	 *  
	 *  @return MWDataManager class 
	 */	
	public MWDataManager getDataManager() {
		return mwData;
	}

	/**
	 *  getDualTVPlayer - get TV player
	 *  
	 *  @return DualTVPlayer
	 */	
	public DualTVPlayer getDualTVPlayer() {
		return mDualTVPlayer;
	}

	/**
	 *  createCoreHandler - create core handler
	 *  
	 *  @param _ctx application context
	 */	
	public void createCoreHandler(Context _ctx) {
		Logger.v(ClassName, " :: createCoreHandler");			
		// The context is stored before anything else, because initailIize and later event handlers
		// need it.
		ctx = _ctx;
		// The data manager instance is created before the handler subscribes, so responses handled
		// through mwData find it ready.
		mwData.createInstance();
		// The player is initialised before it is configured and before this object is registered
		// as its listener.
		mDualTVPlayer.Initialize();
		mDualTVPlayer.setSWAudioDecoder(true);
		// From here, player callbacks such as ErrorNotifyMessage and StartVideoNotifyMessage come
		// to this object.
		mDualTVPlayer.SetListener(this);
		// Runs last: it shows the starting popup, subscribes for events and starts the progress
		// thread.
		initailIize(_ctx);
	}

	/**
	 *  destoryCoreHandler - destory core handler
	 *  
	 *  @param _ctx application context
	 */	
	public void destoryCoreHandler(Context _ctx) {
		Logger.v(ClassName, "destoryCoreHandler");
		// The data manager is torn down first; then deinitailIize shows the exit popup and waits
		// on bProgress.
		mwData.destoryInstance();
		deinitailIize(_ctx);
	}

	/**
	 *  initailIize - initial Setting
	 *  
	 *  @param _ctx application context
	 */
	private boolean initailIize(Context _ctx) {
		Logger.v(ClassName, " :: initailIize");
		ctx = _ctx;
		
		// Resets the shared session flags: bProgress true keeps RunProgress waiting, and bConnect
		// false lets the first connected event request the channel and source lists.
		VariableData.bAlert = false;
		VariableData.bConnect = false;
		VariableData.bProgress = true;
		VariableData.bPlayerStart = false;
		VariableData.bUserDestory = false;
		VariableData.bPlayerRestart = false;
		VariableData.bShownList = false;
		VariableData.bExitPop = false;
		// The stream URL from any earlier session is cleared.
		VariableData.strStreamURL = "";	
		
		// A new popup is made for each session and shown with the starting message; RunProgress
		// later hides it.
		progressPop = new AlertPopup(ctx, 3);
		DualTVUtil.showAlertMessage(ctx, progressPop, 0, ctx.getString(R.string.TV_SID_STARTING_MULTI_DISPLAY_DOT), null);		
		
		// Subscribes the static instance rather than this, so this path is meant for the object
		// that getInstance returned.
		mwHandler.subscribeTestEventListener(manager);
		// Registers the handler with the Ivy event manager; from this point asynchronous events
		// can reach the onIVY methods.
		ICIvyManager.GetIvyFactory().GetEventManager().SubscribeEvents(mwHandler);
		
		// An existing runnable is reused, but start always creates and starts a new thread.
		if(runProgress == null){
			runProgress = new RunProgress();
		}
		runProgress.start();	
		return true;
	}

	/**
	 *  deinitailIize - de-initial Setting
	 *  
	 *  @param _ctx application context
	 */	
	private boolean deinitailIize(Context _ctx) {
		Logger.v(ClassName, " :: deinitailIize");
		ctx = _ctx;

		// Setting bProgress again makes RunProgress wait for the exit to finish; a stop-view event
		// or the timeout clears it.
		VariableData.bProgress = true;

		// The exit popup replaces any earlier one and is shown with the exit message.
		if(progressPop != null){
			DualTVUtil.hideAlertMessage(ctx, progressPop);
		}
		progressPop = new AlertPopup(ctx, 3);
		DualTVUtil.showAlertMessage(ctx, progressPop, 0, ctx.getString(R.string.TV_SID_EXIT_MULTI_DISPLAY), null);
		
		if(runProgress == null){
			runProgress = new RunProgress();
			runProgress.start();
		}
		
		return true;		
	}
	
	/**
	 *  User Destroy Method - In case of user destory
	 *  
	 */	
	public void userDestory() {
		Logger.v(ClassName, " userDestory");	
		
		// Set first so the connected-event handler ignores later connections and the progress
		// timeout does not raise a media error.
		VariableData.bUserDestory = true;	
		
		// Playback is stopped only while streaming, which StartVideoNotifyMessage sets and
		// EndOfStreamNotifyMessage clears.
		if(VariableData.bStreaming){
			mwData.getSecondTVInfo().onStopToPlay();
		}
				
		// destoryCoreHandler sets bProgress before the stop request goes out, so the stop-view
		// result that follows finishes the activity.
		destoryCoreHandler(ctx);
		mwData.getSecondTVInfo().requestStopSecondTVCloneView();
		
	}
	
	/**
	 *  setTestEventListener -  Set EventListener
	 *  
	 *  @param mTestEventLinstener listener that receives forwarded events
	 */		
	public void setTestEventListener(MWEventListener mTestEventLinstener) {               
		// Replaces any earlier listener; only one receives forwarded events.
		subTestEventListener = mTestEventLinstener;
    }
	
	/**
	 *  onIVY - Receive IVY class event 
	 *  
	 */		  
    public void onIVY() {
		// Only logs; nothing is forwarded for this callback.
		Logger.v(ClassName,"TestManager :: onIVY");	
    	
    }
    
	/**
	 *  onIVYAyncActionResult - Receive ActionResult class event 
	 *  
	 *  @param event
	 */	    
    public void onIVYAyncActionResult(final PTEvent event) {	
    	Logger.v(ClassName,"TestManager :: onIVYAyncActionResult");
		// Holds the start-clone-view result so the banner can be updated from it.
		ICViewConfig mCloneView;
		
    	// Most cases only log. Every path except the finish branch of the stop-view cases ends by
    	// forwarding the event to the listener.
    	switch(event.type) {
			
    		case   21080 : 		//  ASYNC_TVLIST_CONNECTPAIREDTV_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_CONNECTPAIREDTV_SUCCESS");
    			break;
    		case   21081 :		//  ASYNC_TVLIST_CONNECTPAIREDTV_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_CONNECTPAIREDTV_FAILED");
				// A failed connection to the paired TV ends the session with the network message.
				errMW = new MWError(ctx);
				errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_NETWORK_MSG));    				
    			break;
    		case   21082 :		//	ASYNC_PROGRAMLIST_GETLIST_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_PROGRAMLIST_GETLIST_SUCCESS");
    			break;
    		case   21083 :		//	ASYNC_PROGRAMLIST_GETLIST_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_PROGRAMLIST_GETLIST_FAILED");
    			break;
    		case   21084 : 	//  ASYNC_CHANNELLIST_GETLIST_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_GETLIST_SUCCESS");
				// The requested channel list has arrived, so the data manager reads it; this
				// answers requestChannelList.
				mwData.getChannelInfo().responseChannelList();
    			break;
    		case   21085 : 			//  ASYNC_CHANNELLIST_GETLIST_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_GETLIST_FAILED");
    			break;    
    		case   21086 : 			//  ASYNC_SOURCELIST_GETLIST_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_SOURCELIST_GETLIST_SUCCESS");   
				// Answers requestSourceList from the connected and source-list-updated paths.
				mwData.getSourceInfo().responseSourceList();
    			break;    			 			
    		
    			
    		case 21091 : 	//	ASYNC_TVLIST_GETLIST_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_GETLIST_SUCCESS");
    			break;
    		case 21092 : 		//	ASYNC_TVLIST_GETLIST_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_GETLIST_FAILED");
    			break;
    		case 21093 : 	//  ASYNC_TVLIST_GETSEARCHLIST_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_GETSEARCHLIST_SUCCESS");
    			break;
    		case 21094 : 	//  ASYNC_TVLIST_GETSEARCHLIST_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_GETSEARCHLIST_FAILED");
    			break; 
    		case 21103: 	//  ASYNC_SECONDTVCONTROL_START_CLONE_VIEW_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_SECONDTVCONTROL_START_CLONE_VIEW_SUCCESS");
    			// The response can be null; the banner is updated only when a clone view config
    			// came back.
    			mCloneView = mwData.getSecondTVInfo().responseStartSecondTVCloneView();
    			if(mCloneView != null){
    				mwData.getSecondTVInfo().onBannerInfoUpdated(mCloneView);
    			}	
    			break;
			case 21106: 	//  ASYNC_SECONDTVCONTROL_START_VIEW_FAIL, falls through to the clone view failure handling
    			Logger.e(ClassName,"TestManager :: ASYNC_SECONDTVCONTROL_START_VIEW_FAIL");
			case 21104: 	//  ASYNC_SECONDTVCONTROL_START_CLONE_VIEW_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_SECONDTVCONTROL_START_CLONE_VIEW_FAIL");
    			
				// Clearing bProgress stops RunProgress, which hides the popup without raising the
				// timeout error.
				if(VariableData.bProgress){	
					VariableData.bProgress = false;
				}			
				// The failure code stored by the data manager decides what MWError shows.
				ICIvyError ivyError =  mwData.getSecondTVInfo().getStartSecondTVCloneViewResultCode();	
				errMW = new MWError(ctx);
				errMW.ProcessMWError(ivyError);
    			break;
    		case 21105: 	//  ASYNC_SECONDTVCONTROL_START_VIEW_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_SECONDTVCONTROL_START_VIEW_SUCCESS");
    			break;
    			
    		

    		
    		case 21109: 	//  ASYNC_CHANNELLIST_GETRECORDITEM_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_GETRECORDITEM_SUCCESS");
    			break;
    		case 21110: 		//  ASYNC_CHANNELLIST_GETRECORDITEM_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_GETRECORDITEM_FAIL");
    			break;
    		case 21113 : 	//  ASYNC_SCHEDULEMANAGER_ADD_SCHEDULE_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_SCHEDULEMANAGER_ADD_SCHEDULE_SUCCESS");    			
    			break;
    		case 21114  :	 	//  ASYNC_SCHEDULEMANAGER_ADD_SCHEDULE_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_SCHEDULEMANAGER_ADD_SCHEDULE_FAIL");
    			break;
    		case 21115 : //  ASYNC_SCHEDULEMANAGER_MODIFY_SCHEDULE_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_SCHEDULEMANAGER_MODIFY_SCHEDULE_SUCCESS");
    			break;
    		case 21116 :	 	//  ASYNC_SCHEDULEMANAGER_MODIFY_SCHEDULE_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_SCHEDULEMANAGER_MODIFY_SCHEDULE_FAIL");
    			break;
    		case 21117 : 		//	ASYNC_CHANNELLIST_LOCK_CHANNELS_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_LOCK_CHANNELS_SUCCESS");
    			break;
    		case 21118 : 		//	ASYNC_CHANNELLIST_LOCK_CHANNELS_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_LOCK_CHANNELS_FAIL");
    			break;
    		case 21119 : 	//	ASYNC_CHANNELLIST_UNLOCK_CHANNELS_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_UNLOCK_CHANNELS_SUCCESS");
    			break;
    		case 21120 : 		//	ASYNC_CHANNELLIST_UNLOCK_CHANNELS_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_UNLOCK_CHANNELS_FAIL");
    			break;    	
    		case 21121 : 		//	ASYNC_CHANNELLIST_EDIT_CHANNEL_NUMBER_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_EDIT_CHANNEL_NUMBER_SUCCESS");
    			break;
    		case 21122 : 		//	ASYNC_CHANNELLIST_EDIT_CHANNEL_NUMBER_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_EDIT_CHANNEL_NUMBER_FAIL");
    			break;
    		case 21123 : 	//	ASYNC_CHANNELLIST_START_INTSTANT_RECORDING_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_START_INTSTANT_RECORDING_SUCCESS");
    			break;
    		case 21124 : 	//	ASYNC_CHANNELLIST_START_INTSTANT_RECORDING_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_START_INTSTANT_RECORDING_FAIL");
    			break;
    		case 21125 : 	//	ASYNC_CHANNELLIST_SET_RECORDING_DURATION_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_SET_RECORDING_DURATION_SUCCESS");
    			break;
    		case 21126 : 		//	ASYNC_CHANNELLIST_SET_RECORDING_DURATION_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_SET_RECORDING_DURATION_FAIL");
    			break;    		 		
    			 		
    		case 21127 : 		//	ASYNC_CHANNELLIST_STOP_RECORD_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_STOP_RECORD_SUCCESS");
    			break;
    		case 21128 : 		//	ASYNC_CHANNELLIST_STOP_RECORD_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_STOP_RECORD_FAIL");
    			break;
    			 		  				
    		case 21131 : 	//	ASYNC_CHANNELLIST_MODIFY_DISPLAY_NAME_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_MODIFY_DISPLAY_NAME_SUCCESS");
    			break;
    		case 21132 : 		//	ASYNC_CHANNELLIST_MODIFY_DISPLAY_NAME_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_MODIFY_DISPLAY_NAME_FAIL");
    			break;
    		case 21137: 	//	ASYNC_CHANNELLIST_DELETE_CHANNELS_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_DELETE_CHANNELS_SUCCESS");
    			break;
    		case 21138 :		//	ASYNC_CHANNELLIST_DELETE_CHANNELS_FAIL
    			Logger.e(ClassName,"TestManager :: ASYNC_CHANNELLIST_DELETE_CHANNELS_FAIL");
    			break;
    		case 21161: 	//  ASYNC_SCHEDULELIST_GETLIST_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_SCHEDULELIST_GETLIST_SUCCESS");
    			// Answers requestScheduleList from the schedule-list-updated view event.
    			mwData.getScedulerInfo().responseScheduleList();
    			break;
    		case 21162 : 		//  ASYNC_SCHEDULELIST_GETLIST_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_SCHEDULELIST_GETLIST_FAILED"); 
    			break;
    		case 21163: 	//	ASYNC_SOURCELIST_GETLIST_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_SOURCELIST_GETLIST_FAILED");
    			break;
    		case 21164: 		//	ASYNC_ICSECONDTVCONTROL_GET_BANNER_INFORMATION_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_ICSECONDTVCONTROL_GET_BANNER_INFORMATION_SUCCESS");
    			break;
    		case 21165:  	//	ASYNC_ICSECONDTVCONTROL_GET_BANNER_INFORMATION_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_ICSECONDTVCONTROL_GET_BANNER_INFORMATION_FAILED");
    			break;
    		case 21166: 				//	ASYNC_TVLIST_GETDTVINFO_SUCCESS
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_GETDTVINFO_SUCCESS");
    			break;
    		case 21167: 		//	ASYNC_TVLIST_GETDTVINFO_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_TVLIST_GETDTVINFO_FAILED");    				
    			break;
    		case 21168: 		// ASYNC_SECONDTVCONTROL_STOP_VIEW_SUCCESS, falls through to the stop handling
    			Logger.e(ClassName,"TestManager :: ASYNC_SECONDTVCONTROL_STOP_VIEW_SUCCESS");
    			
    		case 21169: 		//  ASYNC_SECONDTVCONTROL_STOP_VIEW_FAILED
    			Logger.e(ClassName,"TestManager :: ASYNC_SECONDTVCONTROL_STOP_VIEW_FAILED" + " [" + VariableData.bProgress + "]");
   			
				
				// While an exit popup is up, bProgress is true, so the activity finishes and the
				// method returns without forwarding. Example: userDestory sets bProgress true,
				// then a stop-view success arrives, and the activity finishes. With bProgress
				// false, the event is only forwarded.
				if(VariableData.bProgress){	
	    			Logger.e(ClassName, " Activity :: finish");
					VariableData.bProgress = false;
					((Activity) ctx).finish();
	    			return;
	    		}
				break;
				
				
    			
			default:
				break;		
    	}
    	
	    ((Activity) ctx).runOnUiThread(new Runnable() {
	        public void run() { 
				subTestEventListener.onIVYAyncActionResult(event);
	        }					
	    });
    }
	

	/**
	 *  onIVYInterativeUI - logs the event only
	 *  
	 *  @param event
	 */	  
	public void onIVYInterativeUI(PTEvent event) {
		// Only logs; this callback is not forwarded.
		Logger.i(ClassName,"TestManager :: onIVYInterativeUI");
		
	}
	
	/**
	 *  onIVYKeyboard - logs the event only
	 *  
	 *  @param event
	 */	  
	public void onIVYKeyboard(PTEvent event) {
		// Only logs; this callback is not forwarded.
		Logger.i(ClassName,"TestManager :: onIVYKeyboard");
		
	}
	
	/**
	 *  onIVYPlayer - Receive player events from TV
	 *  
	 *  @param event
	 */	  
	public void onIVYPlayer(PTEvent event) {
    	Logger.i(ClassName,"TestManager :: onIVYPlayer");

    	
    	// Only the media-error and network-error cases act here; the other cases log. Every event
    	// is then forwarded, including the one RunProgress builds on timeout.
    	switch(event.type) {
    		case 20680 :
    			Logger.e(ClassName,"TestManager :: PLAYER_PLAY_STARTED");
    			break;
    		case 20681 :
    			Logger.e(ClassName,"TestManager :: PLAYER_PLAY_STOPPED");
    			break;
    		case 20682 :
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_AUDIO_ONLY");
    			break;
    		case 20683 :	
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_VIDEO_ONLY");
    			break;
    		case 20684 :	
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_AUDIO_VIDEO");
    			break;
    		case 20685:		
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_ERROR");
    			// A media error ends the session with the decode message; RunProgress's timeout
    			// also arrives here.
    			errMW = new MWError(ctx);
				errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_DECODE_MSG));
    			break;
    			
    		case 20686:	
    			Logger.e(ClassName,"TestManager :: PLAYER_NETWORK_ERROR");
    			// A player network error ends the session with the network message.
    			errMW = new MWError(ctx);
				errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_NETWORK_MSG));  
    			break;
    		case 20687: 	
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID");
    			break;
    		case 20688: 			
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_NO_SIGNAL");
    			break;
    		case 20689: 			
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_LOCKED");
    			break;
    		case 20690: 		
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_SERVICE_NOT_AVAILABLE");
    			break;
    		case 20691: 			
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_3D_NOT_AVAILABLE");
    			break;
    		case 20692:		
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_SCRAMBLED_CHANNEL");
    			break;
    		case 20693:		
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_DATA_SERVICE");
    			break;
    		case 20694:		
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_CHECK_CABLE");
    			break;    			
    		case 20695: 
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_ADULT_SCENE_BLOCK");
    			break;
    		case 20696: 
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_PARENTAL_LOCK");
    			break;
    		case 20697: 			
    			Logger.e(ClassName,"TestManager :: PLAYER_MEDIA_INVALID_NOT_AVAILABLE");
    			break;
    		case 20699: 			
    			Logger.e(ClassName,"TestManager :: PLAYER_RESTARTING_STARTED");
    			break;
    		case 20700: 			
    			Logger.e(ClassName,"TestManager :: PLAYER_RESTARTING_SUCCESS");   
    			break;
    		case 20701:
    			Logger.e(ClassName,"TestManager :: PLAYER_RESTARTING_FAILED");
    			break;
    			    		
    	}

	    ((Activity) ctx).runOnUiThread(new Runnable() {
	        public void run() { 
				subTestEventListener.onIVYPlayer(event);
	        }					
	    });
		
	}
	
	/**
	 *  onIVYTVConnection - Receive network and connection event from TV
	 *  
	 *  @param event
	 */		
	public void onIVYTVConnection(PTEvent event) {
		Logger.i(ClassName,"TestManager :: onIVYTVConnection");

		
		// Only the connected, disconnected and network-changed cases act; the result is forwarded
		// in every case.
		switch(event.type) {
    		case 20580 : //  CONNECTION_TV_CONNECTED
     			Logger.e(ClassName,"TestManager :: CONNECTION_TV_CONNECTED ");
     			// Only the first connected event of a session requests the lists, because bConnect
     			// stays true afterwards. The requests are skipped once an exit popup or user
     			// destroy has started. Example: two connected events make one request of each
     			// list.
     			if(!VariableData.bConnect && !VariableData.bExitPop && !VariableData.bUserDestory){
     				VariableData.bConnect = true;
     				mwData.getChannelInfo().requestChannelList();
     				mwData.getSourceInfo().requestSourceList();				
     			}    			 			
    			break;
    		case 20581: 		// 	CONNECTION_TV_DISCONNECTED
    			Logger.e(ClassName,"TestManager :: CONNECTION_TV_DISCONNECTED ");
				// Losing the TV connection ends the session with the network message.
				errMW = new MWError(ctx);
				errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_NETWORK_MSG));
    			break;
    		case 20583: 		// 	CONNECTION_TV_NETWORK_CHANGED
    			Logger.e(ClassName,"TestManager :: CONNECTION_TV_NETWORK_CHANGED");
				// A network change is handled the same way as a disconnect.
				errMW = new MWError(ctx);
				errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_NETWORK_MSG));
    			break;
    		case 20584: //	CONNECTION_TV_PAIRING_LIST_UPDATED
    			Logger.e(ClassName,"TestManager :: CONNECTION_TV_PAIRING_LIST_UPDATED");
    			break;
		}
		
	    ((Activity) ctx).runOnUiThread(new Runnable() {
	        public void run() { 
	        	subTestEventListener.onIVYTVConnection(event);
	        }					
	    });
		
	}
	
	/**
	 *  onIVYTVView - Receive View and information event from TV
	 *  
	 *  @param event
	 */		
	public void onIVYTVView(PTEvent event) {
		// Unlike the other handlers, this one logs nothing on entry; each case logs its own type.
		switch(event.type) {
			case 20780: 	//  TVVIEW_MAINTV_CHANNEL_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_MAINTV_CHANNEL_CHANGED");
				break;
			case 20781: 	//  TVVIEW_SECONDTV_CHANNEL_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_SECONDTV_CHANNEL_CHANGED");
				break;
			case 20782: 		//  TVVIEW_CHANNEL_LIST_UPDATED
				Logger.e(ClassName,"TestManager :: TVVIEW_CHANNEL_LIST_UPDATED");
				// Refetches the channel list; the answer comes back as asynchronous result 21084.
				mwData.getChannelInfo().requestChannelList();
				break;
			case 20783: 			//  TVVIEW_PROGRAM_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_PROGRAM_CHANGED");
				break;
			case 20784: 		//  TVVIEW_PROGRAM_LIST_UPDATED
				Logger.e(ClassName,"TestManager :: TVVIEW_PROGRAM_LIST_UPDATED");
				break;
			case 20785: 			//  TVVIEW_SOURCE_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_SOURCE_CHANGED");
				break;
			case 20786: 	//  TVVIEW_MAINTV_SOURCE_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_MAINTV_SOURCE_CHANGED");
				break;
			case 20787: 	//  TVVIEW_SECONDTV_SOURCE_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_SECONDTV_SOURCE_CHANGED");
				break;
			case 20788: 		//  TVVIEW_SOURCE_LIST_UPDATED
				Logger.e(ClassName,"TestManager :: TVVIEW_SOURCE_LIST_UPDATED");
				// Refetches the source list; the answer comes back as asynchronous result 21086.
				mwData.getSourceInfo().requestSourceList();
				break;
			case 20789: 	//  TVVIEW_SCHEDULE_LIST_UPDATED
				Logger.e(ClassName,"TestManager :: TVVIEW_SCHEDULE_LIST_UPDATED");
				// Refetches the schedule list; the answer comes back as asynchronous result 21161.
				mwData.getScedulerInfo().requestScheduleList();
				break;
			case 20790: 		//  TVVIEW_HISTORY_LIST_UPDATED
				Logger.e(ClassName,"TestManager :: TVVIEW_HISTORY_LIST_UPDATED");
				break;
			case 20791: 		//  TVVIEW_MYTV_STATUS_ENABLE
				Logger.e(ClassName,"TestManager :: TVVIEW_MYTV_STATUS_ENABLE");
				break;
			case 20792: 		//  TVVIEW_MYTV_STATUS_DISABLE
				Logger.e(ClassName,"TestManager :: TVVIEW_MYTV_STATUS_DISABLE");
				break;
			case 20793: 	//  TVVIEW_VIEW_STOPPED_DISCONNECT_SOURCE
				Logger.e(ClassName,"TestManager :: TVVIEW_VIEW_STOPPED_DISCONNECT_SOURCE");					
				// The view stopped on the TV side, so the session ends with the TV message.
				errMW = new MWError(ctx);
				errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_TV_MSG));
				break;
			case 20794: 					//  TVVIEW_USE_CLONEVIEW
				Logger.e(ClassName,"TestManager :: TVVIEW_USE_CLONEVIEW");
				break;
			case 20795: 			//  TVVIEW_TV_NETWORK_INFO_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_TV_NETWORK_INFO_CHANGED");
				break;
			case 20796: 			//  TVVIEW_RECORD_CHANNEL_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_RECORD_CHANNEL_CHANGED");
				break;
			case 20797: 		//  TVVIEW_CLONEVIEW_CHANNEL_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_CLONEVIEW_CHANNEL_CHANGED");
				// Reads the current channel again after it changed in the clone view.
				mwData.getChannelInfo().getChannel();
				break;
			case 20798: 			//  TVVIEW_CLONEVIEW_SOURCE_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_CLONEVIEW_SOURCE_CHANGED");				
				// Reads the current source again after it changed in the clone view.
				mwData.getSourceInfo().getSource();
				break;
			case 20799: 		//  TVVIEW_CHANNEL_LIST_TYPE_CHANGED
				Logger.e(ClassName,"TestManager :: TVVIEW_CHANNEL_LIST_TYPE_CHANGED");
				break;
			case 20801: 		//  TVVIEW_UPDATE_BANNER_INFORMATION
				Logger.e(ClassName,"TestManager :: TVVIEW_UPDATE_BANNER_INFORMATION");
				// Asks for fresh banner information for the second TV view.
				mwData.getSecondTVInfo().requestSecTVBannerInformation();
				break;
		
		}

	    ((Activity) ctx).runOnUiThread(new Runnable() {
	        public void run() { 
	        	subTestEventListener.onIVYTVView(event);
	        }					
	    });
	}
	
	
    /**
     * Popup clicks are ignored.
     */
    @Override
	public void onClick(AlertPopup popup, int which) {
	}
    
    // Keeps the progress popup up while bProgress is set; after about 30 seconds it gives up and reports a media error.
    private class RunProgress implements Runnable
	{
    	private void start()
    	{
    		// Each call makes a new thread for the same runnable and keeps the latest one in
    		// timePro.
    		timePro = new Thread(this);
			timePro.start();
    	}
    	
		public void run()
		{
			Logger.e(ClassName, " :: RunProgress :: run :: bProgress = " + VariableData.bProgress + " bUserDestory = " + VariableData.bUserDestory);
						
			// Counts 10 ms sleeps to measure the timeout.
			int nCnt = 0;

			try{
				// Polls the shared flag, which StartVideoNotifyMessage, a start-view failure or a
				// stop-view event clears from other threads.
				while( VariableData.bProgress ) {
					Thread.sleep(10);
					
					nCnt++;
					// 3000 ticks of 10 ms give at least 30 seconds. Once past that, the flag is
					// cleared, so the loop ends after this pass.
					if(nCnt> 3000){		
						VariableData.bProgress = false;
						// Unless the user is closing, a media-error event is built and handled
						// like one from the TV: onIVYPlayer shows the decode exit error and
						// forwards the event.
						if(!VariableData.bUserDestory){
							PTEvent event = new PTEvent();
							event.type = 20685;
							event.param1 = 0;
							event.param2 = 0;
							event.str = "";
			    			onIVYPlayer(event);
		    			}
					}
				}
			}catch(Exception ex){}
			
			// Runs whether the loop ended normally or through a caught exception, so the popup is
			// always hidden.
			DualTVUtil.hideAlertMessage(ctx, progressPop);
			// Cleared so the next initailIize or deinitailIize creates a fresh runnable and popup.
			runProgress = null;
			progressPop = null;
		}
	}

	@Override
	public void ErrorNotifyMessage(int msg, int param1, int param2) {
		Logger.e(ClassName, " :: DualTVPlayerListener :: ErrorNotifyMessage ["+msg+"] [" + param1 + "] [" + param2 + "]");
		// Errors whose param2 is -1107 or -1108 are only logged; any other value ends the session
		// with the decode message.
		if(param2 != -1107 && param2 != -1108 ){			
			errMW = new MWError(ctx);
			errMW.ProcessExitError(ctx.getString(R.string.TV_SID_CLOSING_MULTI_DISPLAY_DECODE_MSG));
		}
	}

	@Override
	public void EndOfStreamNotifyMessage() {
		Logger.e(ClassName, " :: DualTVPlayerListener :: EndOfStreamNotifyMessage");
		// Once streaming is cleared, userDestory no longer asks the data manager to stop playback.
		VariableData.bStreaming = false;

	}

	@Override
	public void HDCPStreamNotifyMessage() {
		// Only logs.
		Logger.e(ClassName, " :: DualTVPlayerListener :: HDCPStreamNotifyMessage");
	}

	@Override
	public void StartVideoNotifyMessage() {
		Logger.e(ClassName, " :: DualTVPlayerListener :: StartVideoNotifyMessage");
		
		// The first video frame while the progress popup is up clears bProgress, so RunProgress
		// hides the popup, and it marks the session as streaming. If the timeout already cleared
		// bProgress, bStreaming is left unchanged.
		if( VariableData.bProgress ) {
			VariableData.bProgress = false; 
    		VariableData.bStreaming = true;
		}		
	}

}
