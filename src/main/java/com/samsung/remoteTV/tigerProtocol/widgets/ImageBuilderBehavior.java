/*
 * Builds one row of a source list from a SourceItem and appends it to the given holder. It
 * inflates the shared list-item layout, then shows or hides the details icon, checkbox, reorder
 * handle, title and web icon depending on which item fields are present. Actions are plain strings
 * stored as view tags and sent through the IActionProvider when the row or its details icon is
 * tapped. For selectable rows the key_select tag always holds the next command to send, and the
 * click handler flips it between the select and unselect forms after sending. Only the title is
 * shown; the bottom text line is hidden.
 */
package com.samsung.remoteTV.tigerProtocol.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.SourceItem;
import com.samsung.remoteTV.view.controls.Reorder;
import com.samsung.smartview.R;

public class ImageBuilderBehavior implements WidgetBuilderBehavior {

    /**
     * Set by each Draw call whose item has a select mode of single or multi. Every row's click
     * handler reads it at click time, so all rows built by one instance follow the mode of the
     * most recently drawn selectable item.
     */
    private boolean _isMultiSelected;

    @Override
    public void Draw(final SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated without a parent, so the row stays detached until it is added to contentHolder
        // at the very end; all child lookups below go through this row view.
        final View imageDesc = inflater.inflate(R.layout.source_list_item, null);
        final CheckBox checkBox = (CheckBox) imageDesc.findViewById(R.id.checkLayout); // Make CheckBox unclickable
        checkBox.setClickable(false);
        final IActionProvider actionProviderFinal = actionProvider;

        if(sourceItem.getOnTrue() != null){
            ImageView imgDetails = (ImageView) imageDesc.findViewById(R.id.detailsIcon);
            // The details icon carries the onTrue action string as its tag, and its listener sends
            // whatever tag the tapped view holds.
            imgDetails.setTag(sourceItem.getOnTrue());
            imgDetails.setVisibility(View.VISIBLE);
            imgDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String)v.getTag());
                }
            });
        }

        // The click handler rebuilds the select and unselect strings from this tag rather than
        // from sourceItem. Handlers of other rows also read it when they clear a selection.
        imageDesc.setTag(R.id.key_identifier, sourceItem.getIdentifier()); // set identifier to source item layout

        if(sourceItem.get_select() != null){ // set tag for two actions
            // make checkBox visible
            checkBox.setVisibility(View.VISIBLE);

            // create two string queries for tag
            final String selected = "select?id=" + sourceItem.getIdentifier();
            // These pair with key_select: a selected row stores the unselect form and an
            // unselected row stores the select form. For identifier 7, a selected row holds
            // unselect?id=7.
            final String unselected = "unselect?id=" + sourceItem.getIdentifier();

            // contentHolder must be a Reorder whenever a single-select item arrives already
            // selected. The flag set on it is what the single-select click path checks before
            // scanning for another selected row.
            if(sourceItem.get_select().equalsIgnoreCase("single")){
                _isMultiSelected = false;
                if (sourceItem.get_selected()) {
                    ((Reorder)contentHolder).setSelectedItem(true);
                }
            }

            if(sourceItem.get_select().equalsIgnoreCase("multi")){
                _isMultiSelected = true;
            }
            // set tag on which action send command to server
            if (sourceItem.get_selected()){
                imageDesc.setTag(R.id.key_select, unselected);
                checkBox.setChecked(true);
            } else {
                imageDesc.setTag(R.id.key_select, selected);
                checkBox.setChecked(false);
            }

        }

        if (sourceItem.getOnClick() != null){
            // The untagged slot holds the onClick action, which is sent as is when the item has no
            // select mode. Rows without onClick get no listener at all, so tapping cannot toggle
            // them even when they are selectable.
            imageDesc.setTag(sourceItem.getOnClick());
            imageDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sourceItem.get_select() != null){

                        // create two new strings to select|unselect itemView
                        String strSelected = "select?id="   + v.getTag(R.id.key_identifier);
                        String strUnselected = "unselect?id=" + v.getTag(R.id.key_identifier);
                        // get count children of view group
                        int size = ((Reorder) v.getParent()).getChildCount();
                        if (_isMultiSelected){ // for multiselect
                            // get tag and send command to server
                            String tag_key_select = (String)v.getTag(R.id.key_select);
                            // Sends the stored command, then flips the tag so the next tap sends
                            // the opposite one. For example, a tag of select?id=7 is sent,
                            // replaced by unselect?id=7, and the box is checked.
                            actionProviderFinal.sendAction(tag_key_select);

                            // change tag on selected image
                            if (tag_key_select.equalsIgnoreCase(strSelected)) {
                                v.setTag(R.id.key_select, strUnselected);// change tag
                                checkBox.setChecked(true); // check checkBox on selector
                            } else if (tag_key_select.equalsIgnoreCase(strUnselected)){
                                v.setTag(R.id.key_select, strSelected);
                                checkBox.setChecked(false); // unchecked checkBox on selector
                            }

                        } else { // for single select

                            // unselect the previously selected item first
                            if (((Reorder) v.getParent()).hasSelectedItem()) {
                                View view = new View(v.getContext());
                                // Stops at the first child whose select tag is an unselect command,
                                // that is the selected row.
                                for (int i = 0; i < size; i++) { // iterate all view in viewGroup
                                    view = ((Reorder) v.getParent()).getChildAt(i); // get child view
                                    String tag_key_select = (String) view.getTag(R.id.key_select); // get tag with query in this view
                                    if (tag_key_select != null && tag_key_select.startsWith("unselect?id=")) {
                                        break;
                                    }
                                }
                                // When the child found is not the clicked row, its stored command
                                // is sent, its tag is reset to the select form and its checkbox is
                                // cleared. All of this happens before the clicked row's own
                                // command goes out.
                                if (v != view) {
                                    String id = (String) view.getTag(R.id.key_identifier);
                                    actionProviderFinal.sendAction((String) view.getTag(R.id.key_select));
                                    view.setTag(R.id.key_select, "select?id=" + id);
                                    CheckBox boxx = (CheckBox) view.findViewById(R.id.checkLayout);
                                    boxx.setChecked(false);
                                }
                            }
                            // The clicked row's command is sent and its tag flipped as in the
                            // multi-select branch. The parent's selected flag is then updated to
                            // match, which decides whether the next tap needs the scan.
                            actionProviderFinal.sendAction((String) v.getTag(R.id.key_select));
                            if (((String) v.getTag(R.id.key_select)).equalsIgnoreCase(strSelected)) {
                                v.setTag(R.id.key_select, strUnselected);
                                checkBox.setChecked(true);
                                ((Reorder) v.getParent()).setSelectedItem(true);
                            } else if (((String) v.getTag(R.id.key_select)).equalsIgnoreCase(strUnselected)) {
                                v.setTag(R.id.key_select, strSelected);
                                checkBox.setChecked(false);
                                ((Reorder) v.getParent()).setSelectedItem(false);
                            }
                        }
                    }else{
                        actionProviderFinal.sendAction((String)v.getTag());}
                }
            });
        }

        if (sourceItem.getMode() != null){
            // The handle gets the item's identifier tag only for reorderSource and reorderTarget;
            // any other non-null mode leaves it untagged. Only reorderSource makes it visible,
            // while reorderTarget rows keep it hidden but tagged.
            ImageView btn = (ImageView) imageDesc.findViewById(R.id.moveableMark);
            if (sourceItem.getMode().equalsIgnoreCase("reorderSource")){
                btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
                btn.setTag(R.id.key_mode, sourceItem.getMode());
                btn.setVisibility(View.VISIBLE);
            }
            if (sourceItem.getMode().equalsIgnoreCase("reorderTarget")){
                btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
                btn.setTag(R.id.key_mode, sourceItem.getMode());
            }
        } else {
            // With no mode the handle still carries the identifier, and its mode tag is explicitly
            // cleared.
            ImageView btn = (ImageView) imageDesc.findViewById(R.id.moveableMark);
            btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
            btn.setTag(R.id.key_mode, null);
        }

        if(sourceItem.getTitle() != null){
            final TextView topText = (TextView) imageDesc.findViewById(R.id.toptext);
            final TextView bottomText = (TextView) imageDesc.findViewById(R.id.bottomtext);
            // Title-only rows hide the bottom line and center the title vertically in the row.
            bottomText.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);

            // set padding
            topText.setPadding(5, 0, 0, 0);;

            // set bold and color
            topText.setTypeface(null, Typeface.BOLD);
            topText.setTextColor(Color.WHITE);

            // Both LEFT_OF rules use the same verb. When the item has both onTrue and a mode, the
            // second call replaces the first and the title stops at the reorder handle.
            if(sourceItem.getOnTrue() != null){
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
            }

            if(sourceItem.getMode() != null){
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            String string = sourceItem.getTitle();
            // Wrap mode lets the title span lines at its natural height. The vertical centering is
            // cleared (a subject of 0 removes a RelativeLayout rule), the title is pinned to the
            // top with a 10 margin, and the icon block moves to the top with a 20 margin.
            if (sourceItem.get_linebreakTitle() != null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap") ){
                topText.setSingleLine(false);
                topText.setEllipsize(null);
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
                (topText.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;

                LinearLayout iconLayout = (LinearLayout) imageDesc.findViewById(R.id.iconLayout);
                iconLayout.setGravity(Gravity.TOP);
                ((RelativeLayout.LayoutParams) iconLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                ((RelativeLayout.LayoutParams) iconLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                ((RelativeLayout.LayoutParams) iconLayout.getLayoutParams()).topMargin = 20;
                LinearLayout iconBorderLayout = (LinearLayout) imageDesc.findViewById(R.id.iconBorderLayout);
                iconBorderLayout.setGravity(Gravity.TOP);

            } else if (string.contains("\n")) {
                {
                    final int len = string.length();
                    int nlc = 0;

                    topText.setSingleLine(false);

                    // Counts every newline in the title to size the view, including one at index
                    // 0. For "A\nB\nC" nlc is 2, so three lines are set.
                    for (int i = 0; i < len; i++) {
                        if (string.charAt(i) == '\n')
                            nlc++;
                    }
                    topText.setLines(nlc + 1);
                }

            }

            topText.setText(sourceItem.getTitle());
        }

        if(sourceItem.getImage() != null){
            ImageView imgIcon = (ImageView) imageDesc.findViewById(R.id.no_image);
            ImageFromWeb image = ImageFromWeb.getInstance();
            // Only values starting with http are fetched into the icon view; any other image value
            // leaves the icon that the layout provides.
            if (sourceItem.getImage().startsWith("http"))

                image.download(sourceItem.getImage(), imgIcon);
        }

        // add the item view to the given content holder
        contentHolder.addView(imageDesc);
    }
}
