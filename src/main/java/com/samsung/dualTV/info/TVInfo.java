/*
 * Keeps a list of TVs found through the ICIvyManager factory and answers whether a paired TV is
 * connected. searchTVList starts a search and only logs how many results came back. responseTVList
 * fetches the discovered list, copies it into ivyTVList while holding that list's lock, and then
 * sets bTVListAvailable. reset clears the list and drops the reference, so getTVList returns null
 * after reset.
 */
package com.samsung.dualTV.info;

import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.met.ivy.ICIvyError;
import com.sec.android.jni.met.ivy.ICIvyManager;
import com.sec.android.jni.met.ivy.ICTVList;
import com.sec.android.jni.met.ivy.IvyTV;

import java.util.ArrayList;
import java.util.Vector;

public class TVInfo {
    String ClassName = "[TVInfo]";
    private ArrayList<IvyTV> ivyTVList = null;
    /**
     * Created once in the constructor and handed out by getTV; no method here replaces it.
     */
    private IvyTV ivyTV = null;
    private boolean bTVListAvailable = false;
    private boolean bTVConnect = false;
    
    public TVInfo(){
        ivyTVList = new ArrayList<IvyTV>();
        ivyTV = new IvyTV();
    }
    /**
     * Returns the live list, not a copy; a reader should lock on it as responseTVList does so it
     * never sees a half-refilled list.
     */
    public ArrayList<IvyTV> getTVList() { return ivyTVList; }
    public IvyTV getTV() { return ivyTV; }

	/**
	 * The finally block nulls the list even when clear throws, so the reference is gone in every
	 * case.
	 */
	public void reset() {
		bTVListAvailable = false;
        try { 
        	ivyTVList.clear();
        } catch(Exception e) { e.printStackTrace(); }
        finally { ivyTVList = null; }
	}
    
    public void searchTVList() {
        Logger.v(ClassName," :: searchTVList");
        
        Vector pOutputTVList = new Vector();
        ICIvyError pError = new ICIvyError();
        
        bTVListAvailable = false;
        
        // The found TVs land in a local Vector that is then dropped; only its size reaches the
        // log, and bTVListAvailable stays false.
        if(ICIvyManager.GetIvyFactory().GetTVList().GetSearchTVList( pOutputTVList, pError ) ) {
               Logger.w(ClassName," :: searchTVList :: GetSearchTVList :: true :: " +pOutputTVList.size()  );
        } 
        else { 
            Logger.w(ClassName," :: searchTVList :: GetSearchTVList :: false"); 
        }
             
    }
    
    public void responseTVList() {
        Logger.v(ClassName," :: responseTVList");
        
        Vector pOutputTVList = new Vector();
        ICIvyError pError = new ICIvyError();
        
        bTVListAvailable = false;
        
        if(ICIvyManager.GetIvyFactory().GetTVList().GetDiscoveredTVList( pOutputTVList, pError ) ) {
            Logger.w(ClassName," :: responseTVList :: GetDiscoveredTVList :: true :: " +pOutputTVList.size());
            
            // Clearing and refilling under one lock means a reader holding the same lock sees
            // either the whole old list or the whole new one.
            if (ivyTVList == null) {
                ivyTVList = new ArrayList<IvyTV>();
            }
            synchronized (ivyTVList) {
                ivyTVList.clear();
                for(int i = 0; i < pOutputTVList.size(); i++) {
                    // Each element is cast to IvyTV; any other type throws ClassCastException and
                    // leaves the list partly filled.
                    IvyTV mInfo = (IvyTV)pOutputTVList.get(i);
                    ivyTVList.add(mInfo);
                }
                bTVListAvailable = true;
            }
        } 
        else { 
            Logger.w(ClassName," :: responseTVList :: GetDiscoveredTVList :: false"); 
        }
             
    }
    
    public boolean isConnectedTVList() {
        boolean bConnected = false;
        
        Logger.v(ClassName," :: IsConnected");
        
        ICIvyError pError = new ICIvyError();
        
        ICTVList pTVList = ICIvyManager.GetIvyFactory().GetTVList();
        // Asked afresh on every call; the answer is not kept in bTVConnect or any other field.
        if(pTVList.IsPairedTVConnected(pError)) {
            Logger.d(ClassName," :: IsConnected :: true");
            bConnected = true;
        } else {
            Logger.d(ClassName," :: IsConnected :: false");
            bConnected = false;
        }

        return bConnected;
    }
    
}
