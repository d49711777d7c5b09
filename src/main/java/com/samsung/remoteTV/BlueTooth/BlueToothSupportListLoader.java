/*
 * Keeps a saved list of TVs, each with a name, a Wi-Fi MAC and a Bluetooth MAC, in
 * SharedPreferences. Each entry gets its own preference file named "BT_CONTROLLER" plus its index,
 * and a separate file holds the entry count under "number". The constructor reads the count and
 * then loads every entry, in index order, into an in-memory list. addDevice either appends a new
 * entry at the next index and raises the count, or rewrites the entry whose Wi-Fi MAC matches. The
 * list preference and editor fields are repointed by every setTvListPref call, so each write must
 * directly follow the setTvListPref call for its target index.
 */
package com.samsung.remoteTV.BlueTooth;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.remoteTV.WLog;

import java.util.ArrayList;
import java.util.List;

public class BlueToothSupportListLoader {

	private static final String LOG_TAG = "BlueToothSupportListLoader==";

	public static final String DLL_PREF_PREFIX = "BT_CONTROLLER";
	public static final String DLL_SP_NUMBER = "number";
	public static final String DLL_SP_NAME = "name";
	public static final String DLL_SP_WIFI_MAC = "wifi_mac";
	public static final String DLL_SP_BT_MAC = "bt_mac";
	public static final String DLL_PREF_NAME_NUM_OF_SAVED = "NUM_OF_SAVED";

	private Context _context_ = null;

	private SharedPreferences mSharedPreferences_LIST;
	private SharedPreferences.Editor mSharedPreferencesEditor_LIST;
	private SharedPreferences mSharedPreferences_NUM;

	private int numOfList;

	private List<BlueToothSupportTV> mBTSupportTVList;

	private SharedPreferences.Editor mSharedPreferencesEditor_NUM;

	public BlueToothSupportListLoader(Context context) {
		_context_ = context;
		
		mSharedPreferences_NUM = _context_.getSharedPreferences(DLL_PREF_NAME_NUM_OF_SAVED, Context.MODE_PRIVATE);
		mSharedPreferencesEditor_NUM = mSharedPreferences_NUM.edit();
		
		// numOfList is still its default 0 here, so this opens "BT_CONTROLLER0"; every later read
		// and write repoints the fields first.
		setTvListPref(numOfList);
		
		// The count must be loaded before load_tvList, because that loop is bounded by numOfList.
		numOfList = load_numOfList();
		WLog.d(LOG_TAG, "DeviceListLoader numOfList : " + numOfList);
		
		load_tvList();
	}
	private boolean setTvListPref(int index) {

		// Index 3, for example, opens "BT_CONTROLLER3", and both shared fields are replaced.
		mSharedPreferences_LIST = _context_.getSharedPreferences(DLL_PREF_PREFIX+index, Context.MODE_PRIVATE);
		mSharedPreferencesEditor_LIST = mSharedPreferences_LIST.edit();
		
		return true;
	}

	private int load_numOfList() {
		
		// Returns 0 when nothing has been saved, so a first run loads an empty list.
		return mSharedPreferences_NUM.getInt(DLL_SP_NUMBER, 0);
	}
	private boolean load_tvList() {

		if (mBTSupportTVList == null){
			mBTSupportTVList = new ArrayList<BlueToothSupportTV>();
		}
		// List position i always holds preference file i, and isContainTVInfo returns that
		// position as an index for addDevice.
		for (int i = 0; i< numOfList;i++)
		{
			mBTSupportTVList.add(getTVInfoByIndex(i));
			WLog.d(LOG_TAG, "Saved("+ i +") :" +mBTSupportTVList.get(i).getTvName());
		}
		
		return true;
	}

	public BlueToothSupportTV getTVInfoByIndex(int index) {
		
		setTvListPref(index);
		
		// Missing keys come back as empty strings, never null.
		return new BlueToothSupportTV(
				mSharedPreferences_LIST.getString(DLL_SP_NAME, ""), 
				mSharedPreferences_LIST.getString(DLL_SP_WIFI_MAC, ""),
				mSharedPreferences_LIST.getString(DLL_SP_BT_MAC, ""));
	}

	public boolean setNumOfList(int number) {
		
		
		// commit writes to disk before returning, and the field is updated only afterwards.
		mSharedPreferencesEditor_NUM.putInt(DLL_SP_NUMBER, number);
		mSharedPreferencesEditor_NUM.commit();
		numOfList = number;
		
		return true;
	}
	public int getNumOfList() {
		
		return numOfList;
	}

	public boolean addDevice(BlueToothSupportTV btSupportTV) {
		
		// Entries are matched only by Wi-Fi MAC, ignoring case.
		int indexUpdate = isContainTVInfo(btSupportTV.getWifiMacAddr());
		
		if(indexUpdate<0){
			WLog.d(LOG_TAG, "add Saved BT_TVInfo");
			
			// A new entry goes at the index equal to the current count: with 2 saved it writes
			// "BT_CONTROLLER2", and the count becomes 3.
			setTvListPref(numOfList);
			mSharedPreferencesEditor_LIST.putString(DLL_SP_NAME, btSupportTV.getTvName());
			mSharedPreferencesEditor_LIST.putString(DLL_SP_WIFI_MAC, btSupportTV.getWifiMacAddr());
			mSharedPreferencesEditor_LIST.putString(DLL_SP_BT_MAC, btSupportTV.getBtMacAddr());
			mSharedPreferencesEditor_LIST.commit();

			mBTSupportTVList.add(btSupportTV);
			// ++numOfList already raises the field, and setNumOfList stores that same value again
			// and persists it.
			setNumOfList(++numOfList);
			
		}else{
			WLog.d(LOG_TAG, "update Saved BT_TVInfo ("+ indexUpdate+")");
			// Only the name and Bluetooth MAC are rewritten here, because the stored Wi-Fi MAC
			// already matches.
			setTvListPref(indexUpdate);

			mSharedPreferencesEditor_LIST.putString(DLL_SP_NAME, btSupportTV.getTvName());
			mSharedPreferencesEditor_LIST.putString(DLL_SP_BT_MAC, btSupportTV.getBtMacAddr());
			mSharedPreferencesEditor_LIST.commit();
			
		}
		
		
		return true;
	}

	/**
	 * Returns the first matching index, or -1 when nothing matches or wifiMacAddr is null. It
	 * scans up to numOfList, so the list size must equal the count.
	 */
	public int isContainTVInfo(String wifiMacAddr) {
		int retIndex = -1;
		
		for (int i = 0; i < numOfList; i++) {
			if(mBTSupportTVList.get(i).getWifiMacAddr().equalsIgnoreCase(wifiMacAddr))
			{
				retIndex = i;
				break;
			}
		}
		
		return retIndex;
	}
	
}
