/*
 * Keeps one shared DualManager that tracks whether this device can act as a dual TV and drives the
 * HDCP receiver and Ivy middleware lifecycle. startHdcp sets bDualTV, and endHdcp, InitializeIvyMW
 * and DeInitializeIvyMW all do nothing unless it is true, so startHdcp must run first. bInitialize
 * keeps middleware init and de-init paired. Every method is a no-op when Build.VERSION.SDK_INT is
 * 7 or lower, and exceptions are swallowed.
 */
package com.samsung.dualTV.control;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.samsung.dualTV.DualTVMain;
import com.samsung.dualTV.util.Logger;
import com.sec.android.jni.hdcp.HdcpAKE;
import com.sec.android.jni.met.ivy.ICIvyManager;

public class DualManager {
	
	private static DualManager manager;
	private Context ctx;
	private HdcpAKE mHdcp;
	private boolean bInitialize;
	String ClassName = "DualManager";
	
	private boolean bDualTV = false;
	
	/**
	 * Creates the instance lazily on first call and returns the same object afterwards.
	 */
	public static DualManager getInstance() {
		if(manager == null) {
			manager = new DualManager();
		} 
		return manager;
	}
	
	public boolean isDualTV() {
		return bDualTV;
	}

	public void startHdcp(Context _ctx) {
		Logger.e(ClassName, " :: startHdcp");
		
		
		if(Build.VERSION.SDK_INT > 7) {
			ctx = _ctx;
			try {
				
				mHdcp = new HdcpAKE();
				// A return of 0 is the only outcome that enables dual TV; any other code or an
				// exception leaves bDualTV false.
				int _ret = mHdcp.startReceiver(ctx);
				if(_ret == 0) {
					bDualTV = true;
				} else {
					bDualTV = false;
				}
				
			} catch(Exception e) {
				bDualTV = false;
			}
		}
	}
	
	public void endHdcp() {
		Logger.e(ClassName, " :: endHdcp");
		
		if(Build.VERSION.SDK_INT > 7) {

			try {
				if(bDualTV == true) {
					mHdcp.stopReceiver();
				}
			} catch(Exception e) {
			}
		}
	}
	
	public void InitializeIvyMW() {
		Logger.e(ClassName, " :: InitializeIvyMW :: bDualTV ["+bDualTV+"] bInitialize ["+bInitialize+"]");
		if(Build.VERSION.SDK_INT > 7) {
			
			try {
				if(bDualTV == true) {
					if(bInitialize != true) {
						ICIvyManager.InitializeIvyMW();
						bInitialize = true;
					}
				}
			} catch(Exception e) {
			}
		}
	}
	
	public void DeInitializeIvyMW() {
		Logger.e(ClassName, " :: DeInitializeIvyMW :: bDualTV ["+bDualTV+"] bInitialize ["+bInitialize+"]");
		if(Build.VERSION.SDK_INT > 7) {
			
			try {
				
				if(bDualTV == true) {
					if(bInitialize == true) {
						ICIvyManager.DeInitializeIvyMW();
						bInitialize = false;
					}
				}
			} catch(Exception e) {
				
			}
		}
	}
	
	/**
	 * Uses the passed context rather than the one stored by startHdcp, so it works even if
	 * startHdcp was never called.
	 */
	public void startDualTV(Context ctx) {
		Logger.e(ClassName, " :: startDualTV :: bDualTV ["+bDualTV+"] bInitialize ["+bInitialize+"]");
		
		if(Build.VERSION.SDK_INT > 7) {
			try {
				Intent intent = new Intent(ctx, DualTVMain.class);
				ctx.startActivity(intent);
			} catch(Exception e) {
				e.printStackTrace();
			}
			
		}
	}
	

}
