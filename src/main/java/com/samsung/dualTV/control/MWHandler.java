/*
 * Receives middleware events and passes each one, together with the single subscribed listener, to
 * DualTVUtil.getPTEvent. A new subscribe replaces the previous listener, and unsubscribe sets it
 * to null, which is then passed through as is.
 */
package com.samsung.dualTV.control;

import com.sec.android.jni.met.ivy.PCHandler;
import com.sec.android.jni.met.ivy.PTEvent;

import java.util.ArrayList;

public class MWHandler extends PCHandler{
	String ClassName = "MWHandler";
	
	private MWEventListener onTestEventListener;
	private ArrayList<PTEvent> mPTEventArrayList = new ArrayList<PTEvent>();
	
	
	/*
	 * MWEventListener Subscribe
	 */
	public void subscribeTestEventListener(MWEventListener listener) {
		this.onTestEventListener = listener;
	}
	
	/*
	 * MWEventListener Unsubscribe
	 */
	public void unsubscribeTestEventListener() {
		this.onTestEventListener = null;
	}
	
	@Override
	public void OnEvent(PTEvent event) {
		try{
			// The lock is held while the whole queue drains, so concurrent OnEvent calls wait and
			// events are handled one at a time in arrival order, with a 1 ms pause between each.
			synchronized (mPTEventArrayList) {
				mPTEventArrayList.add(event);
				
				while(mPTEventArrayList.size() > 0) {
					// Removal happens before dispatch, so if dispatch throws, the event is dropped
					// and the events queued behind it are dispatched on the next OnEvent call.
					PTEvent mEvent = mPTEventArrayList.remove(0);
					DualTVUtil.getPTEvent(onTestEventListener, mEvent);
					Thread.sleep(1);
				}
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
}
