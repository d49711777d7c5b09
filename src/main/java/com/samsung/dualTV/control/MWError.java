/*
 * Turns middleware failures and fatal messages into alert popups and decides what each popup's
 * button does. The static flags in VariableData make sure at most one such alert is open at a
 * time. Each popup carries an index that the click listener switches on, so the index computed in
 * ProcessMWError decides whether a click closes the app, only closes the popup, or retries a
 * second-TV action.
 */
package com.samsung.dualTV.control;

import android.content.Context;

import com.samsung.dualTV.common.AlertPopup;
import com.samsung.dualTV.common.OnPopupClickListener;
import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;
import com.sec.android.jni.met.ivy.ICIvyError;

public class MWError {
	
	private Context ctx;
	private MWDataManager mwData;
	String ClassName = "MWError";
	
	public MWError(Context _ctx) {
		Logger.v(ClassName, " :: MWError");
		ctx = _ctx;
		// Takes the data manager from the MWEventManager singleton, so the listener's retry
		// actions work on the same shared info objects as the rest of the app.
		mwData = MWEventManager.getInstance().getDataManager();

	}
	
	public void ProcessExitError(String msg) {
		Logger.v(ClassName, " :: ProcessExitError" + ":: bAlert [" + VariableData.bAlert + "] bProgress [" + VariableData.bProgress + "]");
		
		// Skipped when an alert or exit popup is already up or the user has already chosen to
		// close the app.
		if(VariableData.bAlert != true && VariableData.bExitPop != true && VariableData.bUserDestory != true) {

			if(VariableData.bProgress) {
				VariableData.bProgress = false;
			}
			
			int alertType = 1;
			// Index 999 falls into the listener's close-app group, so any click on this popup ends
			// the app.
			int alertIndex = 999;
			String alertMsg = msg;
			VariableData.bAlert = true;
			// Setting bExitPop also blocks every later ProcessMWError call, since that method
			// checks this flag too.
			VariableData.bExitPop = true;
			
			DualTVUtil.showAlertMessage(ctx, alertType, alertIndex, alertMsg, mPopupClickListener);
		}
	}
	
	public void ProcessMWError(ICIvyError mError) {
		Logger.v(ClassName, " :: ProcessMWError" + ":: bAlert [" + VariableData.bAlert + "] bProgress [" + VariableData.bProgress + "]");
		Logger.i(ClassName, "ProcessMWError :: ErrorCode : "+mError.GetErrorCode());
		Logger.i(ClassName, "ProcessMWError :: ErrorDesc : "+mError.GetErrorDesc());
		Logger.i(ClassName, "ProcessMWError :: ErrorCategory : "+mError.GetErrorCategory());
		
			// Unlike ProcessExitError, an active progress state suppresses the alert here instead
			// of being cleared.
			if(VariableData.bAlert != true && VariableData.bProgress != true && VariableData.bExitPop != true) {
				int alertType = 1;
				int alertIndex = 999;
				String alertMsg = ctx.getString(R.string.TV_SID_CANNOT_START_MULTI_DISPLAY);
				
				// Only category 2 is mapped to specific messages; any other category shows the
				// generic message with index 999.
				if(mError.GetErrorCategory() == 2) {
					if(mError.GetErrorCode() == 53) { //Channel Error
						alertType = 2;
						// popup index is (category * 100) XOR error code
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_TV_CHANNEL_WILL_ALSO_CHANGE_CONTINUE);
					} else if(mError.GetErrorCode() == 52) { //Multidisplay Initializing Error
						alertType = 1;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_INITIALIZING_MULTI_DISPLAY_MSG);
					} else if(mError.GetErrorCode() == 48) {//CanNot ChangeSource TV Error
						alertType = 1;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_CANNOT_CHANGE_SOURCE_TV_MSG);
					} else if(mError.GetErrorCode() == 37) {//CanNot ChangeSource Cable Error
						alertType = 1;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_CANNOT_CHANGE_SOURCE_CABLE_MSG);
					} else if(mError.GetErrorCode() == 42) {//CanNot ChangeChannel Error
						alertType = 1;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_CANNOT_CHANGE_CHANNEL);
					} else if(mError.GetErrorCode() == 41
							|| mError.GetErrorCode() == 39
							|| mError.GetErrorCode() == 24
							|| mError.GetErrorCode() == 16
							|| mError.GetErrorCode() == 49
							|| mError.GetErrorCode() == 56
							|| mError.GetErrorCode() == 58
							|| mError.GetErrorCode() == 8
							|| mError.GetErrorCode() == 18
							|| mError.GetErrorCode() == 19
							) {//CanNot Use Multi Display Error
						alertType = 1;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_CANNOT_START_MULTI_DISPLAY);
					} else if(mError.GetErrorCode() == 51) { //Audio Description On Error
						alertType = 2;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_AUDIO_DESCRIPTION_ON_START_MDISPLAY_MSG);
					}  else if(mError.GetErrorCode() == 43) { //CanNot Use Multi Display Error
						alertType = 1;
						alertIndex = mError.GetErrorCategory() * 100 ^ mError.GetErrorCode();
						alertMsg = ctx.getString(R.string.TV_SID_CANNOT_START_MULTI_DISPLAY);
					} else {
						alertType = 1;
						alertIndex = 999;
						alertMsg = ctx.getString(R.string.TV_SID_CANNOT_START_MULTI_DISPLAY);
					}
					
					VariableData.bAlert = true;
					DualTVUtil.showAlertMessage(ctx, alertType, alertIndex, alertMsg, mPopupClickListener);
				} else {
					VariableData.bAlert = true;
					DualTVUtil.showAlertMessage(ctx, alertType, alertIndex, alertMsg, mPopupClickListener);
				}
			}
		
	}
	
	/**
	 * Through the index formula, 192, 208, 216, 218, 219, 225, 227, 239, 240, 242 and 249 come
	 * from codes 8, 16, 18, 19, 24, 41, 43, 39, 56, 58 and 49, and all of them close the app. 226,
	 * 237 and 248 come from codes 42, 37 and 48 and only close the popup.
	 */
	public OnPopupClickListener mPopupClickListener = new OnPopupClickListener() {
		
		@Override
		public void onClick(AlertPopup popup, int mPos) {
			Logger.d(ClassName, " OnPopupClickListener" + " :: onClick = " + popup.getCase());
			switch (popup.getCase()) {
					case 192:
					case 208:
					case 216:
					case 218:
					case 219:
					case 225:
					case 227:
					case 239:
					case 240:
					case 242:
					case 249:
					case 999:
						appDestory();						
						break;
						
						
					case 226:
					case 237:
					case 248:
						 popup.onDestory();
						
						break;
						
						
					case 253:
						if(mPos == 0) {
							MWEventManager.getInstance();
							// Button 0 re-applies the channel held in getSecTVTempChannelInfo; any
							// other button does nothing.
							mwData.getSecondTVInfo().setReSecondTVChannel(mwData.getSecondTVInfo().getSecTVTempChannelInfo());
							
						}
						break;
						
					// Index 252 (code 52) retries the clone view whichever button was pressed.
					case 252:
						
						mwData.getSecondTVInfo().requestStartSecondTVCloneView();
						
						break;
						
					
					// Index 251 (code 51): button 0 restarts the clone view, and any other button
					// closes the app.
					case 251:
						if(mPos == 0) {
							//Audio_BUTTON
							mwData.getSecondTVInfo().reADStartCloneView();
							
						} else {//Exit_BUTTON
							
							appDestory();
						}
						break;

					default:
						break;
				}
		}
	};
	
	private void appDestory() {
		Logger.d(ClassName, " appDestory");
		MWEventManager.getInstance().userDestory();
	}

}
