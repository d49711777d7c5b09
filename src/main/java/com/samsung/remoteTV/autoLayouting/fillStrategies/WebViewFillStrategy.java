/*
 * Shows a WebView and loads the string of the first text id into it as HTML, when that id is
 * non-null and non-zero.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.webkit.WebView;

import com.samsung.remoteTV.autoLayouting.ItemDescription;

public class WebViewFillStrategy extends ViewFillStrategy {

	@Override
	public void setAttributes(View templateView, ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);

		if (itemDescription.get_firstTextId() != null && itemDescription.get_firstTextId() != 0) {
			((WebView) templateView).loadDataWithBaseURL(null,
					templateView.getContext().getString(itemDescription.get_firstTextId()), "text/html", "utf-8", null);
		}
	}
}
