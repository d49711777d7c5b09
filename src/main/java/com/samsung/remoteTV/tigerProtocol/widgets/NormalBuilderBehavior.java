/*
 * Inflates a title-only source-list row with an optional details icon, reorder mark and selection
 * checkbox, and turns taps into action strings sent through the IActionProvider. For selectable
 * items, the row's key_select tag holds the command its next tap will send: "select?id=" or
 * "unselect?id=" plus the identifier. The click handler flips that tag and the checkbox together.
 * In single-select mode the rows must sit in a Reorder container, whose selected-item flag records
 * whether any row is currently selected.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.remoteTV.view.controls.Reorder;
import com.samsung.smartview.R;

public class NormalBuilderBehavior implements WidgetBuilderBehavior {
	/**
	 * Set by each Draw call whose item has a select mode, and read by every row's listener when
	 * tapped. So all rows drawn by one instance use the mode of the latest such item.
	 */
	private boolean _isMultiSelected;
	@Override
	public void Draw(final SourceItem sourceItem, final ViewGroup contentHolder, final Context context, IActionProvider actionProvider) {
		final LayoutInflater inflater = LayoutInflater.from(context);
		View normal = inflater.inflate(R.layout.source_list_item, null);
		final IActionProvider actionProviderFinal = actionProvider;
		
		final CheckBox checkBox = (CheckBox) normal.findViewById(R.id.checkLayout);
		// The checkbox only displays state; making it unclickable lets taps reach the row, whose
		// listener sets the checked state.
		checkBox.setClickable(false);
		
		if (sourceItem.getOnTrue() != null) {
			ImageView imgDetails = (ImageView) normal.findViewById(R.id.detailsIcon);
			// The details icon sends the onTrue action from its own tag, separately from the row's
			// tap action.
			imgDetails.setTag(sourceItem.getOnTrue());
			imgDetails.setVisibility(View.VISIBLE);
			imgDetails.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					actionProviderFinal.sendAction((String) v.getTag());
				}
			});

		}

		// The reorder mark always carries the identifier and mode tags; only reorderSource makes
		// it visible, and a null mode stores a null key_mode tag.
		if ((sourceItem.getMode() != null)) {
			ImageView btn = (ImageView) normal.findViewById(R.id.moveableMark);
			if (sourceItem.getMode().equalsIgnoreCase("reorderSource")) {
				btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				btn.setTag(R.id.key_mode, sourceItem.getMode());
				btn.setVisibility(View.VISIBLE);
			}

			if (sourceItem.getMode().equalsIgnoreCase("reorderTarget")) {
				btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
				btn.setTag(R.id.key_mode, sourceItem.getMode());
			}
		} else {
			ImageView btn = (ImageView) normal.findViewById(R.id.moveableMark);
			btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
			btn.setTag(R.id.key_mode, null);
		}

		if (sourceItem.getTitle() != null) {
			TextView topText = (TextView) normal.findViewById(R.id.toptext);
			TextView bottomText = (TextView) normal
					.findViewById(R.id.bottomtext);
			bottomText.setVisibility(View.GONE);

			// The bottom text is hidden, so the title is centered vertically with 25 pixels of
			// padding above and below to keep the row height.
			topText.setPadding(0, 25, 0, 25);
			((RelativeLayout.LayoutParams) topText.getLayoutParams())
					.addRule(RelativeLayout.CENTER_VERTICAL);

			topText.setTextColor(Color.WHITE);
			((RelativeLayout.LayoutParams) topText.getLayoutParams())
					.setMargins(3, 0, 0, 0);
			topText.setTypeface(null, Typeface.BOLD);

			if (!(sourceItem.getOnTrue() == null)) {
				((RelativeLayout.LayoutParams) topText.getLayoutParams())
						.addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
			}
			if (!(sourceItem.getMode() == null)) {
				((RelativeLayout.LayoutParams) topText.getLayoutParams())
						.addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			String text = sourceItem.getTitle();
			
			if (sourceItem.get_linebreakTitle() != null
					&& sourceItem.get_linebreakTitle()
							.equalsIgnoreCase("wrap")) {
				topText.setSingleLine(false);
				topText.setEllipsize(null);
			} else if (text.contains("\n")){
				// Example: "A\nB" has one newline, so the title gets two lines.
				int len = text.length();
				char searchedChar = '\n';
				int lineCount = 0;
				topText.setSingleLine(false);
				for (int i = 0; i < len; i++) {
					if (text.charAt(i) == searchedChar) {
						lineCount++;
					}
				}
				topText.setLines(lineCount+1);
			}
			topText.setText(sourceItem.getTitle());
		}

		LinearLayout iconLayout = (LinearLayout) normal
				.findViewById(R.id.iconLayout);
		// The icon column is always hidden for this row type.
		iconLayout.setVisibility(View.GONE);

		// The row carries its identifier so the listener can rebuild the select and unselect
		// commands from the tapped view.
		normal.setTag(R.id.key_identifier, sourceItem.getIdentifier());

		if (sourceItem.get_select() != null) {
			checkBox.setVisibility(View.VISIBLE);
			// Example: identifier 7 gives "select?id=7" and "unselect?id=7". A selected item
			// stores the unselect command, because that is what its next tap must send.
			final String strSelected = "select?id=" + sourceItem.getIdentifier();
			final String strUnselected = "unselect?id=" + sourceItem.getIdentifier();
			
			if (sourceItem.get_select().equalsIgnoreCase("single")) {
				_isMultiSelected = false;
				if(sourceItem.get_selected()){
					((Reorder)contentHolder).setSelectedItem(true);
				}
			}
			
			if(sourceItem.get_select().equalsIgnoreCase("multi")){
				_isMultiSelected = true;
			}

			if (sourceItem.get_selected()) {
				normal.setTag(R.id.key_select, strUnselected);
				checkBox.setChecked(true);
			}

			else {
				normal.setTag(R.id.key_select, strSelected);
				checkBox.setChecked(false);
			}
		}

		if (sourceItem.getOnClick() != null) {
			normal.setTag(sourceItem.getOnClick());

			normal.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (sourceItem.get_select() != null) {
						final String strSelected = "select?id="
								+ v.getTag(R.id.key_identifier);
						final String strUnselected = "unselect?id="
								+ v.getTag(R.id.key_identifier);
						int size = ((ViewGroup) v.getParent()).getChildCount();

						// Multi mode sends the stored command, then flips the tag and checkbox for
						// this row only, leaving sibling rows untouched.
						if(_isMultiSelected)
						{
								String tag_key_select = (String) v.getTag(R.id.key_select);
								actionProviderFinal.sendAction(tag_key_select);
								if (tag_key_select.equalsIgnoreCase(strSelected)) {
									v.setTag(R.id.key_select,strUnselected);
									checkBox.setChecked(true);
								}else if(tag_key_select.equalsIgnoreCase(strUnselected))
								{
									v.setTag(R.id.key_select,strSelected);
									checkBox.setChecked(false);
								}
						
						}
						else
						{
							if(((Reorder) v.getParent()).hasSelectedItem()){	
								
								View view = new View(v.getContext());

								// find the currently selected sibling
								for(int i=0;i<size;i++){
									view=((Reorder) v.getParent()).getChildAt(i);
									String tag_key_select = (String) view.getTag(R.id.key_select);
									if(tag_key_select!= null && tag_key_select.startsWith("unselect?id=")){ 
										break;
									}
								} 

								if(v != view)
								{							

									String id = (String)view.getTag(R.id.key_identifier);
									actionProviderFinal.sendAction((String) view.getTag(R.id.key_select));
									view.setTag(R.id.key_select, "select?id="+id);
									((CheckBox)view.findViewById(R.id.checkLayout)).setChecked(false);
								}
							}								
							
							// The command sent is the one stored before flipping, so a selected
							// row sends unselect and becomes unselected. The Reorder flag then
							// follows the row's new state.
							actionProviderFinal.sendAction((String) v.getTag(R.id.key_select));
							
							if (((String)v.getTag(R.id.key_select)).equalsIgnoreCase(strSelected)) {
								v.setTag(R.id.key_select,strUnselected);
								checkBox.setChecked(true);
								((Reorder)v.getParent()).setSelectedItem(true);
							} else if (((String)v.getTag(R.id.key_select)).equalsIgnoreCase(strUnselected)) {
								v.setTag(R.id.key_select,strSelected);
								checkBox.setChecked(false);	
								((Reorder)v.getParent()).setSelectedItem(false);
							}
						}
					} else {
						// Rows without a select mode send the onClick action kept in the plain
						// tag.
						actionProviderFinal.sendAction((String) v.getTag());
					}
				}
			});
		}
		contentHolder.addView(normal);

		
	}
}
