/*
 * Fills the title bar from the second TV's banner information and publishes the banner's source
 * and channel into VariableData.CurrentSource and CurrentChannel, which syncTV in the menu reads.
 * For TV it prefers the current program's channel number and title and falls back to the channel's
 * own display number and name. For other sources it shows only the source name. setChannelInfo
 * returns the source type, the same type the controller and menu layout methods take.
 */
package com.samsung.dualTV.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.dualTV.control.DualTVUtil;
import com.samsung.dualTV.control.MWDataManager;
import com.samsung.dualTV.control.MWEventManager;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICSource;
import com.sec.android.jni.met.ivy.ICViewConfig;
import com.sec.android.jni.met.ivy.IvyProgram;

/**
 * 채널 설명 주는 부분(TV 인 경우)
 * 
 */
public class compVideoTitleView extends LinearLayout {

	String ClassName = "compVideoTitleView";

	private Context mContext;
	private MWDataManager mwData;

	private TextView chNumber;
	private TextView chName;

	public compVideoTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		mwData = MWEventManager.getInstance().getDataManager();

		initMappingView();
	}

	private void initMappingView() {
		inflate(mContext, R.layout.dualtv_video_title, this);
		chNumber = (TextView) findViewById(R.id.dualtv_top_number);
		chName = (TextView) findViewById(R.id.dualtv_top_title);
	}

	public ICSource.SourceType setChannelInfo() {
		// Cleared first so stale text does not remain when the banner is null or a field is empty.
		chNumber.setText("");
		chName.setText("");
		// Stays TV when no banner is returned, so callers get the TV layouts in that case.
		ICSource.SourceType srcType = ICSource.SourceType.TV;
		ICViewConfig mBannerView = mwData.getSecondTVInfo().responseSecTVBannerInformation();
		Logger.v(ClassName, " :: setChannelInfo");
		if (mBannerView != null) {
			VariableData.CurrentSource = mBannerView.GetSourcePtr();
			Logger.i(ClassName, " :: \t\t\tVariableData.CurrentSource = " + VariableData.CurrentSource.srcType.name());

			srcType = VariableData.CurrentSource.srcType;
			Logger.i(ClassName, " :: srcType = " + VariableData.CurrentSource.srcType);
			if (srcType == ICSource.SourceType.TV) {
				VariableData.CurrentChannel = mBannerView.GetChannelPtr();
				Logger.i(ClassName, " :: \t\t\tVariableData.CurrentChannel = " + VariableData.CurrentChannel.GetDisplayNumber());

				IvyProgram mProgram = mwData.getProgramInfo().getCurrentProgramInfo(VariableData.CurrentChannel);
				if (mProgram != null) {
					String chNum = mProgram.GetProgChannelDisplayNumber();
					String chTitle = mProgram.GetProgChannelDisplayName();
					String progTitle = mProgram.GetProgTitle();

					Logger.i(ClassName, " :: GetProgChannelDisplayNumber = " + chNum);
					Logger.i(ClassName, " :: GetProgChannelDisplayName = " + chTitle);
					Logger.i(ClassName, " :: GetProgTitle = " + progTitle);

					// Each field is set only when non-empty. A non-empty program title replaces
					// the channel title in chName, so channel title "A" with program title "B"
					// shows "B".
					if (chNum.length() > 0)
						chNumber.setText(chNum);
					if (chTitle.length() > 0)
						chName.setText(chTitle);
					if (progTitle.length() > 0)
						chName.setText(progTitle);
				} else {
					// Without program info, the channel's own display number and name are used.
					chNumber.setText(VariableData.CurrentChannel.GetDisplayNumber());
					chName.setText(VariableData.CurrentChannel.GetDisplayName());

					Logger.i(ClassName, " :: GetDisplayNumber = " + VariableData.CurrentChannel.GetDisplayNumber());
					Logger.i(ClassName, " :: GetDisplayName = " + VariableData.CurrentChannel.GetDisplayName());
				}
			} else {
				// Non-TV sources show no number and use the source type's name from
				// DualTVUtil.getSourceName.
				chNumber.setText("");
				chName.setText(DualTVUtil.getSourceName(getContext(), VariableData.CurrentSource.srcType));
			}

		}

		return srcType;
	}
}
