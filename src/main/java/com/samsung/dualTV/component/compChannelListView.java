/*
 * Adapts the middleware's channel list into list rows showing each channel's display number and
 * name. The list is taken from MWEventManager's data manager when the adapter is built. Each row
 * asks the same source for the second TV's current broadcast position, so that row is drawn in the
 * selection color.
 */
package com.samsung.dualTV.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.dualTV.control.MWEventManager;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.IvyChannel;

import java.util.ArrayList;

public class compChannelListView extends BaseAdapter {
	/*-----------------------------------------------------------------------------*
	 *	compChannelListView Variables
	 *-----------------------------------------------------------------------------*/
	String								className = "compChannelListView";
	private LayoutInflater				inflator;
	private int							layout;
	private Context						ctx;
	private int							pos;
	private MWEventManager mwEvent;
	private int currentChannelPosition = -1;
	private ArrayList<IvyChannel>		mChannelList	= new ArrayList<IvyChannel>();		
	/*-----------------------------------------------------------------------------*
	 *	compChannelListView Functions
	 *-----------------------------------------------------------------------------*/
	/** CONSTRUCTOR **/
	public compChannelListView(Context context, int alayout) {
		ctx = context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = alayout;
		mwEvent = MWEventManager.getInstance();
		// Only this reference is kept, so getCount and getView reflect whatever that list holds
		// when the view refreshes.
		mChannelList = mwEvent.getDataManager().getChannelInfo().getChannelList();
	}
	
	@Override
	public int getCount() {
		return mChannelList.size();
	}
	
	
	@Override
	public IvyChannel getItem(int position) {
		return mChannelList.get(position);
	}
	
	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		pos = position;
		
		if (convertView == null) {
			// A new row is inflated only when no recycled view is offered; recycled rows are fully
			// rebound below.
			convertView = inflator.inflate(layout, parent , false);
		}

		IvyChannel mChannel = mChannelList.get(position);
		
		TextView txtChannelNum = (TextView) convertView.findViewById(R.id.txt_channel_num);
		TextView txtChannelTitle = (TextView) convertView.findViewById(R.id.txt_channel_title);
		
		
		// Default colors are set on every call so a recycled row that was highlighted before loses
		// its selection color.
		txtChannelNum.setTextColor(ctx.getResources().getColorStateList(R.color.list_blue_text_press));
		txtChannelTitle.setTextColor(ctx.getResources().getColorStateList(R.color.list_white_text_press));
		
		// Example: if the current broadcast position is 4, only row 4 gets list_sel_text_press on
		// both texts.
		if(position == getCurrentChannlePosition()){
		    txtChannelNum.setTextColor(ctx.getResources().getColorStateList(R.color.list_sel_text_press));
		    txtChannelTitle.setTextColor(ctx.getResources().getColorStateList(R.color.list_sel_text_press));
        }
		
		

        txtChannelNum.setText(mChannel.GetDisplayNumber());

		txtChannelTitle.setText(mChannel.GetDisplayName());
		
		return convertView;
	}
	public int getCurrentChannlePosition() {
		// Queried fresh on each call, so the highlight follows channel changes whenever rows are
		// redrawn.
		currentChannelPosition = mwEvent.getDataManager().getChannelInfo().getSecTVCurrentBroadcastPosition();
		return currentChannelPosition;
	}
}
