/*
 * Renders the item's title list as a drop-down and sends the chosen option's action through the
 * action provider, as RadiobuttonBuilderBehavior does with buttons. The option at getDefault() is
 * selected at first without sending anything; only later choices send their actions.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

import java.util.ArrayList;

public class ComboboxBuilderBehaior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider) {

		final ArrayList<String> urls = sourceItem.get_multiUrls();
		if (sourceItem.get_multiTitles().size() == 0)
			return;

		Spinner spinner = new Spinner(context);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_with_icon_item, sourceItem.get_multiTitles());
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_with_icon);
		spinner.setAdapter(adapter);
		spinner.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		final int defaultPosition = sourceItem.getDefault() < adapter.getCount() ? sourceItem.getDefault() : 0;
		spinner.setSelection(defaultPosition, false);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// The spinner reports its starting selection once; that report sends nothing.
			private int _lastPosition = defaultPosition;

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != _lastPosition && position < urls.size())
					actionProvider.sendAction(urls.get(position));
				_lastPosition = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		contentHolder.addView(spinner);
	}
}
