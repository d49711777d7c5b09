/*
 * Fills a BtnWithTwoStateView from an ItemDescription and wires its two buttons to send remote key
 * codes. setAttributes applies every optional colour, image and text that has a value, then stores
 * the commands in the two fields. listener1 and listener2 read those fields at click time, so a
 * click sends whatever the most recent setAttributes call stored. A command hashtable supplies
 * entry 0 to the first button and entry 1 to the second; without a hashtable, a single command
 * drives only the first button.
 */
package com.samsung.remoteTV.autoLayouting.fillStrategies;

import android.view.View;
import android.widget.RelativeLayout;

import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.view.controls.BtnWithTwoStateView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class BtnWithTwoStateViewFillStrategy extends ViewFillStrategy {

	/**
	 * Set from the single command and never cleared, so it keeps its value across later
	 * setAttributes calls.
	 */
	private Command _currentCommand;
	/**
	 * Entries 0 and 1 belong to the first and second button respectively.
	 */
	private Hashtable<Integer, Command> _currentHashTableCommand;

	public BtnWithTwoStateViewFillStrategy() {
	}

	public BtnWithTwoStateViewFillStrategy(IActionProvider actionProvider) {
		_actionProvider = actionProvider;
	}

	@Override
	public void setAttributes(View templateView,
			ItemDescription itemDescription) {
		templateView.setVisibility(View.VISIBLE);
		if (itemDescription.get_color1() != null)
			 ((BtnWithTwoStateView) templateView)
		        .set_topTextColorOff(itemDescription.get_color1());
		if (itemDescription.get_color2() != null)
			 ((BtnWithTwoStateView) templateView)
		        .set_topTextColorOn(itemDescription.get_color2());
		
		if ( itemDescription.get_secondImageId() != 0)
			 ((BtnWithTwoStateView) templateView)
		        .setSecondBtnImage(itemDescription.get_secondImageId());
		
		// The second button is wired only from a hashtable; a lone command never reaches it.
		if ( itemDescription.get_commandHashtable() != null)
		 {
			_currentHashTableCommand = itemDescription.get_commandHashtable();
			((BtnWithTwoStateView) templateView).get_secondBtn().setTag(
					R.id.tag_KEY_1, 
					_currentHashTableCommand.get(1));
			((BtnWithTwoStateView) templateView).get_secondBtn().setOnClickListener(
					listener2);
		}
		
		if ( itemDescription.get_firstImageId() != 0)
			 ((BtnWithTwoStateView) templateView)
		        .setFirstButtonImage(itemDescription.get_firstImageId());
		
		// For the first button the hashtable wins over a single command; the command is used only
		// when no hashtable is present.
		if ( itemDescription.get_commandHashtable() != null)
		 {
			_currentHashTableCommand = itemDescription.get_commandHashtable();
			((BtnWithTwoStateView) templateView).get_firstBtn().setTag(
					R.id.tag_KEY_1, _currentHashTableCommand.get(0));
			
			((BtnWithTwoStateView) templateView).get_firstBtn().setOnClickListener(
					listener1);
		}
		else if ( itemDescription.get_command() != null)
		 {
			_currentCommand = itemDescription.get_command();
			((BtnWithTwoStateView) templateView).get_firstBtn().setTag(
					R.id.tag_KEY_1, _currentCommand);
			
			((BtnWithTwoStateView) templateView).get_firstBtn().setOnClickListener(
					listener1);
		}

		if ( itemDescription.get_firstTextId() != 0)
			 ((BtnWithTwoStateView) templateView)
		        .set_topTextStringId(itemDescription.get_firstTextId());
		
		
		if ( itemDescription.get_secondTextId() != 0)
			 ((BtnWithTwoStateView) templateView)
		        .setBottomTextStringId(itemDescription.get_secondTextId());
		
		if ( itemDescription.get_thirdImageId() != 0)
			 ((BtnWithTwoStateView) templateView)
		        .set_topImage(itemDescription.get_thirdImageId());
		
		if ( itemDescription.get_thirdTextId() != 0)
			 ((BtnWithTwoStateView) templateView)
		        .setRightTextStringId(itemDescription.get_thirdTextId());
		
		
		// When a fourth command value is present, it is read as an Integer top margin for the
		// bottom text; a value of 20, for example, sets a top margin of 20 pixels.
		if (itemDescription.get_command() != null
				&& itemDescription.get_command().get_forthCommand() != null)
		{
			
			_currentCommand = itemDescription.get_command();
			
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((BtnWithTwoStateView) templateView)
			        .get_bottomText().getLayoutParams();
			
			layoutParams.setMargins(0,  (Integer) _currentCommand.get_forthCommand(), 0, 0);
		}
	}

	View.OnClickListener listener1 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The two checks run independently, so if both fields are set, one click sends two key
			// codes, with hashtable entry 0 sent first.
			if ( _currentHashTableCommand != null)
			{
			_actionProvider.sendRemocon((REMOCONCODE)_currentHashTableCommand.get(0).get_firstCommand(), (Integer)_currentHashTableCommand.get(0).get_secondCommand());
			}
			
			if ( _currentCommand != null)
			{
						_actionProvider.sendRemocon((REMOCONCODE)_currentCommand.get_firstCommand(), (Integer)_currentCommand.get_secondCommand());
			}

		}
	};

	
	View.OnClickListener listener2 = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Sends only from the hashtable, which matches how setAttributes wires the second
			// button.
			if ( _currentHashTableCommand != null)
			{
						_actionProvider.sendRemocon((REMOCONCODE)_currentHashTableCommand.get(1).get_firstCommand(), (Integer)_currentHashTableCommand.get(1).get_secondCommand());

			}

		}
	};
	
		
}
