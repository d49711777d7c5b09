/*
 * Drives the main TV through the Ivy JNI factory. Each method obtains the main TV control from
 * ICIvyManager.GetIvyFactory(), builds a fresh ICIvyError, issues one command and returns that
 * command's boolean result. The two MainTVSetChannel overloads both resolve a
 * ChannelListSupportType before calling SetChannelWithSupportType: one uses the type the main TV
 * reports, the other an int from the caller. getMainTVCurrentBroadcastProgram chains two queries
 * to reach the program now on air. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.samsung.dualTV.info;

import com.sec.android.jni.met.ivy.ICChannel;
import com.sec.android.jni.met.ivy.ICChannel.ChannelListSupportType;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.IvyAVOperation;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvyProgram;
import com.sec.android.jni.met.ivy.IvySource;

public class MainTVInfo {
	String ClassName = "[MainTVInfo]";
	
	/**
	 * 
	 * MainTVSetChannel
	 * @note   : MainTV Set Channel using the MainTV's current channel list type
	 */
	public boolean MainTVSetChannel(IvyChannel mChannelInfo)
	{	
		 // A null channel skips all work and falls through to return false, so nothing is sent to
		 // the main TV.
		 if(mChannelInfo != null)
		 {
			 // INPUT_PARAM is the starting value and also marks "no match" for the guard before
			 // the set call.
			 ICChannel.ChannelListSupportType mChannelType = ChannelListSupportType.INPUT_PARAM;
			 // mChannelType receives the current MainTV channel list type
			 ICIvyManager.GetIvyFactory().GetChannelList().GetCurrentMainTVChannelListType(mChannelType);
			 
			 // Each branch compares the numeric value() of mChannelType with one supported list
			 // type and rebinds the variable to that constant. For example, if value() equals
			 // CHLIST_RADIO.value(), the chain stops there and CHLIST_RADIO is passed on. If no
			 // branch matches, the variable stays INPUT_PARAM.
			 if(mChannelType.value() == ChannelListSupportType.CHLIST_ALL.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ALL;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_ADDED.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ADDED;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_TV.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_TV;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_RADIO.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_RADIO;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_DATA_OTHER.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_DATA_OTHER;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_ANALOG.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ANALOG;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_FREE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FREE;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_SCRAMBLED.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_SCRAMBLED;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_SEARCHED.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_SEARCHED;
			 }
			 else if(mChannelType.value() == ChannelListSupportType.CHLIST_FAVORITE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_FAVORITE_ONE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_ONE;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_FAVORITE_TWO.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_TWO;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_FAVORITE_THREE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_THREE;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_FAVORITE_FOUR.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_FOUR;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_FAVORITE_FIVE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_FIVE;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_SATELLITE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_SATELLITE;
			 }
			else if(mChannelType.value() == ChannelListSupportType.CHLIST_ASTRA_HDPLUS.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ASTRA_HDPLUS;
			 }
			 
			 // Only a recognised list type reaches the set call; an unmatched type makes the
			 // method return false without touching the channel.
			 if(mChannelType != ChannelListSupportType.INPUT_PARAM){
				 ICIvyError ivyError = new ICIvyError();
				 // ivyError is not read afterwards, so callers see only the boolean from
				 // SetChannelWithSupportType.
				 return ICIvyManager.GetIvyFactory().GetMainTVControl().SetChannelWithSupportType(mChannelInfo, mChannelType, ivyError);
			 }
		 }
		 return false;
	}
	
	/**
	 * 
	 * MainTVPrevChannel
	 * @note   : MainTV Set Previous Channel  
	 */
	public boolean MainTVPrevChannel()
	{	
		 // The next three methods follow the same pattern: a new error object per call, with the
		 // control call's boolean passed straight back.
		 ICIvyError ivyError = new ICIvyError();
		 return ICIvyManager.GetIvyFactory().GetMainTVControl().SetPreviousChannel(ivyError);
	}
	
	
	/**
	 * 
	 * MainTVNextChannel
	 * @note   : MainTV Set Next Channel  
	 */
	public boolean MainTVNextChannel()
	{	
		 ICIvyError ivyError = new ICIvyError();
		 return ICIvyManager.GetIvyFactory().GetMainTVControl().SetNextChannel(ivyError);
	}
	
	/**
	 * 
	 * ControlMainTVAVControl
	 * @note   : MainTV toggle audio/video  
	 */
	public boolean ControlMainTVAVControl()
	{	
		 ICIvyError ivyError = new ICIvyError();
		 return ICIvyManager.GetIvyFactory().GetMainTVControl().ControlAVOperation(IvyAVOperation.AUDIO_VIDEO_TOGGLE, ivyError);
	}
	
	/**
	 * 
	 * MainTVSetSource
	 * @note   : MainTVSetSource
	 */	
	public boolean MainTVSetSource(IvySource mSourceInfo)
	{	
		// A null source returns false without calling SetSource.
		if(mSourceInfo != null)
		{
			ICIvyError ivyError = new ICIvyError();
			return ICIvyManager.GetIvyFactory().GetMainTVControl().SetSource(mSourceInfo, ivyError);
		}
		return false;
	}
	
	public IvyProgram getMainTVCurrentBroadcastProgram() {
		// mainTVChannel is an empty holder that GetChannel fills with the channel now on the main
		// TV.
		IvyChannel mainTVChannel = new IvyChannel();
		// One error object serves both the GetChannel call and the GetCurrentProgram call.
		ICIvyError errMainProgram = new ICIvyError();
		boolean getMainProgramResult = ICIvyManager.GetIvyFactory().GetMainTVControl().GetChannel(mainTVChannel, errMainProgram);
		// Returns null if either step fails. A false from GetChannel skips the program lookup, and
		// a false from GetCurrentProgram discards currentPrgram.
		if (getMainProgramResult) {
			IvyProgram currentPrgram = new IvyProgram();
			if (mainTVChannel.GetCurrentProgram(currentPrgram, errMainProgram))
				return currentPrgram;
		}
		return null;
	}

	/**
	 * 
	 * MainTVSetChannel
	 * @note   : MainTV Set Channel with the given channel list support type  
	 */
	public boolean MainTVSetChannel(IvyChannel mChannelInfo , int nSupportType)
	{	
		 if(mChannelInfo != null)
		 {
			 // Unlike the other overload, the list type comes from nSupportType rather than from
			 // the main TV, so the caller chooses which list type goes with the channel.
			 ICChannel.ChannelListSupportType mChannelType = ChannelListSupportType.INPUT_PARAM;
			 // nSupportType is matched against value() of each constant, in the same order as the
			 // other overload. For example, nSupportType equal to CHLIST_FAVORITE_TWO.value()
			 // selects CHLIST_FAVORITE_TWO. An int matching no constant leaves mChannelType as
			 // INPUT_PARAM.
			 if(nSupportType == ChannelListSupportType.CHLIST_ALL.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ALL;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_ADDED.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ADDED;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_TV.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_TV;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_RADIO.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_RADIO;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_DATA_OTHER.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_DATA_OTHER;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_ANALOG.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ANALOG;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_FREE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FREE;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_SCRAMBLED.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_SCRAMBLED;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_SEARCHED.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_SEARCHED;
			 }
			 else if(nSupportType == ChannelListSupportType.CHLIST_FAVORITE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_FAVORITE_ONE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_ONE;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_FAVORITE_TWO.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_TWO;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_FAVORITE_THREE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_THREE;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_FAVORITE_FOUR.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_FOUR;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_FAVORITE_FIVE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_FAVORITE_FIVE;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_SATELLITE.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_SATELLITE;
			 }
			else if(nSupportType == ChannelListSupportType.CHLIST_ASTRA_HDPLUS.value())
			 {
				 mChannelType = ChannelListSupportType.CHLIST_ASTRA_HDPLUS;
			 }
			 
			 // Same guard as the other overload: an unmatched int returns false.
			 if(mChannelType != ChannelListSupportType.INPUT_PARAM){
				 ICIvyError ivyError = new ICIvyError();
				 return ICIvyManager.GetIvyFactory().GetMainTVControl().SetChannelWithSupportType(mChannelInfo, mChannelType, ivyError);
			 }
		 }
		 return false;
	}

	
}
