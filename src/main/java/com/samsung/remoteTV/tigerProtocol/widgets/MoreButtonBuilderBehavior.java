/*
 * Inflates one source-list row, fills its title, description, icon and reorder mark from a
 * SourceItem, and appends it to the given container. Taps on the row, and on an optional extra
 * button, send action strings through the IActionProvider. Draw is the single entry point, and
 * each call builds a fresh row. The action strings are stored as tags on the views, and the click
 * listeners read them back from the tapped view. Layout rules on the inflated child views are
 * changed before the row is added.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.smartview.R;

public class MoreButtonBuilderBehavior implements WidgetBuilderBehavior {

	@Override
	public void Draw(SourceItem currentItem, ViewGroup contentHolder, Context context, IActionProvider actionProvider) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// With a null parent, the root's layout attributes from the file are not applied;
		// contentHolder.addView later gives the row default params for that container.
		View imageDesc = inflater.inflate(R.layout.source_list_item, null);
		final IActionProvider actionProviderFinal = actionProvider;

		// The reorder mark always gets the item identifier and mode tags, so code reading those
		// tags can tell rows apart. Only reorderSource makes the mark visible, reorderTarget only
		// tags it, and a null mode stores a null key_mode tag.
		if(! (currentItem.getMode()==null)){
			ImageView btn = (ImageView)imageDesc.findViewById(R.id.moveableMark);
			if(currentItem.getMode().equalsIgnoreCase("reorderSource"))
			{	
				Drawable d = context.getResources().getDrawable(R.drawable.moveable_mark);
				btn.setImageDrawable(d);
				btn.setTag(R.id.key_identifier, currentItem.getIdentifier());			
				btn.setTag(R.id.key_mode, currentItem.getMode());
				btn.setVisibility(View.VISIBLE);
			}

			if(currentItem.getMode().equalsIgnoreCase("reorderTarget"))
			{		
				btn.setTag(R.id.key_identifier, currentItem.getIdentifier());	
				btn.setTag(R.id.key_mode, currentItem.getMode());

			}
		}
		else 
		{
			ImageView btn = (ImageView)imageDesc.findViewById(R.id.moveableMark);
			btn.setTag(R.id.key_identifier, currentItem.getIdentifier());	
			btn.setTag(R.id.key_mode, null);	
		}

		if (currentItem.getTitle() != null)
		{
			TextView topText = (TextView) imageDesc.findViewById(R.id.toptext); 
			topText.setTextColor(Color.WHITE);
			((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin=21;
			topText.setPadding(5, 0, 0, 0);
			topText.setTypeface(null, Typeface.BOLD);
			if(! (currentItem.getMode()==null)){
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			if(! (currentItem.getOnTrue()==null)){
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.morebutton);
			}
			String text = currentItem.getTitle();
			if(currentItem.get_linebreakTitle() != null &&  currentItem.get_linebreakTitle().equalsIgnoreCase("wrap")){
				topText.setSingleLine(false);
				topText.setEllipsize(null);
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin=10;
			} else if (text.contains("\n")){
				// Worked example: "Ch 1\nHD\nLive" has newlines at index 4 and 7, so lineCount is
				// 2 and setLines(3) reserves three lines.
				int len = text.length();
				char searchedChar = '\n';
				int lineCount = 0;
				topText.setSingleLine(false);
				for (int i = 0; i < len; i++) {
					if (text.charAt(i) == searchedChar) {
						lineCount++;
					}
				}
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin=10;
				topText.setLines(lineCount+1);
			}
			topText.setText(currentItem.getTitle());
		}

		if (currentItem.getDescription() != null)
		{
			TextView bottomText = (TextView) imageDesc.findViewById(R.id.bottomtext);
			bottomText.setPadding(5, 0, 0, 0);
			if(! (currentItem.getMode()==null)){
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			if(! (currentItem.getOnTrue()==null)){
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.morebutton);
			}
			String text = currentItem.getDescription();
			// A wrapping or multi-line description top-aligns the row. The title margin drops to
			// 10, the description wraps its content, and the icon column moves from vertical
			// centering to the top edge with a 20 pixel margin. The title view is changed even
			// when the item has no title.
			if(currentItem.get_linebreakDescription() != null &&  currentItem.get_linebreakDescription().equalsIgnoreCase("wrap")){
				bottomText.setSingleLine(false);
				bottomText.setEllipsize(null);
				TextView topText;
				topText = (TextView)imageDesc.findViewById(R.id.toptext);
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin=10;
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin=0;
				bottomText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				LinearLayout iconLayout = (LinearLayout)imageDesc.findViewById(R.id.iconLayout);
				iconLayout.setGravity(Gravity.TOP);
				((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
				((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
				((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).topMargin=20;	
				LinearLayout iconBorderLayout = (LinearLayout)imageDesc.findViewById(R.id.iconBorderLayout);
				iconBorderLayout.setGravity(Gravity.TOP);
			}else if (text.contains("\n")){
				int len = text.length();
				char searchedChar = '\n';
				int lineCount = 0;
				bottomText.setSingleLine(false);
				for (int i = 0; i < len; i++) {
					if (text.charAt(i) == searchedChar) {
						lineCount++;
					}
				}
				bottomText.setLines(lineCount+1);		
				TextView topText = (TextView)imageDesc.findViewById(R.id.toptext);
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin=10;
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin=0;
				bottomText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				LinearLayout iconLayout = (LinearLayout)imageDesc.findViewById(R.id.iconLayout);
				iconLayout.setGravity(Gravity.TOP);
				((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
				((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
				((RelativeLayout.LayoutParams)iconLayout.getLayoutParams()).topMargin=20;	
				LinearLayout iconBorderLayout = (LinearLayout)imageDesc.findViewById(R.id.iconBorderLayout);
				iconBorderLayout.setGravity(Gravity.TOP);
			}
			bottomText.setText(currentItem.getDescription());
		}

		ImageView imgIcon = (ImageView)imageDesc.findViewById(R.id.no_image);

		// Only image values starting with "http" are downloaded into the icon. Other non-null
		// values leave the inflated icon as it is, while a null image hides it so it takes no
		// space.
		if (currentItem.getImage() != null) {
			ImageFromWeb image = ImageFromWeb.getInstance();
			if (currentItem.getImage().startsWith("http")) {
				image.download(currentItem.getImage(), imgIcon);
			}
		}
		else{
			imgIcon.setVisibility(View.GONE);
		}



		if (currentItem.getOnClick() != null) {
			// The action travels in the row's plain tag, which is separate from the keyed tags,
			// and the listener reads it from the clicked view, so each row sends its own action.
			imageDesc.setTag(currentItem.getOnClick());

			imageDesc.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String) v.getTag());
				}
			});
		}

		if (currentItem.getOnTrue() != null) {
			Button morebutton = (Button) imageDesc.findViewById(R.id.morebutton);
			((RelativeLayout.LayoutParams)morebutton.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
			((RelativeLayout.LayoutParams)morebutton.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			// The button shows the onTrue text but sends the onFalse action when tapped.
			morebutton.setTag(currentItem.getOnFalse());
			morebutton.setVisibility(View.VISIBLE);
			morebutton.setText(currentItem.getOnTrue());

			morebutton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String) v.getTag());
				}
			});
		}

		contentHolder.addView(imageDesc);

	}


}
