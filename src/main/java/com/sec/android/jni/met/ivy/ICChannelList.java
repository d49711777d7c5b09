/*
 * Exposes a native channel-list service to Java. Nested types describe list types, sort order,
 * lock mode, forced edits and regional variants. The other methods are JNI calls that report
 * success as a boolean and hand data back through mutable out arguments such as Vector,
 * ParamString, ParamInt and ICIvyError. GetChannelList is the only method with a Java body; it
 * retries the synchronous GetList. Many operations exist as an Async_ and AsyncFetch_ pair with
 * identical parameters, some also as a plain call. The Vectors are raw types, so their element
 * types are not checked at compile time.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

/**
 * Holds no fields. Every instance method is native, so an instance serves as the receiver for JNI
 * calls and as the enclosing object needed to create ChannelListType and RegionalVariant. SortList
 * and SearchSimilarStringList are static and need no instance.
 */
public class ICChannelList
{
	/**
	 * Inner, non-static class, so it is created through an ICChannelList instance, as in list.new
	 * ChannelListType(). It groups a list-support flag, a sort type, an ID string and a name
	 * string. The fields are package-private, so code in this package can read or write them
	 * without the accessors.
	 */
	public class ChannelListType
	{
		ICChannel.ChannelListSupportType chListType_;
		SortType chListTypeSort_;
        String chListTypeID_;
        String chListTypeName_;
        
        /**
         * Defaults to CHLIST_ALL (0xFFFF), unknown sort and empty strings, so the getters return
         * non-null values until a setter stores null.
         */
        public ChannelListType()
        {
            chListType_ = ICChannel.ChannelListSupportType.CHLIST_ALL;
            chListTypeSort_ = SortType.CHANNELLIST_SORT_UNKNOWN;
            chListTypeID_ = "";
            chListTypeName_ = "";
        }
        
        /**
         * Stores the arguments as given, without checks, so a null passed here is later returned
         * unchanged by the matching getter.
         */
        public ChannelListType( ICChannel.ChannelListSupportType chListType,
        		SortType chListTypeSort,
                String chListTypeID,
                String chListTypeName )
        {
        	chListType_ = chListType;
        	chListTypeSort_ = chListTypeSort;
        	chListTypeID_ = chListTypeID;
        	chListTypeName_ = chListTypeName;
        }      
        
        public ICChannel.ChannelListSupportType GetChannelListSupportType()
        {
            return chListType_;
        }
               
        /**
         * Stores the constant directly. Unlike the int overload below, any constant is kept as is,
         * including INPUT_PARAM or null.
         */
        public void SetChannelListSupportType( ICChannel.ChannelListSupportType chListType )
        {
            chListType_ = chListType;
        }
        
        /**
         * Converts through ChannelListSupportType.getEnum, so only exact codes survive. 0x2 gives
         * CHLIST_TV and 0xFFFF gives CHLIST_ALL, but 0x6 is stored as INPUT_PARAM and its original
         * bits are lost.
         */
        public void SetChannelListSupportType( int val )
        {
            chListType_ = ICChannel.ChannelListSupportType.getEnum(val);
        }

        public  SortType GetSortType()
        {
            return chListTypeSort_;
        }
        
        /**
         * Stores the given constant without conversion; the int overload below is the one that
         * maps raw numbers.
         */
        public void SetSortType( SortType chListTypeSort )
        {
            chListTypeSort_ = chListTypeSort;
        }
        
        /**
         * Goes through SortType.getEnum, which maps 0 and 1 exactly and every other int to
         * CHANNELLIST_SORT_NUMBER. For example, both 2 and 99 end up as CHANNELLIST_SORT_NUMBER,
         * and this path never produces CHANNELLIST_SORT_UNKNOWN for an unmatched input.
         */
        public void SetSortType(int val)
        {
        	chListTypeSort_ = SortType.getEnum(val);
        }

        public String GetChannelListTypeID()
        {
            return chListTypeID_;
        }
        
        /**
         * Stores the ID as given; the default constructor's empty string is the only value this
         * class supplies on its own.
         */
        public void SetChannelListTypeID( String chListTypeID )
        {
            chListTypeID_ = chListTypeID;
        }

        public String GetChannelListTypeName()
        {
            return chListTypeName_;
        }
        
        public void SetChannelListTypeName( String chListTypeName )
        {
            chListTypeName_ = chListTypeName;
        }
	}

	/**
	 * Sort-order codes 0 to 2 plus INPUT_PARAM. The value is mutable through set, as in the
	 * ICChannel enums, and a change is seen wherever the constant is used.
	 */
	static public enum SortType
    {
		CHANNELLIST_SORT_UNKNOWN	(0),
		CHANNELLIST_SORT_NAME		(1),
		CHANNELLIST_SORT_NUMBER		(2),
		INPUT_PARAM            		(0x00DECFAB);
		
		
		
	   	private int value;

	   	private SortType(int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}

		public void set(int val) {
			this.value = val;
		}
		
		/**
		 * Runs two exact tests and then a default. Any value other than the current codes of
		 * CHANNELLIST_SORT_UNKNOWN and CHANNELLIST_SORT_NAME returns CHANNELLIST_SORT_NUMBER,
		 * including negative numbers and 0x00DECFAB, so INPUT_PARAM never comes out of this
		 * lookup.
		 */
		static public SortType getEnum(int val)
		{						
			return val == CHANNELLIST_SORT_UNKNOWN.value()? CHANNELLIST_SORT_UNKNOWN :
				   val == CHANNELLIST_SORT_NAME.value()? CHANNELLIST_SORT_NAME : CHANNELLIST_SORT_NUMBER;
						
		}
	}

	/**
	 * Lock modes passed as the mode argument of the SetChannelsLock calls. LOCKMODE_ENABLE is 0
	 * and LOCKMODE_DISABLE is 1, so a zero here means enabled.
	 */
	static public enum ChannelLockMode
	{
		LOCKMODE_ENABLE		(0),
	    LOCKMODE_DISABLE	(1),
	    LOCKMODE_TIMELOCK	(2);
	    
	   	private int value;

	   	private ChannelLockMode (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}

		public void set(int val) {
			this.value = val;
		}
		
		/**
		 * Maps 0 to LOCKMODE_ENABLE and 1 to LOCKMODE_DISABLE. Every other int, for example 2, 5
		 * or -1, is taken as LOCKMODE_TIMELOCK.
		 */
		static public ChannelLockMode getEnum(int val)
		{						
			return val == LOCKMODE_ENABLE.value()? LOCKMODE_ENABLE :
				   val == LOCKMODE_DISABLE.value()? LOCKMODE_DISABLE : LOCKMODE_TIMELOCK;
						
		}
	}
	
	/**
	 * Passed as forceChange to the EditChannelNumber calls. Only two codes exist, 0 for normal and
	 * 1 for forced.
	 */
	static public enum ForceEditFlag
	{
		FORCE_CHANGE_NORMAL	(0),
		FORCE_CHANGE_FORCED	(1);
	    
	   	private int value;

	   	private ForceEditFlag (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}

		public void set(int val) {
			this.value = val;
		}
		
		/**
		 * Zero maps to FORCE_CHANGE_NORMAL. Every nonzero value, such as 1, 7 or -1, maps to
		 * FORCE_CHANGE_FORCED.
		 */
		static public ForceEditFlag getEnum(int val)
		{						
			return val == FORCE_CHANGE_NORMAL.value()? FORCE_CHANGE_NORMAL : FORCE_CHANGE_FORCED;
						
		}
	}

	/**
	 * Not public, so only code in this package can name it. YES is 0 and NO is 1, the reverse of a
	 * boolean-style encoding where 1 would mean true.
	 */
	enum RegionalFlag	
	{	    
   		REGIONAL_SELECTED_FLAG_YES	(0),
   		REGIONAL_SELECTED_FLAG_NO	(1);

		private int value;

	   	private RegionalFlag (int value)
	   	{
	   	    this.value = value;
	   	}

	   	public int value()
	   	{
	   		return value;
	   	}

		public void set(int val) {
			this.value = val;
		}
		
		/**
		 * Zero gives REGIONAL_SELECTED_FLAG_YES; any other value, 1 or otherwise, gives
		 * REGIONAL_SELECTED_FLAG_NO.
		 */
		static public RegionalFlag getEnum(int val)
		{						
			return val == REGIONAL_SELECTED_FLAG_YES.value()? REGIONAL_SELECTED_FLAG_YES : REGIONAL_SELECTED_FLAG_NO;
						
		}
	};
	
	/**
	 * Holds one regional variant: a logical number, a display name and a RegionalFlag, set once in
	 * the constructor and read through getters with no setters. It is an inner class with a
	 * package-private constructor, so only code in this package that holds an ICChannelList
	 * instance can build one. Instances are the argument type of the SetRegionalVariant calls.
	 */
	public class RegionalVariant
	{
		/**
		 * Stores the three values without checks, so null strings or a null flag are kept as
		 * given.
		 */
		RegionalVariant(String logicalNumber,
                String displayName,
                RegionalFlag flag)
		{
			logicalNumber_ = logicalNumber;
            displayName_ = displayName;
            flag_ = flag;
		}		

		String GetLogicalNumber()
		{
			return logicalNumber_;
		}
		
		String GetDisplayName()
		{
			return displayName_;
		}
		
		RegionalFlag GetRegionalFlag()
		{
			return flag_;
		}
		
		/**
		 * Package-private fields; code in this package can still overwrite them directly, despite
		 * there being no setters.
		 */
		String logicalNumber_;
		String displayName_;		
		RegionalFlag flag_;
    }

	/**
	 * Retrieve channel list, trying up to three times with a one second pause between attempts
	 * 
	 * @param getProperties : [in] Requested channel list type
	 * @param outElements : [out] Channel list.
	 * @param ivyError : [out] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public boolean GetChannelList(Vector getProperties, Vector outElements, ICIvyError ivyError)
	{
		// Starts false and is overwritten by each attempt, so on return it always holds the result
		// of the last GetList call made.
		boolean bRet = false;
		// Makes at most three GetList calls. A success on the first attempt returns at once,
		// without any sleep.
		for (int i = 0; i < 3; i++)
		{
			// The same listType Vector, output Vector and ICIvyError objects are reused for every
			// attempt and are not reset between them.
			bRet = GetList(getProperties, outElements, ivyError);
			// Leaves the loop on the first success, so a later attempt never overwrites a good
			// result.
			if (bRet)
			{
				break;
			}
			try
			{
				// Sleeps one second after every failure, including the third. A complete failure
				// therefore costs three GetList calls and about three seconds, blocking the
				// calling thread. An interrupt ends the pause and the loop, and the interrupt
				// status is restored for the caller.
				Thread.sleep(1000L);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
				break;
			}
		}
		// Returns true only if one of the three attempts succeeded; otherwise it returns false
		// after the third failed attempt and its pause, or earlier if interrupted.
		return bRet;
	}

	/**
	 * check the correctness of current channel list
	 * 
	 * @param listType Returned current channel list type: TV, Radio...
	 * @param parentalPWD parental password
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean A(Vector listType, String parentalPWD, ICIvyError iverror);
	/**
	 * check channel's parental lock, Parental PW
	 * 
	 * @param aParentPIN Parental lock password
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_CheckPIN(String aParentPIN, ICIvyError iverror);
	/**
	 * Delete selected channels
	 * 
	 * @param deleteChannelList Channel list to delete
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_DeleteChannels(Vector deleteChannelList, ICIvyError iverror);
	/**
	 * Delete selected channels
	 * 
	 * @param deleteChannelList Channel list to delete
	 * @param pairentalPWD Parental lock password
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_DeleteChannelsPIN(Vector deleteChannelList, String pairentalPWD, ICIvyError iverror);
	/**
	 * Retrieve channel detail information about selected channel
	 * 
	 * @param origChannel Input channel
	 * @param chdetailedInfo [out] Output channel details
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_DetailChannelInformation(IvyChannel origChannel, ICChannelDetailedInfo chdetailedInfo, ICIvyError iverror);
	/**
	 * Swap channel's display number with specified channel's number
	 * 
	 * @param oldchannel Input channel
	 * @param newchannel Input channel which will swap display number
	 * @param newDisplayNumber New display number
	 * @param forceChange It indicates change channel number even if there is another one.
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_EditChannelNumber(IvyChannel oldchannel, IvyChannel newchannel, int newDisplayNumber, ForceEditFlag forceChange, ICIvyError iverror);
	/**
	 * Check channel's parental lock state
	 * 
	 * @param channel Target channel to check lock state
	 * @param isLocked [out] Current lock state
	 * @param isParental [out] Is parental lock
	 * @param hasChannel [out] HanChannel lock information
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_GetChannelLockInformation(IvyChannel channel,ICTV.SupportChannelLock isLocked,ParamString isParental, ParamString hasChannel, ICIvyError iverror);
	/**
	 * Retrieve requested channel list
	 * 
	 * @param listType Requested channel list type
	 * @param channelList [out] Channel list 
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean AsyncFetch_GetList(Vector listType,Vector channelList, ICIvyError iverror);
	/**
	   * Get the recording channel
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel Recording channel
	   * @param iverror Ivy error. Possible error code & message: - 500, Common Error with specific message.
	   * @return true if fetch request is successful, otherwise return false.
	   */
	public native boolean AsyncFetch_GetRecordChannel(IvyChannel channel, ICIvyError iverror);
	/**
	   * Get the plurality of variants for a channel
	   * 
	   * Example:	Regional variant for UK
	   * 
	   * @param channel Target channel to get variant, default is current channel
	   * @param regionalList Regional variant information list of target channel
	   * @param iverror Ivy error. Possible error code & message: - 500, Common Error with specific message.
	   */
	public native boolean AsyncFetch_GetRegionalVariantList(IvyChannel channel, Vector regionalList, ICIvyError iverror);
	/**
	   * Lock the selected channels
	   * 
	   * @param pin Parental lock password for its authentication
	   * @param mylist Channel list to lock. leave it blank if want to lock all the remaining channels
	   * @param iverror [out] [error] Ivy framework error
	   */
	public native boolean AsyncFetch_LockChannels(String pin, Vector mylist, ICIvyError iverror);
	/**
	   * Change the channel name as a user want the name
	   * 
	   * Example:	 Common IVY interface for MultiView Genie Temporary, Virtual, unchangeable Name...
	   * 
	   * @param channel Target channel to modify name
	   * @param newdisplayName New display name to set. Max 14 digits for Genie.
	   * @param iverror Ivy error. Possible error code & message: - 402, We can not edit small Channel list number. - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   * @return true if fetch request is successful, otherwise return false.
	   */
	public native boolean AsyncFetch_ModifyDisplayName(IvyChannel channel, String newdisplayName, ICIvyError iverror);
	/**
	   * Specific channels' lock mode for temporary, timer lock (work with XM)
	   * 
	   * Example:	 Common IVY interface for MultiView Genie Timer lock
	   * 
	   * @param aParentPIN Parental lock password for its authentication
	   * @param channellist Channel list for lock information, Leave channelList blank if set lock mode to all the remaining channels
	   * @param mode Lock mode to lock
	   * @param startTime Lock start time (only for timer lock mode). Base time is UTC.
	   * @param stopTime Lock stop time (only for timer lock mode)
	   * @param iverror [out] Ivy framework error.
	   * @return true if fetch request is successful, otherwise return false.
	   */
	public native boolean AsyncFetch_SetChannelsLock(String aParentPIN, Vector channellist, ChannelLockMode mode, String startTime, String stopTime,ICIvyError iverror);
	/**
	   * Set recording duration
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel Target channel to set recording duration
	   * @param duration Duration hh:mm:ss format
	   * @param iverror Ivy error. Possible error code & message: - 406, Not found the requested Recording Channel - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   */
	public native boolean AsyncFetch_SetRecordDuration(IvyChannel channel, String duration, ICIvyError iverror);
	/**
	   * Set the regional variant which we want
	   * 
	   * Example:	Regional variant for UK
	   * 
	   * @param channel Target channel to set variant
	   * @param regionalVariant Regional variant information
	   * @param iverror Ivy error. Possible error code & message: - 406, Not found the requested Recording Channel - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   */
	public native boolean AsyncFetch_SetRegionalVariant(IvyChannel channel, RegionalVariant regionalVariant, ICIvyError iverror);
	/**
	   * Start instant recording
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel channel that we want to record. 
	   * @param iverror Ivy error. Possible error code & message: - 403, Current channel is not same to requested recording channel - 404, Current media is not internal HDD - 405, HDD is not a free state - 406, Not found the requested Recording Channel - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   */

	public native boolean AsyncFetch_StartInstantRecording(IvyChannel channel, ICIvyError iverror);
	/**
	   * Stop a recording
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel channel that we want to stop record. 
	   * @param iverror	Ivy error. Possible error code & message: - 406, Not found the requested Recording Channel - 500, Common Error with specific message.
	   */
	public native boolean AsyncFetch_StopRecord(IvyChannel channel, ICIvyError iverror);
	/**
	   * Unlock the selected channels
	   * 
	   * @param pin Parental lock password for its authentication
	   * @param mylist Channel list to unlock, leave it blank if want to unlock all the channels. 
	   * @param iverror [out] [error] Ivy framework error
	   */
	public native boolean AsyncFetch_UnLockChannels(String pin, Vector mylist, ICIvyError iverror); 
	
	/**
	 * check channel's parental lock, Parental PW
	 * 
	 * @param aParentPIN Parental lock password
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */	
	public native boolean Async_CheckPIN(String aParentPIN, ICIvyError iverror);
	/**
	 * Delete selected channels
	 * 
	 * @param deleteChannelList Channel list to delete
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean Async_DeleteChannels(Vector deleteChannelList, ICIvyError iverror);

	/**
	 * Delete selected channels
	 * 
	 * @param deleteChannelList Channel list to delete
	 * @param pairentalPWD Parental lock password
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean Async_DeleteChannelsPIN(Vector deleteChannelList, String pairentalPWD, ICIvyError iverror);
	/**
	 * Retrieve channel detail information about selected channel
	 * 
	 * @param origChannel Input channel
	 * @param chdetailedInfo [out] Output channel details
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean Async_DetailChannelInformation(IvyChannel origChannel, ICChannelDetailedInfo chdetailedInfo, ICIvyError iverror);
	/**
	 * Swap channel's display number with specified channel's number
	 * 
	 * @param oldchannel Input channel
	 * @param newchannel Input channel which will swap display number
	 * @param newDisplayNumber New display number
	 * @param forceChange It indicates change channel number even if there is another one.
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean Async_EditChannelNumber(IvyChannel oldchannel, IvyChannel newchannel, 
			int newDisplayNumber, ForceEditFlag forceChange, ICIvyError iverror);		
	
	/**
	 * Check channel's parental lock state
	 * 
	 * @param channel Target channel to check lock state
	 * @param islocked [out] Current lock state
	 * @param isparental [out] Is parental lock
	 * @param hasChannel [out] HanChannel lock information
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean Async_GetChannelLockInformation(IvyChannel channel,ICTV.SupportChannelLock islocked,ParamString isparental,ParamString hasChannel,ICIvyError iverror);
	/**
	 * Retrieve requested channel list
	 * 
	 * @param listType : Requested channel list type
	 * @param channelList [out] Channel list 
	 * @param iverror : [out] Ivy framework error.
	 * @return true if fetch request is successful, otherwise return false.
	 */
	public native boolean Async_GetList(Vector listType,Vector channelList, ICIvyError iverror);
	/**
	   * Get the recording channel
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel : Recording channel
	   * @param iverror : Ivy error. Possible error code & message: - 500, Common Error with specific message.
	   * @return true if fetch request is successful, otherwise return false.
	   */
	public native boolean Async_GetRecordChannel(IvyChannel channel,ICIvyError iverror);
	
	/**
	   * Get the plurality of variants for a channel
	   * 
	   * Example:	Regional variant for UK
	   * 
	   * @param channel : Target channel to get variant, default is current channel
	   * @param regionalList : Regional variant information list of target channel
	   * @param iverror Ivy error. Possible error code & message: - 500, Common Error with specific message.
	   */
	public native boolean Async_GetRegionalVariantList(IvyChannel channel, Vector regionalList, ICIvyError iverror);
	/**
	   * Lock the selected channels
	   * 
	   * @param pin Parental lock password for its authentication
	   * @param mylist Channel list to lock. leave it blank if want to lock all the remaining channels
	   * @param iverror [out] [error] Ivy framework error
	   */
	public native boolean Async_LockChannels(String pin,Vector mylist,ICIvyError iverror);

	/**
	   * Change the channel name as a user want the name
	   * 
	   * Example:	 Common IVY interface for MultiView Genie 
	   * Temporary, Virtual, unchangeable Name...
	   * 
	   * @param channel : Target channel to modify name
	   * @param newdisplayName : New display name to set. Max 14 digits for Genie.
	   * @param iverror : Ivy error. Possible error code & message: - 402, We can not edit small Channel list number. - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   * @return true if fetch request is successful, otherwise return false.
	   */
	public native boolean Async_ModifyDisplayName(IvyChannel channel,String newdisplayName,ICIvyError iverror);

	/**
	   * Specific channels' lock mode for temporary, timer lock (work with XM)
	   * 
	   * Example:	Common IVY interface for MultiView Genie Timer lock
	   * 
	   * @param aParentPIN : Parental lock password for its authentication
	   * @param channellist : Channel list for lock information, Leave channelList blank if set lock mode to all the remaining channels
	   * @param mode : Lock mode to lock
	   * @param startTime : Lock start time (only for timer lock mode). Base time is UTC.
	   * @param stopTime : Lock stop time (only for timer lock mode)
	   * @param iverror : [out] Ivy framework error.
	   * @return true if fetch request is successful, otherwise return false.
	   */
	public native boolean Async_SetChannelsLock(String aParentPIN,Vector channellist,ChannelLockMode mode,String startTime,String stopTime,ICIvyError iverror);
	/**
	   * Set recording duration
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel : Target channel to set recording duration
	   * @param duration : Duration hh:mm:ss format
	   * @param iverror : Ivy error. Possible error code & message: - 406, Not found the requested Recording Channel - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   */
	public native boolean Async_SetRecordDuration(IvyChannel channel,String duration,ICIvyError iverror);
	/**
	   * Set the regional variant which we want
	   * 
	   * Example:	Regional variant for UK
	   * 
	   * @param channel : Target channel to set variant
	   * @param regionalVariant : Regional variant information
	   * @param iverror : Ivy error. Possible error code & message: - 406, Not found the requested Recording Channel - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   */
	public native boolean Async_SetRegionalVariant(IvyChannel channel, RegionalVariant regionalVariant, ICIvyError iverror);
	/**
	   * Start instant recording
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel : channel that we want to record. 
	   * @param iverror : Ivy error. Possible error code & message: - 403, Current channel is not same to requested recording channel - 404, Current media is not internal HDD - 405, HDD is not a free state - 406, Not found the requested Recording Channel - 422, Input parameters are not correct(logical error). - 500, Common Error with specific message.
	   */
	public native boolean Async_StartInstantRecording(IvyChannel channel,ICIvyError iverror);
	/**
	   * Stop a recording
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel : channel that we want to stop record. 
	   * @param iverror : Ivy error. Possible error code & message: - 406, Not found the requested Recording Channel - 500, Common Error with specific message.
	   */
	public native boolean Async_StopRecord(IvyChannel channel,ICIvyError iverror);
	/**
	   * Unlock the selected channels
	   * 
	   * @param pin :Parental lock password for its authentication
	   * @param mylist :Channel list to unlock, leave it blank if want to unlock all the channels. 
	   * @param iverror [out] [error] Ivy framework error
	   */
	public native boolean Async_UnLockChannels(String pin,Vector mylist,ICIvyError iverror);

	/**
	 * Authenticate parental lock password of current channel list used
	 * 
	 * @param password Current channel list used password
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean AuthenticateChannelPassword(String password, ICIvyError iverror); 

	/**
	 * Delete selected channels to  delete from channel list
	 * 
	 * @param deleteChannelList Channel list to delete
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean DeleteChannels(Vector deleteChannelList, ICIvyError iverror);

	/**
	 * Get the size of locally cached channel types. 
	 * 
	 * @param cachedSize [out] channel list size.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetAllChannelsCachedSize(ParamInt cachedSize);

	/**
	 * get Channel's information
	 * 
	 * @param antennaMode [out] Antenna mode information
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetAntennaMode(ICChannel.AntennaMode antennaMode, ICIvyError iverror);

	/**
	 * Get only the current listtype in main TV. Returned listType is requested type.
	 * This is supporting to get the list type more precisely
	 * 
	 * @param listType [out] channel list type.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetCurrentMainTVChannelListType(ICChannel.ChannelListSupportType listType);
	
	/**
	 * Get the current satellite's listtype in main TV. Returned listType is requested type.
	 * Get only its corresponding listtype among the supporting list
	 * This is supporting to get the list type more precisely
	 * 
	 * @param listType [out] channel list type.
	 * @param satelliteID [out] satellite id.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetCurrentMainTVChannelListTypeWithSatelliteID(ICChannel.ChannelListSupportType listType, String satelliteID);

	/**
	 * Get channel list
	 * 
	 * @param listType : [in] Requested channel list type
	 * @param outElements : [out] Channel list.
	 * @param iverror : [out] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetList(Vector listType,Vector outElements, ICIvyError iverror);
	/**
	   * Get the recording channel
	   * 
	   * Example:	Common IVY interface for MultiView Genie
	   * 
	   * @param channel Recording channel
	   * @param iverror Ivy error. Possible error code & message: - 500, Common Error with specific message.
	   * @return true if successful, otherwise return false.
	   */
	public native boolean GetRecordChannel(IvyChannel channel,ICIvyError iverror);
	/**
	 * get current SatelliteID If satellite ID is a not satellite custom , return false
	 * 
	 * @param outSatelliteID : [out] satellite id information
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetSatelliteID(ParamString outSatelliteID);
	/**
	 * Get current channel list type IVY will return a channel list type to work the
	 * channel edit, swap channel, line up.. like that,
	 * usually for Main TV, it will have single list type only, For some
	 * specific case, it could return a multiple list type like XM case, or
	 * Rio hbbtv case, or Mexico nagra case, ...
	 * Retrieve supported channel list type It could be multiple list type.
	 * 
	 * @param listType : [out] Channel list type
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetSupportChannelListType(ParamInt listType);

	/**
	 * Retrieve all of supported channel list type with its information and sort type. 
	 * 
	 * @param outElements [out] Channel list type
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetSupportChannelListType(Vector outElements);

	/**
	 * Get channel list type sorting method (basic info from product now )
	 * 
	 * @param sortType [out] sorting
	 * @return true if successful, otherwise return false.
	 */
	public native boolean GetTVChannelListSortType(SortType sortType); 

	/**
	 * Lock the selected channels
	 * 
	 * @param parentalPWD Parental lock password
	 * @param lockChannelList Channel list to lock. leave it blank if want to lock all the remaining channels
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean LockChannels(String parentalPWD, Vector lockChannelList, ICIvyError iverror); 

	/**
	 * Re-sort the channel list
	 * 
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean ReSortChannelList( ICIvyError iverror);

	/**
	 * Set antenna mode
	 * 
	 * @param antennaMode [in] Antenna mode information
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean SetAntennaMode(ICChannel.AntennaMode antennaMode, ICIvyError iverror);

	/**
	 * Swap two channels' display numbers
	 * 
	 * @param channel1 Input channel
	 * @param channel2 Input channel
	 * @param iverror [out] [error] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean SwapChannelDisplayNumber(IvyChannel channel1, IvyChannel channel2, ICIvyError iverror);
		
	/**
	 * Unlock the selected channels
	 * 
	 * @param parentalPWD Parental lock password
	 * @param unlockChannelList Channel list to unlock (empty list reqeusts unlock all channels)
	 * @param iverror [out] Ivy framework error.
	 * @return true if successful, otherwise return false.
	 */
	public native boolean UnLockChannels(String parentalPWD, Vector unlockChannelList, ICIvyError iverror);		
	/**
	 * sort channelList as searched sequence. the channel list should be as searched sequence
	 * 
	 * @param outProperties : Sequence to sort 
	 * @param inElements : Channel list 
	 */
	static public native void SortList(Vector outProperties, Vector inElements);

	/**
	 * in case of name haven't kana, search similar name of channel. 
	 * 
	 * @param searchedKeyword : string to search
	 * @param aSearchedList : Channel list 
	 * @param aOutList :  list  that includes only similar sounds.
	 */
	static public native void SearchSimilarStringList(IvyProperty searchedKeyword,Vector aSearchedList,Vector aOutList);

}
