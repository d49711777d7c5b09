/*
 * Callbacks for Ivy middleware event groups; MWHandler passes its subscribed implementation
 * together with each event to DualTVUtil.getPTEvent.
 */
package com.samsung.dualTV.control;

import com.sec.android.jni.met.ivy.PTEvent;

public interface MWEventListener {
	public void onIVYTVConnection(PTEvent mEvent);
	public void onIVYTVView(PTEvent mEvent);
	public void onIVYPlayer(PTEvent mEvent);
	public void onIVYInterativeUI(PTEvent mEvent);
	public void onIVY();
	public void onIVYKeyboard(PTEvent mEvent);

	
	public void onIVYAyncActionResult(PTEvent mEvent);
}
