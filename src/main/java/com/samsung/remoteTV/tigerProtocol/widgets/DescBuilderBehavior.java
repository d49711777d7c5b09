/*
 * Builds one list row for a source item from the source_list_item layout and appends it to the
 * holder. The row can show a details icon that sends the item's onTrue command, tags the reorder
 * handle with the item's identifier and mode, and styles the title and description. When the item
 * has a select mode, the row becomes a checkbox toggle. Each row's key_select tag holds the
 * command its next click will send. The holder, cast to Reorder, records whether a single-select
 * item is chosen. The _isMultiSelected field is written in Draw and read later by the click
 * listeners.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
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

public class DescBuilderBehavior implements WidgetBuilderBehavior
{
	/**
	 * Each Draw call that sees a select mode sets this field, and it is read only when a row is
	 * clicked, so every listener from this instance follows the mode of the latest such Draw.
	 */
	private boolean _isMultiSelected;
	@Override
	public void Draw(final SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider)
	{
		final IActionProvider actionProviderFinal;
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// The row is inflated without a parent and is attached only by the final addView.
		View desc = inflater.inflate(R.layout.source_list_item, null);
		
		actionProviderFinal = actionProvider;
		
		final CheckBox checkBox = (CheckBox)desc.findViewById(R.id.checkLayout);
		// The checkbox takes no clicks itself; its state changes only through the row's click
		// handling below.
		checkBox.setClickable(false);
		
		// The details icon carries the onTrue command as its tag, and its listener sends exactly
		// that string.
		if(sourceItem.getOnTrue() != null)
		{
			ImageView imgDetails = (ImageView)desc.findViewById(R.id.detailsIcon);
			imgDetails.setTag(sourceItem.getOnTrue());
			imgDetails.setVisibility(View.VISIBLE);
			imgDetails.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v)
				{
					actionProviderFinal.sendAction((String)v.getTag());
				}
			});
		}
		
		// A reorderSource item shows the handle; a reorderTarget item tags it but leaves it
		// hidden; any other mode tags nothing.
		if(sourceItem.getMode() != null)
		{
			ImageView btn = (ImageView) desc.findViewById(R.id.moveableMark);
			if(sourceItem.getMode().equalsIgnoreCase("reorderSource"))
			{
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
			ImageView btn = (ImageView) desc.findViewById(R.id.moveableMark);
			btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
			btn.setTag(R.id.key_mode, null);
		}
		
		String string;
		if (sourceItem.getTitle() != null)
		{
			// The casts to RelativeLayout.LayoutParams require toptext to sit in a RelativeLayout.
			// A single-line title keeps a top margin of 10.
			final TextView topText = (TextView) desc.findViewById(R.id.toptext);
			((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
			topText.setTypeface(null, Typeface.BOLD);
			
			
			// Both rules use LEFT_OF, and a later addRule for the same verb replaces the earlier
			// one, so when an item has both onTrue and a mode the title sits left of moveableMark.
			if(sourceItem.getOnTrue() != null)
			{
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
			}
			
			if(sourceItem.getMode() != null)
			{
				((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			
			string = sourceItem.getTitle();
			// "wrap" lets the title flow freely with no ellipsis. Otherwise, embedded newlines fix
			// an exact line count.
			if(sourceItem.get_linebreakTitle() != null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap"))
			{
            	topText.setSingleLine(false);
            	topText.setEllipsize(null);
            	((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 0;            	
			}
			else if (string.contains("\n"))
            {
            	// The count starts at index 0. For "Live\nHDMI\n1" the newlines at 4 and 9 give
            	// counter 2, so the view gets 3 lines. A newline at index 0 is counted too.
            	int len = string.length();
            	int counter = 0;
            	topText.setSingleLine(false);           	
            	for(int i = 0; i < len;i++)
            	{
            		if(string.charAt(i) == '\n')
            			counter++;
            	}
            	((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 0;
            	topText.setLines(counter + 1);
            }
			topText.setText(sourceItem.getTitle());
			topText.setTextColor(Color.WHITE);
			
		}
		// The description follows the same layout rules as the title, but multi-line text also
		// gets a wrap_content height. A single-line description keeps its layout margin.
		if (sourceItem.getDescription() != null)
		{
			TextView bottomText = (TextView) desc.findViewById(R.id.bottomtext);
			
			if(sourceItem.getOnTrue() != null)
			{
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
			}
			if(sourceItem.getMode() != null)
			{
				((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
			}
			
			string = sourceItem.getDescription();
			if(sourceItem.get_linebreakDescription() != null && sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap"))
			{
            	bottomText.setSingleLine(false);
            	bottomText.setEllipsize(null);
            	bottomText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            	((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 0;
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
            	bottomText.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            	((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 0;
            }
			bottomText.setText(sourceItem.getDescription());
			bottomText.setTextColor(Color.parseColor("#79B4DB"));
			bottomText.setTypeface(null, Typeface.ITALIC);
		}
		
		LinearLayout iconLayout = (LinearLayout) desc.findViewById(R.id.iconLayout);
		iconLayout.setVisibility(View.GONE);
		// The click handler reads this identifier to rebuild the select and unselect commands.
		desc.setTag(R.id.key_identifier, sourceItem.getIdentifier());
		
		// SINGLE SELECT OR MULTI SELECT
		if(sourceItem.get_select() != null)
		{
			checkBox.setVisibility(View.VISIBLE);
			// With identifier 7, these are "select?id=7" and "unselect?id=7".
			final String selected = "select?id=" + sourceItem.getIdentifier();
			final String unselected = "unselect?id=" + sourceItem.getIdentifier();
			
			// Select values other than "single" or "multi" leave _isMultiSelected as it was.
			if(sourceItem.get_select().equalsIgnoreCase("single"))
			{
				_isMultiSelected = false;
				// This tells the Reorder holder that a chosen item exists, so a later click on
				// another row first deselects it. The holder must be a Reorder.
				if(sourceItem.get_selected() == true)
					((Reorder)contentHolder).setSelectedItem(true);
			}
			if(sourceItem.get_select().equalsIgnoreCase("multi"))
			{
				_isMultiSelected = true;
			}
			// key_select stores the command to send next: an item that is already selected will
			// send unselect, and one that is not will send select.
			if(sourceItem.get_selected() == true)
			{
				desc.setTag(R.id.key_select,unselected);
				checkBox.setChecked(true);
			}
			else
			{
				desc.setTag(R.id.key_select,selected);
				checkBox.setChecked(false);
			}
		}
		
		// Without onClick there is no listener, so a select-mode row shows its checkbox but never
		// toggles.
		if (sourceItem.getOnClick() != null)
		{
			// The untagged slot holds the onClick command, which is sent when the item has no
			// select mode.
			desc.setTag(sourceItem.getOnClick());
			desc.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					int size;
					if(sourceItem.get_select() != null)
					{
						final String selected = "select?id=" + v.getTag(R.id.key_identifier);
						final String unselected = "unselect?id=" + v.getTag(R.id.key_identifier);
						// The parent must be a Reorder here too.
						size = ((Reorder)v.getParent()).getChildCount();
						
						// MULTI SELECT
						if(_isMultiSelected)
						{
							// The current command is sent first, then the tag and checkbox flip,
							// so a second click sends the opposite command.
							String tag_key_select = (String)v.getTag(R.id.key_select);
							actionProviderFinal.sendAction(tag_key_select);
							
							if(tag_key_select.equalsIgnoreCase(selected))
							{
									v.setTag(R.id.key_select,unselected);
									checkBox.setChecked(true);
							}
							else if(tag_key_select.equalsIgnoreCase(unselected))
							{
									v.setTag(R.id.key_select,selected);
									checkBox.setChecked(false);
							}
						}
						else // SINGLE SELECT
						{
							// IF ALREADY HAS SELECTED ITEM
							// FIND THE SELECTED HIDDEN ITEM
							if (((Reorder)v.getParent()).hasSelectedItem())
							{
								// The scan stops at the first child whose key_select is an unselect
								// command, that is the selected row.
								View selectedView = new View(v.getContext());
								for(int i = 0; i<size; i++)
								{
									selectedView = ((Reorder)v.getParent()).getChildAt(i);
									String tag_key_select = (String)selectedView.getTag(R.id.key_select);
									if(tag_key_select != null)
									{
										if(tag_key_select.startsWith("unselect?id="))
											break;
									}
								}
								// When the found child is not the clicked row, its stored command
								// is sent and it is reset to "select?id=" plus its own identifier,
								// with its checkbox cleared.
								if(v != selectedView)
								{
									String innerIdentifier = (String) selectedView.getTag(R.id.key_identifier);
									actionProviderFinal.sendAction((String)selectedView.getTag(R.id.key_select));
									selectedView.setTag(R.id.key_select, "select?id=" + innerIdentifier);
									((CheckBox)selectedView.findViewById(R.id.checkLayout)).setChecked(false);
								}
							}
							// The clicked row's own command is sent after any deselection. Then
							// its tag, checkbox and the holder's selected flag flip together.
							actionProviderFinal.sendAction((String)v.getTag(R.id.key_select));
							if(((String)v.getTag(R.id.key_select)).equalsIgnoreCase(selected))
							{
								v.setTag(R.id.key_select,unselected);
								checkBox.setChecked(true);
								((Reorder)v.getParent()).setSelectedItem(true);
							}
							else if(((String)v.getTag(R.id.key_select)).equalsIgnoreCase(unselected))
							{
								v.setTag(R.id.key_select,selected);
								checkBox.setChecked(false);
								((Reorder)v.getParent()).setSelectedItem(false);
							}
						}
					}
					else
					{
						actionProviderFinal.sendAction((String)v.getTag());
					}
				}
			});
		}
		contentHolder.addView(desc);
	}
}
