/*
 * Builds a horizontal gray strip of clickable album thumbnails from a SourceItem and appends it to
 * the given holder. Each entry of the item's multiTitles list yields a white-framed 150x120 image.
 * Titles beginning with "http" are fetched into it through the shared ImageFromWeb instance; other
 * titles keep the placeholder drawable. The multiUrls entry at the same index is the action a tap
 * sends through the action provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class AlbumBuilderBehavior implements WidgetBuilderBehavior
{

	@Override
	public void Draw(SourceItem item, ViewGroup holder, Context context, final IActionProvider actionProvider)
	{
		final IActionProvider	actionProviderFinal	= actionProvider;
		LinearLayout			albumHolder			= new LinearLayout(context);

		albumHolder.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		albumHolder.setBackgroundColor(Color.GRAY);
		albumHolder.setPadding(10, 5, 10, 5);
		albumHolder.setGravity(Gravity.CENTER);

		// multiTitles drives the count, so multiUrls must hold at least as many entries for the
		// get(i) below.
		for (int i = 0; i < item.get_multiTitles().size(); i++)
		{
			// Album item container
			RelativeLayout imageWrapper = new RelativeLayout(context);

			// Delimeter
			RelativeLayout imageDelim = new RelativeLayout(context);
			// A 5-pixel gray spacer placed between thumbnails; it matches the strip's background,
			// so it reads as a gap.
			imageDelim.setLayoutParams(new RelativeLayout.LayoutParams(5, 120));

			// Image holder

			imageWrapper.setLayoutParams(new RelativeLayout.LayoutParams(150, 120));
			((RelativeLayout.LayoutParams) imageWrapper.getLayoutParams()).rightMargin = 5;

			imageDelim.setBackgroundColor(Color.GRAY);
			imageWrapper.setBackgroundColor(Color.WHITE);
			imageWrapper.setPadding(1, 1, 1, 1);

			final ImageView imgIcon = new ImageView(context);
			imgIcon.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			imgIcon.setBackgroundResource(R.drawable.no_image);
			imgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
			imageWrapper.addView(imgIcon);

			ImageFromWeb image = ImageFromWeb.getInstance();
			if (item.get_multiTitles().get(i).startsWith("http")) image.download(item.get_multiTitles().get(i), imgIcon);
			// The click action travels in the view tag, so the listener reads it back from the
			// clicked view rather than from the loop index.
			imgIcon.setTag(item.get_multiUrls().get(i));
			imgIcon.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					String action = (String) v.getTag();
					if (action != null) actionProviderFinal.sendAction(action);
				}
			});

			albumHolder.addView(imageWrapper);
			// Spacers go only between thumbnails: three titles give wrapper, spacer, wrapper,
			// spacer, wrapper, which is five children in all.
			if (i != item.get_multiTitles().size() - 1) albumHolder.addView(imageDelim);
		}
		holder.addView(albumHolder);
	}
}
