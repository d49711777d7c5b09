/*
 * A FrameLayout that tells a listener each time it has been laid out, so that its owner can size
 * what it holds to it.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MyFrameLayout extends FrameLayout {

	public interface OnMyLayoutListener {
		void onMyLayout(boolean changed, int left, int top, int right, int bottom);
	}

	private OnMyLayoutListener _listener;

	public MyFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnMyLayoutListener(OnMyLayoutListener listener) {
		_listener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (_listener != null)
			_listener.onMyLayout(changed, left, top, right, bottom);
	}
}
