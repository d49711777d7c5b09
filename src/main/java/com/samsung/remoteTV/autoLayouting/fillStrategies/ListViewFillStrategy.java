/*
 * Shows a ListView and, when the description names a string array and a row layout, fills it with
 * an adapter over that array.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public class ListViewFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		Integer arrayResId = itemDescription.getAdapterTextArrayResId();
		Integer viewResId = itemDescription.getAdapterTextViewResId();
		if (arrayResId != null && arrayResId != 0 && viewResId != null && viewResId != 0) {
			((ListView) templateView).setAdapter(ArrayAdapter.createFromResource(
					templateView.getContext(), arrayResId, viewResId));
		}
	}
}
