/*
 * Builds a list row with an image for a source item from the source_list_item layout, fills it and
 * appends it to the holder. The row's reorder handle gets the moveable_mark drawable and is tagged
 * with the identifier and mode as for plain rows. Title and description are styled; multi-line
 * text shifts the icon block to the top of the row. The main image and any extra icons are fetched
 * through ImageFromWeb, and a click sends the item's onClick command through the action provider.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.RemoteController;
import com.samsung.remoteTV.tigerProtocol.URLHelper;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class IconDescBuilderBehavior implements WidgetBuilderBehavior
{
	@Override
	public void Draw(SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider)
	{
		final IActionProvider actionProviderFinal;
		// This port is used only to build the server URL for main images that do not start with
		// "http".
		String port = "55001"; // CURRENT PORT

		LayoutInflater inflater = LayoutInflater.from(context);
		View imageDesc = inflater.inflate(R.layout.source_list_item, null);
		actionProviderFinal = actionProvider;

		if(sourceItem.getMode() != null)
		{
			ImageView btn = (ImageView) imageDesc.findViewById(R.id.moveableMark);
			
			if(sourceItem.getMode().equalsIgnoreCase("reorderSource"))
			{
				Drawable drawable = context.getResources().getDrawable(R.drawable.moveable_mark);
				btn.setImageDrawable(drawable);
				btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				btn.setTag(R.id.key_mode, sourceItem.getMode());
				btn.setVisibility(View.VISIBLE);
			}
			if(sourceItem.getMode().equalsIgnoreCase("reorderTarget"))
			{
				btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				btn.setTag(R.id.key_mode, sourceItem.getMode());
			}
		}
		else
		{
			ImageView btn = (ImageView) imageDesc.findViewById(R.id.moveableMark);
			btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
			btn.setTag(R.id.key_mode, null);
		}
		
		String string;
		
		if (sourceItem.getTitle() != null)
		{
			TextView topText = (TextView) imageDesc.findViewById(R.id.toptext);

			RelativeLayout.LayoutParams topLayout = (RelativeLayout.LayoutParams) topText.getLayoutParams();
			// A single-line title gets a top margin of 23; the wrap and newline branches lower it
			// to 10.
			topLayout.topMargin = 23;
			topText.setPadding(5, 0, 0, 0);
			topText.setTypeface(null, Typeface.BOLD);
			topText.setTextColor(Color.WHITE);
			
			// Both checks add LEFT_OF, and the second replaces the first, so with a mode set the
			// title ends up left of iconHolder.
			if(sourceItem.getMode() != null)
			{
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			if(sourceItem.getMode() != null)
			{
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.iconHolder);
			}
			
			string = sourceItem.getTitle();
			
			if(sourceItem.get_linebreakTitle() != null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap"))
			{
            	topText.setSingleLine(false);
            	topText.setEllipsize(null);
            	((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
			}
			else if (string.contains("\n"))
            {
            	int len = string.length();
            	int counter = 0;
            	
            	topText.setSingleLine(false);
            	
            	// For "A\nB" the newline at index 1 gives counter 1, so the view gets 2 lines. A
            	// newline at index 0 is counted too.
            	for(int i = 0; i < len;i++)
            	{
            		if(string.charAt(i) == '\n')
            			counter++;
            	}
            	
            	topText.setLines(counter + 1);
            	((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
            }
			
			topText.setText(sourceItem.getTitle());
		}
		if (sourceItem.getDescription() != null)
		{
			TextView bottomText = (TextView) imageDesc.findViewById(R.id.bottomtext);

			((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 10;
			bottomText.setPadding(5, 0, 0, 0);
			
			
			if(sourceItem.getMode() != null)
			{
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			
			string = sourceItem.getDescription();
			// Multi-line descriptions reset both text margins and move the icon block to the
			// parent's top with a margin of 20. Clearing CENTER_VERTICAL is needed for
			// ALIGN_PARENT_TOP to take effect.
			if(sourceItem.get_linebreakDescription() != null && sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap"))
			{
            	bottomText.setSingleLine(false);
            	bottomText.setEllipsize(null);
            	TextView topText = (TextView) imageDesc.findViewById(R.id.toptext);
            	((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
            	((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 0;
            	bottomText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            	LinearLayout iconLayout = (LinearLayout) imageDesc.findViewById(R.id.iconLayout);
            	
            	iconLayout.setGravity(Gravity.TOP);
            	((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            	((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
            	((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).topMargin = 20;
                
				LinearLayout iconBorderLayout = (LinearLayout) imageDesc.findViewById(R.id.iconBorderLayout);
				iconBorderLayout.setGravity(Gravity.TOP);
			}
			else if (string.contains("\n"))
            {
            	int len = string.length();
            	int counter = 0;
            	bottomText.setSingleLine(false);
            	for(int i = 0; i < len;i++)
            	{
            		if(string.charAt(i) == '\n')
            			counter++;
            	}
            	bottomText.setLines(counter + 1);
            	TextView topText = (TextView) imageDesc.findViewById(R.id.toptext);
            	((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
            	((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 0;
            	bottomText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            	
            	LinearLayout iconLayout = (LinearLayout) imageDesc.findViewById(R.id.iconLayout);
            	iconLayout.setGravity(Gravity.TOP);
            	((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
            	((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
            	((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).topMargin = 20;
        		
				LinearLayout iconBorderLayout = (LinearLayout) imageDesc.findViewById(R.id.iconBorderLayout);
				iconBorderLayout.setGravity(Gravity.TOP);
            }
			
			bottomText.setText(sourceItem.getDescription());
		}
		if (sourceItem.getImage() != null)
		{
			ImageView imgIcon = (ImageView) imageDesc.findViewById(R.id.no_image);
			ImageFromWeb image = ImageFromWeb.getInstance();

			// Any image path not starting with "http" is fetched from the saved server's IP on the
			// port above, after passing through URLHelper.AppentSlashToStart.
			if(sourceItem.getImage().startsWith("http"))
			{
				image.download(sourceItem.getImage(), imgIcon);
			}
			else
			{
				image.download("http://"+ actionProviderFinal.getSavedServerInfo().m_szIP + ":" + port + URLHelper.AppentSlashToStart(sourceItem.getImage()), imgIcon);
			}
		}
		if (sourceItem.getOnClick() != null)
		{
			imageDesc.setTag(sourceItem.getOnClick());
			imageDesc.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					actionProviderFinal.sendAction((String)v.getTag());
				}
			});
		}
		// get_multiTitles must not be null. Each entry becomes a 40-pixel-wide, full-height icon
		// in iconHolder, in list order.
		if (sourceItem.get_multiTitles().size() > 0)
		{
			LinearLayout iconHolder = (LinearLayout) imageDesc.findViewById(R.id.iconHolder);
			iconHolder.setVisibility(View.VISIBLE);
			((RelativeLayout.LayoutParams)iconHolder.getLayoutParams()).topMargin = 5;
			for (String img : sourceItem.get_multiTitles())
			{
				ImageView imgIcon = new ImageView(context);
				ViewGroup.LayoutParams loParams = new ViewGroup.LayoutParams(40, ViewGroup.LayoutParams.MATCH_PARENT);
				imgIcon.setLayoutParams(loParams);
				imgIcon.setLayoutParams(loParams);

				ImageFromWeb image = ImageFromWeb.getInstance();
				
				if(img.startsWith("http"))
				{
					image.download(img, imgIcon);
				}
				else
				{
					// Entries that do not start with "http" require the action provider to be a
					// RemoteController, or this cast fails.
					RemoteController remoteController = (RemoteController)actionProvider;
					image.downloadNative(img, imgIcon, remoteController);
				}
				
				
				iconHolder.addView(imgIcon);
			}
		}

		contentHolder.addView(imageDesc);
	}
}
