/*
 * Shows a popup view that is either a progress layout or an alert with OK or OK and Cancel
 * buttons. For alerts, construction builds the buttons and starts a background thread that ticks
 * once a second. A button click or the timeout both post to the UI thread, pass a button index to
 * the registered OnPopupClickListener and then call onDestory. onDestory detaches the view and
 * clears VariableData.bAlert, the flag that also keeps the timer alive.
 */
package com.samsung.dualTV.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.dualTV.msg.VariableData;
import com.samsung.dualTV.util.Logger;
import com.samsung.smartview.R;

public class AlertPopup extends LinearLayout {
	/**
	 * For the alert types the value equals the number of buttons setButtonText creates.
	 */
	public final static int BTN_NONE = 0;
	public final static int BTN_OK = 1;
	public final static int BTN_OK_CANCLE = 2;
	public final static int BTN_PROGRESS = 3;
	private OnPopupClickListener mPopupClickListener;
	private Context ctx = null;
	private ViewGroup parentView, mainView;	
	private TextView txtMent;
	private Thread timeTh;
	private Button[] btnArray;
	/**
	 * nDisplayTime is the timeout in seconds; mPos is the index of the clicked button and is
	 * written by the click path.
	 */
	private int nDisplayTime, nCase, type, mPos;
	private runTimeOut runTimeOut_2;

	
	public AlertPopup(Context _ctx, int _type) {
		super(_ctx);
		ctx = _ctx;
		type = _type;

		initLayOut();
	}
	
	private void initLayOut() {
		Logger.e("AlertPopup", " initLayOut");
		LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if(type==BTN_PROGRESS) {
			mainView =(ViewGroup) inflater.inflate(R.layout.dialog_progress, null);
		} else {
			mainView =(ViewGroup) inflater.inflate(R.layout.dialog_alert, null);			
			setButtonText();

			if(type==BTN_OK) {
				// Counted in one-second ticks: OK closes after 5, OK and Cancel after 30, and
				// other types after the first tick.
				nDisplayTime = 5000/1000;
			} else if(type==BTN_OK_CANCLE) {
				nDisplayTime = 30000/1000;
			} else {
				nDisplayTime = 0;
			}
			
			// Timer start
			runTimeOut_2 = new runTimeOut();
			// The listener is read only when the timer fires, so it may be set after construction.
			runTimeOut_2.start();		
		}

		txtMent = (TextView) mainView.findViewById(R.id.message);
		
		addView(mainView, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
	}
	
	protected void onLayout (boolean changed, int l, int t, int r, int b) {		
		super.onLayout(changed, l, t, r, b);
		// Cached so onDestory can detach the popup; it is null until the first layout pass.
		parentView = (ViewGroup) this.getParent();
	}
	
	public void onDestory() {
		Logger.v("AlertPopup", "onDestory");
		VariableData.bAlert = false;
		parentView.removeView(this);
		mPopupClickListener = null;
		try{ finalize(); }
		catch (Throwable e){ e.printStackTrace(); }
		System.runFinalization();
		System.gc();
		invalidate();
	}
	
	public void setOnPopupClickListener(OnPopupClickListener l) {
		mPopupClickListener = l;
	}
	
	public void setMent(String Ment, int color) {
		txtMent.setText(Ment);
		// A color of 0 keeps the current text color.
		if (color != 0) {
			txtMent.setTextColor(color);
		}
	}
	
	public void setCharMent(CharSequence Ment, int color) {
		txtMent.setText(Ment);
		if (color != 0) { 
			txtMent.setTextColor(color);
		}
	}
	
	public void setCase(int _nCase) {
		nCase = _nCase;
	}
	public int getCase() {
		return nCase;
	}
	
	private final View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			Logger.v("AlertPopup", "mClickListener :: <<<< onClick >>>");
			// The matching index becomes the listener's pos: 0 for OK, 1 for Cancel.
			for (mPos = 0; mPos < btnArray.length; mPos++) {
				if (btnArray[mPos] == v) {
					Logger.d("AlertPopup", "btnArray :: true[" + mPos + "]");
					if (mPopupClickListener != null) {
						if (AlertPopup.this != null) {
							// The context must be an Activity, since the callback and teardown run
							// on its UI thread.
							Activity act = (Activity) ctx;
							final int pos = mPos;
							act.runOnUiThread(new Runnable() {
								public void run() {
									if (mPopupClickListener == null) return;
									Logger.d("AlertPopup", "mPopupClickListener :: onClick[" + pos + "]" );
									mPopupClickListener.onClick(AlertPopup.this, pos);
									onDestory();
								}
							});
						}
					}
					// keep mPos at the clicked button's index for the posted callback
					break;
				}
			}
		}
	
	};
	
	private void setButtonText() {
		if (type > 0) {
			btnArray = new Button[type];
			LinearLayout popupArea = (LinearLayout) mainView.findViewById(R.id.button_area);
			int btnWidth = 175, btnHeight = 75;
		
			for (int i = 0; i < type; i++) {
				btnArray[i] = new Button(ctx);
				btnArray[i].setLayoutParams(new LayoutParams(btnWidth, btnHeight));
				if (i == 0) {
					btnArray[i].setText(ctx.getResources().getString(R.string.SID_OK));
				} else if (i == 1) {
					btnArray[i].setText(ctx.getResources().getString(R.string.SID_CANCEL));
				}
				btnArray[i].setTextSize(15);
				btnArray[i].setTextColor(Color.BLACK);
				btnArray[i].setOnClickListener(mClickListener);
				popupArea.addView(btnArray[i]);
			}
		}
	}
	

	
	private void setTimeOut() {
		Logger.v("AlertPopup", "setTimeOut");
		// On timeout a one-button alert reports 0 and a two-button alert reports 1, Cancel; other
		// types report the current mPos.
		int timeoutPos = mPos;
		if (type == BTN_OK) {
			timeoutPos = 0;
		} else if (type == BTN_OK_CANCLE) {
			timeoutPos = 1;
		}
		final int pos = timeoutPos;
		
		if (mPopupClickListener != null) {
			if (AlertPopup.this != null) {
				Activity act = (Activity) ctx;
				act.runOnUiThread(new Runnable() {
					public void run() {
						if (mPopupClickListener == null) return;
						mPopupClickListener.onClick(AlertPopup.this, pos);
						onDestory();
					}
				});
			}
		}
	}
	

	private class runTimeOut implements Runnable {
        private void start() {
            Logger.v("AlertPopup", "runTimeOut :: start ");
    		timeTh = new Thread(this);
    		timeTh.start();
        }
    	public void run() {
    		int time = 0;
	    	try {
	    		while(true) {
	    			// Runs only while VariableData.bAlert is true, so teardown stops the thread at
	    			// its next check and an unset flag ends it at once.
	    			if (!VariableData.bAlert) {
	    				break;
	    			}
					Logger.d("AlertPopup", "runTimeOut :: Runnable [" + time + "]");
	    			Thread.sleep(1000);
	    			time+=1;
	    			// Example: for BTN_OK the fifth sleep makes time 5, so the timeout fires about
	    			// 5 seconds after creation.
	    			if (time >= nDisplayTime) {
	    				setTimeOut();
	    				break;
					}
	    		}
			} catch (Exception e) {}
    	}
    }
}
