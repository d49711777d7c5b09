/*
 * Declares a native video player for plain or HDCP streams and routes playback events to a
 * registered DualTVPlayerListener. Callers pass the stream type to setDataSource and control
 * playback through the native methods. The Notify methods log each event and forward it to the
 * listener only when one is set, so events before SetListener are dropped.
 */
package com.sec.android.jni.player;

import android.util.Log;
import android.view.Surface;

public class DualTVPlayer {
    private static final String TAG = "TMI-DualTVPlayer";

    private Surface mSurface = null;
    private DualTVPlayerListener mlistener = null;

    /**
     * Values for the type argument of setDataSource.
     */
    public static final int PLAIN_STREAM = 0;
    public static final int HDCP_STREAM  = 1;

    public native int  setDataSource(String uri, int type);
    public native int  start();
    public native int  stop();
    private native int  setVideoSurface();
    public native void Finalize();
    public native int  Initialize();
    public native void setSWAudioDecoder(boolean yOrn);
    public native int  getVideoWidth();
    public native int  getVideoHeight();
    

    public DualTVPlayer() {
    }

    public void SetListener(DualTVPlayerListener dtvplayerlistener) {
        mlistener = dtvplayerlistener;
    }

    /**
     * The private native overload takes no arguments, so the surface is stored in mSurface before
     * it is called, and its result is returned unchanged.
     */
    public int setVideoSurface(Surface surface) {
        mSurface = surface;
        return setVideoSurface();
    }

    public void StartVideoNotify() {
        Log.d(TAG, "StartVideoNotify");
        if(mlistener != null)
            mlistener.StartVideoNotifyMessage();
    }

    public void EndOfStreamNotify() {
        Log.d(TAG, "EndOfStreamNotify");
        if(mlistener != null)
            mlistener.EndOfStreamNotifyMessage();
    }

    public void HDCPStreamNotify() {
        Log.d(TAG, "HDCPStreamNotify");
        if(mlistener != null)
            mlistener.HDCPStreamNotifyMessage();
    }

    /**
     * The three codes are logged and passed through unchanged.
     */
    public void ErrorNotify(int what, int arg1, int arg2) {
        Log.d(TAG, ">>>>>> ErrorNotifyMessage  " + what + " " + arg1 + " " + arg2);
        if(mlistener != null)
            mlistener.ErrorNotifyMessage(what, arg1, arg2);
    }

}
