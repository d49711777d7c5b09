/*
 * Wraps the channel list object from ICIvyManager.GetIvyFactory() so callers can load, cache and
 * edit TV channels. Most operations come in pairs: a request method starts an Async_ call, and a
 * matching response method reads its outcome through the AsyncFetch_ call with the same argument
 * shape. Loaded channels live in ivyChannelList. responseChannelList refills that list under a
 * lock on it and marks it ready through bChannelListDataAvailable, and reset empties both. The
 * remaining methods call the channel list synchronously and return its boolean result, or a value
 * built from out arguments with a default when the call fails.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.control.DualTVUtil;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICChannel;
import com.sec.android.jni.met.ivy.ICChannelDetailedInfo;
import com.sec.android.jni.met.ivy.ICChannelList;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvyProgram;
import com.sec.android.jni.met.ivy.IvyProperty;
import com.sec.android.jni.met.ivy.ParamInt;
import com.sec.android.jni.met.ivy.ParamString;

import java.util.ArrayList;
import java.util.Vector;

public class DualTVInfo {

    /**
     * Tag put in front of every log message; it reads ChannelInfo, so log filters must match that
     * text rather than the class name.
     */
    String ClassName = "[ChannelInfo]";

    /**
     * Cache of channels from the last successful responseChannelList. getChannelList hands out
     * this same instance, so code that iterates it while a response may run should synchronize on
     * it, as responseChannelList does.
     */
    private ArrayList<IvyChannel> ivyChannelList = null;

    /**
     * Created once in the constructor and handed out by getChannel; no method here replaces or
     * fills it.
     */
    private IvyChannel ivyChannel = null;

    /**
     * True only between a successful responseChannelList and the next reset or responseChannelList
     * call; both isChannelListAvailable and isChannelListDataAvailable read it.
     */
    private boolean bChannelListDataAvailable = false;

    /**
     * Starts with an empty cache and the flag cleared, so availability checks report false until a
     * list has been fetched.
     */
    public DualTVInfo() {

        ivyChannelList = new ArrayList<IvyChannel>();

        ivyChannel = new IvyChannel();

        bChannelListDataAvailable = false;

    }

    /**
     * @return the channel list
     */
    public ArrayList<IvyChannel> getChannelList() {
        // Returns the live cache, not a copy; clearing or adding to it changes what every other
        // caller sees.
        return ivyChannelList;
    }


    /**
     * @return the channel
     */
    public IvyChannel getChannel() {
        return ivyChannel;
    }

    /**
     * Clears the availability flag, then empties the cache; this clear takes no lock on the list,
     * while responseChannelList does.
     */
    public void reset() {
        bChannelListDataAvailable = false;
        ivyChannelList.clear();
    }

    public boolean isChannelListAvailable() {
        return bChannelListDataAvailable;
    }

    /**
     * Looks up the main TV's current list type and starts the asynchronous fetch for that type
     * only if the lookup succeeds; on failure nothing is requested and the cache is left as it
     * was.
     */
    public void requestChannelList() {

        Logger.v(ClassName, " :: requestChannelList");

        // INPUT_PARAM is passed as the out argument of the query, and its value() is read after a
        // successful call to choose the filter.
        ICChannel.ChannelListSupportType mSupportType = ICChannel.ChannelListSupportType.INPUT_PARAM;

        boolean bret = getICChannelList().GetCurrentMainTVChannelListType(mSupportType);

        if (!bret) {
            Logger.w(ClassName, " :: requestChannelList :: GetCurrentMainTVChannelListType :: "+bret);
        }
        else {
            Logger.w(ClassName, " :: requestChannelList :: GetCurrentMainTVChannelListType :: "+bret);
            requestChannelListByFilter(mSupportType.value());

        }
    }

	/**
	 * Builds the property vector for Async_GetList from the list type and starts the asynchronous
	 * fetch. The channels are collected later by responseChannelList, so outElements here only
	 * feeds the log line.
	 */
	public void requestChannelListByFilter(int supportType) {
        Logger.v(ClassName, " :: requestChannelListByFilter");

        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        ICIvyError   ivyError = new ICIvyError();

        IvyProperty propertyChannelList = null;
        // Free list: a filter for channels whose scrambled flag is false goes into the vector
        // ahead of the list-type property.
        if(supportType == ICChannel.ChannelListSupportType.CHLIST_FREE.value()){
            IvyProperty propertyOpen = new IvyProperty(ICChannel.Property.CHANNEL_SCRAMBLED_BOOL.value(), false);
            getProperties.add(propertyOpen);
            propertyChannelList = DualTVUtil. getChannelListProperty(supportType);
        }
        else if(supportType == ICChannel.ChannelListSupportType.CHLIST_SATELLITE.value()){
            // Satellite list: the ID comes back as a string and is parsed as an int for the
            // antenna property; Integer.parseInt throws NumberFormatException if it is not a
            // decimal number.
            ParamString mSatID = new ParamString();
            boolean bRet= getICChannelList().GetSatelliteID(mSatID);
            if(bRet){
                // A failed GetSatelliteID, a null ID and an empty ID all skip both properties,
                // leaving propertyChannelList null.
                if((mSatID.GetString() != null)&&(mSatID.GetString().length()>0)){
                IvyProperty propertyAir = new IvyProperty(ICChannel.AntennaMode.SATELLITE.value(), Integer.parseInt(mSatID.GetString()));
                getProperties.add(propertyAir);
                propertyChannelList = DualTVUtil. getChannelListProperty(supportType);
                }
            }
            if(propertyChannelList == null){
                Logger.w(ClassName, " :: requestChannelListByFilter :: GetSatelliteID :: "+bRet);
                return;
            }
        }
        else
        {
            propertyChannelList = DualTVUtil. getChannelListProperty(supportType);
        }
        // Always runs, so the list-type property is the last element; the satellite case without
        // an ID has returned above.
        getProperties.add(propertyChannelList);

        // The result only decides which log line is written; the caller gets no return value.
        boolean bRet = getICChannelList().Async_GetList(getProperties, outElements, ivyError);

        if (!bRet) {
            Logger.w(ClassName, " :: requestChannelListByFilter :: Async_GetList"+" :: "+bRet);
        }
        else {
            Logger.w(ClassName, " :: requestChannelListByFilter :: Async_GetList"+" :: "+bRet+" :: "+outElements.size());
        }
    }

    public boolean isChannelListDataAvailable() {
        return bChannelListDataAvailable;
    }

    /**
     * Collects the result of the earlier Async_GetList and rebuilds the cache from it. The flag is
     * cleared first, so it reads false during the fetch and after a failure, while the old cache
     * contents stay until a successful call clears them.
     */
    public void responseChannelList() {
        Logger.v(ClassName, " :: responseChannelList");
        bChannelListDataAvailable = false;

        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        ICIvyError   ivyError = new ICIvyError();

        boolean bRet = getICChannelList().AsyncFetch_GetList(getProperties, outElements, ivyError);

        if (bRet) {

            Logger.v(ClassName, " :: responseChannelList :: "+bRet+" :: "+outElements.size());

            // Clear and refill happen under the list's monitor, so a reader synchronizing on the
            // list never sees a half-built cache; the flag is set inside the same block once every
            // element has been added.
            synchronized (ivyChannelList) {
                ivyChannelList.clear();

                for(int i=0;i<outElements.size();i++) {

                    // Each element is cast to IvyChannel; any other type in outElements throws
                    // ClassCastException.
                    IvyChannel ChannelInfo = (IvyChannel) outElements.get(i);

                    Logger.i(ClassName, " ================["+i+"]=================== ");
                    Logger.i(ClassName, " DisplayName = " + ChannelInfo.GetDisplayName());
                    Logger.i(ClassName, " DisplayNumber = " + ChannelInfo.GetDisplayNumber());

                    ivyChannelList.add(ChannelInfo);

                }
                bChannelListDataAvailable = true;

            }

        } else {
            Logger.v(ClassName, " :: responseChannelList :: "+bRet);
        }
    }

    //CHECK PIN..
    private void requestCheckPIN()
    {        
        // Starts an asynchronous PIN check with a fixed passcode; responseCheckPIN makes the
        // matching fetch.
        ICIvyError  ivyError = new ICIvyError();

        String passcode = new String("1234");
        boolean bRet = getICChannelList().Async_CheckPIN(passcode, ivyError);

    }

    // DELETE AND SETCHENNELLOCK //
    public boolean requestDeleteChannels(Vector reqChannelProperties)
    {
        // Starts asynchronous deletion of the channels in reqChannelProperties and returns the
        // call's boolean; responseDeleteChannels reads the outcome for the same vector.
        Vector reqChannelProperties1 = new Vector();
        Vector resChannelProperties1 = new Vector();
        ICIvyError  ivyError = new ICIvyError();

        boolean bRet = getICChannelList().Async_DeleteChannels(reqChannelProperties, ivyError);
        
        return bRet;

    }

    /// DELETE WITH PIN ///
    private void requestDeleteChannelsPIN()
    {
        // Loads the full list synchronously, takes the element at index 1 and requests its
        // deletion with a PIN; the list needs at least two channels, or get throws
        // ArrayIndexOutOfBoundsException.
        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        ICIvyError   ivyError = new ICIvyError();

        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);

        if (bRet) {

            IvyChannel ChannelInfo = (IvyChannel) outElements.get(1);

            Vector reqChannelProperties = new Vector();
            reqChannelProperties.addElement(ChannelInfo);
            //Delete channel with PIN
            String 		 		asLockPIN = new String("1234");
            getICChannelList().Async_DeleteChannelsPIN(reqChannelProperties, asLockPIN, ivyError);

        }
    }

    /// DETAIL INFORMATION ///
    private void requestDetailChannelInformation()
    {
        // Loads the list synchronously, then requests detailed information for the element at
        // index 1 asynchronously; responseDetailChannelInformation makes the matching fetch.
        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        ICIvyError ivyError = new ICIvyError();

        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);

        if (bRet) {
            IvyChannel ChannelInfo = (IvyChannel) outElements.get(1);

            ICChannelDetailedInfo detailInfo = new ICChannelDetailedInfo();

            bRet = getICChannelList().Async_DetailChannelInformation(ChannelInfo, detailInfo, ivyError);
        }
    }

    //EDIT A CHANNEL BY NUMBER //
    public void requestEditChannelNumber(IvyChannel currChannel, int chanNo){

        // The edit is requested with FORCE_CHANGE_FORCED, and responseEditChannelNumber passes the
        // same flag when it fetches the result.
        ICChannelList.ForceEditFlag	flag = ICChannelList.ForceEditFlag.FORCE_CHANGE_FORCED;
        ICIvyError 		ivyError = new ICIvyError();

        IvyChannel poutChannelInfo = new IvyChannel();
        boolean bRet = getICChannelList().Async_EditChannelNumber(currChannel, poutChannelInfo, chanNo, flag, ivyError);
        
    }

    //REGIONAL VARIANT //
    private void requestGetRegionalVariantList()
    {
        // Loads the list synchronously, then starts the regional variant lookup for the element at
        // index 1, which needs at least two listed channels.
        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        ICIvyError   ivyError = new ICIvyError();
        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);
        if (bRet) {
            IvyChannel ChannelInfo = (IvyChannel) outElements.get(1);

            Vector regionalVariants = new Vector();
            bRet = getICChannelList().Async_GetRegionalVariantList(ChannelInfo, regionalVariants, ivyError);

        }
    }
    


    /// MODIFY INFO
    public void requestModifyDisplayName(IvyChannel currChannel, String newName){

        // Starts the rename asynchronously; responseModifyDisplayName returns the fetched outcome
        // for the same channel and name.
        ICIvyError 		ivyError = new ICIvyError();

        Vector ChannelProperyList1 = new Vector();
        Vector OldChannel1 = new Vector();
        Vector NewChannel1 = new Vector();

        boolean bRet = getICChannelList().Async_ModifyDisplayName(currChannel, newName,ivyError);
    }

    /// LOCK
    public boolean requestSetChannelsLock(String passcode, Vector channels){

        // Locks the given channels asynchronously with LOCKMODE_ENABLE and empty from and to
        // dates, returning the call's boolean; the passcode and vector are passed through as
        // given.
        Vector ChannelProperyList1 = new Vector();
        Vector OldChannel1 = new Vector();
        ICIvyError 		ivyError = new ICIvyError();

        String      	 		passCode = passcode;
        Vector 		 		reqChannelProperties = channels;
        ICChannelList.ChannelLockMode 		lockmode = ICChannelList.ChannelLockMode.LOCKMODE_ENABLE;
        String      	 		dateFrom = new String();
        String      	 		dateTo =  new String();

        boolean bRet = getICChannelList().Async_SetChannelsLock(passCode, reqChannelProperties, lockmode, dateFrom, dateTo,ivyError);

        return bRet;

    }

    /**
     * Starts the asynchronous Async_UnLockChannels call and returns its result;
     * responseUnLockChannels reads the outcome with the AsyncFetch_ form.
     */
    public boolean requestUnLockChannels(String passcode, Vector channels)
    {

        Vector ChannelProperyList1 = new Vector();
        Vector OldChannel1 = new Vector();
        ICIvyError      ivyError = new ICIvyError();

        Vector	 		reqChannelProperties = channels;
        String 		 		asPassword = passcode;

        boolean bRet = getICChannelList().Async_UnLockChannels(asPassword, reqChannelProperties,ivyError);

        return bRet;
    }

    ////RECORD
    private void requestSetRecordDuration()
    {
        // Loads the list synchronously and passes its first element to Async_SetRecordDuration; an
        // empty list makes get(0) throw ArrayIndexOutOfBoundsException.
        ICIvyError ivyError = new ICIvyError();

        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        Vector ChannelProperyList1 = new Vector();

        String      	 		remainTime = new String("DOE TEST");

        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);
        IvyChannel channel = (IvyChannel) outElements.get(0);

        bRet = getICChannelList().Async_SetRecordDuration((IvyChannel) outElements.get(0), remainTime, ivyError);
    }
    /**
     * Passes a new channel and an empty duration string to AsyncFetch_SetRecordDuration.
     */
    private void responseSetRecordDuration() {
        ICIvyError   	 			ivyError = new ICIvyError();

        String duration = new String();
        IvyChannel ivyChannel = new IvyChannel();

        boolean bRet = getICChannelList().AsyncFetch_SetRecordDuration(ivyChannel, duration, ivyError);
    }

    private void requestStopRecord()
    {
        // Follows the same pattern as requestSetRecordDuration: the first listed channel goes to
        // Async_StopRecord, so the list must not be empty.
        ICIvyError ivyError = new ICIvyError();

        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        Vector ChannelProperyList1 = new Vector();

        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);
        IvyChannel channel = (IvyChannel) outElements.get(0);

        bRet = getICChannelList().Async_StopRecord((IvyChannel) outElements.get(0), ivyError);
    }

    private void responseStopRecord()
    {
        ICIvyError ivyError = new ICIvyError();

        IvyChannel ivyChannel = new IvyChannel();
        boolean bRet = getICChannelList().AsyncFetch_StopRecord(ivyChannel, ivyError);
    }

    /**
     * Starts instant recording on the first listed channel; get(0) throws
     * ArrayIndexOutOfBoundsException if GetList returned no elements.
     */
    private void requestStartInstantRecording(){
        ICIvyError ivyError = new ICIvyError();

        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        Vector ChannelProperyList1 = new Vector();

        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);
        IvyChannel ivyChannel = (IvyChannel) outElements.get(0);

        bRet = getICChannelList().Async_StartInstantRecording(ivyChannel, ivyError);

    }

    private void responseStartInstantRecording(){
        ICIvyError ivyError = new ICIvyError();

        IvyChannel ivyChannel = new IvyChannel();
        boolean bRet = getICChannelList().AsyncFetch_StartInstantRecording(ivyChannel, ivyError);
    }

    // SET REGIONAL VARIANT
    private void requestSetRegionalVariant(){

    }

    private void responseSetRegionalVariant(){

    }

    //////////////////////Response//////////////////////////////////////////////////////////


    private void responseCheckPIN(){


        // Fetches the PIN check outcome with the same fixed passcode requestCheckPIN sends.
        ICIvyError      ivyError = new ICIvyError();

        String passcode = new String("1234");
        boolean ret = getICChannelList().AsyncFetch_CheckPIN(passcode, ivyError);

    }

    private void responseDeleteChannelsPIN(){
        ICIvyError   	 			ivyError = new ICIvyError();

        Vector 		 		ChannelList = new Vector();
        String      	 		passcode=new String();

        boolean bRet = getICChannelList().AsyncFetch_DeleteChannelsPIN(ChannelList, passcode, ivyError);

    }

    /**
     * Returns the AsyncFetch_DeleteChannels result for the vector that was given to
     * requestDeleteChannels.
     */
    public boolean responseDeleteChannels(Vector reqChannelProperties)
    {
        boolean ret = false;

        ICIvyError ivyError = new ICIvyError();

        ret = getICChannelList().AsyncFetch_DeleteChannels(reqChannelProperties, ivyError);

        return ret;
    }

    private void responseDetailChannelInformation()
    {
        // Passes fresh channel and detail objects to AsyncFetch_DetailChannelInformation.
        Vector getProperties = new Vector();
        Vector outElements = new Vector();
        ICIvyError ivyError = new ICIvyError();

        IvyChannel ChannelInfo = new IvyChannel();
        ICChannelDetailedInfo detailInfo = new ICChannelDetailedInfo();

        boolean bRet = getICChannelList().AsyncFetch_DetailChannelInformation(ChannelInfo, detailInfo, ivyError);
        
    }

    /**
     * Repeats the channel, number and FORCE_CHANGE_FORCED flag from requestEditChannelNumber and
     * returns the AsyncFetch_EditChannelNumber result.
     */
    public boolean responseEditChannelNumber(IvyChannel currChannel, int chanNo){

        ParamInt        ResultCode = new ParamInt();
        ICChannelList.ForceEditFlag	flag = ICChannelList.ForceEditFlag.FORCE_CHANGE_FORCED;
        ICIvyError      ivyError = new ICIvyError();

        Vector          delete_channels = new Vector();
        Vector          save_channels = new Vector();
        IvyChannel      poutChannelInfo = new IvyChannel();

        boolean bRet = getICChannelList().AsyncFetch_EditChannelNumber(currChannel, poutChannelInfo, chanNo, flag, ivyError);

        return bRet;

    }

    private void responseGetRegionalVariantList(){
        ICIvyError 		ivyError = new ICIvyError();

        Vector regionalVariants = new Vector();
        IvyChannel ChannelInfo = new IvyChannel();

        boolean bRet = getICChannelList().AsyncFetch_GetRegionalVariantList(ChannelInfo, regionalVariants, ivyError);

    }

    /**
     * Returns the AsyncFetch_ModifyDisplayName result for the channel and name that were given to
     * requestModifyDisplayName.
     */
    public boolean responseModifyDisplayName(IvyChannel currChannel, String newName){

        ICIvyError ivyError = new ICIvyError();

        boolean _result = getICChannelList().AsyncFetch_ModifyDisplayName(currChannel, newName,ivyError);

        return _result;

    }

    /**
     * Fetches the lock outcome with LOCKMODE_ENABLE, empty dates, an empty channel vector and a
     * fixed PIN.
     */
    public void responseSetChannelsLock(){

        Vector ChannelProperyList = new Vector();
        Vector OldChannel = new Vector();
        ICIvyError      ivyError = new ICIvyError();

        Vector 		 		reqChannelProperties = new Vector();
        String      	 		asLockPIN = new String("1234");
        ICChannelList.ChannelLockMode 		lockMode = ICChannelList.ChannelLockMode.LOCKMODE_ENABLE;
        String      	 		dateFrom = new String();
        String      	 		dateTo = new String();

        boolean bRet = getICChannelList().AsyncFetch_SetChannelsLock(asLockPIN, reqChannelProperties, lockMode, dateFrom, dateTo,ivyError);

    }

    /**
     * Returns the AsyncFetch_UnLockChannels result for the given passcode and channels.
     */
    public boolean responseUnLockChannels(String passcode, Vector channels){

        Vector ChannelProperyList1 = new Vector();
        Vector OldChannel1 = new Vector();
        ICIvyError      ivyError = new ICIvyError();

        Vector	 		reqChannelProperties = channels;
        String 		 		asPassword = passcode;

        boolean bRet = getICChannelList().AsyncFetch_UnLockChannels(asPassword, reqChannelProperties,ivyError);

        return bRet;
    }


//Other information

    private void AuthenticateChannelPassword()
    {
        ICIvyError ivyError = new ICIvyError();

        String Password = new String("1234");
        boolean bRet = getICChannelList().AuthenticateChannelPassword(Password, ivyError);
    }

    private void GetAllChannelsCachedSize()
    {
        ParamInt Data = new ParamInt();
        boolean bRet = getICChannelList().GetAllChannelsCachedSize(Data);
    }

    /**
     * Copies the programs of one channel into a typed list; channel must not be null.
     */
    public ArrayList<IvyProgram> getAllPrograms(IvyChannel channel) {

        ICIvyError ivyError = new ICIvyError();

        Vector getProperties = new Vector();
        Vector vecProgram = new Vector();

        ArrayList<IvyProgram> _programsInChannel = new ArrayList<IvyProgram>();

        // The list holds whatever vecProgram contains after this call, so an empty vector gives an
        // empty list, never null.
        channel.GetAllPrograms(getProperties, vecProgram, ivyError);

        for(int i =0 ; i<vecProgram.size();i++)
        {
            // The cast throws ClassCastException if an element is not an IvyProgram.
            IvyProgram ivyProgram = (IvyProgram) vecProgram.get(i);

            _programsInChannel.add(ivyProgram);
        }

        return _programsInChannel;
    }

    /*
    ** getAntennaMode
    ** brief : Get current antenna mode, or UNKNOWN_ANTENNA if it can't be read.
     */
    public ICChannel.AntennaMode getAntennaMode() {
        // INPUT_PARAM is passed as the out argument and returned as is when GetAntennaMode
        // succeeds.
        ICChannel.AntennaMode mode = ICChannel.AntennaMode.INPUT_PARAM;
        ICChannel.AntennaMode ret = ICChannel.AntennaMode.UNKNOWN_ANTENNA;

        ICChannelList channelList = getICChannelList();

        ICIvyError ivyError = new ICIvyError();

        if (channelList.GetAntennaMode(mode, ivyError)) {
            ret = mode;
        }


        return ret;
    }

    /*
    ** getChannelDetailInfo
    ** brief : detailed information of the channel, or null on failure
     */
    public ICChannelDetailedInfo getChannelDetailInfo(IvyChannel channel)
    {
        // channel must not be null; a new detail object is allocated on each call, so results are
        // not shared between calls.
        ICChannelDetailedInfo _detainInfos = new ICChannelDetailedInfo();
        ICIvyError ivyError = new ICIvyError();

        boolean _ret= channel.GetDetailedInformation(_detainInfos, ivyError);

        if(_ret)
            return _detainInfos;
        else
            return null;
    }


    /*
    ** getCurrentChannelListSupportType
    ** brief : current main TV channel list type, CHLIST_ALL if it can't be read.
     */
    public int getCurrentChannelListSupportType()
    {
        // Makes the same query as requestChannelList but returns the numeric type instead of
        // starting a fetch.
        ICChannel.ChannelListSupportType mSupportType = ICChannel.ChannelListSupportType.INPUT_PARAM;

        boolean bret = getICChannelList().GetCurrentMainTVChannelListType(mSupportType);

        if (!bret) {
            return ICChannel.ChannelListSupportType.CHLIST_ALL.value();
        }

        return mSupportType.value();
    }


	private  void getCurrentMainTVChannelListType(){

        ICChannelList mICChannelList = ICIvyManager.GetIvyFactory().GetChannelList();

        ICChannel.ChannelListSupportType currentType = ICChannel.ChannelListSupportType.INPUT_PARAM;


        boolean bRet = mICChannelList.GetCurrentMainTVChannelListType(currentType);
    }

    private ICChannelList getICChannelList()
    {
        // Looked up from the factory on every call, so each operation uses whatever channel list
        // the factory returns at that moment; this class keeps no reference to it.
        ICChannelList channelList = ICIvyManager.GetIvyFactory().GetChannelList();

        return channelList;
    }


	private  void GetRecordChannel(){

        ICChannelList   mICChannelList = getICChannelList();

        IvyChannel recordChannel = new IvyChannel();
        ICIvyError   ivyError = new ICIvyError();
        boolean bRet = mICChannelList.GetRecordChannel(recordChannel, ivyError);

	}

	private  void getSatelliteID(){
	    
	    
		// Makes the same GetSatelliteID call that requestChannelListByFilter uses for its
		// satellite filter.
		ParamString satelliteID = new ParamString();
		boolean bRet = getICChannelList().GetSatelliteID(satelliteID);
	}

    /**
     * Returns a one-element array holding CHLIST_ADDED.value(): the loop fills every slot, so with
     * length 1 it runs once, and the device is never queried.
     */
    public int[] getSupportChannelListTypeList() {
        Vector inData = new Vector();

        int[] _channelListType = new int[1];

        for(int i=0 ;i< _channelListType.length;i++)
        {
            _channelListType[i] = ICChannel.ChannelListSupportType.CHLIST_ADDED.value();
        }

        return _channelListType;
    }

    private  void getSupportChannelListType(){

        ParamInt channelListType = new ParamInt();


        boolean bRet = getICChannelList().GetSupportChannelListType(channelListType);
    }

    private  void ReSortChannelList(){

        // Asks the channel list to re-sort itself synchronously.
        ICIvyError ivyError = new ICIvyError();
        boolean bRet = getICChannelList().ReSortChannelList(ivyError);
    }


	/**
	 * Loads every channel synchronously and, only if that succeeds, runs SearchSimilarStringList
	 * over them with a display-name property; the matches are cast to IvyChannel one by one.
	 */
	private  void SearchSimilarStringList(){

        Vector getProperties = new Vector();
        Vector inElements = new Vector();
        
        IvyProperty propertyChannelName = new IvyProperty(ICChannel.Property.CHANNEL_DISPLAY_NAME.value(), 0, "SBS", false);
        Vector outElements = new Vector();

        ICIvyError   ivyError = new ICIvyError();

        boolean bRet = getICChannelList().GetList(getProperties, inElements, ivyError);

        if (bRet) {

            getICChannelList().SearchSimilarStringList(propertyChannelName, inElements, outElements);

            for(int i=0; i<outElements.size(); i++)
            {
                IvyChannel channel = (IvyChannel) outElements.get(i);
            }
        }
	}

    /**
     * Sets the antenna mode synchronously and returns the channel list's boolean result.
     */
    public boolean setAntennaMode(ICChannel.AntennaMode mode)
    {

        ICIvyError   ivyError = new ICIvyError();

        boolean bRet = getICChannelList().SetAntennaMode(mode, ivyError);

        return bRet;
    }


    /**
     * Synchronous counterpart of requestSetChannelsLock: LockChannels takes only the passcode and
     * channels, with no lock mode or dates.
     */
    public boolean setChannelsLock(String passcode, Vector channels){

        Vector ChannelProperyList1 = new Vector();
        Vector OldChannel1 = new Vector();
        ICIvyError 		ivyError = new ICIvyError();

        String      	 		passCode = passcode;
        Vector 		 		reqChannelProperties = channels;

        boolean bRet = getICChannelList().LockChannels(passCode, reqChannelProperties, ivyError);

        return bRet;

    }

    /**
     * Synchronous counterpart of requestUnLockChannels: calls UnLockChannels directly.
     */
    public boolean setChannelsUnLock(String passcode, Vector channels)
    {

        Vector ChannelProperyList1 = new Vector();
        Vector OldChannel1 = new Vector();
        ICIvyError      ivyError = new ICIvyError();

        Vector	 		reqChannelProperties = channels;
        String 		 		asPassword = passcode;

        boolean bRet = getICChannelList().UnLockChannels(asPassword, reqChannelProperties,ivyError);

        return bRet;
    }

    private  void swapChannelDisplayNumber(){

        Vector 				getProperties = new Vector();
        Vector 	outElements = new Vector();
        ICIvyError           ivyError = new ICIvyError();

        // Only if GetList succeeds are channels taken from it; fewer than two elements make get(1)
        // throw ArrayIndexOutOfBoundsException.
        boolean bRet = getICChannelList().GetList(getProperties, outElements, ivyError);

        if (bRet) {
            IvyChannel ChannelInfo1 = (IvyChannel) outElements.get(1);
            IvyChannel ChannelInfo2 = (IvyChannel) outElements.get(1);

            bRet = getICChannelList().SwapChannelDisplayNumber(ChannelInfo1, ChannelInfo2, ivyError);
        }
    }
}
