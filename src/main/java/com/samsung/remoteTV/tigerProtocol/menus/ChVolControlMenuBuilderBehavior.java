/*
 * Builds the channel and volume control panel: inflates its layout at full width and wires five
 * buttons so that each click sends a remote code to the action provider. Each button id is paired
 * with a second resource id that keys the model's association table, and the code is looked up at
 * click time, so changes to that table after Draw still take effect.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class ChVolControlMenuBuilderBehavior implements MenuBuilderBehavior
{
	/**
	 * Source of the association table read by every click handler.
	 */
	private Model _currentModel;
	
	
	public ChVolControlMenuBuilderBehavior(Model $currentModel)
	{
		_currentModel = $currentModel;				
	}

	@Override
	public View Draw(MenuItem $menuItem, Context $context, IActionProvider $actionProvider) 
	{
		final IActionProvider actionProviderFinal = $actionProvider;

		View v = LayoutInflater.from($context).inflate(R.layout.chvolcontrol_menu, null);	
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		setButtonClickHandler(R.id.chvolcontrol_down_btn,R.id.chvolcontrol_down_btn_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.chvolcontrol_up_btn,R.id.chvolcontrol_up_btn_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.chvolcontrol_plus_btn,R.id.chvolcontrol_plus_btn_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.chvolcontrol_minus_btn,R.id.chvolcontrol_minus_btn_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.chvolcontrol_mute,R.id.chvolcontrol_mute_remocode,actionProviderFinal,v);
		
		return v;
	}

	private void setButtonClickHandler(int btnId, final int remocode, final IActionProvider actionProviderFinal, View v) 
	{
			// Ids absent from the inflated layout are skipped, so that button gets no handler.
			if(v.findViewById(btnId) != null)
			{
				v.findViewById(btnId).setOnClickListener(new View.OnClickListener() {
				        
				public void onClick(View $v) 
				{
				    // The entry must be an ItemDescription whose first command is a REMOCONCODE,
				    // or the cast throws when the button is clicked.
				    REMOCONCODE code = (REMOCONCODE)((ItemDescription)_currentModel.get_associationTable().get(remocode)).get_command().get_firstCommand();
				    actionProviderFinal.sendRemocon(code, 0);
				}
			});
		}
			}
		}
