/*
 * Wraps the second-TV control from ICIvyManager.GetIvyFactory().GetSecTVControl(). Callers use it
 * to start, stop and retune the second screen and to read its banner, channel and program. Most
 * operations come in pairs: a request method fires an Async_ call, and a response method later
 * calls the matching AsyncFetch_ call to collect the result, so the response is only meaningful
 * after its request. Nearly every method first checks the shared VariableData.bConnect flag and
 * returns null, false or -1 when it is off. Stream playback runs on its own thread and updates
 * VariableData.bPlayerStart and bStreaming around the player and TV-out calls.
 */
package com.samsung.dualTV.info;

import android.view.Surface;

import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ForceViewType;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICSource;
import com.sec.android.jni.met.ivy.ICTV;
import com.sec.android.jni.met.ivy.ICViewConfig;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvyProgram;
import com.sec.android.jni.met.ivy.IvySource;
import com.sec.android.jni.met.ivy.IvyTV;
import com.sec.android.jni.met.ivy.SecondTVViewMode;
import com.sec.android.jni.met.ivy.ViewMode;
import com.sec.android.jni.player.ATPTVOutRestriction;

import java.util.ArrayList;

public class SecondTVInfo {
	String ClassName = "SecondTVInfo";

	private ArrayList<IvyTV> ivyTVList = null; 
	private IvyTV ivyTV = null; 
	/**
	 * Last channel handed to the second TV, read back through getSecTVTempChannelInfo.
	 * setSecondTVChannel stores the caller's channel on success. The prev/next methods replace it
	 * with a fresh IvyChannel that SetPreviousChannel or SetNextChannel fills in.
	 */
	private IvyChannel mTempChannel; 

	/**
	 * Cleared by reset and read by isTVListAvailable.
	 */
	private boolean bTVListAvailable = false;
	
	public SecondTVInfo() {
		ivyTVList = new ArrayList<IvyTV>();
		ivyTV = new IvyTV();
	}

	public ArrayList<IvyTV> getTVList() {
		return ivyTVList;
	}
	
	public IvyTV getTV() {
		return ivyTV;
	}
	
	public void reset(){
		bTVListAvailable = false;
		ivyTVList.clear();
	}
	
	public boolean isTVListAvailable() {
		return bTVListAvailable;
	}
	
	/**
	 * Only starts the banner query and does not wait for it. The result is collected later by
	 * responseSecTVBannerInformation, which passes its own ICViewConfig to the fetch.
	 */
	public void requestSecTVBannerInformation() {
		Logger.v(ClassName, " :: requestSecTVBannerInformation");
		
		if (!VariableData.bConnect) {
			return;
		}
		
		ICViewConfig mBannerInfo = new ICViewConfig();
		ICIvyError ivyError = new ICIvyError();				
		ICIvyManager.GetIvyFactory().GetSecTVControl().Async_GetBannerInformation(mBannerInfo, ivyError);
	}
	/**
	 * Returns the filled banner config. It returns null when disconnected, or when the fetch
	 * reports failure, after logging the error code, description and category.
	 */
	public ICViewConfig responseSecTVBannerInformation() {	
		Logger.v(ClassName, " :: responseSecTVBannerInformation");
		
		ICViewConfig mBannerInfo = null;
		
		if (!VariableData.bConnect) {
			return mBannerInfo;
		}
				
		mBannerInfo = new ICViewConfig();
		ICIvyError ivyError = new ICIvyError();
		if (!ICIvyManager.GetIvyFactory().GetSecTVControl().AsyncFetch_GetBannerInformation(mBannerInfo, ivyError)) {
			Logger.i(ClassName, "AsyncFetch_GetBannerInformation :: false");
			Logger.i(ClassName, "GetErrorCode :: " + ivyError.GetErrorCode());
			Logger.i(ClassName, "GetErrorDesc :: " + ivyError.GetErrorDesc());
			Logger.i(ClassName, "GetErrorCategory :: " + ivyError.GetErrorCategory());
			mBannerInfo = null;
		}
		
		return mBannerInfo;
	}
	
	/**
	 * Fires the clone-view start for the given config. True means only that the request was
	 * accepted, not that the view started. The outcome is read through
	 * responseStartSecondTVCloneView or getStartSecondTVCloneViewResultCode. Returns false when
	 * disconnected or when the config is null.
	 */
	public boolean requestStartSecondTVCloneView(ICViewConfig mViewConfig) {
		Logger.v(ClassName, " :: requestStartSecondTVCloneView");
		
		boolean bReturn = false;
		
		if (!VariableData.bConnect) {
			return bReturn;
		}
		
		if (null == mViewConfig) {
			return bReturn;
		}
		ICIvyError ivyError = new ICIvyError();
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().Async_StartCloneView(mViewConfig, ivyError)){
			Logger.w(ClassName, " :: Async_StartCloneView :: true");
			bReturn = true;
		}else{
			Logger.w(ClassName," :: Async_StartCloneView :: false");
		}
		return bReturn;
	}
	
	/**
	 * Collects the clone-view start result into a new config. Returns null when disconnected or
	 * when the fetch fails.
	 */
	public ICViewConfig responseStartSecondTVCloneView() {
		Logger.v(ClassName, " :: responseStartSecondTVCloneView");
		
		ICViewConfig inoutViewConfig = null;
		if (!VariableData.bConnect) {
			return inoutViewConfig;
		}
		
		inoutViewConfig = new ICViewConfig();
		ICIvyError ivyError = new ICIvyError();
		
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().AsyncFetch_StartCloneView(inoutViewConfig, ivyError)){
			Logger.i(ClassName, " :: AsyncFetch_StartCloneView :: true");
		}else{
			Logger.i(ClassName, " :: AsyncFetch_StartCloneView :: false");
			inoutViewConfig = null;
		}
		
		return inoutViewConfig;
	}
	
	/**
	 * Performs the same clone-view fetch as responseStartSecondTVCloneView but returns the
	 * ICIvyError instead of the config, so callers can read the error code. The error object is
	 * returned whether the fetch succeeds or fails. It is null only when disconnected.
	 */
	public ICIvyError getStartSecondTVCloneViewResultCode() {
		Logger.v(ClassName, " :: getStartSecondTVCloneViewResultCode");

		ICIvyError ivyError = null;
		if (!VariableData.bConnect) {
			return ivyError;
		}

		ICViewConfig inoutViewConfig = new ICViewConfig();
		ivyError = new ICIvyError();
		if (ICIvyManager.GetIvyFactory().GetSecTVControl().AsyncFetch_StartCloneView(inoutViewConfig, ivyError)) {
			Logger.i(ClassName, "AsyncFetch_StartCloneView :: true");
			Logger.i(ClassName, "GetErrorCode :: " + ivyError.GetErrorCode());
			Logger.i(ClassName, "GetErrorDesc :: " + ivyError.GetErrorDesc());
		} else {
			Logger.i(ClassName, "AsyncFetch_StartCloneView :: false");
		}

		return ivyError;
	}
	
	/**
	 * Collects the result of requestStartSecondTVView. The empty success branch means the filled
	 * config is returned as is, while a failed fetch yields null.
	 */
	public ICViewConfig responseStartSecondTVView() {	
		ICViewConfig inoutViewConfig = null;

		if (!VariableData.bConnect) {
			return inoutViewConfig;
		} 
		
		inoutViewConfig = new ICViewConfig();
		ICIvyError ivyError = new ICIvyError();
		
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().AsyncFetch_StartView(inoutViewConfig, ivyError)) {	
		} else {
			inoutViewConfig = null;
		}
		
		return inoutViewConfig;
	}
	
	/**
	 * Fires the second-TV view start. True only means the request was accepted. The error code and
	 * description that the call left in ivyError are logged.
	 */
	public boolean requestStartSecondTVView(ICViewConfig mViewConfig) {
		Logger.v(ClassName, " :: requestStartSecondTVView");
		
		boolean bReturn = false;
		
		if (!VariableData.bConnect) {
			return bReturn;
		}
		
		if (null == mViewConfig) {
			return bReturn;
		}
		
		ICIvyError ivyError = new ICIvyError();
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().Async_StartView(mViewConfig, ivyError)) {	
			Logger.i(ClassName, " :: AsyncFetch_StartView :: ErrorCode = " + ivyError.GetErrorCode());
			Logger.i(ClassName," :: AsyncFetch_StartView :: ErrorDesc = "+ ivyError.GetErrorDesc() );
			bReturn = true;
		}
		
		return bReturn;
	}
	
	/**
	 * Returns -1 when disconnected. Otherwise it returns the error code from fetching the
	 * start-view result, whether or not the fetch itself succeeded, so callers must interpret the
	 * code.
	 */
	public int responseStartSecondTVViewResultCode() {
		Logger.v(ClassName, " :: responseStartSecondTVViewResultCode");
		
		int nReturn = -1;
		if (!VariableData.bConnect) {
			return nReturn;
		}
		ICViewConfig inoutViewConfig = new ICViewConfig();
		ICIvyError ivyError = new ICIvyError();
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().AsyncFetch_StartView(inoutViewConfig, ivyError)) {
			Logger.i(ClassName, " :: AsyncFetch_StartView :: " + ivyError.GetErrorDesc());
			nReturn = ivyError.GetErrorCode();
		} else {
			nReturn = ivyError.GetErrorCode();
		}
		
		return nReturn;
	}
	
	/**
	 * Reads the banner with one GetBannerInformation call instead of the Async/AsyncFetch pair.
	 * Returns null when disconnected or when the call fails.
	 */
	public ICViewConfig getSecTVBannerInformation() {	
		ICViewConfig mBannerInfo = null;

		if (!VariableData.bConnect) {
			return mBannerInfo;
		} 

		mBannerInfo = new ICViewConfig();
		ICIvyError ivyError = new ICIvyError();
		
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().GetBannerInformation(mBannerInfo, ivyError)){
		}else{
			mBannerInfo = null;
		}
		return mBannerInfo;
	}

	/**
	 * Reads the channel currently tuned on the second TV into a new IvyChannel. Returns null when
	 * disconnected or when the read fails.
	 */
	public IvyChannel getSecTVCurrentBroadcastChannel() {
		IvyChannel mCurrentChannel = null;

		if (!VariableData.bConnect) {
			return mCurrentChannel;
		} 
		
		mCurrentChannel = new IvyChannel();
		ICIvyError ivyError = new ICIvyError();		
		
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().GetChannel(mCurrentChannel, ivyError)){	
		}else{
			mCurrentChannel = null;
		}
		return mCurrentChannel;
	}
	
	/**
	 * Works in two steps: read the second TV's current channel, then ask that channel for its
	 * current program, reusing the same ivyError. Returns null if disconnected, or if either read
	 * fails.
	 */
	public IvyProgram getSecTVCurrentBroadcastProgram() {
		IvyProgram ivyProgram = null;

		if (!VariableData.bConnect) {
			return ivyProgram;
		}
		
		IvyChannel mChannelInfo = new IvyChannel();
		ICIvyError ivyError = new ICIvyError();		
		
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().GetChannel(mChannelInfo, ivyError)){

				ivyProgram = new IvyProgram();
				if(mChannelInfo.GetCurrentProgram(ivyProgram, ivyError)){	
					return ivyProgram;
				}else{
					ivyProgram = null;
				}
		}

		return ivyProgram;
	}
	
	/**
	 * Restarts the clone view with force-view ADOFF. The connection check happens inside
	 * requestStartSecondTVCloneView, which returns false when disconnected.
	 */
	public boolean reADStartCloneView() {
		Logger.v(ClassName, " :: reADStartCloneView");
		boolean bReturn = false;
		
		ICViewConfig mViewConfig = new ICViewConfig();
		mViewConfig.SetforceView(ForceViewType.FORCEVIEW_ADOFF);
		mViewConfig.SetViewMode(ViewMode.VIEWMODE_CLONE_VIEW);
		bReturn = requestStartSecondTVCloneView(mViewConfig);

		return bReturn;
	}
	
	/**
	 * For a non-TV source, switches the second TV to external-source view, then calls SetSource.
	 * It records EXTERNAL_SOURCE_VIEW in VariableData.nCurViewMode only when SetSource succeeds.
	 * For a TV source, it instead tunes the second TV to the main TV's current channel and records
	 * SECOND_TV_VIEW.
	 */
	public boolean setSecondTVSource(IvySource mSourceInfo) {
		Logger.v(ClassName, " :: setSecondTVSource");
		
		ICIvyError ivyError = new ICIvyError();

		if (mSourceInfo.srcType != ICSource.SourceType.TV) {
			if (VariableData.nCurViewMode == SecondTVViewMode.CLONE_VIEW) {
				SecondTVSetViewMode(SecondTVViewMode.EXTERNAL_SOURCE_VIEW);
				if (!ICIvyManager.GetIvyFactory().GetSecTVControl().SetSource(mSourceInfo, ivyError)) {
					Logger.e(ClassName, " :: GetSecTVControl :: GetErrorCategory :: " + ivyError.GetErrorCategory());
					Logger.e(ClassName, " :: GetSecTVControl :: GetErrorCode :: " + ivyError.GetErrorCode());
					Logger.e(ClassName, " :: GetSecTVControl :: GetErrorDesc :: " + ivyError.GetErrorDesc());
					return false;
				}
			} else {
				SecondTVSetViewMode(SecondTVViewMode.EXTERNAL_SOURCE_VIEW);
				if (!ICIvyManager.GetIvyFactory().GetSecTVControl().SetSource(mSourceInfo, ivyError)) {
					Logger.e(ClassName, " :: GetSecTVControl :: GetErrorCategory :: " + ivyError.GetErrorCategory());
					Logger.e(ClassName, " :: GetSecTVControl :: GetErrorCode :: " + ivyError.GetErrorCode());			
					Logger.e(ClassName, " :: GetSecTVControl :: GetErrorDesc :: " + ivyError.GetErrorDesc());	
					return false;
				}
			}
			VariableData.nCurViewMode = SecondTVViewMode.EXTERNAL_SOURCE_VIEW;
		} else {
			IvyChannel ivyChannel = MWEventManager.getInstance().getDataManager().getChannelInfo().getMainTVCurrentBroadcastChannel();
			// Returns false without touching nCurViewMode when the main TV reports no current
			// channel.
			if (ivyChannel == null) {
				return false;
			} 
			if (!setSecondTVChannel(ivyChannel)) {
				return false;
			}

			VariableData.nCurViewMode = SecondTVViewMode.SECOND_TV_VIEW;
		}
		return true;
	}
	
	/**
	 * Sends the mode and returns true every time. SecondTVSetViewMode does the same but rejects a
	 * null mode.
	 */
	public boolean setSecondTVViewMode(SecondTVViewMode mViewMode) {
		Logger.v(ClassName, " :: setSecondTVViewMode");
		boolean bReturn = false;
		ICIvyManager.GetIvyFactory().GetSecTVControl().SetViewMode(mViewMode);
		bReturn = true;
		
		return bReturn;
	}
	
	/**
	 * Stops the clone view directly, without a request/response pair. Returns false when
	 * disconnected or when StopCloneView fails.
	 */
	public boolean requestStopSecondTVCloneView() {
		Logger.v(ClassName, " :: StopSecondTVCloneView");
		boolean bReturn = false;
		if (!VariableData.bConnect) {
			return bReturn;
		}
		ICIvyError ivyError = new ICIvyError();
		if(ICIvyManager.GetIvyFactory().GetSecTVControl().StopCloneView(ivyError)){
			Logger.v(ClassName, " :: StopCloneView :: true");
			bReturn = true;
		}else{
			Logger.v(ClassName, " :: StopCloneView :: false"); 
		}
	
		return bReturn;
	}
	
	/**
	 * Returns StopView's own result, or false when disconnected.
	 */
	public boolean StopSecondTVView() {
		boolean bReturn = false;
				
		if (!VariableData.bConnect) {
			return bReturn;
		}
				
		ICIvyError ivyError = new ICIvyError();
		bReturn = ICIvyManager.GetIvyFactory().GetSecTVControl().StopView(ivyError);
				
		return bReturn;
	}
	
	/**
	 * Starts playback on a new thread so the caller is not held by the player calls. On that
	 * thread an empty URL does nothing. Otherwise the shared flags are raised and TV-out is
	 * suspended before the data source, surface and start are applied; onStopToPlay resumes
	 * TV-out. The setDataSource and start return codes are only logged.
	 */
	public void onStartToPlay(String mStrURL, final Surface mSurface) {
		Logger.v(ClassName, " :: onStartToPlay :: " + mStrURL);
		// Copied to a final local so the anonymous Runnable can read it.
		final String mStrURL2 = mStrURL;
		new Thread(new Runnable() {
			public void run() {
				if (mStrURL2.length() > 0) {
					VariableData.bPlayerStart = true;
					VariableData.bStreaming = true;
					ATPTVOutRestriction.getInstance(MWEventManager.getInstance().getContext()).suspendTvOut();

					MWEventManager mwEvent = MWEventManager.getInstance();
					int nSetRet = mwEvent.getDualTVPlayer().setDataSource(mStrURL2, 1);
					mwEvent.getDualTVPlayer().setVideoSurface(mSurface);
					int nStartRet = mwEvent.getDualTVPlayer().start();
					Logger.e(ClassName," :: onStartToPlay :: nStartRet=" + nStartRet);
					Logger.e(ClassName," :: onStartToPlay :: nSetRet =" + nSetRet);	
				} 
			}
		}).start();	
	} 
	
	/**
	 * Stops the player on a new thread, clears bStreaming and resumes TV-out. bPlayerStart is left
	 * unchanged.
	 */
	public void onStopToPlay() {
		Logger.v(ClassName, " :: onStopToPlay");
		new Thread(new Runnable() {
			public void run() {
				MWEventManager mwEvent = MWEventManager.getInstance();
				mwEvent.getDualTVPlayer().stop();
				VariableData.bStreaming = false;
				ATPTVOutRestriction.getInstance(MWEventManager.getInstance().getContext()).resumeTvOut();
			}
		}).start();	
	}
	
	/**
	 * Restarts the view through the no-argument requestStartSecondTVCloneView and always returns
	 * true.
	 */
	public boolean onSourceChanged(IvySource ivySource) {
		Logger.v(ClassName, " :: onSourceChanged");
		boolean bReturn = false;
		
		requestStartSecondTVCloneView();
		
		bReturn = true;
	
		return bReturn;
	}
	
	/**
	 * Picks the view mode from the tuner type of the IvyTV held by the data manager's TV info,
	 * then passes the config to the overload taking a config. That overload's accepted/rejected
	 * result is dropped here.
	 */
	public void requestStartSecondTVCloneView() {
		Logger.v(ClassName, " :: requestStartSecondTVCloneView");
		MWEventManager mwEvent = MWEventManager.getInstance();
		ICViewConfig mViewConfig = new ICViewConfig();
		
		// A single-tuner TV can only mirror the main screen
		IvyTV mCurrentTV = mwEvent.getDataManager().getTVInfo().getTV();
		if (mCurrentTV.GetTunerType() == ICTV.TunerType.ONE_TUNER) {
			Logger.w(ClassName, " :: getTV :: TunerType.ONE_TUNER");
			mViewConfig.SetViewMode(ViewMode.VIEWMODE_CLONE_VIEW);
		} else {
			Logger.w(ClassName, " :: getTV :: TunerType.MULTI_TUNER");
			mViewConfig.SetViewMode(ViewMode.VIEWMODE_SECOND_TV_VIEW);
		}
		requestStartSecondTVCloneView(mViewConfig);
	}
	
	/**
	 * Only logs the banner's source and channel, or notes a null banner.
	 */
	public void onBannerInfoUpdated(ICViewConfig mBannerInfo) {
		Logger.v(ClassName, " :: onBannerInfoUpdated");
		
		if (null == mBannerInfo) {
			Logger.d(ClassName, " :: BannerInfo = null");
		} else {
			IvySource mNewSource = mBannerInfo.GetSourcePtr();
			IvyChannel mNewChannel = mBannerInfo.GetChannelPtr();
			Logger.v(ClassName, " :: Source = " + mNewSource + ", Channel = " + mNewChannel);
		}
	}
	
	/**
	 * Triggers the initial view start. Any Exception thrown on the way is caught and ignored, so
	 * callers never see it.
	 */
	public void loadInforFromTV() {
		Logger.v(ClassName, " :: loadInforFromTV");		 
		try {
			requestStartSecondTVCloneView();
		} catch(Exception e) {}
	}
	
	/**
	 * Returns false when disconnected or when the channel is null. mTempChannel is replaced with
	 * an empty IvyChannel before SetChannel, and with the caller's channel only if SetChannel
	 * succeeds.
	 */
	public boolean setSecondTVChannel(IvyChannel mChannelInfo) {
		Logger.v(ClassName, " :: setSecondTVChannel");

		boolean bReturn = false;
		if (!VariableData.bConnect) {
			return bReturn;
		}
		
		if (null == mChannelInfo) {
			return bReturn;
		}

		ICIvyError ivyError = new ICIvyError();		   
		mTempChannel = new IvyChannel();

		if(ICIvyManager.GetIvyFactory().GetSecTVControl().SetChannel(mChannelInfo, ivyError)){
			Logger.d(ClassName, " :: SetChannel :: true");
			mTempChannel = mChannelInfo;
			bReturn = true;
		}
		return bReturn;
	}
 
	/**
	 * Retunes by restarting second-TV view with FORCEVIEW_FORCED and the channel set in the
	 * config, instead of calling SetChannel. True means the request was accepted.
	 */
	public boolean setReSecondTVChannel(IvyChannel mChannelInfo) {
		Logger.v(ClassName, " :: setReSecondTVChannel");
		boolean bReturn = false;
		
		ICViewConfig mViewConfig = new ICViewConfig();
		mViewConfig.SetforceView(ForceViewType.FORCEVIEW_FORCED);
		mViewConfig.SetViewMode(ViewMode.VIEWMODE_SECOND_TV_VIEW);			
		mViewConfig.SetChannelPtr(mChannelInfo);
		bReturn = requestStartSecondTVView(mViewConfig);
				
		return bReturn;
	}

	/**
	 * Switches to second-TV view first, then steps to the previous channel. The new channel is
	 * written into mTempChannel, and the SetPreviousChannel result is returned.
	 */
	public boolean SecondTVPrevChannel() {
		Logger.v(ClassName, " :: SecondTVPrevChannel");
		ICIvyError ivyError = new ICIvyError();	
		mTempChannel = new IvyChannel();	

		SecondTVSetViewMode(SecondTVViewMode.SECOND_TV_VIEW);
		return ICIvyManager.GetIvyFactory().GetSecTVControl().SetPreviousChannel(mTempChannel, ivyError);
	}

	/**
	 * Same as SecondTVPrevChannel but steps forward through SetNextChannel.
	 */
	public boolean SecondTVNextChannel() {
		Logger.v(ClassName, " :: SecondTVNextChannel");
		ICIvyError ivyError = new ICIvyError();
		mTempChannel = new IvyChannel();

		SecondTVSetViewMode(SecondTVViewMode.SECOND_TV_VIEW);
		return ICIvyManager.GetIvyFactory().GetSecTVControl().SetNextChannel(mTempChannel, ivyError);			
	}

	/**
	 * Returns false only for a null mode. Otherwise it sends the mode and returns true.
	 */
	public boolean SecondTVSetViewMode(SecondTVViewMode mViewMode) {
		boolean bReturn = false;

		if (null == mViewMode) {
			return bReturn;
		}

		ICIvyManager.GetIvyFactory().GetSecTVControl().SetViewMode(mViewMode);
		bReturn = true;

		return bReturn;
	}

	public IvyChannel getSecTVTempChannelInfo() {
		return mTempChannel;
	}
	
}
