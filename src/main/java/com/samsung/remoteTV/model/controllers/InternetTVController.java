/*
 * Turns TV events and XML metadata from a connected TV into on-screen menus, source lists,
 * messages and loading indicators inside six holder views taken from the controller's view.
 * Metadata strings from metadata-receive events are queued in a ParseScheduler, which parses one
 * string at a time on a background AsyncTask. The finished parse returns on the UI thread to
 * buildMetaDataItems, which picks the builder that matches the parsed type. All builders share the
 * same holder views and one identifier-to-title table, so a menu parse can change what later
 * source and menu drawing sees. Other events clear the holders or leave interactive mode before
 * the base controller handles them.
 */
package com.samsung.remoteTV.model.controllers;

import android.os.AsyncTask;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.remoteTV.ImageFromWeb;
import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.remoteTV.autoLayouting.Model.Model;
import com.samsung.remoteTV.model.IActionProvider;
import com.samsung.remoteTV.model.SettingsProvider;
import com.samsung.remoteTV.tigerProtocol.MenuItemsBuilder;
import com.samsung.remoteTV.tigerProtocol.MetaDataParser;
import com.samsung.remoteTV.tigerProtocol.SourceItemsBuilder;
import com.samsung.remoteTV.tigerProtocol.TiggerViewBuilder;
import com.samsung.remoteTV.tigerProtocol.entities.LoadingMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MenuMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MessageMetaData;
import com.samsung.remoteTV.tigerProtocol.entities.MetaDataItem;
import com.samsung.remoteTV.tigerProtocol.entities.SourceMetaData;
import com.samsung.remoteTV.tigerProtocol.loading.LoadingBuilder;
import com.samsung.remoteTV.tigerProtocol.messages.MessageBuilder;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;
import com.sec.android.app.qwertyremocon.rccore.TvRemoconEventListener;

import java.util.ArrayList;
import java.util.Hashtable;

import org.xml.sax.SAXException;

public class InternetTVController extends Controller implements IEvents
{
	private static final String LOG_TAG = "InternetTVController";
	/**
	 * The six holders are looked up once in the constructor and handed to every builder, so
	 * clearing one here also clears what any builder drew into it.
	 */
	private TextView _categoryHolder;
	private LinearLayout _bottomMenuHolder;
	private LinearLayout _menuControlsHolder;
	private LinearLayout _widgetsHolder;
	private LinearLayout _messageHolder;
	private LinearLayout _topMenuHolder;
	private TiggerViewBuilder _menuItemsBuilder; 
	private TiggerViewBuilder _sourceItemsBuilder;
	private TiggerViewBuilder _messageBuilder;
	private TiggerViewBuilder _loadingBuilder;
	
	
	/**
	 * Set on the first menu or source metadata and cleared by disconnect-related and mode events;
	 * while it is true, the 13332 broadcast is not sent again.
	 */
	private boolean _interactiveTvMode;
	private boolean _isGesturing;
	/**
	 * One table shared by reference with the menu and source builders; buildMetaDataItems refills
	 * it in place on every menu parse rather than replacing it.
	 */
	private Hashtable<String,String> _menuItemsId;
	private MetadataKeeper _metadataKeeper;
	private Model _currentModel;
	private ParseScheduler _parseScheduler;
	
	
	public ParseScheduler get_parseScheduler() {
		return _parseScheduler;
	}

	/**
	 * Expects the view to contain all six holder ids; a missing id leaves that field null, and the
	 * first removeAllViews on it would throw.
	 */
	public InternetTVController(View view, EventProvider eventProvider, IActionProvider actionProvider, 
			GestureProvider gestureProvider, SettingsProvider settings, Model model)
	{
		super(view,eventProvider, actionProvider,gestureProvider, settings);
		WLog.d(LOG_TAG, "InternetTVController created");
		
		_currentModel = model; 
		
		_categoryHolder = (TextView) _view.findViewById(R.id.categoryHolder);
		_topMenuHolder = (LinearLayout) _view.findViewById(R.id.topMenuHolder);
		_bottomMenuHolder = (LinearLayout) _view.findViewById(R.id.bottomMenuHolder);
		_menuControlsHolder = (LinearLayout) _view.findViewById(R.id.menuControlsHolder);
		
		_widgetsHolder = (LinearLayout) _view.findViewById(R.id.widgetsHolder);
		_messageHolder = (LinearLayout) _view.findViewById(R.id.messageHolder);
		
		_menuItemsId = new Hashtable<String, String>();
		
		_metadataKeeper = new MetadataKeeper();
		
		// The menu and source builders get the shared identifier table, while the message builder
		// gets the model instead; the menu builder's model is set again before each draw.
		_menuItemsBuilder = new MenuItemsBuilder(_bottomMenuHolder, _topMenuHolder, _menuControlsHolder, 
				_widgetsHolder, _messageHolder, _context, _actionProvider, _eventProvider, 
				_categoryHolder, _menuItemsId);
		_sourceItemsBuilder = new SourceItemsBuilder(_bottomMenuHolder,_topMenuHolder,  _menuControlsHolder, 
				_widgetsHolder, _messageHolder, _context, _actionProvider, _eventProvider, 
				_categoryHolder, _menuItemsId);
		
		_messageBuilder = new MessageBuilder(_bottomMenuHolder, _topMenuHolder, _menuControlsHolder, 
				_widgetsHolder, _messageHolder, _context, _actionProvider, 
				_categoryHolder,  _currentModel);
		
		_loadingBuilder = new LoadingBuilder(_bottomMenuHolder,_topMenuHolder,  _menuControlsHolder, 
				_widgetsHolder, _messageHolder, _context, _actionProvider, _categoryHolder);
	
		this._parseScheduler= new ParseScheduler();

	}

	
	
	public void onTvConnectSuccess()
	{
		WLog.d(LOG_TAG, "connect success");
	
		if (_actionProvider.isInteractiveConnect())
			Log.d("double connection", "isInteractiveConnect is true, something is wrong...");
		
		// Opens the interactive channel only when the saved server info reports support function 2
		// or higher and no interactive connection is open yet, so a repeated success event does
		// not connect twice.
		if (_actionProvider.getSavedServerInfo().m_nSupportFunction >= 2
				&& !_actionProvider.isInteractiveConnect()) {
			WLog.d(LOG_TAG, "connected Interactivly Device");
			_actionProvider.connectInteractiveDevice();
		}
		
		_interactiveTvMode = false;
	
	}
	
	
	@Override
	public boolean onEvent(Args<?, ?> args)
	{
		WLog.d(LOG_TAG, "" + args._eventID);
		// Two switches run in turn: this one on the mapped remote-control message, the next on the
		// raw event id. An event reaches super.onEvent unless a case returns early.
		switch (TvRemoconEventListener.RCEventID.getMSG(args._eventID))
		{
			case MSG_TV_CONNECT_SUCCESS:
			{
				WLog.d("InternetTVController double connect", "MSG_TV_CONNECT_SUCCESS came");
				onTvConnectSuccess();
				break;
			}
			case MSG_TV_DISCONNECT:
			{				
				// Disconnect clears all five layout holders; the category text view is left as it
				// is.
				_bottomMenuHolder.removeAllViews();
				_menuControlsHolder.removeAllViews();
				_widgetsHolder.removeAllViews();
				_topMenuHolder.removeAllViews();
				_messageHolder.removeAllViews();
				break;
			}

			case MSG_METADATA_RECEIVE:
			{			
				// When not connected the event is consumed and nothing is parsed or drawn.
				if (!_actionProvider.isConnect())
				{
					WLog.d("METADATA", "CAME in DEMO_PLAY!!!!!!!!!!!!!!!!!!!!!!!!!!!");
					return true;					
				}
				WLog.d("METADATA", "CAME");
				String metadata = ((CallBackArgs) args._data)._param3;
				WLog.d("METADATA", metadata);
				
				// Substring checks, so any text containing "menu" or "source" counts. For example,
				// "<source>...</source>" while not yet interactive sets the flag and broadcasts
				// once; a later "<menu>" does not broadcast again.
				if (!metadata.equals("") && !_interactiveTvMode && (metadata.contains("menu") || metadata.contains("source"))) {
					_interactiveTvMode = true;			
					broadcastEvent(new Args<>(this, 13332, null));
				}
				try {
					if (metadata.contains("<menu>"))
					{
						WLog.d("Syskeaboard", "Sending Remocon because of >>> ");
						WLog.d("Syskeaboard", metadata);
						WLog.d("Syskeaboard", "<<< metadata came");
					}
					
					// Parsing is asynchronous, so true only means the string was queued. An
					// OutOfMemoryError drops out of the switch and the event continues to the
					// second switch and the base controller.
					return processMetadata(metadata);			
				} catch (OutOfMemoryError e) {
					WLog.d(LOG_TAG, "Out of memory error happened");
				}
			}
			    break;	
			case MSG_IMAGE_RECEIVE:
			{
				WLog.d("native download", "msg_image_receive in internettvcontroller");
				if (((CallBackArgs) args._data)._param3!=null)
					WLog.d("native download", ((CallBackArgs)args._data)._param3);
				ImageFromWeb _imageFromWeb =ImageFromWeb.getInstance();
				_imageFromWeb.onImageDownloadComplete(((CallBackArgs)args._data)._param4);				
				break;
			}
			default:
				break;
		}
		
		switch (args._eventID){
		
			case 13313:
			{
				WLog.d(LOG_TAG, "MSG_SHOW_DISCOVERY_MENU");
				
				// Unlike disconnect, the top menu holder is kept here, and the loading builder is
				// also reset.
				_widgetsHolder.removeAllViews();
				_messageHolder.removeAllViews();
				_bottomMenuHolder.removeAllViews();
				_menuControlsHolder.removeAllViews();
				
				_interactiveTvMode = false;
				_loadingBuilder.Clear();
				break;
			}
			case 13346:
			{
				_widgetsHolder.removeAllViews();
				_messageHolder.removeAllViews();
				_bottomMenuHolder.removeAllViews();
				_menuControlsHolder.removeAllViews();
				
				_interactiveTvMode = false;
				break;
			}
			case 13336:
			{
				// Only an event whose data is this controller's own view sends the return key,
				// taken as the first command of the item stored under the return_remocode id in
				// the model's association table.
				if (_view == args._data)
				{
					REMOCONCODE returnKey = (REMOCONCODE) ((ItemDescription)_currentModel.get_associationTable().get(R.id.return_remocode))
							.get_command().get_firstCommand();
					_actionProvider.sendRemocon(returnKey, 0);
					return true;
				}				    
			}
			// falls through: an event for another view only leaves interactive mode
			case 13330:
			case 13331:
			{
				_interactiveTvMode = false;
				break;
			}
			case 13344:
			{
				WLog.d(LOG_TAG, "MSG_PIGLET_RADIO_BUTTON_PRESSED");
				break;
			}

			case 13345:
			{
				WLog.d(LOG_TAG, "MSG_TIGER_RADIO_BUTTON_PRESSED");
				break;
			}
			default:
				break;
		}
		
		
		
		return super.onEvent(args);
	}

	
	/**
	 * Always reports the event as handled, even though the parse result arrives later through
	 * buildMetaDataItems.
	 */
	private boolean processMetadata (String metadata)
	{
		 _parseScheduler.addParseTask(metadata);
		 return true;
	}
	
	
	/**
	 * Runs from ParseThread.onPostExecute, which AsyncTask calls on the UI thread, so builders may
	 * touch views here. A parse that failed or produced no item returns null from getMetaData and
	 * draws nothing.
	 */
	private void buildMetaDataItems(MetaDataParser _metaDataHandler)
	{
		WLog.d("metadatabuildParseThread", "building elements");
		try
		{
			if (_metaDataHandler.getMetaData()!= null)
			{
				
				// The keeper keeps the newest item of each type before drawing, so a later draw
				// failure does not undo the update.
				_metadataKeeper.keep(_metaDataHandler.getMetaData());
                if (_metaDataHandler.getMetaData() instanceof MenuMetaData)
                {					
					// Menu items with a null identifier or title are skipped; Hashtable rejects
					// null keys and values. For duplicate identifiers the later item's title wins.
					_menuItemsId.clear();
					for (int i=0; i<((MenuMetaData) _metaDataHandler.getMetaData()).get_menuItems().size(); i++)
					{
						if ((((MenuMetaData) _metaDataHandler.getMetaData()).get_menuItems().get(i)).getIdentifier()!=null && 
								(((MenuMetaData) _metaDataHandler.getMetaData()).get_menuItems().get(i)).getTitle()!=null)
							_menuItemsId.put((((MenuMetaData) _metaDataHandler.getMetaData()).get_menuItems().get(i)).getIdentifier(), 								
											(((MenuMetaData) _metaDataHandler.getMetaData()).get_menuItems().get(i)).getTitle());
					}
					((MenuItemsBuilder) _menuItemsBuilder).set_currentModel(_currentModel);
                    _menuItemsBuilder.draw(_metaDataHandler.getMetaData());
                }
                else if (_metaDataHandler.getMetaData() instanceof SourceMetaData)
                {					
                	// A new source list drops queued image downloads and asks for garbage
                	// collection before the new items are drawn.
                	ImageFromWeb.getInstance().ClearDownloadQueue();
                    System.gc();
                    WLog.d("SSEO_ImageDown", "call ClearCached & GC()");
                    _sourceItemsBuilder.draw(_metaDataHandler.getMetaData());
                }
                else if (_metaDataHandler.getMetaData() instanceof MessageMetaData)
                {
                    _messageBuilder.draw(_metaDataHandler.getMetaData());
                }
                else if (_metaDataHandler.getMetaData() instanceof LoadingMetaData)
                {
                    _loadingBuilder.draw(_metaDataHandler.getMetaData());
                }
				
			}            
		}
		catch (Exception e) {
			String errorMessage = e.getMessage();
			if (errorMessage!=null)
				WLog.e(LOG_TAG, e.getMessage());
		}
	}
	
	/**
	 * Holds the most recent item of each of the four metadata types, one slot per type; an item of
	 * any other type is ignored.
	 */
	private class MetadataKeeper
	{
		MetaDataItem _messageMetaData;
		MetaDataItem _menuMetaData;
		MetaDataItem _sourceMetaData;
		MetaDataItem _loadingMetaData;
		
		public void keep(MetaDataItem metaData)
		{
			if (metaData instanceof MenuMetaData)
				_menuMetaData = metaData;
			else if (metaData instanceof SourceMetaData)
				_sourceMetaData = metaData;
			else if (metaData instanceof MessageMetaData)
				_messageMetaData = metaData;	
			else if (metaData instanceof LoadingMetaData)
				_loadingMetaData = metaData;	
		}
		
		public MetaDataItem getMenuMetaData()
		{
			return _menuMetaData;
		}
		
		public MetaDataItem getSourceMetaData()
		{
			return _sourceMetaData;
		}
		
		public MetaDataItem getMessageMetaData()
		{
			return _messageMetaData;
		}
		
		public MetaDataItem getLoadingMetaData()
		{
			return _loadingMetaData;
		}
	}
	
	private final static String menu = 
										"<menu>\r\n"+										
										"</menu>";
	
	private final static String source ="<source>\r\n"+
										"    <menuID>menuID1</menuID>\r\n"+
										"   <menuID>Stocks</menuID>"+
										"       <sourceItem>"+
                                        "           <type>normal</type>"+
                                        "           <identifier>networkErrorNormal</identifier>"+
										"           <title>e?\u040e\u0416i?\u045e\u0490i?\u040e\u0416 i??i?? i\u045e\u0491?i??e??e?\u045e\u0491. i??i??e\u040e\u0427? e\u045e\u00ac\u040e\u0416e?\u045e\u0491e?\u045e\u0491 i\u040e\u041c\u0401\u0449i?\u045e\u00aci??.</title>"+
										"           <onClick>action?selectitem=1</onClick>"+
										"       </sourceItem>"+
										"</source>";
	
	private final static String message =
										"<message>\r\n"+
										"   <title>Title</title>\r\n"+
										"   <text>Message Description</text>\r\n"+
										"   <buttonNames>\r\n"+										
										"       <name type='cancel'>Cancel</name>\r\n"+
										"       <name>Ok</name>\r\n"+
										"   </buttonNames>\r\n"+
										"   <buttonURLs>\r\n"+										
										"       <onClick>action?message=cancel</onClick>\r\n"+
										"       <onClick>action?message=ok</onClick>\r\n"+
										"   </buttonURLs>\r\n"+
										"</message>";

	public void setCurrentModel(Model currentModel) {
		this._currentModel = currentModel;
	}
	
	
	
	
	
	
	 
	 
	 /**
	  * Lets a finished ParseThread tell its scheduler to start the next queued parse.
	  */
	 private interface OnParseCompleteListener
	 {
		 void OnParseComplete(ParseScheduler.ParseThread ptr);
	 }
	 
	 /**
	  * Queues metadata strings in arrival order and runs them on at most THREAD_MAX_NUMBER
	  * AsyncTasks. With the limit of 1, parses never overlap, and strings are drawn in the order
	  * they were queued.
	  */
	 public class ParseScheduler implements OnParseCompleteListener
	{
			 private final String LOG_TAG = "ParseScheduler";
			 private final int THREAD_MAX_NUMBER = 1;
			 
			 private ArrayList<String> _parseTask;
			 private ParseThread[] _parseThread;
			 

			
			 public ParseScheduler()
			 {
				 _parseTask = new ArrayList<>();
				 _parseThread = new ParseThread[THREAD_MAX_NUMBER];
				 
			 }
			 
			 public void addParseTask(String metadata)
			 {
				 _parseTask.add(metadata);
				 
				 WLog.d(LOG_TAG, metadata);
				 
				 WLog.d(LOG_TAG, "Task added number of tasks : " + _parseTask.size());
				 
				 // Passing null means only an empty or non-running slot can be reused; if a parse
				 // is still running the new string just waits in the queue.
				 lookForFreeThread(null);
			 }
			 
			 /**
			  * The ptr match is needed because AsyncTask reports RUNNING while onPostExecute is
			  * still running, so the finishing task's own slot would otherwise look busy. It takes
			  * the oldest queued string, which is safe only because both callers ensure the queue
			  * is not empty.
			  */
			 private void lookForFreeThread(ParseThread ptr)
			 {
				 for (int iter =0;iter < THREAD_MAX_NUMBER; iter++)
				 {
					 if (_parseThread[iter] == null ||
							 _parseThread[iter]!=null && _parseThread[iter].getStatus()!= AsyncTask.Status.RUNNING || 
							 _parseThread[iter] == ptr)
					 {
						 // A new AsyncTask is created each time, since an AsyncTask instance can
						 // be executed only once.
						 _parseThread[iter] = new ParseThread(_parseTask.remove(0),
								 this);
						 WLog.d(LOG_TAG, "Task removed number of tasks : " + _parseTask.size());
						 _parseThread[iter].execute();
						 break;
					 }
				 }	 
			 }
			 
			 /**
			  * Drops queued strings only; a parse already running still completes and draws.
			  */
			 public void ClearsTasks()
			 {
				 _parseTask.clear();
			 }

			@Override
			public void OnParseComplete(ParseThread ptr) 
			{
				// Starts the next parse only when strings are waiting; otherwise the slot stays
				// idle until addParseTask is called again.
				if (!_parseTask.isEmpty())
				{	
					lookForFreeThread(ptr);
				}
			}	
			
			/**
			 * Parses one metadata string off the UI thread and then draws it on the UI thread.
			 */
			class ParseThread extends AsyncTask<Void,Void, Void>
			{
				private final String LOG_TAG = "ParseThread";
						
				private OnParseCompleteListener _scheduler;
				public MetaDataParser _metaDataHandler;
				
				private String _metadata;
				
				
				public ParseThread(String metadata ,OnParseCompleteListener scheduler)
				{
					super();	
					_metadata = metadata;
					_scheduler = scheduler;
					_metaDataHandler = new MetaDataParser();
							
				}		
			
				/**
				 * Gives the task a fresh parser and new input without changing its AsyncTask
				 * state.
				 */
				public void reset(String metadata,OnParseCompleteListener scheduler)
				{
					_metadata = metadata;
					_scheduler = scheduler;
					_metaDataHandler = new MetaDataParser();
					
				}
				
				
				@Override
				protected Void doInBackground(Void... params) 
				{
					
					WLog.d(LOG_TAG, "Trying to parse ");
					
					try {
						// Xml.parse feeds the string to the parser as SAX events. A SAXException
						// is printed and the parser keeps whatever it built before the error.
						Xml.parse(_metadata, _metaDataHandler);				
					} catch (SAXException e) {
						e.printStackTrace();
					}			
					
					return null;
				}
				@Override
				protected void onPostExecute(Void result)
				{
					// The buffers are released only after drawing. The scheduler is notified last,
					// so the next parse starts after this result is already on screen.
					buildMetaDataItems(_metaDataHandler);
					_metaDataHandler = null;
					_metadata = null;
					_scheduler.OnParseComplete(this);
				}
				
			}
	}	  
}
