/*
 * Caches the programs of one broadcast channel. requestProgramList takes the channel returned by
 * getSecTVCurrentBroadcastChannel from MWEventManager's data manager and passes it to
 * getProgramList(IvyChannel). That method refills ivyProgramList from GetAllPrograms and raises
 * bProgramListDataAvailable only on success. getCurrentProgramInfo writes into the single
 * ivyProgram held by the instance, while getDetailProgramInfo returns a new object per call.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.control.MWDataManager;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvyProgram;

import java.util.ArrayList;
import java.util.Vector;

public class ProgramInfo {
	String ClassName = "[ProgramInfo]";
	private ArrayList<IvyProgram> ivyProgramList = null;
	private IvyProgram ivyProgram = null;	
	private boolean bProgramListDataAvailable = false;
	
	public ProgramInfo() {
		ivyProgramList = new ArrayList<IvyProgram>();
		ivyProgram = new IvyProgram();
		bProgramListDataAvailable = false;
	}
	
	/**
	 * Returns the live list, not a copy; getProgramList(IvyChannel) clears and refills it in
	 * place.
	 */
	public ArrayList<IvyProgram> getProgramList() {
		return ivyProgramList;
	}
	
	public IvyProgram getProgram() {
		return ivyProgram;
	}
	
	/**
	 * After reset the list field is null, so getProgramList() returns null until the next
	 * getProgramList(IvyChannel) call creates a new list.
	 */
	public void reset() {
		bProgramListDataAvailable = false;
		ivyProgramList.clear();
		ivyProgramList = null;
	}
	
	public boolean isProgramListDataAvailable() {
		return bProgramListDataAvailable;
	}
	
	public void requestProgramList() {
		Logger.v(ClassName," :: requestProgramList");
		// The flag is cleared first, so a null current channel leaves it false.
		bProgramListDataAvailable = false;
		MWDataManager mwData = MWEventManager.getInstance().getDataManager();
		IvyChannel mChannel = mwData.getChannelInfo().getSecTVCurrentBroadcastChannel();
		if(mChannel != null) {
			Logger.d(ClassName," :: requestProgramList not null :: " + mChannel.GetDisplayNumber());
			getProgramList(mChannel);
		}
	}
	
	public boolean getProgramList(IvyChannel mChannel)
	{
		Logger.v(ClassName," :: getProgramList");
		// The flag stays false for the whole fetch and becomes true only at the end of a
		// successful GetAllPrograms.
		bProgramListDataAvailable = false;
		if(ivyProgramList == null){
			ivyProgramList = new ArrayList<IvyProgram>();
		}
		
		if(mChannel == null){
			Logger.d(ClassName," :: getProgramList is null");
			ivyProgramList.clear();
			return false;
		}
		ICIvyError ivyError = new ICIvyError();
		
		// An empty request property vector is passed; GetAllPrograms fills mElementList, whose
		// entries are cast to IvyProgram below.
		Vector mRequestProperty = new Vector();
		Vector mElementList = new Vector();
		// The list is emptied before the call, so a failed fetch leaves it empty rather than
		// holding the previous channel's programs.
		ivyProgramList.clear();
		if(mChannel.GetAllPrograms(mRequestProperty,mElementList,ivyError))
		{
			Logger.d(ClassName," GetAllPrograms :: true :: "+ mElementList.size());
			
			for(int i=0;i<mElementList.size();i++){
				// This local variable shadows the ivyProgram field; the field is not changed here.
				IvyProgram ivyProgram =(IvyProgram) mElementList.get(i);
				
				Logger.i(ClassName," ================["+i+"]=================== ");
				Logger.i(ClassName," Title = " + ivyProgram.GetProgTitle());
				Logger.i(ClassName," ChannelDisplayName = " + ivyProgram.GetProgChannelDisplayName());
				Logger.i(ClassName," ChannelDisplayNumber = " + ivyProgram.GetProgChannelDisplayNumber());
				Logger.i(ClassName," Detail = " + ivyProgram.GetProgDetail());
				Logger.i(ClassName," StartTime = " + ivyProgram.GetProgStartTime());
				Logger.i(ClassName," EndTime = " + ivyProgram.GetProgEndTime());
				Logger.i(ClassName," AssociatedChannel = " + ivyProgram.GetAssociatedChannel());
				
				ivyProgramList.add(ivyProgram);
			}
			bProgramListDataAvailable = true;
			return true;
		} else {
			Logger.d(ClassName," GetAllPrograms :: false");
			return false;
		}
	}
	
	public IvyProgram getCurrentProgramInfo(IvyChannel mChannel)
	{
		Logger.v(ClassName," :: getCurrentProgramInfo");
		if(mChannel != null){
			ICIvyError ivyError = new ICIvyError();
			// The result goes into the shared ivyProgram field, so each successful call returns
			// the same object and getProgram() reflects the latest result.
			if(mChannel.GetCurrentProgram(ivyProgram, ivyError)){
				return ivyProgram;	
			}
		}
		return null;
	}
	
	public IvyProgram getDetailProgramInfo(IvyChannel mChannel,String mStartTime){
		if(mChannel != null){
			// A new holder is made per call, so results for different start times do not overwrite
			// each other.
			IvyProgram mOutProgram = new IvyProgram();
			ICIvyError ivyError = new ICIvyError();
			if(mChannel.GetDetailProgramInfo(mOutProgram, mStartTime, ivyError)){
				return mOutProgram;
			}
		}
		return null;
	}
	
}
