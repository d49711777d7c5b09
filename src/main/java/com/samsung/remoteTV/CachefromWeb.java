/*
 * Keeps a bounded map of bitmaps by string key and evicts the oldest insertion first once full,
 * keeping insertion order in _index.
 */
package com.samsung.remoteTV;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Hashtable;

public class CachefromWeb {

	private Hashtable<String, Bitmap> _imageCache;
	private ArrayList<String> _index;
	private int _maxsize, _size;

	public CachefromWeb() {
		_imageCache = new Hashtable<String,Bitmap>();
		_index = new ArrayList<String>();
		this._maxsize = 15;
		this._size = 0;
	}	
	
	public CachefromWeb(int maxsize) {
		_imageCache = new Hashtable<String,Bitmap>();
		_index = new ArrayList<String>();
		// Out-of-range sizes fall back to 200: 500 or 0 give 200, and 50 stays 50; the no-argument
		// constructor uses 15.
		this._maxsize = (maxsize > 300 || maxsize <= 0 ? 200 : maxsize);
		this._size = 0;
	}

	public int get_size() {
		return _size;
	}
	
	public Bitmap get_imagefromCache(String index) {
		return _imageCache.get(index);
	}
	
	public void add_imagetoCache(String index, Bitmap bitmap) {

		if(_size < _maxsize) {
			_size++;
			
			_imageCache.put(index, bitmap);
			_index.add(index);
		} else {
			
			// Evicts the head of _index, the oldest add. A key added twice fills two slots, and
			// evicting its older slot also removes its current bitmap.
			_imageCache.remove(_index.get(0));
			_index.remove(_index.get(0));
			_imageCache.put(index, bitmap);
			_index.add(index);
		}
	}
	
	public boolean contains(String index) {
		return _imageCache.containsKey(index);
	}
	
	public void purge() {
		
		for (String iter : _imageCache.keySet()) {
		    // Callers must not draw bitmaps they fetched earlier, because purge recycles them.
		    _imageCache.get(iter).recycle();
		}
		_imageCache.clear();
		_index.clear();	
		_size = 0;
	} 
}
