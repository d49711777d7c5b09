/*
 * Loads images into ImageViews through one shared instance, by two routes. Web requests become
 * DownloadTask entries in DownloadScheduler, which runs one normal BitmapDownloaderTask at a time
 * plus up to five promoted ones. Each task fetches and scales a bitmap, caches it statically by
 * URL and sets it on the view, then the next launch is scheduled after _downloadInterval
 * milliseconds. Native requests are passed one at a time to RemoteController while the waiting
 * view is queued in imageViewQueue; onImageDownloadComplete later fills the oldest waiting view
 * with the returned bytes. The queues are plain lists touched from callers, callbacks and
 * background threads.
 */
package com.samsung.remoteTV;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import com.samsung.remoteTV.model.RemoteController;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

public class ImageFromWeb {

	private static final String LOG_TAG = "ImageFromWeb";
	private final static boolean USE_CACHE = false;
	
	/**
	 * volatile so that the unlocked null test in getInstance sees a fully constructed instance
	 * published by another thread.
	 */
	private static volatile ImageFromWeb mImageFromWeb;
	/**
	 * Shared by every caller and by both static download methods; entries are keyed by the URL
	 * string.
	 */
	private static CachefromWeb _imageCache = new CachefromWeb();
	private static boolean is = true;
	private static Object mMutex = new Object();
	private DownloadScheduler _scheduler;
	/**
	 * Delay in milliseconds between a finished web download and the launch of the next one; the
	 * two methods below only ever set it to 300 or 100.
	 */
	private static int _downloadInterval = 300;
	private Object _syncObject = new Object();
	
	// for native downloaded image return 
	private ArrayList<ImageWithURL> imageViewQueue;
	/**
	 * Holds every URL passed on by downloadNative since the last ClearDownloadQueue; it is used to
	 * skip repeat requests and is never drained by completions.
	 */
	private ArrayList<ImageWithURL> downloadedImageViewQueue;
	
	/**
	 * Package-private; other callers obtain the shared object through getInstance.
	 */
	ImageFromWeb() {
		imageViewQueue = new ArrayList<ImageWithURL>();
		downloadedImageViewQueue = new ArrayList<ImageWithURL>();
		_scheduler = new DownloadScheduler();
	}

	/**
	 * Double-checked locking: the outer test avoids taking mMutex after the first call, and the
	 * inner test stops two racing threads from both constructing an instance.
	 */
	public static ImageFromWeb getInstance() {
		if (mImageFromWeb==null) {
			synchronized (mMutex) {
				if(mImageFromWeb==null) {
					mImageFromWeb = new ImageFromWeb();
				}
			}
		}
		return mImageFromWeb;
	}

	/**
	 * Drops pending normal web tasks and both native queues but keeps cached bitmaps.
	 */
	public void ClearDownloadQueue() {
		_scheduler.clearcache();
		imageViewQueue.clear();
		downloadedImageViewQueue.clear();
	}
	
	/**
	 * Purges bitmaps, pending normal web tasks and waiting native views, but leaves
	 * downloadedImageViewQueue, so URLs already sent down the native route are still skipped by
	 * downloadNative.
	 */
	public void clearCache() {
		_scheduler.clearcache();
		_imageCache.purge();
		imageViewQueue.clear();
	}

	public void increaseDownloadInterval()
	{
		if(_downloadInterval!=300)
			_downloadInterval = 300;
	}
	
	public void decreaseDownloadInterval()
	{
		if(_downloadInterval!=100)
			_downloadInterval = 100;
	}

	/**
	 * Starts at once if no normal task is running; otherwise it waits until the running one
	 * finishes and the interval elapses.
	 */
	public void download(String url, ImageView image) {
		_scheduler.addNewTask(url, image);
	}
	/**
	 * Only promotes a URL already queued through download and still pending; it never adds a new
	 * task.
	 */
	public void highPriorityDownload(String url, ImageView image)
	{
		_scheduler.addNewHighPriorityTaskTask(url, image);
	}
	public void download(String url, ImageView image, IImageDownloadedAsync handler) {
		_scheduler.addNewTask(url, image);
	}
	
	/**
	 * Checks the cache first; on a miss it reads the URL's content stream, decodes it at full size
	 * and caches any non-null result. Any exception, such as a failed connection or content that
	 * is not an InputStream, is logged and turns into a null return.
	 */
	static Bitmap downloadBitmap(String url, Context apctx) {
		Bitmap bitmap;
		
		if (_imageCache.contains(url)) {
			WLog.d(LOG_TAG, "Image taken from cache..");
			bitmap = _imageCache.get_imagefromCache(url);
		} else {
			try {
				URL downloadFrom = new URL(url);
				Object content = downloadFrom.getContent();
				bitmap = BitmapFactory.decodeStream((InputStream) content);
				if (url != null && bitmap != null)
					_imageCache.add_imagetoCache(url, bitmap);
				else
					WLog.d(LOG_TAG, "Couldn`t download bitmap");
				((InputStream) content).close();
			} catch (Exception e) {
				bitmap = null;
				WLog.e(LOG_TAG, "Error while retrieving bitmap from " + url
						+ " : " + e.getMessage());
			}
		}
		return bitmap;
	}
	
	/**
	 * Follows the same cache-then-network flow as downloadBitmap, but decodes twice: first a probe
	 * at inSampleSize 16 to estimate the width, then a second request whose sample size aims the
	 * decoded width at the view's width. A null probe bitmap or any other failure lands in the
	 * catch and returns null.
	 */
	static Bitmap downloadResizedBitmap(String url, Context apctx, ImageView image) {
		Bitmap bitmap;
		
		if (_imageCache.contains(url)) {
			WLog.d(LOG_TAG, "Image taken from cache..");
			bitmap = _imageCache.get_imagefromCache(url);
		} else {
			try {
				URL downloadFrom = new URL(url);
				Object content = downloadFrom.getContent();

				// decode a heavily subsampled copy first to learn the image width
		        BitmapFactory.Options options = new BitmapFactory.Options();
		        options.inSampleSize = 16;
		        
				Bitmap temp_b = BitmapFactory.decodeStream((InputStream) content, null, options);
				((InputStream) content).close();
				int tem_width = temp_b.getWidth();
				WLog.d("SSEO_ImageDown", "tem_width :" + tem_width);
				int image_width = 0;
				
				// A view that has not been laid out reports width 0, so 120 is used as the target
				// instead, which also keeps the division below from dividing by zero.
				if(image.getWidth() != 0) image_width = image.getWidth();
				else image_width = 120;
					 	        
				// The probe width times 16 approximates the full width, so dividing by the target
				// gives the scale. Example: a 40-pixel probe for a 160-wide view gives 16*40/160 =
				// 4; the same probe for a 1000-wide view gives 0, which is clamped to 1.
				options.inSampleSize = (options.inSampleSize * tem_width) / image_width;
		        if (options.inSampleSize < 1) options.inSampleSize =1;
			        
				// The probe decode consumed the first stream, so a fresh request is opened for the
				// real decode.
				content = downloadFrom.getContent();
				bitmap = BitmapFactory.decodeStream((InputStream) content, null, options);
				((InputStream) content).close();
				if (url != null && bitmap != null)
					_imageCache.add_imagetoCache(url, bitmap);
				else
					WLog.d(LOG_TAG, "Couldn`t download bitmap");
			} catch (Exception e) {
				bitmap = null;
				WLog.e(LOG_TAG, "Error while retrieving bitmap from " + url
						+ " : " + e.getMessage());
			}
		}
		return bitmap;
	}
	
	/**
	 * First rejects the literal strings checked below and empty or "example" URLs, then skips URLs
	 * already requested. Otherwise it queues a native task and remembers the view. The view goes
	 * into imageViewQueue in request order because onImageDownloadComplete pairs results with
	 * views purely by position.
	 */
	public void downloadNative(String URL, ImageView imgIcon, RemoteController remoteController)
	{
		if(URL.equalsIgnoreCase("Tag is empty"))
			return;
		if(URL.startsWith("example") || URL.length() == 0)
		{
			WLog.d(LOG_TAG, "Native download function called (example or nothing):"+URL);
			return;
		}
		WLog.e(LOG_TAG, "Native download function called:"+URL);
		if(URL.equalsIgnoreCase("NULL"))
		{
			WLog.e(LOG_TAG, "URL is NULL return!!! ");
			return;
		}
		Iterator<ImageWithURL> iter = downloadedImageViewQueue.iterator();
		
		while(iter.hasNext())
		{
			ImageWithURL tempImage = iter.next();
			if(tempImage._source == URL)
			{
				//this URL is already called
				return;
			}
		}

		WLog.e(LOG_TAG, "add to Queue : "+URL);
		_scheduler.addNativeTask(URL, imgIcon, remoteController);			
		imageViewQueue.add(new ImageWithURL(imgIcon, URL));
		downloadedImageViewQueue.add(new ImageWithURL(imgIcon, URL));
	}
	
	/**
	 * Decodes the returned bytes and gives them to the oldest waiting view, since no URL comes
	 * back with them. Bytes that cannot be decoded yield a null bitmap, which is still set on the
	 * view and still uses up the entry.
	 */
	public void onImageDownloadComplete(byte[] readbytes){
		WLog.d(LOG_TAG, "Native download callback came");
		try
		{
			Bitmap bd = BitmapFactory.decodeByteArray(readbytes, 0, readbytes.length);
			if(imageViewQueue.size() == 0)
				WLog.e(LOG_TAG, "Image holder not found in queue");
			else
			{
				WLog.e(LOG_TAG, "Native download image queue size : "+imageViewQueue.size());
				synchronized(_syncObject)
				{
					ImageWithURL iwu = imageViewQueue.remove(0);
					if(iwu != null)
					{
						if(iwu._image != null)
						{
							WLog.d(LOG_TAG, "setImageBitmap");						
							iwu._image.setImageBitmap(bd);
						}
					}
				}
			}
		}
		catch(OutOfMemoryError e)
		{
			// Only running out of memory is caught here; because it happens while decoding, before
			// the removal, the waiting entry is dropped here so the next result goes to the next view.
			e.printStackTrace();
			synchronized(_syncObject)
			{
				if(imageViewQueue.size() != 0)
					imageViewQueue.remove(0);
			}
		}
		
	}
	
	/**
	 * Owns three queues. _tasks holds normal web downloads, which stay in the list and are tracked
	 * by flags; _HPtasks holds promoted entries taken from its head; _nativeTasks holds native
	 * requests, removed as they start. At most one normal task, one native task and
	 * THREAD_MAX_NUMBER promoted tasks run at once, and each finishing task calls back here to
	 * start the next.
	 */
	class DownloadScheduler implements IImageDownloadedAsync, INativeDownloadedAsync {
		private static final String LOG_TAG = "ImageFromWeb";
		/**
		 * Incremented for each added web task and decremented for each finished web download of
		 * either priority; used only in log lines and reset by clearcache.
		 */
		private int _numberofRunningThreads;
		private ArrayList<DownloadTask> _tasks;
		private ArrayList<DownloadTask> _HPtasks;
		private ArrayList<DownloadTask> _nativeTasks;
		private BitmapDownloaderTask _bgThread;
		private NativeBitmapDownloaderTask _nativeThread;
		private final int THREAD_MAX_NUMBER = 5;
		private BitmapDownloaderTask _HPthreads[] = new BitmapDownloaderTask[THREAD_MAX_NUMBER];
		
		public DownloadScheduler() {
			_tasks = new ArrayList<DownloadTask>();
			_HPtasks = new ArrayList<DownloadTask>();
			_nativeTasks = new ArrayList<DownloadTask>();
		}
		
		private void addNewTask(String url, ImageView image) {
			_tasks.add(new DownloadTask(url, image, null));
			++_numberofRunningThreads;
			WLog.d(LOG_TAG, "Adding new download.. Number of downloads are "
					+ _numberofRunningThreads);
			checkBgThreadRunning();
		}
		
		private void addNativeTask(String url, ImageView image, RemoteController remoteController)
		{
			WLog.d(LOG_TAG, "Adding native download..");
			_nativeTasks.add(new DownloadTask(url,image, remoteController));
			checkBgNativeThreadRunning();
		}
		
		/**
		 * A new native request starts only if none has run yet or the previous one has posted its
		 * result; otherwise that task's callback pulls the next one later.
		 */
		private void checkBgNativeThreadRunning() {
			WLog.d(LOG_TAG, "Trying to launch BitmapDownloader. ");
			if (_nativeThread==null || _nativeThread.isCompleted()) {
				WLog.d(LOG_TAG, "Launch succeed. ");
				
				DownloadTask temp = getNativeTask();
				if (temp != null) {
					_nativeThread = new NativeBitmapDownloaderTask(this, false);
					_nativeThread.execute(temp);
				}
				else
					WLog.d(LOG_TAG, "Temp is null");
			}
		}
		
		@Override
		public void imageDownloadCallback(ImageView source, boolean isHPTask) {
			
			// Handler is created inside onPostExecute, so the delayed relaunch runs on the main
			// thread after _downloadInterval milliseconds, which spaces out requests.
			if(!isHPTask)
			{
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						checkBgThreadRunning();
					}
					
				}, _downloadInterval);
			}
			else
			{
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						checkHPThreadRunning();
					}
				}, _downloadInterval);
				
			}
			--_numberofRunningThreads;
			WLog.d(LOG_TAG, "One download completed.. Number of downloads are "
					+ _numberofRunningThreads);
		}
		
		
		@Override
		public void nativeDownloadCallback(boolean isHPTask) {
			checkBgNativeThreadRunning();
		}
		
		private void checkBgThreadRunning() {
			WLog.d(LOG_TAG, "Trying to launch BitmapDownloader. ");
			// Any status other than RUNNING counts as free, and a new AsyncTask is built each time
			// because one instance can execute only once.
			if (_bgThread==null || _bgThread.getStatus() != AsyncTask.Status.RUNNING) {
				WLog.d(LOG_TAG, "Launch succeed. ");
				
				DownloadTask temp = getNextTask();
				if (temp != null) {
					_bgThread = new BitmapDownloaderTask(temp.view, this, false);
					_bgThread.execute(temp);
				}
			}
		}
		
		private void checkHPThreadRunning() {
			// Looks for the first free slot, launches at most one promoted task there and stops,
			// even when nothing is waiting. Example: with slots 0 and 1 running and slot 2 free,
			// the head of _HPtasks starts in slot 2.
			for(int i = 0; i < THREAD_MAX_NUMBER ; ++i) {
				WLog.d(LOG_TAG, "Trying to launch BitmapDownloader. "+i);
				if (_HPthreads[i]==null || _HPthreads[i].getStatus() != AsyncTask.Status.RUNNING) {
					WLog.d(LOG_TAG, "Launch succeed. "+i);
					
					DownloadTask temp = getHPNextTask();
					if (temp != null) {
						_HPthreads[i] = new BitmapDownloaderTask(temp.view, this, true);
						_HPthreads[i].execute(temp);
					}
					break;
				}
				else{
					WLog.d(LOG_TAG, "Launch failed. "+i);
				}
			}
		}
		
		/**
		 * Returns the first entry that is neither downloading nor downloaded and marks it as
		 * downloading before the lock is released. Finished entries stay in the list, and a failed
		 * one is marked downloaded after its attempts, so it is not picked again.
		 */
		synchronized DownloadTask getNextTask() {
			for (int i = 0; i < _tasks.size(); i++) {
				if (_tasks.get(i).isDownloading == false&& _tasks.get(i).isDownloaded == false) {
					_tasks.get(i).isDownloading = true;
					return _tasks.get(i);
				}
			}
			return null;
		}
		
		synchronized DownloadTask getNativeTask()
		{
			if (_nativeTasks.size()!=0) {
				DownloadTask temp = _nativeTasks.remove(0);
				return temp;
			} else
				return null;
		}
		
		synchronized DownloadTask getHPNextTask() {			
			if (_HPtasks.size()!=0) {
				DownloadTask temp = _HPtasks.get(0);
				_HPtasks.remove(0);
				return temp;
			} else
				return null;
		}
		
		/**
		 * Clears only normal web tasks; promoted and native queues and any running tasks are left
		 * alone.
		 */
		public void clearcache() {
			_numberofRunningThreads = 0;
			_tasks.clear();
		}
		
		/**
		 * Promotes every pending entry whose URL matches when case is ignored. Marking it as
		 * downloading stops getNextTask from starting it too. Entries already running or finished
		 * are left alone.
		 */
		public void addNewHighPriorityTaskTask(String url, ImageView imageView) {
			for (int i = 0; i < _tasks.size(); i++) {
				if (_tasks.get(i).url.equalsIgnoreCase(url)) {					
					if (_tasks.get(i).isDownloading==false && _tasks.get(i).isDownloaded == false)
					{
						_tasks.get(i).isDownloading = true;
						_HPtasks.add(_tasks.get(i));
						checkHPThreadRunning();
					}
				}
			}
		}
		
		class NativeBitmapDownloaderTask extends AsyncTask<DownloadTask, Void, Void>{

			private static final String LOG_TAG = "ImageFromWeb";
			private final INativeDownloadedAsync asyncCallback;
			private boolean isHPTask;
			private boolean isCompleted;
			
			public boolean isCompleted()
			{
				return isCompleted;
			}
							
			public NativeBitmapDownloaderTask()
			{				
				this.asyncCallback = null;
			}
			
			public NativeBitmapDownloaderTask(INativeDownloadedAsync handler, boolean isHP )
			{				
				this.asyncCallback = handler;
				this.isHPTask = isHP;
			}

			/**
			 * Waits 100 ms and then only issues the request; this task receives no image data, so
			 * completion means only that the request call returned.
			 */
			@Override
			protected Void doInBackground(DownloadTask... params) {
				isCompleted = false;
				WLog.d(LOG_TAG, "Trying to download " + params[0].url);
				
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}				
				
				params[0]._remoteController.RequestNativeImageDownload(params[0].url);
				
				return null;
			}
			
			@Override
			protected void onPostExecute(Void v) {
				// Set on the main thread before the callback, so checkBgNativeThreadRunning inside
				// it sees this task as finished and can start the next one.
				isCompleted = true;
				if(this.asyncCallback != null)
					this.asyncCallback.nativeDownloadCallback(isHPTask);
			}
			
		}
		
		class BitmapDownloaderTask extends AsyncTask<DownloadTask, Void, Bitmap> {

			private static final String LOG_TAG = "ImageFromWeb";
			private final String url;
			private WeakReference<ImageView> imageViewReference;
			/**
			 * Only the four-argument constructor sets this; the scheduler uses a different
			 * constructor, so onPostExecute skips the table update.
			 */
			private final WeakReference<Hashtable<String, Bitmap>> cachedBitmapsReference;
			private final IImageDownloadedAsync asyncCallback;
			private Context _context;
			private boolean isHPTask;
			
			public BitmapDownloaderTask()
			{
				this.imageViewReference = null;
				this.cachedBitmapsReference = null;
				this.url = null;
				this.asyncCallback = null;
			}
			
			public BitmapDownloaderTask(ImageView imageView, IImageDownloadedAsync handler, boolean isHP) {				
				this.imageViewReference = new WeakReference<ImageView>(imageView);
				this.cachedBitmapsReference = null;
				this.url = null;
				this.asyncCallback = handler;
				this.isHPTask = isHP;
			}

			public BitmapDownloaderTask(ImageView imageView) {
				this.imageViewReference = new WeakReference<ImageView>(imageView);
				this.cachedBitmapsReference = null;
				this.url = null;
				this.asyncCallback = null;
			}

			public BitmapDownloaderTask(ImageView imageView,
					Hashtable<String, Bitmap> _cachedBitmaps, String url) {
				this.imageViewReference = new WeakReference<ImageView>(imageView);
				this.cachedBitmapsReference = new WeakReference<Hashtable<String, Bitmap>>(_cachedBitmaps);
				this.url = url;
				this.asyncCallback = null;
			}

			@Override
			protected Bitmap doInBackground(DownloadTask... params) {
				Bitmap b = null;
				WLog.d(LOG_TAG, "Trying to download " + params[0].url);
				_context = params[0].view.getContext();
				for(int i=0;b==null && i<=2;i++) {
					WLog.d(LOG_TAG, "Trying to download image. "+i);
					
					b = downloadResizedBitmap(params[0].url, _context, params[0].view);
				}
				// A failed entry is marked downloaded too, so it is not picked again.
				params[0].isDownloading=false;
				params[0].isDownloaded = true;
					
				return b;
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				if (isCancelled()) {
					bitmap = null;
				} 
				
				if (cachedBitmapsReference!=null)
					cachedBitmapsReference.get().put(new String(url), bitmap);
				
				if (imageViewReference!=null) {
					ImageView imageView = imageViewReference.get();
					if (imageView!=null && bitmap != null) {
						imageView.setImageBitmap(bitmap);
						WLog.d(LOG_TAG,"width : "+bitmap.getWidth()+" height:  "+bitmap.getHeight());
					}
					// Called even when the view was collected or the download failed, so the next
					// queued task is still scheduled.
					if (asyncCallback!=null) {
						asyncCallback.imageDownloadCallback(imageView, isHPTask);
					}
				}
			}
		}

	}

	/**
	 * Shared between the scheduler queues and the running AsyncTask; the background task writes
	 * its flags and getNextTask reads them.
	 */
	public class DownloadTask {
		String url = "";
		ImageView view = null;
		boolean isDownloading = false;
		boolean isDownloaded = false;
		/**
		 * Only native tasks carry a controller; web tasks are given null.
		 */
		RemoteController _remoteController;
		
		DownloadTask(String url, ImageView image, RemoteController remoteController) {
			this.url = url;
			this.view = image;
			this.isDownloading = false;
			this.isDownloaded = false;
			_remoteController = remoteController;
		}
		
		DownloadTask(){
			this.url = "";
			view = null;
			this.isDownloading = false;
			this.isDownloaded = false;
		}
	}
}
