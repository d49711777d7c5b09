/*
 * Holds the info objects the UI reads and wraps the Ivy middleware calls that check, open and
 * close the link to the paired TV. Each getter creates its object on first use, so callers never
 * get null. createInstance replaces five of the seven objects with fresh ones, and destoryInstance
 * resets four in place. connectTV and disconnectTV both go through isConnected first, so each
 * connect first drops any existing paired link.
 */
package com.samsung.dualTV.control;

import com.samsung.dualTV.info.ChannelInfo;
import com.samsung.dualTV.info.MainTVInfo;
import com.samsung.dualTV.info.ProgramInfo;
import com.samsung.dualTV.info.ScedulerInfo;
import com.samsung.dualTV.info.SecondTVInfo;
import com.samsung.dualTV.info.SourceInfo;
import com.samsung.dualTV.info.TVInfo;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICTVList;
import com.sec.android.jni.met.ivy.IvyTV;

public class MWDataManager {
	
	String ClassName = "MetDataManager";
	
	/*Data*/
	private TVInfo tvInfo;
	private SecondTVInfo secondTVInfo;
	private ChannelInfo channelInfo;
	private ScedulerInfo scedulerInfo;
	private SourceInfo sourceInfo;
	private ProgramInfo programInfo;
	private MainTVInfo mainTVInfo;
	
	
	public TVInfo getTVInfo() {
		if(tvInfo == null) tvInfo = new TVInfo();
		return tvInfo;
	}
	
	public SecondTVInfo getSecondTVInfo() {
		if(secondTVInfo == null) secondTVInfo = new SecondTVInfo();
		return secondTVInfo;
	}
	
	public ChannelInfo getChannelInfo() {
		if(channelInfo == null) channelInfo = new ChannelInfo();
		return channelInfo;
	}
	
	public ScedulerInfo getScedulerInfo() {
		if(scedulerInfo == null) scedulerInfo = new ScedulerInfo();
		return scedulerInfo;
	}
	
	public SourceInfo getSourceInfo() {
		if(sourceInfo == null) sourceInfo = new SourceInfo();
		return sourceInfo;
	}
	
	public ProgramInfo getProgramInfo() {
		if(programInfo == null) programInfo = new ProgramInfo();
		return programInfo;
	}
	
	public MainTVInfo getMainTVInfo() {
		if(mainTVInfo == null) mainTVInfo = new MainTVInfo();
		return mainTVInfo;
	}
	
	
	/**
	 * programInfo and mainTVInfo are not recreated here, so they keep their state across a
	 * createInstance call.
	 */
	public void createInstance() {
		Logger.v(ClassName, " :: createInstance");
		
		tvInfo = new TVInfo();
		secondTVInfo = new SecondTVInfo();
		channelInfo = new ChannelInfo();
		scedulerInfo = new ScedulerInfo();
		sourceInfo = new SourceInfo();
		
	}
	
	/**
	 * Resets objects in place rather than dropping them, so references handed out by the getters
	 * stay valid; secondTVInfo, programInfo and mainTVInfo are left untouched.
	 */
	public void destoryInstance() {
		Logger.v(ClassName, " :: destoryInstance");
		
		if(tvInfo != null) tvInfo.reset();
		if(channelInfo != null) channelInfo.reset();
		if(scedulerInfo != null) scedulerInfo.reset();
		if(sourceInfo != null) sourceInfo.reset();
	}
	
	/**
	 * The error object is created fresh and never read, so middleware error details are discarded
	 * and only the boolean result matters.
	 */
	public boolean isConnected() {
		Logger.v(ClassName, " :: isConnected");
		
		boolean bRet = false;
		ICIvyError mError = new ICIvyError();
		ICTVList mTvList = ICIvyManager.GetIvyFactory().GetTVList();
		if(mTvList.IsPairedTVConnected(mError) == true) {
			Logger.d(ClassName, " :: IsConnected" + " :: true");
			bRet = true;
		} else {
			Logger.d(ClassName, " :: IsConnected" + " :: false");
			bRet= false;
		}
		
		return bRet;
	}
	
	public boolean connectTV(IvyTV vTVInfo) {
		Logger.v(ClassName, " :: connectTV");
		
		boolean bRet = false;
		
		// A null TV returns false without touching the current connection.
		if(vTVInfo != null) {
			
			// Any existing paired connection is torn down first; the result of that disconnect is
			// ignored, so the connect attempt proceeds even if it failed.
			if(isConnected() == true) {
				disconnectTV();
			}
			
			ICTVList mTvList = ICIvyManager.GetIvyFactory().GetTVList();
			ICIvyError mError = new ICIvyError();
			
			// The result reflects only what Async_ConnectPairedTV returns at call time.
			if(mTvList.Async_ConnectPairedTV(vTVInfo, mError) == true) {
				Logger.d(ClassName, " :: ConnectTV" + " :: true");
				bRet = true;
			} else {
				Logger.d(ClassName, " :: ConnectTV" + " :: false");
				bRet = false;
			}
		}
		return bRet;
	}
	
	/**
	 * Returns true when nothing is connected, so callers can treat true as "no link remains";
	 * otherwise it needs the paired TV's details before it can disconnect.
	 */
	public boolean disconnectTV() {
		Logger.v(ClassName, " :: disconnectTV");
		
		boolean bRet = false;
		if(isConnected() == false) {
			bRet = true;
		} else {
			ICTVList mTvList = ICIvyManager.GetIvyFactory().GetTVList();
			ICIvyError mError = new ICIvyError();
			
			// Connection state is queried a second time because it may have changed since
			// isConnected; if it dropped in between, this returns false rather than true.
			if(mTvList.IsPairedTVConnected(mError) == true) {
				// Get TV Connection
				IvyTV _currentConnectedTV = new IvyTV();
				// GetPairedTVInfo fills the new IvyTV in place, and that filled object is what
				// DisConnectPairedTV is given.
				boolean _ret = mTvList.GetPairedTVInfo(_currentConnectedTV, mError);
				Logger.d(ClassName, " :: DisconnectTV" + " :: GetPairedTVInfo :: true");
				
				if(_ret == false) {
					bRet = false;
				} else {
					_ret = mTvList.DisConnectPairedTV(_currentConnectedTV, mError);
					if(_ret == true) {
						Logger.d(ClassName, " :: DisconnectTV" + " :: DisConnectPairedTV :: true");
						bRet = true;
					} else {
						bRet = false;
					}
				}
			} else {
				bRet = false;
			}
		}
		return bRet;
	}
}
