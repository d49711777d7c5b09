/*
 * Shows a SeekBar; the first image id becomes its progress drawable and the second its thumb, each
 * only when non-null and non-zero.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.SeekBar;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public class SeekBarFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		SeekBar seekBar = (SeekBar) templateView;
		if (itemDescription.get_firstImageId() != null && itemDescription.get_firstImageId() != 0) {
			seekBar.setProgressDrawable(seekBar.getResources().getDrawable(itemDescription.get_firstImageId()));
		}
		if (itemDescription.get_secondImageId() != null && itemDescription.get_secondImageId() != 0) {
			seekBar.setThumb(seekBar.getResources().getDrawable(itemDescription.get_secondImageId()));
		}
	}
}
