/*
 * Wraps the channel-list service from ICIvyManager's factory so callers can fetch, cache and edit
 * the TV channel list. Loading takes two steps. requestChannelList or requestChannelListByFilter
 * starts an asynchronous GetList with filter properties. A later responseChannelList collects the
 * result into the cached ivyChannelList and raises the availability flag. Most other operations
 * follow the same pairing, with an Async_ call to start the work and an AsyncFetch_ call to
 * collect it. The cached list is also where the main or sub TV's current channel is turned into a
 * list position, by matching its major, minor and PTC numbers.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.control.DualTVUtil;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICChannel;
import com.sec.android.jni.met.ivy.ICChannel.AntennaMode;
import com.sec.android.jni.met.ivy.ICChannel.ChannelListSupportType;
import com.sec.android.jni.met.ivy.ICChannelDetailedInfo;
import com.sec.android.jni.met.ivy.ICChannelList;
import com.sec.android.jni.met.ivy.ICChannelList.ChannelLockMode;
import com.sec.android.jni.met.ivy.ICChannelList.ForceEditFlag;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvyProgram;
import com.sec.android.jni.met.ivy.IvyProperty;
import com.sec.android.jni.met.ivy.ParamInt;
import com.sec.android.jni.met.ivy.ParamString;

import java.util.ArrayList;
import java.util.Vector;

public class ChannelInfo {
	/**
	 * Used as the tag for every Logger call in this class.
	 */
	String ClassName = ChannelInfo.class.getSimpleName();
	
	/**
	 * Cache of the last fetched channel list, filled only by responseChannelList. getChannelList
	 * hands out this same object, so callers see later clears and refills.
	 */
	private ArrayList<IvyChannel> ivyChannelList = null;
	private IvyChannel ivyChannel = null;
	/**
	 * False until a fetch succeeds. It is cleared at the start of every responseChannelList and by
	 * reset, so a failed fetch leaves it false.
	 */
	private boolean bChannelListDataAvailable = false;
	
	public ChannelInfo() {
		ivyChannelList = new ArrayList<IvyChannel>();
		ivyChannel = new IvyChannel();
		bChannelListDataAvailable = false;
	}

	public ArrayList<IvyChannel> getChannelList() {
		return ivyChannelList;
	}
	
	public IvyChannel getChannel() {
		return ivyChannel;
	}

	/**
	 * The finally block sets the field to null whether or not clear throws. After reset,
	 * getChannelList returns null, and both position lookups answer 0 in that case.
	 */
	public void reset() {
		bChannelListDataAvailable = false;
		try{
			ivyChannelList.clear();
		}catch(Exception e) {
			e.printStackTrace();
		}finally{
			ivyChannelList =null ;
		}
	}
	
	/**
	 * Asks the service for the main TV's current list type, then uses mSupportType.value() after
	 * that call as the filter. If the query returns false, no list request is sent at all.
	 */
	public void requestChannelList() {
		Logger.v(ClassName, " :: requestChannelList");
		ChannelListSupportType mSupportType = ChannelListSupportType.INPUT_PARAM;
		boolean bRet = ICIvyManager.GetIvyFactory().GetChannelList().GetCurrentMainTVChannelListType(mSupportType);
		if (!bRet) {
			Logger.w(ClassName, " :: requestChannelList :: GetCurrentMainTVChannelListType :: " + bRet);
			return;
		}
		// Success is logged at warning level, the same level as the failure branch above.
		Logger.w(ClassName, " :: requestChannelList :: GetCurrentMainTVChannelListType :: " + bRet);
		requestChannelListByFilter(mSupportType.value());
	}

	/**
	 * Builds the filter vector from the list type. DualTVUtil's list-type property always goes
	 * last, after any filter specific to the branch. For CHLIST_FREE the service receives
	 * [scrambled=false, list-type]. For CHLIST_SATELLITE it receives [satellite ID, list-type].
	 * Any other type sends just [list-type].
	 */
	public void requestChannelListByFilter(int supportType) {
		Logger.v(ClassName, " :: requestChannelListByFilter");
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		IvyProperty ivyProperty = null;
		if (supportType == ChannelListSupportType.CHLIST_FREE.value()) {
			// Channel List - Free
			IvyProperty scrambledProperty = new IvyProperty(ICChannel.Property.CHANNEL_SCRAMBLED_BOOL.value(), false);
			getProperties.add(scrambledProperty);
			ivyProperty = DualTVUtil.getChannelListProperty(supportType);
		} else if (supportType == ChannelListSupportType.CHLIST_SATELLITE.value()) {
			ParamString mSatID = new ParamString();
			// The satellite filter and its list-type property are assigned only when
			// GetSatelliteID succeeds and fills a non-empty string.
			boolean bRet =  ICIvyManager.GetIvyFactory().GetChannelList().GetSatelliteID(mSatID);
			if (bRet) {
				if (mSatID.GetString() != null && mSatID.GetString().length() > 0) {
					// The ID string is parsed with Integer.parseInt, so a non-numeric ID throws
					// NumberFormatException out of this method. The key is AntennaMode.SATELLITE's
					// value.
					IvyProperty satIDProperty = new IvyProperty(ICChannel.AntennaMode.SATELLITE.value(), Integer.parseInt(mSatID.GetString()));
					getProperties.add(satIDProperty);
					ivyProperty = DualTVUtil.getChannelListProperty(supportType);
				}
			}
			if (ivyProperty == null) {
				Logger.w(ClassName, " :: requestChannelListByFilter :: GetSatelliteID :: " + bRet);
				return;
			}
		} else {
			ivyProperty = DualTVUtil.getChannelListProperty(supportType);
		}
		
		getProperties.add(ivyProperty);

		// This call only starts the request. The channels are collected later by
		// responseChannelList through AsyncFetch_GetList, so outElements here is logged only for
		// its size.
		boolean bOperationSuccess = ICIvyManager.GetIvyFactory().GetChannelList().Async_GetList(getProperties, outElements, ivyError);
		if (!bOperationSuccess) {
			Logger.w(ClassName, " :: requestChannelListByFilter :: Async_GetList :: " + bOperationSuccess);
			return;
		} else {
			Logger.w(ClassName, " :: requestChannelListByFilter :: Async_GetList :: " + bOperationSuccess + " :: " + outElements.size());
		}
	}
	
	public boolean isChannelListDataAvailable() {
		return bChannelListDataAvailable;
	}
	
	/**
	 * Clears the availability flag first, so readers never see true while the cache is being
	 * replaced or after a failed fetch. On success, the fetched elements are copied in order. Each
	 * element is cast to IvyChannel, and an element of another type would throw
	 * ClassCastException.
	 */
	public void responseChannelList() {
		Logger.v(ClassName, " :: responseChannelList");
		bChannelListDataAvailable = false;
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();
		boolean bOperationSuccess = ICIvyManager.GetIvyFactory().GetChannelList().AsyncFetch_GetList(getProperties, outElements, ivyError);
		if (bOperationSuccess) {
			Logger.v(ClassName, " :: responseChannelList :: " + bOperationSuccess + " :: " + outElements.size());
			// Emptying the cache before copying means it holds only the latest fetch, with no
			// entries left over from an earlier list.
			if (ivyChannelList == null) {
				ivyChannelList = new ArrayList<IvyChannel>();
			}
			ivyChannelList.clear();
			for (int i = 0; i < outElements.size(); i++) {
				IvyChannel channel = ((IvyChannel) outElements.get(i));
				ivyChannelList.add(channel);
			}
			bChannelListDataAvailable = true;
		} else {
			Logger.v(ClassName, " :: responseChannelList :: " + bOperationSuccess);
		}
		
	}
	
	private void requestCheckPIN() {
		ICIvyError ivyError = new ICIvyError();

		getICChannelList().Async_CheckPIN(new String("1234"),
				ivyError);
	}

	/**
	 * Returns only whether the asynchronous delete was started. The outcome is collected through
	 * responseDeleteChannels with the same channel vector.
	 */
	public boolean requestDeleteChannels(Vector channels) {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();
	    
		boolean _bOperationSuccess = getICChannelList().Async_DeleteChannels(channels,
				ivyError);

	    return _bOperationSuccess;
	}

	private void requestDeleteChannelsPIN() {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		boolean bOperationSuccess = getICChannelList().GetList(getProperties,
				outElements, ivyError);

		if (bOperationSuccess) {

			// Reads index 1, so GetList must have returned at least two channels, or get throws
			// IndexOutOfBoundsException.
			IvyChannel channel = (IvyChannel) outElements.get(1);
			Vector channels = new Vector();
			channels.addElement(channel);
			String pass = "1234";
			getICChannelList().Async_DeleteChannelsPIN(channels, pass, ivyError);
		}
	}

	private void requestDetailChannelInformation() {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		ICChannelDetailedInfo detailInfo = new ICChannelDetailedInfo();
		boolean bOperationSuccess = getICChannelList().GetList(getProperties,
				outElements, ivyError);

		if (bOperationSuccess) {
			IvyChannel channel = (IvyChannel) outElements.get(1);
			getICChannelList().Async_DetailChannelInformation(channel,
					detailInfo, ivyError);
		}
	}

	/**
	 * Always sends FORCE_CHANGE_FORCED. The changed channel written into poutChannelInfo and the
	 * call's boolean are not passed back, so the caller learns the result only through
	 * responseEditChannelNumber.
	 */
	public void requestEditChannelNumber(IvyChannel currChannel,  int newNumber) {
		ForceEditFlag editFlag = ForceEditFlag.FORCE_CHANGE_FORCED;
		ICIvyError ivyError = new ICIvyError();
		IvyChannel poutChannelInfo = new IvyChannel();
		getICChannelList().Async_EditChannelNumber(currChannel, poutChannelInfo,
				newNumber, editFlag, ivyError);
	}

	private void requestGetRegionalVariantList() {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		Vector regionalVariants = new Vector();

		boolean bOperationSuccess = getICChannelList().GetList(getProperties,
				outElements, ivyError);
		if (bOperationSuccess) {
			IvyChannel channel = (IvyChannel) outElements.get(1);
			getICChannelList().Async_GetRegionalVariantList(channel,
					regionalVariants, ivyError);
		}
	}

	public void requestModifyDisplayName(IvyChannel currChannel, String newName) {
		ICIvyError ivyError = new ICIvyError();

		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		Vector inElements = new Vector();

		getICChannelList().Async_ModifyDisplayName(currChannel,	newName, ivyError);
	}

	/**
	 * Always asks to enable locking. The same empty string is passed for both time arguments. The
	 * boolean says only whether the asynchronous lock was started.
	 */
	public boolean requestSetChannelsLock(String passcode, Vector channels) {
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    ICIvyError ivyError = new ICIvyError();
	
	    ChannelLockMode lockMode = ChannelLockMode.LOCKMODE_ENABLE;
	    String dummytime = new String();
	
		boolean _bOperationSuccess = getICChannelList().Async_SetChannelsLock(passcode, channels, lockMode, dummytime, dummytime, ivyError);
	
		return _bOperationSuccess;
    }

	private void requestSetRecordDuration() {
	    ICIvyError ivyError = new ICIvyError();
	
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    Vector getPropertiesMain = new Vector();
	    String duration = new String("YANG TEST");
	
	    getICChannelList().GetList(getProperties, outElements, ivyError);
	    // Needs GetList to have produced at least one element, or get(0) throws
	    // IndexOutOfBoundsException. The same first channel is passed to Async_SetRecordDuration.
	    IvyChannel channel = (IvyChannel) outElements.get(0);
	    getICChannelList().Async_SetRecordDuration((IvyChannel) outElements.get(0), duration, ivyError);
	}

	private void requestSetRegionalVariant() {
	}

	private void requestStartInstantRecording() {
		ICIvyError ivyError = new ICIvyError();

		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		Vector getPropertiesMain = new Vector();

		getICChannelList().GetList(getProperties,
				outElements, ivyError);
		IvyChannel ivyChannel;
		// Same rule as above: the first element of GetList's output is used, so an empty list
		// throws here.
		ivyChannel = (IvyChannel) outElements.get(0);
		getICChannelList().Async_StartInstantRecording(ivyChannel, ivyError);
	}
	
	private void requestStopRecord() {
	    ICIvyError ivyError = new ICIvyError();
	
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    Vector getPropertiesMain = new Vector();
	    
	    getICChannelList().GetList(getProperties, outElements, ivyError);
	    IvyChannel channel = (IvyChannel) outElements.get(0);
	    getICChannelList().Async_StopRecord((IvyChannel) outElements.get(0), ivyError);
	}

	/**
	 * Starts the asynchronous Async_UnLockChannels call and returns its boolean directly;
	 * responseUnLockChannels reads the outcome.
	 */
	public boolean requestUnLockChannels(String passcode, Vector channels) {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();
	
		boolean _bOperationSuccess = getICChannelList().Async_UnLockChannels(passcode, channels, ivyError);
	
		return _bOperationSuccess;
	}

	private void responseCheckPIN() {
		ICIvyError ivyError = new ICIvyError();

		getICChannelList().AsyncFetch_CheckPIN(new String("1234"),
				ivyError);
	}

	/**
	 * Second half of requestDeleteChannels. It returns whether the result fetch succeeded for the
	 * given channels.
	 */
	public boolean responseDeleteChannels(Vector channels) {
		ICIvyError ivyError = new ICIvyError();
		
		boolean _bOperationSuccess = getICChannelList().AsyncFetch_DeleteChannels(channels, ivyError);

	    return _bOperationSuccess;
	}

	private void responseDeleteChannelsPIN() {
		ICIvyError ivyError = new ICIvyError();
		Vector channels = new Vector();
		String pass = new String();
		getICChannelList().AsyncFetch_DeleteChannelsPIN(channels, pass, ivyError);
	}

	private void responseDetailChannelInformation() {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		IvyChannel channel = new IvyChannel();

		ICChannelDetailedInfo detailInfo = new ICChannelDetailedInfo();

		getICChannelList().AsyncFetch_DetailChannelInformation(channel,
				detailInfo, ivyError);
	}

	/**
	 * Must repeat the channel, number and FORCE_CHANGE_FORCED flag used in
	 * requestEditChannelNumber. It returns the fetch result, and the channel written into
	 * poutChannelInfo is not passed back.
	 */
	public boolean responseEditChannelNumber(IvyChannel currChannel, int newNumber) {
		ParamInt newpos = new ParamInt();

		ForceEditFlag editFlag = ForceEditFlag.FORCE_CHANGE_FORCED;
		ICIvyError ivyError = new ICIvyError();
		Vector getProperties = new Vector();
		Vector outElements = new Vector();

		IvyChannel poutChannelInfo = new IvyChannel();

		boolean _bOperationSuccess = getICChannelList().AsyncFetch_EditChannelNumber(currChannel, poutChannelInfo, newNumber, editFlag, ivyError);
	
		return _bOperationSuccess;
	}

	private void responseGetRegionalVariantList() {
		ICIvyError ivyError = new ICIvyError();

		Vector regionalVariants = new Vector();
		IvyChannel channel = new IvyChannel();

		getICChannelList().AsyncFetch_GetRegionalVariantList(channel,
				regionalVariants, ivyError);
	}

	/**
	 * Returns true only when AsyncFetch_ModifyDisplayName succeeds. Otherwise _result keeps its
	 * initial false.
	 */
	public boolean responseModifyDisplayName(IvyChannel currChannel, String newName) {
		boolean _result = false;
		ICIvyError ivyError = new ICIvyError();
		
		boolean _bOperationSuccess = getICChannelList().AsyncFetch_ModifyDisplayName(currChannel,	newName, ivyError);
		if (_bOperationSuccess) {
			_result = true;
		}
		
		return _result;
	}

	/**
	 * Collects the lock result with a fresh empty channel vector and LOCKMODE_ENABLE. The boolean
	 * from the fetch is not passed back.
	 */
	public void responseSetChannelsLock() {
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    ICIvyError ivyError = new ICIvyError();

		Vector channels = new Vector();

	    ChannelLockMode lockMode = ChannelLockMode.LOCKMODE_ENABLE;
	    String dummytime = new String();
	    getICChannelList().AsyncFetch_SetChannelsLock(new String("1234"), channels, lockMode, dummytime, dummytime, ivyError);
	}

	private void responseSetRecordDuration() {
		ICIvyError ivyError = new ICIvyError();
	    String duration = new String();
		IvyChannel ivyChannel = new IvyChannel();
	    getICChannelList().AsyncFetch_SetRecordDuration(ivyChannel, duration, ivyError);
	}
	
	private void responseSetRegionalVariant() {
	}

	private void responseStartInstantRecording() {
		ICIvyError ivyError = new ICIvyError();
		IvyChannel ivyChannel = new IvyChannel();

		getICChannelList().AsyncFetch_StartInstantRecording(ivyChannel, ivyError);
	}

	private void responseStopRecord() {
	    ICIvyError ivyError = new ICIvyError();
	    IvyChannel ivyChannel = new IvyChannel();
	
	    getICChannelList().AsyncFetch_StopRecord(ivyChannel, ivyError);
	}

	/**
	 * Second half of an asynchronous unlock. It returns the fetch result for the given passcode
	 * and channels.
	 */
	public boolean responseUnLockChannels(String passcode, Vector channels) {
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    ICIvyError ivyError = new ICIvyError();
	
		boolean _bOperationSuccess = getICChannelList().AsyncFetch_UnLockChannels(passcode, channels, ivyError);
		
		return _bOperationSuccess;
	}

	private void AuthenticateChannelPassword() {
		ICIvyError ivyError = new ICIvyError();

		getICChannelList().AuthenticateChannelPassword(new String("1234"),
				ivyError);
	}

	private void GetAllChannelsCachedSize() {
		ParamInt cachedSize = new ParamInt();

		getICChannelList().GetAllChannelsCachedSize(cachedSize);
	}

	/**
	 * Copies the raw program Vector into a typed list, casting each element to IvyProgram. The
	 * boolean from GetAllPrograms is not checked, so the returned list holds whatever vecProgram
	 * contains, which is empty if nothing was added.
	 */
	public ArrayList<IvyProgram> getAllPrograms(IvyChannel channel) {
		ICIvyError ivyError = new ICIvyError();
		Vector getProperties = new Vector();
		Vector vecProgram = new Vector();
		ArrayList<IvyProgram> _programsInChannel = new ArrayList<IvyProgram>();
		channel.GetAllPrograms(getProperties, vecProgram, ivyError);
		
		for (int i = 0; i < vecProgram.size(); i++) {
			IvyProgram ivyProgram = (IvyProgram) vecProgram.get(i);
			_programsInChannel.add(ivyProgram);
		}
		
		return _programsInChannel;
	}

	public AntennaMode getAntennaMode() {
		AntennaMode mode = AntennaMode.INPUT_PARAM;
		ICIvyError ivyError = new ICIvyError();

		// On success, returns the mode object after GetAntennaMode has been given it. On failure,
		// returns UNKNOWN_ANTENNA, so callers never get null.
		return getICChannelList().GetAntennaMode(mode, ivyError) ? mode : AntennaMode.UNKNOWN_ANTENNA;
	}

	public ICChannelDetailedInfo getChannelDetailInfo(IvyChannel channel) {
		ICChannelDetailedInfo _detainInfos = new ICChannelDetailedInfo();
		ICIvyError ivyError = new ICIvyError();

		boolean _ret = channel.GetDetailedInformation(_detainInfos, ivyError);
		// Returns null when GetDetailedInformation fails, so callers must check for null before
		// reading fields.
		return _ret ? _detainInfos : null;
	}	
	
	/**
	 * Unlike requestChannelList, a failed query does not abort here. The method falls back to
	 * CHLIST_ALL's value, so it always returns a usable type.
	 */
	public int getCurrentChannelListSupportType() {
		ChannelListSupportType mSupportType = ChannelListSupportType.INPUT_PARAM;
		boolean bRet = ICIvyManager.GetIvyFactory().GetChannelList().GetCurrentMainTVChannelListType(mSupportType);
		return bRet ? mSupportType.value() : ChannelListSupportType.CHLIST_ALL.value();
	}

	private void getCurrentMainTVChannelListType() {
		ChannelListSupportType currentType = ChannelListSupportType.INPUT_PARAM;

		getICChannelList().GetCurrentMainTVChannelListType(currentType);
	}

	/**
	 * Looks the channel list up from the factory on every call, and this class never stores it.
	 */
	private ICChannelList getICChannelList() {
		return ICIvyManager.GetIvyFactory().GetChannelList();
	}

	private void GetRecordChannel() {
		IvyChannel recordChannel = new IvyChannel();
		ICIvyError ivyError = new ICIvyError();

		getICChannelList().GetRecordChannel(recordChannel, ivyError);
	}

	private void getSatelliteID() {
		ParamString satelliteID = new ParamString();

		getICChannelList().GetSatelliteID(satelliteID);
	}

	/**
	 * Returns a fixed one-element array holding only CHLIST_ADDED's value. The service is not
	 * consulted.
	 */
	public int[] getSupportChannelListTypeList() {
		Vector _typeList = new Vector();
		int _channelListType[] = {
				ChannelListSupportType.CHLIST_ADDED.value(),
		};
		
		return _channelListType;
	}

	private void getSupportChannelListType() {
		ParamInt channelListType = new ParamInt();

		getICChannelList().GetSupportChannelListType(channelListType);
	}

	private void ReSortChannelList() {
		ICIvyError ivyError = new ICIvyError();

		getICChannelList().ReSortChannelList(ivyError);
	}

	private void SearchSimilarStringList() {
		Vector getProperties = new Vector();
		Vector inElements = new Vector();
		IvyProperty searchProperty = new IvyProperty(
				ICChannel.Property.CHANNEL_DISPLAY_NAME.value(), 0, "SBS",
				false);

		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		boolean bOperationSuccess = getICChannelList().GetList(getProperties,
				inElements, ivyError);
		if (bOperationSuccess) {
			// Static filter: it matches inElements against the display-name property and writes
			// the matches into outElements.
			ICChannelList.SearchSimilarStringList(searchProperty, inElements,
					outElements);
			for (int i = 0; i < outElements.size(); ++i) {
				IvyChannel channel = (IvyChannel) outElements.get(i);
			}
		}
	}

	/**
	 * Returns the service's boolean directly. The ICIvyError filled by the call is not passed on.
	 */
	public boolean setAntennaMode(AntennaMode mode) {
		ICIvyError ivyError = new ICIvyError();

		return getICChannelList().SetAntennaMode(mode, ivyError);
	}

	/**
	 * Uses the synchronous LockChannels, so there is no matching response call. The returned
	 * boolean is the whole result.
	 */
	public boolean setChannelsLock(String passcode, Vector channels) {
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    ICIvyError ivyError = new ICIvyError();
	
		boolean _ret = getICChannelList().LockChannels(passcode, channels, ivyError);
	
		return _ret;
	}

	/**
	 * Synchronous counterpart of requestUnLockChannels. It returns UnLockChannels' boolean directly.
	 */
	public boolean setChannelsUnLock(String passcode, Vector channels) {
	    Vector getProperties = new Vector();
	    Vector outElements = new Vector();
	    ICIvyError ivyError = new ICIvyError();
	
		boolean _ret = getICChannelList().UnLockChannels(passcode, channels, ivyError);
	
		return _ret;
	}

	private void swapChannelDisplayNumber() {
		Vector getProperties = new Vector();
		Vector outElements = new Vector();
		ICIvyError ivyError = new ICIvyError();

		boolean bOperationSuccess = getICChannelList().GetList(getProperties,
				outElements, ivyError);

		if (bOperationSuccess) {
			IvyChannel channel1 = (IvyChannel) outElements.get(1);
			IvyChannel channel2 = (IvyChannel) outElements.get(1);

			getICChannelList().SwapChannelDisplayNumber(channel1, channel2,
					ivyError);
		}
	}
	
	/**
	 * Get the Current Main TV Channel.
	 * 
	 * @return The selected Channel.
	 **/
	public IvyChannel getMainTVCurrentBroadcastChannel() {
		Logger.v(ClassName, " :: getMainTVCurrentBroadcastChannel");
		IvyChannel channel = new IvyChannel();
		ICIvyError ivyError = new ICIvyError();
		// Queries the main TV control live, not the cached list.
		boolean bRet = ICIvyManager.GetIvyFactory().GetMainTVControl().GetChannel(channel, ivyError);
		if (bRet) {
			Logger.d(ClassName, " :: getMainTVCurrentBroadcastChannel :: " + bRet);
		} else {
			Logger.d(ClassName, " :: getMainTVCurrentBroadcastChannel :: " + bRet);
			// Returning null rather than the blank IvyChannel lets callers tell a failed query
			// from a real channel.
			channel = null;
		}
		return channel;
	}

	/**
	 * Linear search of the cache. An entry matches only when major, minor and PTC numbers all
	 * match the main TV's current channel, and the first match wins. For example, with cache [5-1,
	 * 7-1, 7-2] on one PTC and the current channel 7-2, the result is 2.
	 */
	public int getMainTVCurrentBroadcastPosition() {
		ArrayList<IvyChannel> mIvyChannelList = getChannelList();
		
		IvyChannel mCurChannel = getMainTVCurrentBroadcastChannel();
		if (mCurChannel != null && mIvyChannelList != null) {
			for (int i = 0; i < mIvyChannelList.size(); i++) {
				if (mCurChannel.GetMajorchannel() == mIvyChannelList.get(i).GetMajorchannel() && mCurChannel.GetMinorChannel() == mIvyChannelList.get(i).GetMinorChannel() && mCurChannel.GetnPTC() == mIvyChannelList.get(i).GetnPTC()) {
					return i;
				}
			}
		}
		// Returns 0 when there is no current channel, the cache is null after reset, or no entry
		// matches. So 0 cannot be told apart from a real match at the first entry.
		return 0;
	}
	
	/**
	 * Get the Current Sec TV Channel.
	 * 
	 * @return The selected Channel.
	 **/
	public IvyChannel getSecTVCurrentBroadcastChannel() {
		Logger.v(ClassName, " :: getSecTVCurrentBroadcastChannel");
		IvyChannel channel = new IvyChannel();
		ICIvyError ivyError = new ICIvyError();
		// Same as the main TV lookup, but queries the sub TV control.
		boolean bRet = ICIvyManager.GetIvyFactory().GetSecTVControl().GetChannel(channel, ivyError);
		if (bRet) {
			Logger.d(ClassName, " :: getSecTVCurrentBroadcastChannel :: " + bRet);
		} else {
			Logger.d(ClassName, " :: getSecTVCurrentBroadcastChannel :: " + bRet);
			// Returns null on failure for the same reason as the main TV version.
			channel = null;
		}
		return channel;
	}

	/**
	 * Same matching rules and 0 fallback as getMainTVCurrentBroadcastPosition.
	 */
	public int getSecTVCurrentBroadcastPosition() {
		ArrayList<IvyChannel> mIvyChannelList = getChannelList();
		
		// Uses the channel held in VariableData.CurrentChannel, not a live query through
		// getSecTVCurrentBroadcastChannel. The answer depends on that shared field being kept up
		// to date.
		IvyChannel mCurChannel = VariableData.CurrentChannel;
		if (mCurChannel != null && mIvyChannelList != null) {
			for (int i = 0; i < mIvyChannelList.size(); i++) {
				if (mCurChannel.GetMajorchannel() == mIvyChannelList.get(i).GetMajorchannel() && mCurChannel.GetMinorChannel() == mIvyChannelList.get(i).GetMinorChannel() && mCurChannel.GetnPTC() == mIvyChannelList.get(i).GetnPTC()) {
					return i;
				}
			}
		}
		return 0;
	}

}
