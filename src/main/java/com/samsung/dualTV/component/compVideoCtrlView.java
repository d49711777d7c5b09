/*
 * Draws the controller strip that asks the connected second TV to step its channel and sets the
 * device's music-stream volume through AudioManager. The seek bar, the mute icon and the stream
 * volume stay in step. Every bar change writes the stream and then redraws the icon from the
 * stream, and changeVolume and the mute toggle move the bar so that they go through the same
 * listener. Each user action stops the host activity's controller hide timer and restarts it at
 * 3000 ms, so the controls stay visible while in use. reCompositionLayout resizes the strip for
 * the current source type.
 */
package com.samsung.dualTV.component;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.samsung.dualTV.DualTVMain;
import com.samsung.dualTV.control.MWDataManager;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICSource;

/**
 * Second TV Channel up/down, Volume Up/down
 * 
 */
public class compVideoCtrlView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

	String ClassName = "compVideoCtrlView";

	private DualTVMain mDualTVMain;
	private Context mContext;
	private MWDataManager mwData;

	private LinearLayout channelCtrlLayout;
	private LinearLayout volumeCtrlLayout;

	private Button btnChUp;
	private Button btnChDown;
	private Button btnVolState;

	private SeekBar volumeBar;

	private AudioManager mAudioManager;

	/**
	 * Stream level saved by returnPreVolume before it mutes; -1 means no level is saved.
	 */
	private int mVolume;

	/**
	 * Heights written straight into the layout params. The full height shows the channel row and
	 * the half height is used when that row is hidden.
	 */
	private static final int DEFAULT_CONTROLLER_HEIGHT = 226;
	private static final int HALF_CONTROLLER_HEIGHT = 121;

	public compVideoCtrlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// The view must be inflated with a DualTVMain context, or this cast throws
		// ClassCastException.
		mDualTVMain = (DualTVMain) context;
		mwData = MWEventManager.getInstance().getDataManager();
		mVolume = -1;

		// Order matters: initVolumeState uses volumeBar and btnVolState, which initMappingView
		// looks up.
		initMappingView();
		initVolumeState();
	}

	private void initMappingView() {
		// Inflates into this view, so the findViewById calls below resolve children of the
		// inflated layout.
		inflate(mContext, R.layout.dualtv_video_controller, this);

		channelCtrlLayout = (LinearLayout) findViewById(R.id.dualtv_ctrl_ch);
		volumeCtrlLayout = (LinearLayout) findViewById(R.id.dualtv_ctrl_vol);

		btnChUp = (Button) findViewById(R.id.dualtv_ctrl_chup);
		btnChDown = (Button) findViewById(R.id.dualtv_ctrl_chdown);
		btnVolState = (Button) findViewById(R.id.dualtv_ctrl_volstate);

		volumeBar = (SeekBar) findViewById(R.id.dualtv_ctrl_volumebar);

		btnChUp.setOnClickListener(this);
		btnChDown.setOnClickListener(this);
		btnVolState.setOnClickListener(this);

		btnChUp.setOnTouchListener(this);
		btnChDown.setOnTouchListener(this);

		btnVolState.setOnTouchListener(this);

	}

	private void initVolumeState() {
		mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
		// The bar runs from 0 to the stream maximum, so each progress value is exactly a volume
		// index.
		volumeBar.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		volumeBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

		volumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// Dragging stops the hide timer when it starts and restarts it at 3000 ms on
				// release, so the controller cannot hide in the middle of a drag.
				mDualTVMain.startPlayerCtrlMenuTimer(3000);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				mDualTVMain.stopPlayerCtrlMenuTimer();
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Also runs when setProgress is called from code, so changeVolume and
				// returnPreVolume reach the stream and the icon through here. Flag 0 shows no
				// system UI and plays no sound.
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
				changeVolumeStateToggle();
			}
		});
		// Sets the icon once for the starting volume.
		changeVolumeStateToggle();
	}

	private void changeVolumeStateToggle() {
		// The icon follows the real stream level, not the bar, so any path that leaves the stream
		// at 0 shows the mute icon.
		int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (currentVolume == 0)
			btnVolState.setBackgroundResource(R.drawable.icon_preview_mute);
		else
			btnVolState.setBackgroundResource(R.drawable.icon_preview_sound);
	}

	/**
	 * Adds a step and clamps it to the stream range. With a maximum of 15, level 3 and step -5
	 * gives -2, clamped to 0, and level 14 and step +3 gives 17, clamped to 15. setProgress then
	 * keeps the bar and icon in line.
	 */
	public void changeVolume(int changeValue) {
		int volumeValue = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		volumeValue += changeValue;
		if (volumeValue < 0)
			volumeValue = 0;
		else if (volumeValue > mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)) {
			volumeValue = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
		mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volumeValue, AudioManager.FLAG_PLAY_SOUND);
		volumeBar.setProgress(volumeValue);
	}

	@Override
	public void onClick(View v) {
		// The timer is stopped before the action and restarted at 3000 ms afterwards, so a click
		// always resets the hide countdown.
		mDualTVMain.stopPlayerCtrlMenuTimer();
		switch (v.getId()) {
		case R.id.dualtv_ctrl_chup:
			changeNextChannel();
			break;
		case R.id.dualtv_ctrl_chdown:
			changePreChannel();
			break;
		case R.id.dualtv_ctrl_volstate:
			returnPreVolume();
			break;
		}
		mDualTVMain.startPlayerCtrlMenuTimer(3000);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event unconsumed, so the buttons still get their click
		// handling.
		boolean returnvalue = false;

		// Only ACTION_MOVE keeps the controller up. Down and up events do not touch the timer
		// here.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			mDualTVMain.stopPlayerCtrlMenuTimer();
			mDualTVMain.showController();
			mDualTVMain.startPlayerCtrlMenuTimer(3000);
		}

		return returnvalue;
	}

	/**
	 * Writes the height into the existing layout params object, so the view must already be
	 * attached with params. TV keeps the channel row with 15 px of bottom padding under the volume
	 * row. Other sources set the row to GONE so that it takes no space.
	 */
	public void reCompositionLayout(ICSource.SourceType sourceType) {
		if (sourceType == ICSource.SourceType.TV) {
			getLayoutParams().height = DEFAULT_CONTROLLER_HEIGHT;
			setBackgroundResource(R.drawable.popup_preview_bg);
			volumeCtrlLayout.setPadding(28, 0, 0, 15);
			channelCtrlLayout.setVisibility(VISIBLE);
		} else {
			getLayoutParams().height = HALF_CONTROLLER_HEIGHT;
			setBackgroundResource(R.drawable.popup_preview_bg_02);
			volumeCtrlLayout.setPadding(28, 0, 0, 0);
			channelCtrlLayout.setVisibility(GONE);
		}
	}

	/**
	 * Second TV 의 채널을 이후 채널로 변경 요청함
	 * 
	 */
	private void changeNextChannel() {
		Logger.v(ClassName, "changeNextChannel");
		// Requests are sent only while connected. Otherwise the click does nothing beyond the
		// timer reset.
		if (mwData.isConnected()) {
			Logger.d(ClassName, "changeNextChannel :: true");
			mwData.getSecondTVInfo().SecondTVNextChannel();
		}
	}

	/**
	 * Second TV 의 채널을 이전 채널로 변경 요청함
	 * 
	 */
	private void changePreChannel() {
		Logger.v(ClassName, "changePreChannel");
		if (mwData.isConnected()) {
			Logger.d(ClassName, "changePreChannel :: true");
			mwData.getSecondTVInfo().SecondTVPrevChannel();
		}
	}

	/**
	 * Mute 기능에 사용 됨
	 * 
	 */
	private void returnPreVolume() {
		// Toggles mute. At level 7 it saves 7 and sets 0. The next call sees 0 with 7 saved,
		// restores 7 and clears the saved level to -1. If the stream is at 0 with nothing saved,
		// for example after dragging the bar to 0, nothing happens.
		int curVol = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

		if (curVol == 0) {
			if (mVolume != -1) {
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mVolume, AudioManager.FLAG_PLAY_SOUND);
				volumeBar.setProgress(mVolume);
				mVolume = -1;
			}
		} else {
			mVolume = curVol;
			mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_PLAY_SOUND);
			volumeBar.setProgress(0);
		}

	}
}
