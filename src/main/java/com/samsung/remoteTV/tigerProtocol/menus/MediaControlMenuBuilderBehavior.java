/*
 * Builds the media control panel by inflating its layout and binding twenty-one controls
 * (navigation, line and toolbar entries, enter, transport and volume) to remote codes. As in the
 * channel panel, each control id is paired with a resource id that keys the model's association
 * table, and the REMOCONCODE is fetched when the control is clicked and sent with a second
 * argument of 0. The binder accepts two custom wrapper controls as well as plain views, so the
 * layout may use any of them for a given id.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.remoteTV.view.controls.FadingButton;
import com.samsung.remoteTV.view.controls.Text_Button_View_Default;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class MediaControlMenuBuilderBehavior implements MenuBuilderBehavior
{
	/**
	 * Read at click time by every handler, never during Draw.
	 */
	private Model _currentModel;
	
	public MediaControlMenuBuilderBehavior(Model $currentModel)
	{
		_currentModel = $currentModel;				
	}

	@Override
	public View Draw(MenuItem $menuItem, Context $context, IActionProvider $actionProvider) 
	{
		
		final IActionProvider actionProviderFinal = $actionProvider;
		
		View v = LayoutInflater.from($context).inflate(R.layout.media_control, null);
		
		// Directional keys and the four line entries; ids not present in the layout bind nothing.
		setButtonClickHandler(R.id.media_control_up,R.id.media_control_up_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_down,R.id.media_control_down_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_left,R.id.media_control_left_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_right,R.id.media_control_right_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_line_1,R.id.media_control_line_1_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_line_2,R.id.media_control_line_2_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_line_3,R.id.media_control_line_3_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_line_4,R.id.media_control_line_4_remocode,actionProviderFinal,v);
		// The toolbar holders go through the same binder, so a holder that is one of the wrapper
		// controls gets the listener on its inner button.
		setButtonClickHandler(R.id.media_control_toolbar_1_holder,R.id.media_control_toolbar_1_holder_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_toolbar_2_holder,R.id.media_control_toolbar_2_holder_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_toolbar_3_holder,R.id.media_control_toolbar_3_holder_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_toolbar_4_holder,R.id.media_control_toolbar_4_holder_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_enter,R.id.media_control_enter_remocode,actionProviderFinal,v);
		
		// Transport keys: fast forward, rewind, pause, play and stop.
		setButtonClickHandler(R.id.media_control_ff,R.id.media_control_ff_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_rew,R.id.media_control_rew_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_pause,R.id.media_control_pause_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_play,R.id.media_control_play_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_stop,R.id.media_control_stop_remocode,actionProviderFinal,v);
		
		setButtonClickHandler(R.id.media_control_volume_down,R.id.media_control_volume_down_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_volume_up,R.id.media_control_volume_up_remocode,actionProviderFinal,v);
		setButtonClickHandler(R.id.media_control_mute,R.id.media_control_mute_remocode,actionProviderFinal,v);
		

		return v;
	}
	
	/**
	 * Dispatches on the view's runtime type: FadingButton and Text_Button_View_Default get the
	 * listener on the inner button from getButton() rather than on the wrapper itself; any other
	 * non-null view takes it directly.
	 */
	private void setButtonClickHandler(int btnId, final int remocode, final IActionProvider actionProviderFinal, View v) 
	{
		// findViewById returns null for a missing id and instanceof is false for null, so a
		// missing id falls through to the final null check and binds nothing.
		if(v.findViewById(btnId) instanceof FadingButton)
		{
			((FadingButton)v.findViewById(btnId)).getButton().setOnClickListener(new View.OnClickListener() 
			{			        
					public void onClick(View $v) 
					{
						REMOCONCODE code = (REMOCONCODE)((ItemDescription)_currentModel.get_associationTable().get(remocode)).get_command().get_firstCommand();
						actionProviderFinal.sendRemocon(code, 0);
					}
				});
		}
		else if(v.findViewById(btnId) instanceof Text_Button_View_Default)
		{
			((Text_Button_View_Default)v.findViewById(btnId)).getButton().setOnClickListener(new View.OnClickListener() 
			{			        
					public void onClick(View $v) 
					{
						REMOCONCODE code;
						// Same lookup as the other branches: the entry must be an ItemDescription
						// whose first command is a REMOCONCODE, or the cast throws on click.
						code = (REMOCONCODE)((ItemDescription)_currentModel.get_associationTable().get(remocode)).get_command().get_firstCommand();	
						actionProviderFinal.sendRemocon(code, 0);
					}
				});
		}
		else
		{
			if(v.findViewById(btnId) != null)
			{
				v.findViewById(btnId).setOnClickListener(new View.OnClickListener() 
				{		        
						public void onClick(View $v) 
						{
							REMOCONCODE code = (REMOCONCODE)((ItemDescription)_currentModel.get_associationTable().get(remocode)).get_command().get_firstCommand();
							actionProviderFinal.sendRemocon(code, 0);
						}
					});
			}
		}
			}
}
