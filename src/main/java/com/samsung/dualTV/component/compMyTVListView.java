/*
 * Builds the side panel, hosted in DualTVMain, that lists either input sources or channels for the
 * second TV. The activity's currentLayoutMode at construction decides which adapter is created.
 * Picking a row applies the channel or source, closes the panel, resets the mode to 0 and reshows
 * the player controller on a timer. Tapping the gap beside the list hides the panel and the
 * controller instead. The list view and adapters are static, so each new panel replaces the ones
 * reached through this class.
 */
package com.samsung.dualTV.component;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.samsung.dualTV.DualTVMain;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.IvyChannel;
import com.sec.android.jni.met.ivy.IvySource;

public class compMyTVListView extends LinearLayout {
	/*-----------------------------------------------------------------------------*
	 *	compMyTVListView Variables
	 *-----------------------------------------------------------------------------*/
	private static String							className			= "[compMyTVListView]";
	private DualTVMain							mMyTVActivity;
	private LinearLayout							listBgLayout, listGapLayout;
	public LinearLayout							listLayout;
	private TextView								listTitle;
	private Animation								hideListAni			= null;
	public static ListView						listView;
	/** Adapter **/
	public static compChannelListView				channelListAdapter;
	public static compSourceListView				sourceListAdapter;
	private IvyChannel								selectedChannel;
	private IvySource								selectedSource;
	private MWEventManager mwEvent;
	private int currentChannelPosition;

	/*-----------------------------------------------------------------------------*
	 *	compMyTVListView Functions
	 *-----------------------------------------------------------------------------*/
	/** CONSTRUCTOR **/
	public compMyTVListView(Context context) {

		super(context);
		// The context must be the DualTVMain activity, since the panel reads and writes its layout
		// mode and controller timer.
		mMyTVActivity = (DualTVMain)context;
		hideListAni = AnimationUtils.loadAnimation(mMyTVActivity, R.anim.translate_to_left);
		initMappingView();
		initListener();
	}

	private void initMappingView() {
		mwEvent = MWEventManager.getInstance();
		inflate(getContext(), R.layout.dualtv_list_layout, this);
		listBgLayout = (LinearLayout) findViewById(R.id.dualtv_list_bg_layout);
		listGapLayout = (LinearLayout) findViewById(R.id.dualtv_list_gap);
		listLayout = (LinearLayout) findViewById(R.id.dualtv_list);
		listTitle = (TextView) findViewById(R.id.dualtv_list_title);
		
		listView = (ListView) findViewById(R.id.dualtv_list_contents);
		
		// The mode must already be set on the activity; values other than 1 and 2 leave the list
		// without an adapter.
		setListViewLayout(mMyTVActivity.currentLayoutMode);
	
	}
	
	private void initListener() {
		listGapLayout.setOnClickListener(mClickListener);
		// The title shares the click listener, but the listener's switch only handles the gap, so
		// title taps do nothing.
		listTitle.setOnClickListener(mClickListener);
		
	}

	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The tapped row's root view id tells which adapter layout it came from, and so
			// whether the item is a channel or a source.
			if(view.getId() == R.id.layout_channel_list_adapter) {
				selectedChannel = (IvyChannel)listView.getAdapter().getItem(position);
				mwEvent.getDataManager().getSecondTVInfo().setSecondTVChannel(selectedChannel);
			} else if(view.getId() == R.id.layout_source_list_adapter) {
				selectedSource = ((IvySource) parent.getAdapter().getItem(position));
				if (!mwEvent.getDataManager().getSecondTVInfo().setSecondTVSource(selectedSource)) {
					Logger.i(className," ::\t" + "setSecondTVSource failed, list kept open");
					return;
				}			
			}
			// Closing runs whichever list was shown; here the panel is removed from this layout
			// rather than only hidden, and this layout from the content.
			removeView(listBgLayout);
			((ViewGroup) getParent()).removeView(compMyTVListView.this);
			mMyTVActivity.currentLayoutMode = 0;
			mMyTVActivity.stopPlayerCtrlMenuTimer();
			mMyTVActivity.showController();				
			mMyTVActivity.startPlayerCtrlMenuTimer(3000);
			VariableData.bShownList = false;
			Logger.i(className," ::\t" + "VariableData.bShownList = "+VariableData.bShownList);
		}
	};

	private View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {

			switch (v.getId()) {
				
                case R.id.dualtv_list_gap:
					// Only a visible panel is closed, so further taps on the gap do nothing once
					// it is hidden.
					if (listBgLayout.isShown()) {
						listBgLayout.startAnimation(hideListAni);
						listBgLayout.setVisibility(View.GONE);
						((ViewGroup) getParent()).removeView(compMyTVListView.this);
						mMyTVActivity.currentLayoutMode = 0;
						mMyTVActivity.hideController();
						VariableData.bShownList = false;
						Logger.i(className," ::\t" + "VariableData.bShownList = "+VariableData.bShownList);
					}
					break;

			}
		}
	};
	
	// layoutMode 2 shows the source list, 1 the channel list
	private void setListViewLayout(int layoutMode) {		

		if(layoutMode == 2) {
			sourceListAdapter = new compSourceListView(mMyTVActivity, R.layout.source_list_adapter_view);
			listTitle.setText(R.string.SID_SOURCE);
			listView.setAdapter(sourceListAdapter);
		} else if(layoutMode == 1) {
			channelListAdapter = new compChannelListView(mMyTVActivity, R.layout.channel_list_adapter_view);			
			mMyTVActivity.runOnUiThread(new Runnable () {
				@Override
				public void run() {
					channelListAdapter.notifyDataSetChanged();
				}
			});
			listTitle.setText(R.string.SID_CHANNEL);
			listView.setAdapter(channelListAdapter);
			// Example: if the current broadcast position is 7, row 7 is scrolled to the top edge
			// of the list.
			currentChannelPosition = mwEvent.getDataManager().getChannelInfo().getSecTVCurrentBroadcastPosition();
			listView.setSelectionFromTop(currentChannelPosition, 0);	
			Logger.d(className, "setSelectionFromTop()"+currentChannelPosition);
		}
		// Both lists share the item click listener and single-choice mode, which are set even when
		// no adapter was attached.
		listView.setOnItemClickListener(mItemClickListener);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}


}
