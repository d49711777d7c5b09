/*
 * Receives the playback events that DualTVPlayer forwards from the native player.
 */
package com.sec.android.jni.player;

public interface DualTVPlayerListener {
    void StartVideoNotifyMessage();
    void EndOfStreamNotifyMessage();
    void HDCPStreamNotifyMessage();
    void ErrorNotifyMessage(int what, int arg1, int arg2);
}
