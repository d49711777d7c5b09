/*
 * Shows server-sent messages as a modal dialog on the main screen. draw first empties and hides
 * the message holder. When the message action is "close", it closes the open dialogs; otherwise it
 * replaces any showing dialog with a new one built from the message's title, scrollable text and
 * buttons. The dialog is kept in a static field shared by all instances and is also registered
 * with the Main activity, so the context passed in must be a Main, and both references are closed
 * together. Buttons send their URL as an action, and the back key sends the model's return key
 * code.
 */
package com.samsung.remoteTV.tigerProtocol.messages;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.presentation.Main;
import com.samsung.remoteTV.tigerProtocol.TiggerViewBuilder;
import com.samsung.remoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class MessageBuilder extends TiggerViewBuilder
{	
	/**
	 * Static, so a dialog opened by one builder can be closed by a later message handled by
	 * another instance.
	 */
	private static Dialog _dialog;
	/**
	 * Source of the association table that maps the return button id to the key code sent on back.
	 */
	private Model _model;
	
//----------------------------------------------------------------------------------------------------------
	public MessageBuilder(LinearLayout leftMenuHolder, LinearLayout topMenuHolder, LinearLayout menuControlsHolder,
		LinearLayout widgetsHolder, LinearLayout messageHolder, Context context, IActionProvider actionProvider, 
		TextView categoryName, Model model) 
	{
		super(leftMenuHolder, topMenuHolder, menuControlsHolder, widgetsHolder, messageHolder, context, actionProvider, categoryName);
		this._model = model;
	}
//----------------------------------------------------------------------------------------------------------	
	@Override
	public void Clear() 
	{
		//there is no clearing for messages
	}
//----------------------------------------------------------------------------------------------------------
	@Override
	public void draw(MetaDataItem metaDataItem)
	{
		LinearLayout messageDialog;
		LinearLayout twoDialogButtons;
		String action;
		int size;
		
		_messageHolder.removeAllViews();
		_messageHolder.setVisibility(View.GONE);
		
		MessageMetaData messageItem = (MessageMetaData) metaDataItem;
		action = messageItem.get_action();
		 
		// Matching ignores case, so "CLOSE" also closes; the other branch runs for a null or any
		// other action.
		if (action != null && action.equalsIgnoreCase("close"))
		{
			if(_dialog != null)
			{
				_dialog.cancel();
				_dialog.dismiss();
			}
			
			if(((Main)_context).getDialog() != null)
			{
				((Main)_context).getDialog().cancel();
				((Main)_context).getDialog().dismiss();
				((Main)_context).setDialog(null);
			}
		}
		else
		{	
			// Main's dialog is closed here only when this builder's own dialog is still showing.
			if(_dialog != null && _dialog.isShowing())
			{
				_dialog.cancel();
				_dialog.dismiss();
				
				if(((Main)_context).getDialog() != null)
				{
					((Main)_context).getDialog().cancel();
					((Main)_context).getDialog().dismiss();
					((Main)_context).setDialog(null);
				}
			}
			
			_dialog = new Dialog(_context);
			messageDialog = (LinearLayout) LayoutInflater.from(_context).inflate(R.layout.message, null);
			twoDialogButtons = (LinearLayout)messageDialog.findViewById(R.id.message_button_holder);
	
			_dialog.setCancelable(true);
			// Window features must be requested before content is added, so this precedes
			// addContentView below.
			_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			if(messageItem.get_title() != null && !messageItem.get_title().equals(""))
			{
				messageDialog.findViewById(R.id.message_title_textview).setVisibility(View.VISIBLE);
				((TextView)messageDialog.findViewById(R.id.message_title_textview)).setText(messageItem.get_title());
			}
			else
			{
				messageDialog.findViewById(R.id.message_title_textview).setVisibility(View.GONE);
			}
			
			TextView tw = (TextView) messageDialog.findViewById(R.id.message_textview);
			// Null or empty text leaves the layout's default text in place.
			if(messageItem.get_text() != null && !messageItem.get_text().equals(""))
			{
				tw.setText(messageItem.get_text());
			}
			
			Scroller scroller = new Scroller(_context);
			tw.setScroller(scroller);
			tw.setMovementMethod(new ScrollingMovementMethod());
					
			// Names and URLs are read by the same index, so the URL list needs at least as many
			// entries as the name list.
			size = messageItem.get_buttonNames().size();
			for(int i = 0; i < size; i++)
			{
				Button btn = new Button(_context);
				btn.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				// Minimum button size is 220 by 70 pixels.
				btn.setMinimumWidth(220);
				btn.setMinimumHeight(70);
				btn.setBackgroundResource(R.drawable.tc_btn_enter);
				btn.setText((CharSequence) messageItem.get_buttonNames().get(i));
				btn.setTag(messageItem.get_buttonUrls().get(i));
				
				btn.setOnClickListener(new View.OnClickListener() 
				{
					@Override
					public void onClick(View v) 
					{
						// A null URL just closes the dialog without sending an action.
						String action = (String)v.getTag();
						if(action != null)
						{
							_actionProvider.sendAction(action);
						}
						
						 
						_dialog.cancel();
						_dialog.dismiss();
						
						if(((Main)_context).getDialog() != null)
						{
							((Main)_context).getDialog().cancel();
							((Main)_context).getDialog().dismiss();
							((Main)_context).setDialog(null);
						}
					}
				});
				
				// Exactly two buttons sit side by side; any other count keeps the holder's
				// layout-defined orientation.
				if(size == 2)
				{
					twoDialogButtons.setOrientation(LinearLayout.HORIZONTAL);
					twoDialogButtons.addView(btn);
				}
				else
				{
					twoDialogButtons.addView(btn);
				}
			}
			
			 DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener()
			 {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) 
				{
					// Only key releases are handled, but the listener returns true for every key,
					// so the dialog's default key handling, including back, never runs.
					if(event.getAction() == KeyEvent.ACTION_UP)
					{
						if (keyCode == KeyEvent.KEYCODE_BACK)
						{
							// Looks up the item stored under R.id.return_remocode and sends its
							// first command as a remote key code before closing the dialog.
							REMOCONCODE remoconCode = (REMOCONCODE) ((ItemDescription) _model.get_associationTable().get(R.id.return_remocode)).get_command().get_firstCommand();
							_actionProvider.sendRemocon(remoconCode, 0);
							dialog.cancel();
							dialog.dismiss();
						}
					}
					return true;
				 }
			 };
			 _dialog.setOnKeyListener(keyListener);
					
			_dialog.addContentView(messageDialog, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
			((Main)_context).setDialog(_dialog);
		}
	}
}
