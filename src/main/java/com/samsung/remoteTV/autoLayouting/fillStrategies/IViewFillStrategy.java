/*
 * Applies one ItemDescription of a model to the view it describes.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public interface IViewFillStrategy {
	void setAttributes(View templateView, ItemDescription itemDescription);
}
