/*
 * Renders a SourceItem's table as ListView rows. Each row is built in code as a horizontal
 * LinearLayout: black divider strips alternate with an optional selection CheckBox and one
 * TextView per column. The constructor registers one placeholder item per table row and reads the
 * screen width. getView builds a row's layout once, sizing columns from that width, then rebinds
 * text, link styling and checkbox state on every call, so child positions within a row are a fixed
 * contract between the build and bind steps. Selection state lives in checkBoxArrayList and
 * _lastSelectedItem, and every change is reported through the IActionProvider as a select or
 * unselect action.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.smartview.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TableAdapter extends ArrayAdapter {
    private int _sum = 0;
    private int checkBoxWidth = 0;
    /**
     * Per-row checked state, indexed by table row. It is set only when the table has a select
     * mode, which is why all checkbox code is guarded by get_table_select() != null.
     */
    private ArrayList<Boolean> checkBoxArrayList = null;
    /**
     * Each prefix is followed by a row index to form the action string sent through the
     * IActionProvider.
     */
    private static final String SELECTED = "select?rowid=";
    private static final String UNSELECTED = "unselect?rowid=";
    private int checkedItem;
    /**
     * Width in pixels of every vertical divider strip; the column-width arithmetic subtracts one
     * lineDepth per divider.
     */
    private final int lineDepth = 2;
    private int width,count;
    /**
     * Row index of the current choice in single-select mode, or -1 when none; the click listener
     * uses it to uncheck the previous row.
     */
    private int _lastSelectedItem = -1;
    private IActionProvider actionProviderFinal;
    private SourceItem sourceItem;

    public TableAdapter(Context context, int textViewResourceId, List _payload, IActionProvider actionProvider, SourceItem _sourceItem) {
        super(context, textViewResourceId);

        actionProviderFinal = actionProvider;
        sourceItem = _sourceItem;
        count = sourceItem.get_table().size();
        // Adds Integers 0..count-1 so getCount equals the number of table rows; getView reads row
        // data from sourceItem by position, not from these items.
        for(int i=0;i<count;i++){
            super.add(i);
        }
        if(sourceItem.get_table_select() != null) {
            checkBoxArrayList = new ArrayList<Boolean>(count);
            // The list from get_row_selected replaces the one just created, so checked state is
            // read from and written back into the SourceItem's own list.
            checkBoxArrayList = sourceItem.get_row_selected();
            _lastSelectedItem = checkBoxArrayList.indexOf(Boolean.TRUE);
            // The checkbox column is 55 px wide; without a select mode it stays 0, so the width
            // arithmetic ignores it.
            checkBoxWidth = 55;
        }
        // The context must be a Main activity or this cast throws; the full screen width is the
        // budget all column widths are cut from.
        width = ((Main)getContext()).getWindowManager().getDefaultDisplay().getWidth();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        // A header row (row 0 whose first column is a head) gets its own view type, so the
        // ListView never recycles it as a data row. Its layout has no checkbox and a wider first
        // cell, and layouts are only built for fresh views.
        return position == 0   && (sourceItem.get_table().get(0).get(0)).isHead() ? 1:0;
    }
    @Override
    public View getView(final int position, View m_cView, ViewGroup parent) {
        final ArrayList<ArrayList<SourceItem.Column>> _table = sourceItem.get_table();


        LinearLayout tableRow,m_View = null;
        ArrayList<SourceItem.Column> a_table;
        // A recycled view already has the right children for its view type, so only the binding
        // steps further down run for it.
        if(m_cView != null){
            m_View = (LinearLayout)m_cView;
        } else {
            m_View = new LinearLayout(super.getContext());
            tableRow = (LinearLayout)m_View;
            tableRow.setClickable(false);
            tableRow.setLayoutParams(new AbsListView.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            tableRow.setMinimumHeight(75);
            tableRow.setOrientation(0);
            tableRow.setBackgroundResource(R.color.WHITE);
            // Child order is: divider, then (in select-mode data rows) checkbox and divider, then
            // each column's TextView followed by a divider. The binding code finds children by
            // these positions.
            tableRow.addView(setTableLine(getContext(), lineDepth, -1, Color.BLACK));

            //Table checkbox

            a_table = _table.get(position);

            int sum = 0;
            if(sourceItem.get_table_select() != null && !(a_table.get(0).isHead())){

                //prepare Check box

                CheckBox cb = new CheckBox(getContext());
                cb.setClickable(true);
                cb.setGravity(Gravity.CENTER);
                cb.setLayoutParams(new LinearLayout.LayoutParams((int)checkBoxWidth, LayoutParams.FILL_PARENT));
                tableRow.addView(cb);
                tableRow.addView(setTableLine(getContext(),lineDepth,-1,Color.BLACK));
            }
            int len = a_table.size();
            // Extra width given to the first header cell so it spans the checkbox column that
            // header rows lack: 0 without a select mode, 55 + 2 = 57 with one.
            int lenCheck = checkBoxWidth;
            int tableWidth;
            int lines;

            if(sourceItem.get_table_select() != null){
                // The budget drops the checkbox column and one 2 px divider. lines counts the
                // len+1 dividers around len columns. Example: width 720, three columns gives
                // tableWidth 663 and 663 - 4*2 = 655 px available for text.
                tableWidth = width - checkBoxWidth - 2;
                lines = len + 1;
                lenCheck = checkBoxWidth + lineDepth;
            }else{
                tableWidth = width;
                lines = len + 1;
            }

            for(SourceItem.Column s : a_table){
                int i;
                i = (a_table.indexOf(s));
                //prepare Text view
                TextView text =  new TextView(getContext());
                text.setClickable(true);
                text.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.FILL_PARENT));
                // A get_size other than 1 is a percentage of the available width; 1 means an equal
                // share. The first header cell also gets lenCheck. Example: 50 percent of 655 is
                // 327, plus 57 gives 384 px.
                if(s.get_size() != 1 && i == 0 && s.isHead()){
                    int size = (tableWidth-lines*lineDepth)*s.get_size()/100;
                    text.setWidth(size + lenCheck);
                    sum += size;
                }else
                if(s.get_size() == 1 && i == 0 && s.isHead()){
                    // Equal share over the row's columns, e.g. 655 / 3 = 218 px.
                    int size = (tableWidth-(lines)*lineDepth)/a_table.size();
                    text.setWidth(size + lenCheck);
                    sum += size;
                }else  if(s.get_size() != 1 ){
                    int size = (tableWidth-lines*lineDepth)*s.get_size()/100;
                    text.setWidth(size);
                    sum += size;
                }else {
                    // A size-1 cell that is not in the last column borrows the percentage of the
                    // row's first column when that column has one.
                    if(len != i+1 && (a_table.get(0).get_size() != 1)){
                        int size = (tableWidth-lines*lineDepth)*a_table.get(0).get_size()/100;
                        text.setWidth(size);
                        sum += size;
                    } else{
                        if(len == i+1){
                            // The last size-1 column takes whatever remains after sum and the
                            // dividers, which absorbs the pixels lost to integer division.
                            // Example: 663 - 490 - 8 = 165.
                            text.setWidth(tableWidth-sum-(lines*lineDepth));
                        }else{
                            // Otherwise it falls back to row 0's percentage for this column, then
                            // row 0's first-column percentage, then an equal share.
                            if(_table.get(0).get(i).get_size() != 1) {
                                int size = (tableWidth - lines * lineDepth) * _table.get(0).get(i).get_size() / 100;
                                text.setWidth(size);
                                sum += size;
                            }else if(_table.get(0).get(0).get_size() != 1) {
                                int size = (tableWidth - lines * lineDepth) * _table.get(0).get(0).get_size() / 100;
                                text.setWidth(size);
                                sum += size;
                            }else {
                                int size = (tableWidth - (lines) * lineDepth) / a_table.size();
                                text.setWidth(size);
                                sum += size;
                            }
                        }
                    }
                }
                text.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                text.setPadding( 10, 0, 0, 0);
                text.setTextSize(16);
                text.setTextColor(Color.BLACK);
                // Cells become links only when the first two columns both carry URLs, and reading
                // index 1 requires rows of at least two columns. The text color is a
                // ColorStateList parsed from an XML color resource; if parsing fails, the trace is
                // printed and the black color set just before stays.
                if(a_table.get(0).getColumnUrl() != null && a_table.get(1).getColumnUrl() != null && s.getColumnUrl() != null){
                    text.setBackgroundResource(R.drawable.btn_color_switch_in_table);

                    XmlPullParser parser = null;
                    ColorStateList colorStateList2 = null;
                    try {
                        parser =getContext().getResources (). getXml(R.color.btn_text_color_switch_in_table);

                        // create a ColorStateList from the XML
                        colorStateList2 = ColorStateList.createFromXml(getContext().getResources (), parser);
                        text.setTextColor(colorStateList2);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (parser != null) {
                            ((XmlResourceParser) parser).close();
                        }
                    }
                }
                // Header styling comes last so it overrides any link styling.
                if(s.isHead()){
                    text.setBackgroundResource(R.drawable.btn_head_color_switch_in_table);
                    text.setTextColor(Color.WHITE);
                }

                tableRow.addView(text);
                tableRow.addView(setTableLine(getContext(),lineDepth,-1,Color.BLACK));
            }
        }

        //Change checkbox



        a_table = _table.get(position);
        // Only rows that have a CheckBox at child 1 are bound. The listener is
        // replaced on each call so it captures this table's select mode.
        if(sourceItem.get_table_select() != null && (((LinearLayout)m_View).getChildAt(1) instanceof CheckBox) ){
             final int _index = position;
                CheckBox cb = (CheckBox) ((LinearLayout)m_View).getChildAt(1);
                Boolean _b = (checkBoxArrayList.get(_index));
                // Syncs the box to the stored state and tags it with the row index and with the
                // action its next click should send.
                setRowChecked(_b, cb, _index);
                final String select = sourceItem.get_table_select();
        // The CheckBox toggles itself before onClick runs; each branch ends by reapplying the
        // stored state through setRowChecked, so the view follows checkBoxArrayList rather than
        // the raw toggle.
        cb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("tableadapter", "clicked checkbox");
                String temp1 = (String) v.getTag(R.id.key_select);
                String tempDown = SELECTED + v.getTag(R.id.key_identifier);
                String tempUp = UNSELECTED + v.getTag(R.id.key_identifier);
                if(select.equalsIgnoreCase("single")){
                    // The previous choice is cleared first: its state becomes false, an unselect
                    // is sent, and the visible rows (the ListView's children) are scanned for the
                    // checkbox tagged with that index so it is redrawn. Off-screen rows pick up
                    // the state when getView rebinds them.
                    if(_lastSelectedItem != -1){
                        checkBoxArrayList.set(_lastSelectedItem,false);
                        actionProviderFinal.sendAction("unselect?rowid=" + _lastSelectedItem);
                        int cnt = ((ListView)((LinearLayout)v.getParent()).getParent()).getChildCount();
                        for(int i=0;i<cnt;i++){
                            LinearLayout temp = (LinearLayout)((ListView)((LinearLayout)v.getParent()).getParent()).getChildAt(i);
                            if (temp != null
                                    && (temp.getChildAt(1) instanceof CheckBox)) {
                                CheckBox cb1 = (CheckBox)temp.getChildAt(1);
                                if (((Integer) cb1.getTag(R.id.key_identifier)).intValue() == _lastSelectedItem) {
                                    setRowChecked(checkBoxArrayList.get(_lastSelectedItem), cb1, _lastSelectedItem);

                                }
                            }

                        }

                        // Clicking a different row selects it and sends select; clicking the
                        // selected row again leaves nothing selected, so the same box works as a
                        // toggle.
                        if(_lastSelectedItem != (Integer)v.getTag(R.id.key_identifier)){

                            _lastSelectedItem = (Integer)v.getTag(R.id.key_identifier);
                            checkBoxArrayList.set(_lastSelectedItem, true);
                            setRowChecked(checkBoxArrayList.get(_lastSelectedItem), (CheckBox)v, _lastSelectedItem);
                            actionProviderFinal.sendAction("select?rowid=" + _lastSelectedItem);
                        }else{
                            _lastSelectedItem = -1;
                        }

                    }else{
                        _lastSelectedItem = (Integer)v.getTag(R.id.key_identifier);
                        checkBoxArrayList.set(_lastSelectedItem, true);
                        setRowChecked(checkBoxArrayList.get(_lastSelectedItem), (CheckBox)v, _lastSelectedItem);
                        actionProviderFinal.sendAction("select?rowid=" + _lastSelectedItem);

                    }
                }else if(select.equalsIgnoreCase("multi")){
                    // Sends the action stored in key_select, then records true or false depending
                    // on whether that action was this row's select or unselect string.
                    actionProviderFinal.sendAction(temp1);
                    int itemIndex = (Integer)v.getTag(R.id.key_identifier);

                    if(temp1.equalsIgnoreCase(tempDown)){checkBoxArrayList.set(itemIndex, true);}
                    if(temp1.equalsIgnoreCase(tempUp)){checkBoxArrayList.set(itemIndex, false);}
                    setRowChecked(checkBoxArrayList.get(itemIndex), (CheckBox)v, itemIndex);
                }


            }
        });
        }
        //Set text in TextView
        for(int i=0;i<a_table.size();i++){
            final SourceItem.Column s = a_table.get(i);
            TextView text;
            // Text children follow the leading divider at odd positions, shifted by two when a
            // checkbox and its divider precede them. Example: column 0 sits at child 3 with a
            // checkbox, at child 1 without.
            if(sourceItem.get_table_select() != null && !(a_table.get(0).isHead())){

                text = (TextView)((LinearLayout)m_View).getChildAt(i*2+3);
            }else {
                text = (TextView)((LinearLayout)m_View).getChildAt(i*2+1);
            }
            text.setText(s.getColumnTitle());
            // Colors are reset on every bind because a recycled row may still carry styling from
            // its previous position.
            text.setTextColor(Color.BLACK);
            text.setTag(null);
            text.setOnTouchListener(null);
            text.setBackgroundResource(0);
            if(a_table.get(0).getColumnUrl() != null && a_table.get(1).getColumnUrl() != null){
                if(s.getColumnUrl() != null) {
                    text.setTag(s.getColumnUrl());
                    text.setBackgroundResource(R.drawable.btn_color_switch_in_table);

                    XmlPullParser parser = null;
                    ColorStateList colorStateList2 = null;
                    try {
                        parser = getContext().getResources(). getXml(R.color.btn_text_color_switch_in_table);

                        // create a ColorStateList from the XML
                        colorStateList2 = ColorStateList.createFromXml(getContext().getResources(), parser);
                        text.setTextColor(colorStateList2);
                    } catch (XmlPullParserException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (parser != null) {
                            ((XmlResourceParser) parser).close();
                        }
                    }
                }
            }else if(a_table.get(0).getColumnUrl() != null && a_table.get(1).getColumnUrl() == null){
                text.setTag(a_table.get(0).getColumnUrl());
                text.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            setPressedColor("#237199", v, Color.WHITE);
                        }
                        if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                            setPressedColor("#FFFFFFFF", v, Color.BLACK);
                        }
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            actionProviderFinal.sendAction((String) v.getTag());
                            setPressedColor("#FFFFFFFF", v, Color.BLACK);
                        }
                        return true;
                    }
                });
            }
            if(s.isHead()){
                text.setBackgroundResource(R.drawable.btn_head_color_switch_in_table);
                text.setTextColor(Color.WHITE);
            }
        }

        return m_View;
    }

    /**
     * Paints the row (the touched view's parent) with the parsed color and recolors the text of
     * every TextView child. CheckBox is a TextView subclass, so a row's checkbox is recolored as
     * well.
     */
    private void setPressedColor(String color ,View view,int colorText){
        ((LinearLayout)view.getParent()).setBackgroundColor(Color.parseColor(color));
        int _len = ((LinearLayout)view.getParent()).getChildCount();
        for(int k=0;k<_len;k++){

            if(((LinearLayout)view.getParent()).getChildAt(k) instanceof TextView){
                ((TextView)((LinearLayout)view.getParent()).getChildAt(k)).setTextColor(colorText);
            }
        }
    }
    /**
     * Builds a solid strip of the given color. Callers pass width lineDepth and height -1, which
     * is MATCH_PARENT, so each strip is a full-height vertical divider.
     */
    private View setTableLine(Context context, int w,int h,int  backgroundColor){
        LinearLayout l;
        l = new LinearLayout(context);
        l.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        l.setBackgroundColor(backgroundColor);
        return l;
    }
    /**
     * The key_select tag holds the next action: a checked box carries the unselect string and an
     * unchecked one the select string, which lets multi mode send the tag and tell which way the
     * row flipped.
     */
    private void setRowChecked(Boolean _b, CheckBox cb, int identifier){
        if(_b){
            cb.setChecked(true);
            cb.setTag(R.id.key_identifier, identifier);
            cb.setTag(R.id.key_select, UNSELECTED + identifier);
        }else {
            cb.setChecked(false);
            cb.setTag(R.id.key_identifier, identifier);
            cb.setTag(R.id.key_select, SELECTED + identifier);
        }
    }


}
