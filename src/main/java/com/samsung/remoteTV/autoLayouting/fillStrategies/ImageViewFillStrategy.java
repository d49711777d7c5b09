/*
 * Shows an ImageView and sets its image from the first image id and its background from the
 * second, each only when it is non-null and non-zero. No command or listener is attached.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.ImageView;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public class ImageViewFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View tempateView, ItemDescription itemDescription) {
        tempateView.setVisibility(View.VISIBLE);

        if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
        ((ImageView) tempateView).setImageResource(itemDescription.get_firstImageId());
        }
        if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId() != 0) {
        tempateView.setBackgroundResource(itemDescription.get_secondImageId());
        }

	}

}
