/*
 * Turns touches on an inflated mousepad view into mousepad action strings sent to the action
 * provider, alongside exit and return buttons that send remote codes. Single-finger moves are
 * reported only after a minimum travel since the last report, and two-finger gestures send a zoom
 * start, zoom updates and a zoom end carrying the distance between the first two pointers.
 */
package com.samsung.remoteTV.tigerProtocol.menus;

import android.content.Context;
import android.util.FloatMath;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.tigerProtocol.entities.MenuItem;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

public class MousepadMenuBuilderBehavior implements MenuBuilderBehavior 
{	
	private static String LOG_TAG = "MOUSEPAD";
	
	/**
	 * Each template formats values with %.0f, so 123.6 is sent as 124; the width and height
	 * parameters are sent unchanged.
	 */
	String touchAction = "mousepad?event=touch&x=%.0f&y=%.0f&width=480&height=580";
	String untouchAction = "mousepad?event=untouch&x=%.0f&y=%.0f&width=480&height=580";
	String moveAction = "mousepad?event=move&x=%.0f&y=%.0f&width=480&height=580";
	String zoomStartAction = "mousepad?zoomstart=%.0f&width=480&height=580";
	String zoomAction = "mousepad?zoom=%.0f&width=480&height=580";
	String zoomEndAction = "mousepad?zoomend=%.0f&width=480&height=580";
	
	private float _previousX;
	private float _previousY;
	/**
	 * Pointer distance at the start of a pinch; it is not updated during moves, so zoom thresholds
	 * are measured from the pinch start.
	 */
	private float _previousDist;
	private boolean _zoom;
	private long _lastMoveTime;
	
	/**
	 * Minimum travel on either axis before a move is sent, and minimum change in pointer distance
	 * before a zoom update is sent.
	 */
	private float sensivityY = 25;
	private float sensivityX = 25;
	private float sensivityZoom = 40;
	
	@Override
	public View Draw(MenuItem $menuItem, Context $context, IActionProvider $actionProvider) 
	{
		final IActionProvider actionProviderFinal = $actionProvider;
		
		View v = LayoutInflater.from($context).inflate(R.layout.mousepad_menu, null);
		
		setButtonClickHandler(R.id.btn_exit, REMOCONCODE.REMOCON_EXIT, actionProviderFinal,v);
		setButtonClickHandler(R.id.btn_return, REMOCONCODE.REMOCON_RETURN, actionProviderFinal,v);
		
		v.setOnTouchListener(new View.OnTouchListener() 
		{
			@Override
			public boolean onTouch(View $v, MotionEvent $event) 
			{
				boolean ret = false;
			    // Handle touch events here...
				int action = $event.getAction();
				// Masking strips the pointer index bits so secondary-pointer downs and ups match
				// ACTION_POINTER_DOWN and ACTION_POINTER_UP.
				int actionCode = action & MotionEvent.ACTION_MASK;
				
				switch (actionCode)
				{
				case MotionEvent.ACTION_UP:
					
					actionProviderFinal.sendAction(String.format(untouchAction, $event.getX(), $event.getY()));
					ret = true;
					break;
				case MotionEvent.ACTION_DOWN:
					//get START point
					_previousX = $event.getX();
					_previousY = $event.getY();
					
					actionProviderFinal.sendAction(String.format(touchAction, _previousX, _previousY));
					ret = true;
 					break;
				case MotionEvent.ACTION_MOVE:
					// If only one finger is down
					if($event.getPointerCount() == 1) //move with single touch 
					{						
						// Example: last report (100,100), finger at (120,130): y moved 30, at
						// least 25, so a move is sent and (120,130) becomes the reference;
						// (110,110) would move 10 on each axis and send nothing.
						if( (Math.abs(_previousX - $event.getX()) >= sensivityX || 
							Math.abs(_previousY - $event.getY()) >= sensivityY ) &&
							$event.getEventTime() - _lastMoveTime >= 200 )
						{					
							_previousX = $event.getX();
							_previousY = $event.getY();						
							
							actionProviderFinal.sendAction(String.format(moveAction, $event.getX(), $event.getY()));
							_lastMoveTime = $event.getEventTime();
						}
					} else //if two fingers touch the screen and move them
					{
						float newDist = spacing($event);
						
						// Example: pinch started at 200 and fingers are now 250 apart: the change
						// of 50 is at least 40, so zoom=250 is sent; at 230 nothing is sent.
						if(Math.abs(newDist-_previousDist) >= sensivityZoom)
						{												
							actionProviderFinal.sendAction(String.format(zoomAction, newDist));
						}
					}
					// Returns true directly, so every move is consumed whether or not anything was
					// sent.
					return true;
 				case MotionEvent.ACTION_POINTER_DOWN:
 					_previousDist = spacing($event);					
					_zoom = true;
					actionProviderFinal.sendAction(String.format(zoomStartAction, _previousDist));
					ret = true;
 					break;
				case MotionEvent.ACTION_POINTER_UP:
					_zoom = false;				
					actionProviderFinal.sendAction(String.format(zoomEndAction, spacing($event)));
					ret = true;
					break;
				}
				return ret;
				}
		});
		
		return v;
	}
	
	private void setButtonClickHandler(int btnId, final REMOCONCODE code, final IActionProvider $actionProviderFinal, View v) 
	{
		ImageButton btn = (ImageButton)v.findViewById(btnId);
		
		if(btn != null)
		{
			btn.setOnClickListener(new View.OnClickListener() 
			{		        
				public void onClick(View $v) 
				{
					$actionProviderFinal.sendRemocon(code, 0);
				}
			});
		}
	}
		
	/**
	 * Euclidean distance between pointers 0 and 1; callers reach it only while two or more
	 * pointers are in the event.
	 */
	private float spacing(MotionEvent event) 
	{
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return FloatMath.sqrt(x * x + y * y);
	}	
/*	Logs a description of a touch event	*/	
	private void dumpEvent(MotionEvent $event) 
	{
	    // Indexed by the masked action code, covering codes 0 through 9.
	    String names[] = { "DOWN" , "UP" , "MOVE" , "CANCEL" , "OUTSIDE" , "POINTER_DOWN" , "POINTER_UP" , "7?" , "8?" , "9?" };
	    StringBuilder sb = new StringBuilder();
	    int action = $event.getAction();
	    int actionCode = action & MotionEvent.ACTION_MASK;
	    sb.append("event ACTION_").append(names[actionCode]);
	    if (actionCode == MotionEvent.ACTION_POINTER_DOWN|| actionCode == MotionEvent.ACTION_POINTER_UP)
	    {
	        // Shifting the raw action by ACTION_POINTER_ID_SHIFT extracts the index of the
	        // secondary pointer that went down or up.
	        sb.append("(pid ").append(action >>MotionEvent.ACTION_POINTER_ID_SHIFT);
	        sb.append(")");
	    }
	    sb.append("[");
	    for (int i = 0; i < $event.getPointerCount(); i++)
	    {
	        sb.append("#").append(i);
	        sb.append("(pid ").append($event.getPointerId(i));
	        sb.append(")=").append((int) $event.getX(i));
	        sb.append(",").append((int) $event.getY(i));
	        if (i + 1 < $event.getPointerCount())
	            sb.append(";");
	    }
	    sb.append("]");
	    WLog.d(LOG_TAG, sb.toString());
	}
}
