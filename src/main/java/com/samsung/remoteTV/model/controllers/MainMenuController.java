/*
 * Drives the main menu screen. Clicks on tiles and buttons broadcast the event ID stored on each
 * button's Command tag, while drags and flings over the view become single direction commands for
 * the TV. Touch down records the start point and time, starts a 400 ms timer task and rereads
 * sensitivity from settings. Moves then lock onto one axis and add to a drag path that
 * perform_switch cuts into sectors, and a fling that ends the gesture picks a normal or strong
 * switch and resets this state. Every direction command runs through a fresh CommandTimer, whose
 * background sendCommand maps it through the gesture behavior table to a remote code.
 */
package com.samsung.remoteTV.model.controllers;

import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.samsung.dualTV.control.DualManager;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.Command;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.model.TvRemoconApiWrapper;
import com.samsung.remoteTV.view.controls.TextAndButtonView;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Hashtable;

public class MainMenuController extends Controller implements IEvents 
{
	TextAndButtonView _btnTvRemote;
	TextAndButtonView _btnGestureRemote;
	TextAndButtonView _btnKeyboard;
	TextAndButtonView _btnDaulTV;
	TextAndButtonView _btnGamePad;
	TextAndButtonView _btnManual;
	TextAndButtonView _btnSettings;
	
	private boolean _isFistkeysent = false;
	
	TextAndButtonView _smartHubButtonView;
	
	/**
	 * Movement in pixels that a single move event must exceed before the accumulated drag path is
	 * turned into commands.
	 */
	private final float _tresholdPixel = 100.0f;
	
	private float mPreviousX;
    private float mPreviousY;
    
    private CommandTimer _commandTimer;
    
    /**
     * Timer task started on touch down that sleeps 400 ms; a fling acts only while it is not yet
     * FINISHED, so only quick gestures produce a command.
     */
    private AsyncTask<Integer, Integer, Integer> _flingTime;
    
    private float _firstCoordX;
    private float _firstCoordY;
    private long _firstTime;

    Button _settingsButton;
    Button _autoDiscovery;
    
    private float _dx;
    private float _dy;
    
    private boolean _ishorizontal;
    
    private int _dragpathX;
    private int _dragpathY;
    
  
    private boolean _isfirstMove;	
    /**
     * Pixels of drag path per sector: 240 minus the settings value clamped to 10..200, so always
     * 40..230 and never zero for the division in perform_switch. For example a setting of 50 gives
     * 190, while 5 is raised to 10 and gives 230.
     */
    private int _sensivityX;
    private int _sensivityY;
	
    
    /**
     * Sector numbers from the previous perform_switch call, compared with the new ones to detect a
     * crossing.
     */
    private int _prev_remainderX;
    private int _prev_remainderY;	
	
    
    /**
     * Tells onTouchMove whether onTouchDown ran for this gesture; cleared again at the end of a
     * fling.
     */
    private boolean _isTouchDownOccurred;
    
    
    private int _motionPath = 0;
    
    /**
     * Maps names such as UP, CHUP or VOLDOWN to remote codes; when it is null, sendCommand sends
     * nothing.
     */
    private Hashtable<String, REMOCONCODE> _behavior;
    
    
	public MainMenuController(View view, 
			                    EventProvider eventProvider, 
	                              IActionProvider actionProvider, 
	                              GestureProvider gestureprovider,
	                              SettingsProvider settingsProvider,
	                              Hashtable<String, REMOCONCODE> gestureBehavior) 
	{
		super(view, eventProvider, actionProvider, gestureprovider, settingsProvider);
	
		_btnTvRemote = 		(TextAndButtonView)_view.findViewById(R.id.main_menu_top_1_holder);
		_btnGestureRemote = (TextAndButtonView)_view.findViewById(R.id.main_menu_top_2_holder);
		_btnKeyboard = 		(TextAndButtonView)_view.findViewById(R.id.main_menu_top_3_holder);
		_btnDaulTV =   		(TextAndButtonView)_view.findViewById(R.id.main_menu_top_4_holder);
		
		_btnGamePad = 		(TextAndButtonView)_view.findViewById(R.id.main_menu_bottom_1_holder);
		_btnManual = 		(TextAndButtonView)_view.findViewById(R.id.main_menu_bottom_2_holder);
		_btnSettings =   		(TextAndButtonView)_view.findViewById(R.id.main_menu_bottom_3_holder);
		
		_settingsButton = (Button)_view.findViewById(R.id.Settings_button);
		_autoDiscovery = (Button)_view.findViewById(R.id.Auto_discovery_button);
		
		setButtonsListeners();
		
		_isfirstMove = true;
		
		// Same clamp and inversion as in onTouchDown, so both sensitivities are valid before the
		// first touch.
		_sensivityX = 240 - Math.max(10, Math.min(200, _settings.getPosition_TS_LR().intValue()));  
		_sensivityY = 240 - Math.max(10, Math.min(200, _settings.getPosition_TS_UD().intValue()));
		
		_isTouchDownOccurred = false;
		_motionPath = 0;
		
		_behavior = gestureBehavior;
	}

    View.OnClickListener button_listener = new View.OnClickListener() 
    {
      	// event captured on the device
        @Override
        public void onClick(View v) 
        {

           // Each tile is checked against the clicked view's ID; a matching tile broadcasts the
           // Integer first command of its Command tag as the event ID, with no payload.
           if (_btnTvRemote!=null)
           {
	        	if (v.getId() == _btnTvRemote.getButton().getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_btnTvRemote.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           }
        		
           
           if (_btnGestureRemote!=null)
           {
	        	if (v.getId() == _btnGestureRemote.getButton().getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_btnGestureRemote.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           }
           
           
           if (_btnKeyboard!=null)
           {
	        	if (v.getId() == _btnKeyboard.getButton().getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_btnKeyboard.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           }           
           
           if (_btnDaulTV!=null)
           {
	        	// This tile starts the dual TV feature directly instead of broadcasting an event.
	        	if (v.getId() == _btnDaulTV.getId())
	        	{
	        		DualManager.getInstance().startDualTV(_context);
	        	}           
           }
           
           if (_btnGamePad!=null)
           {
	        	if (v.getId() == _btnGamePad.getButton().getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_btnGamePad.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           }           
           
           if (_btnManual!=null)
           {
	        	if (v.getId() == _btnManual.getButton().getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_btnManual.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           }           
		
           if (_btnSettings!=null)
           {
	        	if (v.getId() == _btnSettings.getButton().getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_btnSettings.getButton().getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           }           

           if (_settingsButton!=null)
           {
	        	if (v.getId() == _settingsButton.getId())
	        	{
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_settingsButton.getTag(R.id.tag_KEY_1)).get_firstCommand(), null));        		
	        	}           
           } 
           
           
           if (_autoDiscovery!=null)
           {
	        	if (v.getId() == _autoDiscovery.getId())
	        	{
	        		// Passes 0 to setConnectToDefaultTV before broadcasting; this is the only
	        		// broadcast here that carries a payload, false.
	        		_actionProvider.setConnectToDefaultTV(0);
	        		
	        		broadcastEvent(new Args<>(this, (Integer)((Command)_autoDiscovery.getTag(R.id.tag_KEY_1)).get_firstCommand(), false));        		
	        	}           
           }           
           
        }
    };
    
	
    
	@Override
    public boolean onTouchMove(MotionEvent me)
    {
    	boolean handled = false;
    	if (_view.isShown())
    	{	
    		// A move without a preceding down, such as after a fling reset, first runs onTouchDown
    		// so the start point and timer exist.
    		if (!_isTouchDownOccurred)
    		{
    			onTouchDown(me);
    		}
    			
    		
    		float x = me.getX();
	        float y = me.getY();

	        // Ratio of horizontal to vertical step since the previous point. An unchanged y gives
	        // Infinity (horizontal), and no movement at all gives NaN; NaN >= 1 is false, so that
	        // step counts as vertical.
	        float q = Math.abs((x - mPreviousX)/(y - mPreviousY));

	        // the first move fixes the drag axis
	        if(_isfirstMove)
	        {
	        	_ishorizontal = q >= 1 ? true : false;
	        }

	        // The first move only fixes the axis and adds no distance, since its previous point is
	        // the touch-down point.
	        _dx = !_isfirstMove? x - mPreviousX : 0;
	        _dy = !_isfirstMove? y - mPreviousY : 0;

	        _isfirstMove = false;

	        // Motion off the locked axis is dropped, so a horizontal drag never changes
	        // _dragpathY.
	        _dx = _ishorizontal? _dx : 0;
	        _dy = _ishorizontal? 0 : _dy;
	        
	        _dragpathX +=_dx;
	        _dragpathY +=_dy;

	        // Commands are computed only after a single step larger than 100 px; smaller steps
	        // still add to the drag path.
	        if(Math.abs(_dx) > _tresholdPixel || Math.abs(_dy) > _tresholdPixel)
	        {
	        	perform_switch(_dragpathX, _dragpathY);    	
	        }             
	        
	        mPreviousX = x;
	        mPreviousY = y;
	       
	        
	        handled = true;
	    }
    	
    	return handled;
    }
	
	@Override
	public boolean onTouchFling(MotionEvent me, float velX, float velY, int fingerIndex)
	{
		boolean handled = false;
		
		if (_view.isShown())
    	{	
			
			// Elapsed ms since touch down and straight-line distance from the stored start point
			// give a score of distance minus 2.5 px per ms. Moving 300 px in 100 ms gives 300 -
			// 250 = 50, a strong switch, while 200 px in 100 ms gives -50, a normal one.
			float delta_T = ((float)( me.getEventTime() - _firstTime ));
			float delta_X = me.getX() - _firstCoordX;
			float delta_Y = me.getY() - _firstCoordY;
			mPreviousX = 0;
			mPreviousY = 0;
			float action = (float) (Math.sqrt(delta_X * delta_X + delta_Y * delta_Y) - 2.5 * delta_T);
			 
			// a fling only counts while the touch-down timer is still running
			if(_flingTime != null && _flingTime.getStatus() != AsyncTask.Status.FINISHED)
			{
				
				if( action < 0)
				{
					perform_switch( velX, velY);
				}
				else
				{
					perform_strong_switch( velX, velY);
				}
			}
			// The timer is cancelled whether or not it finished, and the move state is reset so
			// the next gesture fixes its axis again on its first move.
			if(_flingTime != null)
			{
				_flingTime.cancel(true);
			}
			
			
			mPreviousX = 0;
			mPreviousY = 0;
			_isfirstMove = true;
			_isTouchDownOccurred = false;
			
			handled = true;
    	}
		
		return handled; 
	}
	
	
	private void perform_strong_switch( float velX, float velY)
	{
		// The dominant velocity axis picks the direction, and equal magnitudes send nothing. It
		// sends the same single command as the float perform_switch, which differs only in its log
		// tags.
		if(Math.abs(velX) >  Math.abs(velY))
		{
			_commandTimer = new CommandTimer();
			if(velX > 0)
			{
				WLog.d("FLICK", "STRONG_RIGHT");
				_commandTimer.execute(3);
			}
			else
			{
				WLog.d("FLICK", "STRONG_LEFT");
				_commandTimer.execute(2);
			}     			
			_isFistkeysent = true;				
		}
		if(Math.abs(velX) < Math.abs(velY))
		{
			_commandTimer = new CommandTimer();
			if(velY > 0)
			{
				WLog.d("FLICK", "STRONG_DOWN");
				_commandTimer.execute(1);
			}
			else
			{
				WLog.d("FLICK", "STRONG_UP");
				_commandTimer.execute(0);
			}
			_isFistkeysent = true;
			
		}
	}
	
	
	@Override
    public boolean onTouchDown(MotionEvent me)
    {
    	boolean handled = false;
    	if (_view.isShown())
    	{	
    		_firstCoordX = me.getX();
    		_firstCoordY = me.getY();
    		_firstTime = me.getEventTime();
    		mPreviousX = me.getX();
    		mPreviousY =  me.getY();
    		_flingTime = new AsyncTask<Integer, Integer, Integer>() 
    			   	{

						@Override
						protected Integer doInBackground(Integer... params) 
						{
							try {
								Thread.sleep(params[0]);
							} catch (InterruptedException e) {
							}
							return null;
						}
						
					};

    		// A new task is built on every touch because an AsyncTask instance can execute only
    		// once.
    		_flingTime.execute(400);	
    		
			// SET SENSYVITY
			_sensivityX = 240 - Math.max(10, Math.min(200, _settings.getPosition_TS_LR().intValue()));  
			_sensivityY = 240 - Math.max(10, Math.min(200, _settings.getPosition_TS_UD().intValue()));	
	    		
	    	if (!_isTouchDownOccurred)
	    	{
	    		_isTouchDownOccurred = true;
	    	}
			_isFistkeysent = false;
    		
    		
    		handled = true;
    	}
    	
    	return handled;
	}
	
		
	
	private void perform_switch(int angleX, int angleY)
	{
		// Integer division turns the accumulated path into a sector index: a path of 400 px with
		// sensitivity 190 gives sector 2. Negative paths truncate toward zero, so sector 0 spans
		// -189 to 189 px.
		int sector_numberX = angleX / _sensivityX;
        int sector_numberY = angleY / _sensivityY;
        
     
        // A sector change sends one command in the direction of change, right (3) for a rising
        // index and left (2) for a falling one, even if the index jumped by more than one.
        if (sector_numberX != _prev_remainderX)
	    {
	     	_commandTimer = new CommandTimer();
			if(sector_numberX - _prev_remainderX > 0)
			{	
				_commandTimer.execute(3);				        	
			}
			else
			{
				_commandTimer.execute(2);		    		
			} 
			
				
			_isFistkeysent = true;
	    }
		
        if (sector_numberY != _prev_remainderY)
	    {
	     	_commandTimer = new CommandTimer();
			if(sector_numberY - _prev_remainderY > 0)
			{	
				_commandTimer.execute(1);				        	
			}
			else
			{
				_commandTimer.execute(0);		    		
			} 
			
			_isFistkeysent = true;
	    }	   		        

        _prev_remainderX = sector_numberX;    
        _prev_remainderY = sector_numberY;        
	}
	
	
	private void perform_switch(float velX, float velY)
	{
		if(Math.abs(velX) >  Math.abs(velY))
		{
			_commandTimer = new CommandTimer();
			if(velX > 0)
			{
				WLog.d("FLICK", "RIGHT");
				_commandTimer.execute(3);
			}
			else
			{
				WLog.d("FLICK", "LEFT");
				_commandTimer.execute(2);
			}     			
			_isFistkeysent = true;				
		}
		if(Math.abs(velX) < Math.abs(velY))
		{
			_commandTimer = new CommandTimer();
			if(velY > 0)
			{
				WLog.d("FLICK", "DOWN");
				_commandTimer.execute(1);
			}
			else
			{
				WLog.d("FLICK", "UP");
				_commandTimer.execute(0);
			}
			_isFistkeysent = true;
			
		}
	}
	
	
	public  static final int SPIN_UP       = 0;
    public  static final int SPIN_DOWN     = 1;
    public  static final int SPIN_LEFT     = 2;
    public  static final int SPIN_RIGHT    = 3;
	
	/**
	 * Runs on the CommandTimer background thread, so the status check and the send happen off the
	 * UI thread.
	 */
	private void sendCommand(int direction)
	{
		boolean _isDTV;
		
		// In DTV status up and down change channel and left and right change volume; otherwise the
		// plain arrow codes are used. Each code is sent with count 2, and a name missing from the
		// table yields null, which is passed on unchanged.
		if(_actionProvider.getDeviceStatus() == TvRemoconApiWrapper.TV_STATUS_DTV)
		{
			_isDTV = true;
		}
		else
		{
			_isDTV = false;
		}
		
		
		if(_behavior != null)
		{
			switch(direction)
			{
				case SPIN_UP: // UP
				{
					_actionProvider.sendRemocon( _isDTV ? _behavior.get("CHUP") : _behavior.get("UP"),2);
					break;
				}				
				case SPIN_DOWN: // DOWN
				{
					_actionProvider.sendRemocon(_isDTV ? _behavior.get("CHDOWN") : _behavior.get("DOWN"),2);
					break;
				}					
				case SPIN_LEFT: // LEFT
				{
					_actionProvider.sendRemocon (_isDTV ?_behavior.get("VOLDOWN") : _behavior.get("LEFT"),2);
					break;
				}					
				case SPIN_RIGHT: // RIGHT
				{
					_actionProvider.sendRemocon(_isDTV ? _behavior.get("VOLUP") : _behavior.get("RIGHT"),2);
					break;
				}					
			}
		}
	}
	
	
	/**
	 * A new instance is created for each command because an AsyncTask can execute only once; it
	 * returns 0 and publishes no progress.
	 */
	private class CommandTimer  extends AsyncTask<Integer, Integer, Long> 
	{

		@Override
		protected Long doInBackground(Integer... direction) 
		{
			sendCommand(direction[0]);
			return 0l;
		}
		
	}
	
    /**
     * Registers the shared listener on each tile's inner button and on the two plain buttons;
     * views missing from the layout are skipped.
     */
    public void setButtonsListeners()
    {          
    	if (_btnTvRemote!=null) _btnTvRemote.getButton().setOnClickListener(button_listener);
    	if (_btnGestureRemote!=null) _btnGestureRemote.getButton().setOnClickListener(button_listener);
    	if (_btnKeyboard!=null) _btnKeyboard.getButton().setOnClickListener(button_listener);
    	if (_btnDaulTV!=null) _btnDaulTV.getButton().setOnClickListener(button_listener);
    	if (_btnGamePad!=null) _btnGamePad.getButton().setOnClickListener(button_listener);
    	if (_btnManual!=null) _btnManual.getButton().setOnClickListener(button_listener);
    	if (_btnSettings!=null) _btnSettings.getButton().setOnClickListener(button_listener);
    	if (_autoDiscovery!=null) _autoDiscovery.setOnClickListener(button_listener);
    	if (_settingsButton!=null) _settingsButton.setOnClickListener(button_listener);
    }	
	
}
