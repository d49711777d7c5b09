/*
 * Bottom menu bar over the video: send the view back to the main TV, open the source list, toggle
 * AV on the main TV, or open the channel list. The menu is inflated as a four-item layout for TV
 * sources or a three-item layout for others, and all listeners are bound again after each inflate.
 * The channel and source lists share openList, which stores the mode in the activity's
 * currentLayoutMode (1 for channels, 2 for sources), hides the controller and lays a
 * compMyTVListView over the whole content. closeList reverses these steps. VariableData.bShownList
 * is the shared flag for whether a list is open.
 */
package com.samsung.dualTV.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.samsung.dualTV.DualTVMain;
import com.samsung.dualTV.control.MWDataManager;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICSource;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvySource;

/**
 * Second TV Menu List, Switch to main-tv, Switch to second-tv, AV Off
 * 
 */
public class compVideoMenuView extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

	String ClassName = "compVideoMenuView";

	private DualTVMain mDualTVMain;
	private Context mContext;
	private MWDataManager mwData;

	/**
	 * Replaced on each openList call. closeList acts on the latest one, so it needs openList to
	 * have run first.
	 */
	private compMyTVListView mCompListView;

	private FrameLayout mdisplayBtn;
	private FrameLayout sourceBtn;
	private FrameLayout avOnOffBtn;
	private FrameLayout chlistBtn;

	/**
	 * One params object shared by every list, filling the activity's content area.
	 */
	private FrameLayout.LayoutParams mlistViewParams;

	private Animation showListAni;

	public compVideoMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mDualTVMain = (DualTVMain) mContext;
		mwData = MWEventManager.getInstance().getDataManager();

		init();
		// Starts with the four-item TV menu until the source type is known.
		changeMenuLayout(ICSource.SourceType.TV);
	}

	private void init() {
		mlistViewParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		showListAni = AnimationUtils.loadAnimation(mContext, R.anim.translate_to_right);
	}

	/**
	 * 소스 타입에 따라 메뉴 레이아웃을 구성함. TV 인 경우 4개 메뉴, 그 외에는 3개 메뉴
	 * 
	 * @param sourceType
	 */
	public void changeMenuLayout(ICSource.SourceType sourceType) {
		// Clears the previous menu first. Otherwise a second set of items would be appended and
		// findViewById could return the old views.
		if (getChildCount() > 0)
			removeAllViews();

		if (sourceType == ICSource.SourceType.TV)
			inflate(mContext, R.layout.dualtv_controller_fourmenu, this);
		else
			inflate(mContext, R.layout.dualtv_controller_threemenu, this);

		mdisplayBtn = (FrameLayout) findViewById(R.id.dualtv_bottom_mdisplay);
		sourceBtn = (FrameLayout) findViewById(R.id.dualtv_bottom_source);

		avOnOffBtn = (FrameLayout) findViewById(R.id.dualtv_bottom_avonoff);
		chlistBtn = (FrameLayout) findViewById(R.id.dualtv_bottom_chlist);

		// The views are new on every inflate, so the listeners must be set again on each call.
		mdisplayBtn.setOnClickListener(this);
		sourceBtn.setOnClickListener(this);
		avOnOffBtn.setOnClickListener(this);
		chlistBtn.setOnClickListener(this);

		mdisplayBtn.setOnTouchListener(this);
		sourceBtn.setOnTouchListener(this);
		avOnOffBtn.setOnTouchListener(this);
		chlistBtn.setOnTouchListener(this);
	}

	@Override
	public void onClick(View v) {
		// The timer is stopped on every click. Only AV off restarts it here, and the list paths
		// restart it in closeList.
		mDualTVMain.stopPlayerCtrlMenuTimer();
		switch (v.getId()) {
		case R.id.dualtv_bottom_mdisplay:
			sendHMDViewToTV();
			break;
		case R.id.dualtv_bottom_source:
			showSourceList();
			break;
		case R.id.dualtv_bottom_avonoff:
			onAVOffBtnProcess();
			mDualTVMain.startPlayerCtrlMenuTimer(3000);
			break;
		case R.id.dualtv_bottom_chlist:
			showChannelList();
			break;
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean returnvalue = false;
		// While this menu is GONE, touches go to the activity's own onTouch and its result is
		// returned. While visible, a move keeps the controller shown and false is returned.
		if (getVisibility() == View.GONE) {
			returnvalue = mDualTVMain.onTouch(v, event);
		} else {
			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mDualTVMain.stopPlayerCtrlMenuTimer();
				mDualTVMain.showController();
				mDualTVMain.startPlayerCtrlMenuTimer(3000);
			}
		}
		return returnvalue;
	}

	/**
	 * Send to main TV, TV 쪽으로 현재 상태를 다시 보내줌.
	 * 
	 */
	private void sendHMDViewToTV() {
		// Aligns the main TV with what the second TV shows, then ends the session through
		// userDestory.
		syncTV();
		MWEventManager.getInstance().userDestory();
	}

	/**
	 * Mute 처리 TV 화면을 리턴
	 * 
	 */
	private void onAVOffBtnProcess() {
		// Sent only while connected.
		if (mwData.isConnected()) {
			mwData.getMainTVInfo().ControlMainTVAVControl();
		}
	}

	/**
	 * SourceList 불러옴
	 * 
	 */
	private void showSourceList() {
		mDualTVMain.currentLayoutMode = 2;
		openList();
	}

	/**
	 * ChannelList 불러옴
	 * 
	 */
	private void showChannelList() {
		mDualTVMain.currentLayoutMode = 1;
		openList();
	}

	/**
	 * 체널 및 소스 리스트를 불러오는 공통함수
	 * 
	 */
	private void openList() {
		mDualTVMain.hideController();
		// Built with the activity as its context and added with addContentView, so it overlays the
		// activity's content. It then slides in with the translate_to_right animation.
		mCompListView = new compMyTVListView(mDualTVMain);
		mDualTVMain.addContentView(mCompListView, mlistViewParams);
		mCompListView.startAnimation(showListAni);

		VariableData.bShownList = true;
		Logger.i(ClassName, " :: \t\t\tVariableData.bShownList = " + VariableData.bShownList);
	}

	/**
	 * 채널 및 소스 리스트를 닫는 함수
	 * 
	 */
	public void closeList() {
		// Removes the list's children and the list itself, resets the mode to 0, shows the
		// controller and restarts the 3000 ms hide timer.
		mCompListView.removeAllViews();
		ViewGroup listParent = (ViewGroup) mCompListView.getParent();
		if (listParent != null)
			listParent.removeView(mCompListView);
		mDualTVMain.currentLayoutMode = 0;
		mDualTVMain.stopPlayerCtrlMenuTimer();
		mDualTVMain.showController();
		mDualTVMain.startPlayerCtrlMenuTimer(3000);

		VariableData.bShownList = false;
		Logger.i(ClassName, " :: \t\t\tVariableData.bShownList = " + VariableData.bShownList);
	}

	/**
	 * 메인 뷰로 가기전 소스를 맞춰줌
	 * 
	 */
	private boolean syncTV() {
		// Returns true when the main TV already shows the same source type and the same physical
		// channel (GetnPTC). Otherwise it points the main TV at the second TV's content and
		// returns false: a channel change for TV, or a source change for other types. For example,
		// second TV on a non-TV source and main TV on TV results in MainTVSetSource with the
		// second TV's source.
		boolean sendHMDViewResult = false;
		Logger.v(ClassName, " :: syncTV");

		// 메인 TV 의 current Source, HMD 로 보내진 채널을 비교하여 뷰 변경을 결정함
		IvySource current2ndTVSource = VariableData.CurrentSource;
		IvyChannel current2ndTVChannel = mwData.getChannelInfo().getSecTVCurrentBroadcastChannel();
		Logger.v(ClassName, " :: current2ndTVSource = " + (current2ndTVSource == null ? "null" : current2ndTVSource.srcType.name()) + ", current2ndTVChannel = " + current2ndTVChannel.GetDisplayNumber());

		if (current2ndTVSource == null
				|| (current2ndTVSource.srcType == mwData.getSourceInfo().getMainTVCurrentSource().srcType && current2ndTVChannel.GetnPTC() == mwData.getChannelInfo().getMainTVCurrentBroadcastChannel().GetnPTC())) {
			sendHMDViewResult = true;
			Logger.v(ClassName, " :: VIEW_MODE == CLONE_VIEW");

		} else {
			if (current2ndTVSource.srcType == ICSource.SourceType.TV) {
				boolean bCh = mwData.getMainTVInfo().MainTVSetChannel(current2ndTVChannel);
				Logger.v(ClassName, " :: VIEW_MODE == SECOND_VIEW(TV), MainTVSetChannel success " + bCh);
			} else {
				boolean bSrc = mwData.getMainTVInfo().MainTVSetSource(current2ndTVSource);
				Logger.v(ClassName, " :: VIEW_MODE == SECOND_VIEW(SRC), MainTVSetSource success " + bSrc);
			}
			sendHMDViewResult = false;
		}

		return sendHMDViewResult;
	}
}
