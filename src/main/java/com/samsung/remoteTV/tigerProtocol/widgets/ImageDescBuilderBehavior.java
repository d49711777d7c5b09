/*
 * Builds one source-list row showing a title, a description and an optional web icon from a
 * SourceItem, and appends it to the holder at full width and wrapped height. Tags drive its
 * behaviour: key_identifier holds the item identifier, key_select holds the next select or
 * unselect command, and the untagged slot holds the onClick action. Each of these is sent through
 * the IActionProvider when the row is tapped, and the details icon sends its own onTrue tag. The
 * title and description layouts react to each other: a wrapped or multi-line description pulls the
 * title margin in and pins the icon block to the top of the row.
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

/**
 * ImageDescBuilderBehavior draw widget which contain title, description, image.
 */
public class ImageDescBuilderBehavior implements WidgetBuilderBehavior {

    /**
     * Written by each Draw call whose item is single or multi select, and read by every row's
     * listener only when it is tapped. Rows from one instance therefore all follow the latest
     * drawn selectable item's mode.
     */
    private boolean _isMultiSelected;

    @Override
    public void Draw(final SourceItem sourceItem, ViewGroup contentHolder, Context context, final IActionProvider actionProvider) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent; the row is attached only by the final addView, which also
        // supplies its width and height.
        final View imageDesc = inflater.inflate(R.layout.source_list_item, null);
        // The checkbox only mirrors the selection state. Making it unclickable keeps it from
        // consuming taps meant for the row.
        final CheckBox checkBox = (CheckBox) imageDesc.findViewById(R.id.checkLayout);
        checkBox.setClickable(false);

        final IActionProvider actionProviderFinal = actionProvider;

        if(sourceItem.getOnTrue() != null){
            ImageView imgDetails = (ImageView) imageDesc.findViewById(R.id.detailsIcon);
            // The onTrue action string travels as the icon's tag and is read back by the listener
            // at tap time.
            imgDetails.setTag(sourceItem.getOnTrue());
            imgDetails.setVisibility(View.VISIBLE);
            imgDetails.setClickable(true);
            imgDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionProviderFinal.sendAction((String)v.getTag());
                }
            });

        }

        // The click handler and the single-select scan of sibling rows both read the identifier
        // back from this tag.
        imageDesc.setTag(R.id.key_identifier, sourceItem.getIdentifier());

        if(sourceItem.get_select() != null){
            checkBox.setVisibility(View.VISIBLE);
            final String selected = "select?id=" + sourceItem.getIdentifier();
            // A selected row starts with the unselect command and an unselected row with the
            // select command. With identifier 12 and selected true, key_select becomes
            // unselect?id=12 and the box is checked.
            final String unselected = "unselect?id=" + sourceItem.getIdentifier();

            // When a single-select item is already selected, the holder must be a Reorder so its
            // selected flag can be set; later taps check this flag before clearing another row.
            if(sourceItem.get_select().equalsIgnoreCase("single")){
                _isMultiSelected = false;
                if (sourceItem.get_selected()) {
                    ((Reorder)contentHolder).setSelectedItem(true);
                }
            }

            if(sourceItem.get_select().equalsIgnoreCase("multi")){
                _isMultiSelected = true;
            }

            if (sourceItem.get_selected()){
                imageDesc.setTag(R.id.key_select, unselected);
                checkBox.setChecked(true);
            } else {
                imageDesc.setTag(R.id.key_select, selected);
                checkBox.setChecked(false);
            }

        }

        if (sourceItem.getOnClick() != null){
            // The onClick action is sent unchanged for non-selectable rows. Rows without onClick
            // get no listener, so their selection cannot change by tapping.
            imageDesc.setTag(sourceItem.getOnClick());
            imageDesc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(sourceItem.get_select() != null){

                        String strSelected = "select?id=" + v.getTag(R.id.key_identifier);
                        String strUnselected = "unselect?id=" + v.getTag(R.id.key_identifier);
                        // The parent must be a Reorder at tap time, and its child count limits the
                        // scan below.
                        int size = ((Reorder) v.getParent()).getChildCount();
                        if (_isMultiSelected){
                            // The stored command is sent first, and then the tag is swapped to its
                            // opposite so the next tap reverses it. The checkbox is updated to
                            // match.
                            String tag_key_select = (String)v.getTag(R.id.key_select);
                            // send command and change tag on selected image
                            actionProviderFinal.sendAction(tag_key_select);

                            if (tag_key_select.equalsIgnoreCase(strSelected)) {
                                v.setTag(R.id.key_select, strUnselected);// change tag
                                checkBox.setChecked(true);
                            } else if (tag_key_select.equalsIgnoreCase(strUnselected)){
                                v.setTag(R.id.key_select, strSelected);// change tag
                                checkBox.setChecked(false);
                            }

                        } else { // for single select

                            if (((Reorder) v.getParent()).hasSelectedItem()) {
                                View view = new View(v.getContext());
                                // The scan looks for the first child whose select tag is an
                                // unselect command, that is the selected row.
                                for (int i = 0; i < size; i++) {
                                    view = ((Reorder) v.getParent()).getChildAt(i);
                                    String tag_key_select = (String) view.getTag(R.id.key_select);
                                    if (tag_key_select != null && tag_key_select.startsWith("unselect?id=")) {
                                        break;
                                    }
                                }
                                // If the child reached is a different row, its stored command is
                                // sent, its tag is set back to select?id plus its own identifier,
                                // and its checkbox is cleared.
                                if (v != view) {
                                    String id = (String) view.getTag(R.id.key_identifier);
                                    actionProviderFinal.sendAction((String) view.getTag(R.id.key_select));
                                    view.setTag(R.id.key_select, "select?id=" + id);
                                    CheckBox boxx = (CheckBox) view.findViewById(R.id.checkLayout);
                                    boxx.setChecked(false);
                                }
                            }
                            // The tapped row's command is sent after any other row has been reset.
                            // The parent's selected flag follows the new state of this row.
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

        // Only reorderSource and reorderTarget set the handle's identifier and mode tags, and only
        // reorderSource makes the handle visible. Other mode values leave it untagged and hidden.
        if (sourceItem.getMode() != null){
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
            // Items with no mode still tag the handle with their identifier and clear its mode
            // tag.
            ImageView btn = (ImageView) imageDesc.findViewById(R.id.moveableMark);
            btn.setTag(R.id.key_identifier, sourceItem.getIdentifier());
            btn.setTag(R.id.key_mode, null);
        }

        // The title starts 18 below the top of the row; a wrapped or multi-line title reduces this
        // to 10.
        if(sourceItem.getTitle() != null){
            final TextView topText = (TextView) imageDesc.findViewById(R.id.toptext);
            ((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 18;
            // set padding
            topText.setPadding(5, 0, 0, 0);;

            // set bold and color
            topText.setTypeface(null, Typeface.BOLD);
            topText.setTextColor(Color.WHITE);

            // Both calls set the same LEFT_OF verb. With both onTrue and a mode present, the later
            // call replaces the earlier one, so the title stops at the reorder handle.
            if(sourceItem.getOnTrue() != null){
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
            }

            if(sourceItem.getMode() != null){
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }
            String string = sourceItem.getTitle();
            // Wrap mode allows several lines and turns off ellipsizing, so a long title is shown
            // in full.
            if (sourceItem.get_linebreakTitle() != null && sourceItem.get_linebreakTitle().equalsIgnoreCase("wrap") ){
                topText.setSingleLine(false);
                topText.setEllipsize(null);
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
            } else if (string.contains("\n")) {
                {
                    final int len = string.length();
                    int nlc = 0;

                    topText.setSingleLine(false);

                    // Newlines are counted from index 0. For "Live\nNews" nlc is 1 and the title
                    // gets two lines.
                    for (int i = 0; i < len; i++) {
                        if (string.charAt(i) == '\n')
                            nlc++;
                    }
                    topText.setLines(nlc + 1);
                }
                ((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
            }

            topText.setText(sourceItem.getTitle());
        }

        // The description sits 10 below its default position with the same 5 indent as the title.
        // The same LEFT_OF rules keep it clear of the details icon or reorder handle, with the
        // handle winning when both are present.
        if(sourceItem.getDescription() != null){
            TextView bottomText = (TextView) imageDesc.findViewById(R.id.bottomtext);
            ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 10;
            bottomText.setPadding(5, 0, 0, 0);;

            if(sourceItem.getOnTrue() != null){
                ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.detailsIcon);
            }

            if(sourceItem.getMode() != null){
                ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).addRule(RelativeLayout.LEFT_OF, R.id.moveableMark);
            }

            String string = sourceItem.getDescription();
            // Wrap mode lets the description grow to its natural height. The title margin shrinks
            // to 10, the description margin drops to 0, and the icon block loses its vertical
            // centering (a subject of 0 removes the rule) and is pinned to the top with a 20
            // margin.
            if (sourceItem.get_linebreakDescription() != null && sourceItem.get_linebreakDescription().equalsIgnoreCase("wrap") ){
                bottomText.setSingleLine(false);
                bottomText.setEllipsize(null);
                ((RelativeLayout.LayoutParams)((TextView) imageDesc.findViewById(R.id.toptext)).getLayoutParams()).topMargin = 10;
                ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 0;
                (bottomText.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;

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

                    bottomText.setSingleLine(false);

                    // Counts newlines from the first character to fix the line count. For
                    // "a\nb\nc" nlc is 2, so three lines are set.
                    for (int i = 0; i < len; i++) {
                        if (string.charAt(i) == '\n')
                            nlc++;
                    }
                    bottomText.setLines(nlc + 1);
                    // A multi-line description gets the same top-aligned arrangement as wrap mode,
                    // so the taller row keeps the title and icon block at its top.
                    TextView topText = (TextView) imageDesc.findViewById(R.id.toptext);
                    ((RelativeLayout.LayoutParams)topText.getLayoutParams()).topMargin = 10;
                    ((RelativeLayout.LayoutParams)bottomText.getLayoutParams()).topMargin = 0;
                    (bottomText.getLayoutParams()).height = ViewGroup.LayoutParams.WRAP_CONTENT;

                    LinearLayout iconLayout = (LinearLayout) imageDesc.findViewById(R.id.iconLayout);
                    iconLayout.setGravity(Gravity.TOP);
                    ((RelativeLayout.LayoutParams) iconLayout.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL, 0);
                    ((RelativeLayout.LayoutParams) iconLayout.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP, 1);
                    ((RelativeLayout.LayoutParams) iconLayout.getLayoutParams()).topMargin = 20;
                    LinearLayout iconBorderLayout = (LinearLayout) imageDesc.findViewById(R.id.iconBorderLayout);
                    iconBorderLayout.setGravity(Gravity.TOP);
                }

            }

            // Text is set after the layout changes above, whichever branch was taken.
            bottomText.setText(sourceItem.getDescription());

        }

        if(sourceItem.getImage() != null){
            ImageView imgIcon = (ImageView) imageDesc.findViewById(R.id.no_image);
            ImageFromWeb image = ImageFromWeb.getInstance();

            // The image value is stored on the icon view as its tag whether or not it is
            // downloaded.
            imgIcon.setTag(sourceItem.getImage());
            // Only http-prefixed values are downloaded into the icon; any other value leaves the
            // layout's default image in place.
            if (sourceItem.getImage().startsWith("http"))
                image.download(sourceItem.getImage(), imgIcon);
        }

        // add the item view to the given content holder
        contentHolder.addView(imageDesc, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
