/*
 * Builds the media menu panel: inflates it at full width and binds ten buttons, each sending a
 * fixed action string such as "media?button=play" through the action provider's sendAction. Unlike
 * the remote-code panels, no model lookup is involved; each action is fixed when Draw runs.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.smartview.R;

public class MediaMenuBuilderBehavior implements MenuBuilderBehavior
{
	@Override
	public View Draw(MenuItem $menuItem, Context $context, IActionProvider $actionProvider)
	{
		final IActionProvider actionProviderFinal = $actionProvider;

		View v = LayoutInflater.from($context).inflate(R.layout.media_menu, null);	
		v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		// Volume up, down and mute first, then play, stop, pause, skip back and forward, fast
		// forward and rewind.
		setButtonClickHandler(R.id.btn_vol_plus, "media?button=volup",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_vol_minus,"media?button=voldown",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_vol_mute, "media?button=mute",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_play, "media?button=play",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_stop, "media?button=stop",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_pause, "media?button=pause",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_skip_back,"media?button=prev",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_skip_forward,"media?button=next",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_fast_forward,"media?button=ff",actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_rewind,"media?button=rew",actionProviderFinal,v);
		
		return v;
	}
	
	private void setButtonClickHandler(int btnId, final String action, final IActionProvider actionProviderFinal, View v) 
	{
		// The cast requires each id to name a Button or be absent; a view of another type throws
		// ClassCastException here, during Draw.
		Button btn = (Button)v.findViewById(btnId);
		if(btn != null)
		{
			// The action string is captured per button, so each listener always sends the same
			// request.
			btn.setOnClickListener(new View.OnClickListener() 
			{	        
					public void onClick(View $v) 
					{
						actionProviderFinal.sendAction(action);
					}
				});
		}
		}
}
