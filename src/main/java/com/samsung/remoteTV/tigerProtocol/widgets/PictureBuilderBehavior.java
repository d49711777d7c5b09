/*
 * Builds a vertically stacked, centered block with an optional title above an optional web image.
 * Tapping the image sends the item's onClick action, and the block is appended to the container.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;

public class PictureBuilderBehavior implements WidgetBuilderBehavior
{
    private final String  port = "55001";
    
    @Override
	public void Draw(SourceItem currentItem, ViewGroup contentHolder, Context context, IActionProvider actionProvider)
	{
		ImageView imgIcon = new ImageView(context);
		final IActionProvider actionProviderFinal = actionProvider;
		LinearLayout pictureHolder = new LinearLayout(context);
		pictureHolder.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, 
				LayoutParams.WRAP_CONTENT));
		pictureHolder.setGravity(Gravity.CENTER);
		pictureHolder.setOrientation(LinearLayout.VERTICAL);
		pictureHolder.setClickable(true);

		//Add TextView
		if(currentItem.getTitle() != null)
		{
			TextView topText = new TextView(context);
			topText.setText(currentItem.getTitle());
			topText.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT));
			pictureHolder.addView(topText);
		}

        

        //Add ImageView
		if(currentItem.getImage() != null)
		{
			imgIcon.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
			// Adjusting the view bounds lets the full-width image take a height that keeps its
			// aspect ratio.
			imgIcon.setAdjustViewBounds(true);
			
			ImageFromWeb image = ImageFromWeb.getInstance();
			// Only values starting with "http" are downloaded; the image view is added either way
			// and otherwise stays empty.
			if (currentItem.getImage().startsWith("http")){
				image.download(currentItem.getImage(), imgIcon);
			}
			pictureHolder.addView(imgIcon);
		}

		if(currentItem.getOnClick()!= null) {
			// The listener is on the image, not on the holder, so taps on the title send nothing.
			imgIcon.setTag(currentItem.getOnClick());

			imgIcon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
	                actionProviderFinal.sendAction((String)v.getTag());
				}
			});
		}

		contentHolder.addView(pictureHolder);
	}
}
