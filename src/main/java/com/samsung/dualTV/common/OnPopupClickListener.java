/*
 * Callback that receives the finished AlertPopup and the chosen button index.
 */
package com.samsung.dualTV.common;

public interface OnPopupClickListener {

	public abstract void onClick(AlertPopup v, int pos);
	
}
