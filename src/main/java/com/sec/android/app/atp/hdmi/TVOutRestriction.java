/*
 * Runs TV-out suspend and resume requests one at a time on a background worker thread, which
 * drives the TV-out system service through methods found by reflection. The constructor checks the
 * feature flags. When TV-out is supported, it binds the service and finds the suspend, resume and
 * is-suspended methods once. suspendTvOut and resumeTvOut drop any pending request, keep only the
 * newest, and start a worker if none is active. The worker waits a settling delay, takes the
 * newest request, calls the service, and queues the request again if polling ran out. Nothing is
 * queued or run while the static cable-plugged flag is false, so setCablePlugged(true) must be
 * called first.
 */
package com.sec.android.app.atp.hdmi;

import android.content.Context;
import android.os.Handler;
import android.os.ITvOutService;
import android.os.ServiceManager;
import android.widget.Toast;

import com.sec.android.jni.met.msg.DEBUG;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class TVOutRestriction implements Runnable {
	
	/* number of timeout check*/
	final static int TIME_OUT=40;
	/* Debugging tag for TVOutRestriction */
	static String DBGTAG = "[HDMIREstriction]";

	private static final String TVOUT = "tvoutservice";
	
	//Handle - HDMI uevent
	public static String ACTION_TVOUT_PLUG = "android.intent.action.TVOUT_PLUG";
	public static String ACTION_HDMI_PLUG  = "android.intent.action.HDMI_PLUG";
	
	private boolean mTVOutEnable = false;
	ITvOutService tvoutService = null;	
	Method mResumeMethod = null;
	Method mSuspendMethod = null;
	Method mIsSuspendMethod = null;
	Context m_Context = null;
	Handler mPostHandler = new Handler();
	Thread processingThread = null;
	Toast mToastView = null;
	/**
	 * Static, so it is shared by every instance; the worker loop runs only while it is true.
	 */
	static boolean isCablePlugged = false;
	/**
	 * Incremented on every suspend attempt and used only in status messages.
	 */
	int count = 0;
	/**
	 * True when no worker is active; addRequest clears it before starting a thread, and the worker
	 * sets it again when it finds the queue empty.
	 */
	boolean finished = true;
	
	public enum TVOutRequest
	{
		SUSPEND(0),
		RESUME(1),
		UNKNOWN(2);
		
		private int _value;
		TVOutRequest(int Value) {
			this._value = Value;
	    }
		public int value() {return _value;}
		public void set(int val) {_value = val;}
	};
	
	/**
	 * Holds at most the newest request, because addRequest clears it before adding and the worker
	 * clears it after taking.
	 */
	ArrayList<TVOutRequest> requestQueue;
	TVOutRestriction.TVOutRequest lastReq = TVOutRequest.UNKNOWN;
	/**
	 * Last request that completed without hitting the poll limit.
	 */
	TVOutRestriction.TVOutRequest currTVOutStatus = TVOutRequest.UNKNOWN;
	
	/**
	 * Synchronized on this and on the queue, so the enqueue, the check of finished and thread
	 * state, and the thread start happen as one step.
	 */
	private synchronized void addRequest(TVOutRestriction.TVOutRequest req)
	{

		if(!isCablePlugged)
		{
			showToast("addRequest() - Cable is unplugged!");
			return;
		}
		synchronized (requestQueue)
		{
			// Clearing first means a SUSPEND followed quickly by a RESUME leaves only the RESUME
			// to be executed.
			requestQueue.clear();
			requestQueue.add(req);

			showToast("addRequest() - step(1)");
			// A thread that has ended cannot be started again, so a new one is built whenever the
			// previous worker has returned.
			if( finished || (processingThread != null &&
				processingThread.getState() == Thread.State.TERMINATED) )
			{
				showToast("addRequest() - step(2)");
				finished = false;
				processingThread = null;
				processingThread = new Thread((Runnable)this);
				processingThread.start();
			}
			else if(processingThread != null && processingThread.getState() == Thread.State.NEW)
			{
				showToast("addRequest() - step(3)");
				processingThread.start();
			}

		}
	}
	
	public void setCablePlugged(boolean plugged)
	{
		isCablePlugged = plugged;
	}

	// Debugging hook for status messages; does nothing in this class.
	protected void showToast(String Content)
	{
	}
	
	/**
	 * Support detection runs first, so the service and method handles stay fixed for the object's
	 * lifetime.
	 */
	public TVOutRestriction(Context context )
	{
		mTVOutEnable = isTVOutSupport();
		requestQueue = new ArrayList<TVOutRestriction.TVOutRequest>();
		m_Context = context;
	}
	
	
	/**
	 * A field named BOARD_USES_SDTV or SEC_USES_TVOUT_HDMI whose value is true enables TV-out; a
	 * false one lets the loop go on to the other name. A missing class or a failed read leaves
	 * TV-out disabled.
	 */
	private final boolean isTVOutSupport()
	{
		Class<?> secFeature = null;
		try {
			secFeature = Class.forName("com.sec.android.app.SecFeature");

			Field[] _properties = secFeature.getFields();
			for( Field _property : _properties )
			{
				String _name = _property.getName();
				if( _name.compareTo("BOARD_USES_SDTV") == 0 || _name.compareTo("SEC_USES_TVOUT_HDMI") == 0) 
				{
					try {
						boolean _value = _property.getBoolean(secFeature.newInstance());
						DEBUG.SHOW_DEBUG_BREAKLINE("");
						DEBUG.SHOW_DEBUG("",  DBGTAG+"::isTVOutSupport() - Property Name: "+_name+" - value:"+_value);
						DEBUG.SHOW_DEBUG_BREAKLINE("");
						
						if( _value == true )
						{
							tvoutService = ITvOutService.Stub.asInterface(ServiceManager.getService(TVOUT));
							mResumeMethod = getResumeMethod();
							mSuspendMethod = getSuspendMethod();
							mIsSuspendMethod = getIsSuspendMethod();
							return true;
						}
					} catch (InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (ClassNotFoundException e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns the first declared method named TvoutHDMIIsSuspended or isSuspended, or null when
	 * neither exists; null makes callers use fixed waits instead of polling.
	 */
	private Method getIsSuspendMethod()
	{
		try {
			Class<?> t = Class.forName("android.os.ITvOutService");
			Method[] allMethods = t.getDeclaredMethods();
			for( Method m : allMethods )
			{
				String mname = m.getName();
				DEBUG.SHOW_DEBUG("",  DBGTAG+"getIsSuspendMethod() - Method name:"+mname);
				
				if (mname.compareTo("TvoutHDMIIsSuspended") == 0) 
				{
					return m;
				}
				else if (mname.compareTo("isSuspended") == 0) 
				{
					return m;
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Accepts either spelling and any parameter count; suspendTvOutInternal passes an empty string
	 * when the found method takes an argument.
	 */
	private Method getSuspendMethod()
	{
		try {
			Class<?> t = Class.forName("android.os.ITvOutService");
			Method[] allMethods = t.getDeclaredMethods();
			for (Method m : allMethods) {
				String mname = m.getName();
	
				if (mname.compareTo("TvoutSuspend") == 0) 
				{
					return m;		
				}
				else if (mname.compareTo("TvOutSuspend") == 0) 
				{
					return m;		
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only parameterless versions qualify, because resumeTvOutInternal invokes the method with no
	 * arguments.
	 */
	private Method getResumeMethod()
	{
		try {
			Class<?> t;
			t = Class.forName("android.os.ITvOutService");
			Method[] allMethods = t.getDeclaredMethods();
			for (Method m : allMethods) {
				String mname = m.getName();
	
				// only the variant without parameters is used
				if (mname.compareTo("TvoutResume") == 0)
				{
					int arg = m.getParameterTypes().length;
					if(arg == 0){
						return m;
					}
				}
				else if (mname.compareTo("TvOutResume") == 0) 
				{
					int arg = m.getParameterTypes().length;
					if(arg == 0){
						return m;
					}
				}
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void suspendTvOut()
	{
		TVOutRestriction.TVOutRequest req = TVOutRequest.SUSPEND;
		addRequest(req);
	}

	public void resumeTvOut()
	{
		TVOutRestriction.TVOutRequest req = TVOutRequest.RESUME;
		addRequest(req);
	}
	
	/**
	 * Returns the number of 100 ms polls made before the service reported suspended, from 0 to
	 * TIME_OUT; 0 also covers early exits such as an unplugged cable, a missing service, output
	 * already suspended or a reflection failure.
	 */
	private int suspendTvOutInternal() {
		count++;
		if(!isCablePlugged)
		{
			DEBUG.SHOW_ERROR("",  DBGTAG+"suspendTvOut() - Cable is unplugged!");
			showToast("suspendTvOut() - Cable is unplugged!");
			return 0;
		}
		DEBUG.SHOW_DEBUG("",  DBGTAG+"suspendTvOut() - Tv OUT Suspend!!!");
		
		if (mTVOutEnable) 
		{
			if(tvoutService == null)
			{
				DEBUG.SHOW_ERROR("",  DBGTAG+"suspendTvOut() - TvOutService Not running");
				showToast("suspendTvOut() - TvOutService Not running");
				return 0;
			}

			try {
				if(mSuspendMethod != null)
				{

						boolean isSusped = false;

						if(mIsSuspendMethod != null){
							// The result comes back boxed, so it is turned into text and parsed;
							// anything other than "true" counts as not suspended.
							isSusped = Boolean.parseBoolean(mIsSuspendMethod.invoke(tvoutService).toString());

							if(isSusped){
								DEBUG.SHOW_DEBUG("",  DBGTAG+"suspendTvOut() - no need to suspend (1)");
								return 0;
							}
						}
						
						   showToast("suspendTvOut() - start requesting suspend...["+count+"]");

							
							int arg = mSuspendMethod.getParameterTypes().length;
							if (arg == 0) 
							{
								mSuspendMethod.invoke(tvoutService);
							}
							else
							{
								mSuspendMethod.invoke(tvoutService, "");
							}
							
							showToast("suspendTvOut() - finish invoking suspend...["+count+"]");
	
							int cnt = 0;


							// poll the suspend state when it can be queried, otherwise wait a fixed time
							if(mIsSuspendMethod != null){
								do {
									isSusped = Boolean.parseBoolean(
											mIsSuspendMethod.invoke(tvoutService).toString());
									// For example, if the state turns true on the fifth read, cnt
									// is 4 and is returned; if it never does, the loop stops with
									// cnt equal to 40, which the worker treats as a timeout.
									if(isSusped || cnt == TIME_OUT)
										 break;
									cnt++;
									try {
										Thread.sleep(100);
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								} while(isSusped == false);
								
							}
							else{
								try {
									// Without a state query there is nothing to poll, so cnt stays
									// 0 and the call counts as successful.
									Thread.sleep(2000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								
							}
							showToast("Tv Out is suspened - count:"+cnt);

					return cnt;
				}
				else
				{
					DEBUG.SHOW_ERROR("",  DBGTAG+"suspendTvOut() - Can't find suspend method");
				}
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		else
		{
			showToast("suspendTvOut() - mTVOutEnable = false");
		}
		return 0;
	}
	
	/**
	 * Works like suspendTvOutInternal in reverse: it returns 0 at once when the output is not
	 * suspended, otherwise it resumes and polls until the service reports not suspended, returning
	 * the poll count up to TIME_OUT.
	 */
	private int resumeTvOutInternal() {
		DEBUG.SHOW_DEBUG("",  DBGTAG+"resumeTvOut() - Tv OUT Resume!!!");
		
		if (mTVOutEnable)
		{
			if(tvoutService != null)
			{
				if(mResumeMethod != null)
				{
					try {
						boolean isSusped = false;

						if(mIsSuspendMethod != null){
							isSusped = Boolean.parseBoolean(
									mIsSuspendMethod.invoke(tvoutService).toString());

							if(isSusped == false){
								DEBUG.SHOW_DEBUG("",  DBGTAG+"resumeTvOut() - IsSuspendMetho.invoke result:"
									+mIsSuspendMethod.invoke(tvoutService).toString());
								return 0;
							}
						}

						
						mResumeMethod.invoke(tvoutService);
						int cnt = 0;


						if(mIsSuspendMethod != null){
							do {
								isSusped = Boolean.parseBoolean(
										mIsSuspendMethod.invoke(tvoutService).toString());
								if(isSusped == false || cnt == TIME_OUT)
									 break;
								cnt++;	
								try {
									Thread.sleep(100);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							} while(isSusped == true);
							
						}
						else{
							try {
								Thread.sleep(2000);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							
						}
							
							
						showToast("Tv Out is resumed - count:"+cnt);
						return cnt;
						
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					} catch (InvocationTargetException e) {
						e.printStackTrace();
					}
				}
				else
				{
					DEBUG.SHOW_ERROR("",  DBGTAG+"resumeTvOut() - Can't find resume method");
					showToast("resumeTvOut() - Can't find resume method");
				}
			}
			else
			{
				DEBUG.SHOW_DEBUG("",  DBGTAG+"resumeTvOut() - TvOutService Not running");
				showToast("resumeTvOut() - TvOutService Not running");
			}
		}
		else
		{
			showToast("suspendTvOut() - mTVOutEnable = false");
		}
		return 0;
	}
	
	public void create() {
	}

	public void finish() {
	}
	
	/**
	 * Runs on the worker thread until it finds the queue empty or the cable unplugged; each pass
	 * waits, then takes and executes only the newest request.
	 */
	private void implementThread() {
		 
		// Starting at 20 makes the first pass skip the adaptive delay, because (10-20)*100 is
		// negative and the cnt<10 test fails.
		int cnt = 20;
		while(true)
		{
			//intitalize lastReq to unknown and let the requests decide the value of this
			
			try {
				lastReq = TVOutRequest.UNKNOWN;
				synchronized(requestQueue)
				{				
					int sz = requestQueue.size();
					if(sz <= 0 || isCablePlugged == false){
						finished = true;
						return;
					}
					lastReq = requestQueue.get((sz-1));
				}
				
				// Fixed settling waits: 2 s when no state query exists, then 1 s before a suspend
				// when the query is isSuspended, 100 ms before a suspend with the other query, and
				// 1 s before any resume.
				if(mIsSuspendMethod == null){
					Thread.sleep(2000);
				}
				
				if(lastReq == TVOutRequest.SUSPEND ){
					if(mIsSuspendMethod != null && mIsSuspendMethod.getName().compareTo("isSuspended") == 0  ){
						Thread.sleep(1000);
					}
					else if(mIsSuspendMethod != null ){
						Thread.sleep(100);
					}
				}
				else if(lastReq == TVOutRequest.RESUME ){
					Thread.sleep(1000);
				}


				// After a pass that needed cnt polls, the next pass waits an extra (10-cnt)*100
				// ms: 0 polls gives 1000 ms, 3 gives 700 ms, and 10 or more gives none.
				int sleepTime = (10-cnt)*100;
				if(cnt < 10)
				{				
					Thread.sleep(sleepTime);
				}
				
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			
			// The queue is read again after the delays, so a request that replaced the earlier one
			// during the wait is the one executed.
			lastReq = TVOutRequest.UNKNOWN;
			synchronized(requestQueue)
			{				
				int sz = requestQueue.size();
				if(sz <= 0){
					finished = true;
					return;
				}
				lastReq = requestQueue.get((sz-1));
				requestQueue.clear();
			}
			
			cnt = 0;
			if(lastReq == TVOutRequest.SUSPEND )
			{
				cnt = suspendTvOutInternal( );				
			}
			else if(lastReq == TVOutRequest.RESUME )
			{
				cnt = resumeTvOutInternal( );				
			}
			
			// on timeout, queue the same request again unless a newer one arrived
			if(cnt >= TIME_OUT && isCablePlugged == true)
			{
				synchronized(requestQueue)
				{
					if( requestQueue.size() == 0)
					{
						requestQueue.add(lastReq);
					}
				}

			}
			else
			{
				// Recorded only when the call ended before the poll limit, which includes early
				// returns of 0.
				currTVOutStatus = lastReq;
			}
			
			lastReq = null;
		}
		
	}

	@Override
	public void run() {
		finished = false;
		implementThread();
		
	}
	
	/**
	 * Returns true only when no suspend-state query method was found, which is also the case that
	 * switches the code to fixed 2 s waits.
	 */
	public boolean isGalaxyS()
	{
		if(mIsSuspendMethod == null){
			return true;
		}
		return false;
	}
}
