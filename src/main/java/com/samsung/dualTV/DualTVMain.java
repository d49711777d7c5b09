/*
 * Runs a full-screen player for a video stream sent from a second TV, and shows title, control and
 * menu overlays that hide themselves after a timeout. onCreate builds the views, animations and a
 * TV-out/HDMI receiver, then gets the MWEventManager singleton, which supplies the player and data
 * manager. Events from that manager arrive through mTestEventListener; they start or stop
 * playback, show status messages and rebuild the overlays for the current source type. Shared
 * VariableData flags carry connection, streaming and restart state between the lifecycle methods,
 * the surface callbacks and the event handlers.
 */
package com.samsung.dualTV;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.samsung.dualTV.common.TVOutReceiver;
import com.samsung.dualTV.component.compVideoCtrlView;
import com.samsung.dualTV.component.compVideoMenuView;
import com.samsung.dualTV.component.compVideoTitleView;
import com.samsung.dualTV.control.MWDataManager;
import com.samsung.dualTV.control.MWEventListener;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.app.atp.hdmi.TVOutRestriction;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICSource;
import com.sec.android.jni.met.ivy.PTEvent;
import com.sec.android.jni.player.ATPTVOutRestriction;
import com.sec.android.jni.player.DualTVPlayer;

public class DualTVMain extends Activity implements View.OnTouchListener{

	/**
	 * Tag passed to every Logger call in this class.
	 */
	String ClassName = "DualTVMain";

	/**
	 * Initializing Variables.
	 */
	private VideoView 			videoSurface 		= null;
	private TextView			centerMessageSpace	= null;
	private ImageView			centerAudioImg		= null;

	private compVideoTitleView		mVideoTitleView		= null;
	private compVideoCtrlView		mVideoCtrlView		= null;
	private compVideoMenuView		mVideoMenuView		= null;

	private Animation 			showTopAni, showMidAni, showBtmAni;
	private Animation 			hideTopAni, hideMidAni, hideBtmAni;

	private SurfaceHolder 		mSurfaceHolder 		= null;
	private MWEventManager 		mwEvent 			= null;		//MW Event Manager
	public MWDataManager 		mwData 				= null;		//MW Data Manager
	private DualTVPlayer 		dualTVPlayer 		= null;		//DualTV MWLib Player

	private Handler 			mTimerHandler;

	/**
	 * Public, set to 0 at setup and whenever the overlay timeout fires; nothing else in this class
	 * reads it.
	 */
	public int currentLayoutMode;

	private TVOutReceiver mTVOutReceiver = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.v(ClassName, "onCreate");
		super.onCreate(savedInstanceState);

		// not to hide video player.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		/**
		 * Register a broadcast receiver on a receiver.
		 */
		IntentFilter filter = new IntentFilter();
		filter.addAction(TVOutRestriction.ACTION_TVOUT_PLUG);
		filter.addAction(TVOutRestriction.ACTION_HDMI_PLUG);

		mTVOutReceiver = new TVOutReceiver();
		// The receiver stays registered until onDestroy unregisters it.
		registerReceiver(mTVOutReceiver, new IntentFilter(filter));

		//Initializing an animation
		initAnimation();

		/**
		 * Setting content view.
		 */
		setContentView(R.layout.dualtv_player_layout);

		//Initializing the memory of needed variables.
		preInitDaulTVPlayer();

		// The first timeout is 1000 ms, so overlays that start visible hide after one second
		// unless a touch or key cancels the timer.
		startPlayerCtrlMenuTimer(1000);

		ATPTVOutRestriction.getInstance(this).create();
	}

	@Override
	protected void onDestroy() {
		Logger.v(ClassName, "onDestroy");
		super.onDestroy();

		// When bUserDestory is set, stopping the timer and destroying the core handler are skipped
		// here; the teardown that follows always runs.
		if(!VariableData.bUserDestory)
		{
			stopPlayerCtrlMenuTimer();
			mwEvent.destoryCoreHandler(this);
		}
		VariableData.bConnect 	= false;
		VariableData.bProgress 	= false;
		VariableData.bAlert 	= false;

		// Unsubscribes this handler and clears its test listener before the player is finalized.
		ICIvyManager.GetIvyFactory().GetEventManager().UnSubscribeEvents(mwEvent.getHandler());
		mwEvent.getHandler().subscribeTestEventListener(null);

		// The player's listener is cleared before Finalize, so the old listener is no longer
		// attached when the player is finalized.
		mwEvent.getDualTVPlayer().SetListener(null);
		mwEvent.getDualTVPlayer().Finalize();
		mSurfaceHolder 	= null;

		mwEvent.reset();

		if(mTVOutReceiver != null){
			unregisterReceiver(mTVOutReceiver);
		}
	}

	@Override
	protected void onResume() {
		Logger.v(ClassName, "onResume");
		super.onResume();
		// mwData and dualTVPlayer are set here rather than in onCreate, and the surface callbacks
		// and event handlers read them.
		mwData = mwEvent.getDataManager();

		dualTVPlayer = mwEvent.getDualTVPlayer();

		Logger.d(ClassName, "dualTVPlayer :: start :: "+VariableData.bStreaming);
		// Playback that started but is no longer streaming is flagged for restart, which
		// surfaceChanged carries out with the stored URL.
		if(VariableData.bPlayerStart && !VariableData.bStreaming){
			VariableData.bPlayerRestart = true;
		}
	}

	@Override
	protected void onPause() {
		Logger.v(ClassName, "onPause");
		super.onPause();
		Logger.d(ClassName, "dualTVPlayer :: stop :: "+VariableData.bStreaming);
		// Only a stream that is actually running is stopped; clearing bPlayerRestart keeps
		// surfaceChanged from restarting it until onResume sets the flag again.
		if(VariableData.bPlayerStart && VariableData.bStreaming)
		{
			VariableData.bPlayerRestart = false;
			mwData.getSecondTVInfo().onStopToPlay();
		}
	}

	/**
	 * Views must be mapped before touch listeners and the surface holder are used; the event
	 * manager is wired last, once the views that its callbacks touch exist.
	 */
	private void preInitDaulTVPlayer() {
		initMappingView();
		setTouchEventListener();

		currentLayoutMode = 0;

		mSurfaceHolder = videoSurface.getHolder(); 	//Using Surface Holder for dualtv player
		mSurfaceHolder.addCallback(new mSurfaceCBListener());

		mwEvent = MWEventManager.getInstance();
		mwEvent.setTestEventListener(mTestEventListener);
		mwEvent.createCoreHandler(this);
	}

	private void initMappingView() {
		videoSurface			= (VideoView)this.findViewById(R.id.dualtv_videoview);
		centerMessageSpace		= (TextView)this.findViewById(R.id.dualtv_jni_message);
		centerAudioImg			= (ImageView)this.findViewById(R.id.dualtv_audio_img);

		mVideoTitleView 		= (compVideoTitleView)this.findViewById(R.id.dualtv_video_title);
		mVideoCtrlView 			= (compVideoCtrlView)this.findViewById(R.id.dualtv_video_ctrl);
		mVideoMenuView 			= (compVideoMenuView)this.findViewById(R.id.dualtv_video_menu);
	}

	private void initAnimation() {
		//Animation for showing an in and out of player UI(top, middle, bottom).
		showTopAni		= AnimationUtils.loadAnimation(this, R.anim.show_top_layout);
		showMidAni		= AnimationUtils.loadAnimation(this, R.anim.fadein);
		showBtmAni		= AnimationUtils.loadAnimation(this, R.anim.show_bottom_layout);

		hideTopAni		= AnimationUtils.loadAnimation(this, R.anim.hide_top_layout);
		hideMidAni		= AnimationUtils.loadAnimation(this, R.anim.fadeout);
		hideBtmAni		= AnimationUtils.loadAnimation(this, R.anim.hide_bottom_layout);
	}

	private void setTouchEventListener() {
		videoSurface.setOnTouchListener(this);
		mVideoTitleView.setOnTouchListener(this);
		mVideoCtrlView.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// ACTION_DOWN returns true so this view keeps receiving the gesture and its ACTION_UP
		// arrives; any other action returns true as well.
		boolean retValue = true;
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN : {
			stopPlayerCtrlMenuTimer();
			break;
		}
		case MotionEvent.ACTION_UP : {
			// Only a tap on the video surface while overlays are visible hides them. A tap on the
			// title or control view, or on the surface while overlays are hidden, shows them and
			// restarts the 3000 ms timeout.
			if(v.getId() == R.id.dualtv_videoview && isShowCtrl()) {
				hideController();
				stopPlayerCtrlMenuTimer();
				retValue = false;
			} else {
				showController();
				startPlayerCtrlMenuTimer(3000);
				retValue = false;
			}
			break;
		}
		}
		return retValue;
	}

	@Override
	public boolean onKeyDown(int KeyCode, KeyEvent event) {
		Logger.v(ClassName, "onKeyDown");
		boolean retValue = true;
		// Every key cancels the timeout and shows the overlays; only the volume keys start the
		// timeout again, so after other keys the overlays stay until a touch or event restarts it.
		stopPlayerCtrlMenuTimer();
		showController();

		switch(KeyCode) {
		case KeyEvent.KEYCODE_BACK:
			// Back is ignored while a progress or alert flag is set, and it always returns true,
			// so closing is left to mwEvent.userDestory() rather than the default back handling.
			if(!VariableData.bProgress && !VariableData.bAlert){
				mwEvent.userDestory();
			}
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			// Volume steps by one unit per key press: +1 for up, -1 for down.
			mVideoCtrlView.changeVolume(1);
			startPlayerCtrlMenuTimer(3000);
			break;
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mVideoCtrlView.changeVolume(-1);
			startPlayerCtrlMenuTimer(3000);
			break;
		default:
			retValue = super.onKeyDown(KeyCode, event);
		}
		return retValue;
	}


	public void startPlayerCtrlMenuTimer(int timeOut) {
		// Every call creates a new Handler and posts one delayed hide, for example 3000 ms after a
		// tap.
		mTimerHandler = new Handler();
		mTimerHandler.postDelayed(playerCtrlTimeOutCallback, timeOut);
	}

	public void stopPlayerCtrlMenuTimer() {
		// An exception from removing the callback is only printed, so callers continue as if the
		// timer had stopped.
		try{
			mTimerHandler.removeCallbacks(playerCtrlTimeOutCallback);
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	/**
	 * Fires when the overlay timeout ends: it hides all three overlays and resets
	 * currentLayoutMode to 0.
	 */
	private Runnable playerCtrlTimeOutCallback = new Runnable() {
		@Override
		public void run() {
			hideController();
			currentLayoutMode = 0;
		}
	};

	public void showController() {
		// Runs only when all three overlays are hidden, so calling it while they are shown does
		// not restart the slide-in animations.
		if(!isShowCtrl())
		{
			mVideoTitleView.startAnimation(showTopAni);
			mVideoCtrlView.startAnimation(showMidAni);
			mVideoMenuView.startAnimation(showBtmAni);

			mVideoTitleView.setVisibility(LinearLayout.VISIBLE);
			mVideoCtrlView.setVisibility(LinearLayout.VISIBLE);
			mVideoMenuView.setVisibility(LinearLayout.VISIBLE);
		}
	}

	public void hideController() {
		// Runs if any overlay is visible; each one plays its hide animation and is then set to
		// GONE.
		if(isShowCtrl())
		{
			mVideoTitleView.startAnimation(hideTopAni);
			mVideoCtrlView.startAnimation(hideMidAni);
			mVideoMenuView.startAnimation(hideBtmAni);

			mVideoTitleView.setVisibility(LinearLayout.GONE);
			mVideoCtrlView.setVisibility(LinearLayout.GONE);
			mVideoMenuView.setVisibility(LinearLayout.GONE);
		}
	}

	/**
	 * True if at least one of the three overlays is VISIBLE.
	 */
	private boolean isShowCtrl() {
		return (mVideoTitleView.getVisibility() == View.VISIBLE)
				|| (mVideoCtrlView.getVisibility() == View.VISIBLE) || mVideoMenuView.getVisibility() == View.VISIBLE;
	}

	private void checkChangeChannel() {
		// Cancels any running show or hide animation before the layouts are rebuilt.
		mVideoTitleView.clearAnimation();
		mVideoCtrlView.clearAnimation();
		mVideoMenuView.clearAnimation();

		// The source type returned by the title view decides how the control and menu views are
		// laid out.
		ICSource.SourceType type = mVideoTitleView.setChannelInfo();

		mVideoCtrlView.reCompositionLayout(type);
		mVideoMenuView.changeMenuLayout(type);

		// Overlays are shown after every channel update and hide again 3000 ms later.
		stopPlayerCtrlMenuTimer();
		showController();
		startPlayerCtrlMenuTimer(3000);
	}

	private void removeListView() {
		if(VariableData.bShownList) {
			Logger.i(ClassName, " :: \t\tremoveListView() ::\tVariableData.bShownList = " + VariableData.bShownList);
			mVideoMenuView.closeList();
		}
	}

	class mSurfaceCBListener implements SurfaceHolder.Callback {
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
			Logger.v(ClassName, " mSurfaceCBListener :: surfaceCreated");
			// The player receives the new surface before any channel or second-TV info is loaded.
			dualTVPlayer.setVideoSurface(mSurfaceHolder.getSurface());
			// Channel and second-TV info are refreshed only while the connection flag is set.
			if(VariableData.bConnect) {
				mwData.getChannelInfo().getAntennaMode();		//Refresh changed channe info, antenna mode etc...
				mwData.getSecondTVInfo().loadInforFromTV();		//load secondtv info
			}
		}

		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			Logger.v(ClassName, " mSurfaceCBListener :: surfaceChanged");
			// This is where a restart flagged in onResume begins again, using the last URL stored
			// by onIVYPlayer.
			if( VariableData.bPlayerRestart ) {
				mwData.getSecondTVInfo().onStartToPlay(VariableData.strStreamURL, mSurfaceHolder.getSurface());
			}
		}

		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			Logger.v(ClassName, " mSurfaceCBListener :: surfaceDestroyed");
		}
	}

	private MWEventListener mTestEventListener = new MWEventListener() {

		@Override
		public void onIVY() {
		}

		@Override
		public void onIVYAyncActionResult(PTEvent pt) {
			switch(pt.type) {
			case 21164:
				checkChangeChannel();		//checking a current info of source type, channel info.
				removeListView();
				break;
			}
		}

		@Override
		public void onIVYInterativeUI(PTEvent pt) {
		}

		@Override
		public void onIVYKeyboard(PTEvent pt) {
		}

		@Override
		public void onIVYPlayer(PTEvent pt) {
			// Both center items are hidden before every player event, so at most one message or
			// the audio image is visible afterwards.
			centerMessageSpace.setVisibility(LinearLayout.GONE);
			centerAudioImg.setVisibility(LinearLayout.GONE);

			switch(pt.type) {
			case 20680:
				// The event string is saved as the stream URL so a later restart can reuse it; the
				// overlay update and list closing still run when it is null.
				if(pt.str!=null){
					VariableData.strStreamURL = pt.str;
					mwData.getSecondTVInfo().onStartToPlay(VariableData.strStreamURL, mSurfaceHolder.getSurface());
				}
				checkChangeChannel();
				removeListView();
				break;
			case 20681:
				mwData.getSecondTVInfo().onStopToPlay();
				break;
			case 20682:
				// The audio image stays visible until the next player event hides it again.
				centerAudioImg.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20688:
				centerMessageSpace.setText(R.string.SID_NO_SIGNAL);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20689:
				centerMessageSpace.setText(R.string.SID_THIS_CHANNEL_LOCKED_MSG);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20690:
				centerMessageSpace.setText(R.string.TV_SID_THIS_SERVICE_IS_NOT_AVAILABLE);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20691:
				centerMessageSpace.setText(R.string.TV_SID_NOT_AVAILABLE_3D);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20692:
				centerMessageSpace.setText(R.string.SID_SCRAMBLED_CHANNELS);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20693:
				centerMessageSpace.setText(R.string.TV_SID_DATA_SERVICE_CHANNEL);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20694:
				centerMessageSpace.setText(R.string.SID_CHECK_SIGNAL_CABLE);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20695:
				// Several event types show the same no-signal text.
				centerMessageSpace.setText(R.string.SID_NO_SIGNAL);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20696:
				centerMessageSpace.setText(R.string.SID_NO_SIGNAL);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			case 20697:
				centerMessageSpace.setText(R.string.SID_NOT_AVAILABLE);
				centerMessageSpace.setVisibility(LinearLayout.VISIBLE);
				break;
			default: break;
			}
		}

		@Override
		public void onIVYTVConnection(PTEvent pt) {
		}

		@Override
		public void onIVYTVView(PTEvent pt) {
			switch(pt.type) {
			// This event type only closes an open list.
			case 20788 :
				removeListView();
				break;
			}
		}
	};
}
