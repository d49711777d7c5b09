/*
 * Shows and hides one progress dialog on the Main activity as loading items arrive: "open"
 * replaces any current dialog with a new cancelable one titled from the item, "close" dismisses it
 * after a short delay, and other types do nothing. Main's dialog-open flag ties an open to a
 * pending close.
 */
package com.samsung.remoteTV.tigerProtocol.loading;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.tigerProtocol.TiggerViewBuilder;
import com.samsung.remoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;

public class LoadingBuilder extends TiggerViewBuilder
{
	/**
	 * Static, so every instance opens, replaces and dismisses the same dialog; null whenever none
	 * is held.
	 */
	private static AlertDialog _dialog;
		
	public LoadingBuilder(LinearLayout $bottomMenuHolder, LinearLayout $topMenuHolder, LinearLayout $menuControlsHolder, LinearLayout $widgetsHolder, LinearLayout $messageHolder, Context $context, IActionProvider $actionProvider, TextView $categoryHolder)
	{
		super($bottomMenuHolder, $topMenuHolder, $menuControlsHolder, $widgetsHolder, $messageHolder, $context, $actionProvider, $categoryHolder);
	}
	
	@Override
	public void draw(MetaDataItem $metaData) 
	{
		// Assumes a LoadingMetaData item and a Main context; anything else throws
		// ClassCastException here or at the casts to Main below.
		LoadingMetaData loadingItem = (LoadingMetaData)$metaData; 
		
		if (loadingItem.getType().equalsIgnoreCase("open"))
		{		
			WLog.d("ParseScheduler","open");
			
			((Main)_context).setIsDialogOpened(true);
			
			if (_dialog != null)
			{
				_dialog.dismiss();
			}
						
			_dialog = new ProgressDialog(_context);
					
			_dialog.setMessage(loadingItem.getTitle());
			_dialog.setCancelable(true);
			
			

			((Main)_context).setAlertDialog(_dialog);
			_dialog.setOnKeyListener(new DialogInterface.OnKeyListener() 
			{
				@Override
				public boolean onKey(DialogInterface arg0, int keyCode,KeyEvent event) 
				{
	            	// Only the key release of Back clears the dialog; returning true consumes
	            	// every key, not just Back.
	            	if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK)
	            	{
	            		Clear();
	            	}
	                return true;
				}
			});
			
			
		}
		else if (loadingItem.getType().equalsIgnoreCase("openbg"))
		{
			// nothing to do for background loading
		}
		else if (loadingItem.getType().equalsIgnoreCase("close"))
		{		
			WLog.d("ParseScheduler","close");
			((Main)_context).setIsDialogOpened(false);	
			
			// Deferred 300 ms, and the run rechecks the flag, so an open arriving within that
			// window sets it true again and this close does nothing.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable()
			{
			 @Override
			 public void run()
			 {	
				 if(_dialog != null && ((Main)_context).getIsDialogOpened() == false)
				 {
					_dialog.dismiss();	
					_dialog = null;
					((Main)_context).getAlertDialog().dismiss();
					((Main)_context).setAlertDialog(null);
				 }
			}
			}, 300);
		}
	}
	
	@Override
	public void Clear()
	{
		WLog.d("LoadingBuilder::Clear", "function called");
		
		// Both the held dialog and the one registered on Main are dismissed and dropped, so a
		// repeated Clear does nothing.
		if (_dialog != null)
		{
			_dialog.dismiss();
			_dialog = null;
			((Main)_context).getAlertDialog().dismiss();
			((Main)_context).setAlertDialog(null);
		}
	}
}
