/*
 * Shows a TextView, sets its text from the first text id and its background from the first image
 * id, each only when non-null and non-zero.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.TextView;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public class TextViewFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		if (itemDescription.get_firstTextId() != null && itemDescription.get_firstTextId() != 0) {
			((TextView) templateView).setText(itemDescription.get_firstTextId());
		}
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			templateView.setBackgroundResource(itemDescription.get_firstImageId());
		}
	}
}
