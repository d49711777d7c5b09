/*
 * Adapts the middleware's input source list into rows showing each source's display name. Rows
 * whose source type matches VariableData.CurrentSource are drawn in the selection color, others in
 * white.
 */
package com.samsung.dualTV.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.samsung.dualTV.control.DualTVUtil;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.IvySource;

import java.util.ArrayList;

public class compSourceListView  extends BaseAdapter {
	/*-----------------------------------------------------------------------------*
	 *	compSourceListView Variables
	 *-----------------------------------------------------------------------------*/
	private String						ClassName			= "compSourceListView";
	private LayoutInflater				inflator;
	private int							layout;
	private Context						ctx;
	private int							pos;
	private MWEventManager mwEvent;
	/**
	 * Static, so every adapter instance shares one list and each constructor replaces it for all
	 * of them.
	 */
	private static ArrayList<IvySource>	mSourceList			= new ArrayList<IvySource>();
	/*-----------------------------------------------------------------------------*
	 *	compSourceListView Functions
	 *-----------------------------------------------------------------------------*/
	/** CONSTRUCTOR **/
	public compSourceListView(Context context, int alayout) {
		Logger.v(ClassName," :: compSourceListView");
		ctx = context;
		inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = alayout;
		mwEvent = MWEventManager.getInstance();
		mSourceList = mwEvent.getDataManager().getSourceInfo().getSourceList();
		// VariableData.CurrentSource and its srcType must be set before construction, since this
		// log line dereferences them.
		Logger.d(ClassName," :: getSecTVCurrentSource = "+VariableData.CurrentSource.srcType.name());
	}
	
	@Override
	public int getCount() {
		return mSourceList.size();
	}
	
	
	@Override
	public IvySource getItem(int position) {
		return mSourceList.get(position);
	}
	
	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		pos = position;
		
		if (convertView == null) {
			convertView = inflator.inflate(layout, parent , false);
			
		}

		TextView txtSourceType = (TextView) convertView.findViewById(R.id.txt_source_type);
		
		// The label is resolved by DualTVUtil.getSourceName from the row's source type.
		txtSourceType.setText(DualTVUtil.getSourceName(ctx, mSourceList.get(position).srcType));

		// White is set on every bind so a recycled row that was the current source loses its
		// highlight.
		txtSourceType.setTextColor(ctx.getResources().getColorStateList(R.color.list_white_text_press));
		
		
		// Matching compares integer type codes, so any source sharing the current source's type
		// code is highlighted; for example, two sources with equal codes both get
		// list_sel_text_press.
		if(mSourceList.get(position).GetSrcTypeToInt() == VariableData.CurrentSource.GetSrcTypeToInt()) {
		    txtSourceType.setTextColor(ctx.getResources().getColorStateList(R.color.list_sel_text_press));
		}

		
		return convertView;
	}



}
