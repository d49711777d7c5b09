/*
 * Shows a RelativeLayout and sets its background from the first image id when
 * that id is non-null and non-zero.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public class RelativeLayoutFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			templateView.setBackgroundResource(itemDescription.get_firstImageId());
		}
	}
}
