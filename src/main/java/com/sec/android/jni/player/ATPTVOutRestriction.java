/*
 * Wraps a single TVOutRestriction behind a process-wide instance and forwards cable, suspend,
 * resume and lifecycle calls to it. The cable, suspend and resume calls are serialized on this
 * object.
 */
package com.sec.android.jni.player;

import android.content.Context;
import android.util.Log;

import com.sec.android.app.atp.hdmi.TVOutRestriction;

public class ATPTVOutRestriction {
    final static String DBGTAG = "[ATPTVOutRestriction] ";
    /**
     * Shared by every caller of getInstance and created on first use.
     */
    static ATPTVOutRestriction mATPTVOutRestrictionInstance = null;
    TVOutRestriction mTVOutRestrictionInstance = null;

    boolean isTVOutDisabled = false;

    public ATPTVOutRestriction(Context ctx) {
        mTVOutRestrictionInstance = new TVOutRestriction(ctx);
    }

    /**
     * The context is only used on the first call; later calls return the existing instance and
     * ignore ctx.
     */
    public static synchronized ATPTVOutRestriction getInstance(Context ctx) {
        if (mATPTVOutRestrictionInstance == null)
            mATPTVOutRestrictionInstance = new ATPTVOutRestriction(ctx);

        return mATPTVOutRestrictionInstance;
    }

    public synchronized void setCablePlugged(boolean status) {
        mTVOutRestrictionInstance.setCablePlugged(status);
    }

    public synchronized void suspendTvOut() {
        Log.d(DBGTAG, "suspendTvOut() - Tv OUT suspend!!!");
        mTVOutRestrictionInstance.suspendTvOut();

    }

    public synchronized void resumeTvOut() {
        Log.d(DBGTAG, "resumeTvOut() - Tv OUT Resume!!!");
        mTVOutRestrictionInstance.resumeTvOut();
    }

    /**
     * Unlike the cable and suspend/resume calls, create and finish are not synchronized.
     */
    public void create() {
        mTVOutRestrictionInstance.create();
    }

    public void finish() {
        mTVOutRestrictionInstance.finish();
    }
}
