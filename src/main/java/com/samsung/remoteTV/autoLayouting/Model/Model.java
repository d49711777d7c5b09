/*
 * Abstract base for a remote-control layout model that can travel across Android Parcels. It holds
 * the tab order, the ordered layout resources to fill, and two tables mapping integer codes to
 * ItemDescriptions: the associations and the hotkeys. Subclasses supply fill, fillwithOhterFeature
 * and gesture behavior, and callers look up text and image ids by code. writeToParcel and
 * readFromParcel share one sequence: tab order, fill order, association table, hotkeys table. Each
 * part is a length or count followed by its entries.
 */
package com.samsung.remoteTV.autoLayouting.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.remoteTV.autoLayouting.ItemDescription;
import com.samsung.smartview.R;
import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Enumeration;
import java.util.Hashtable;

public abstract class Model implements Parcelable 
{

	/**
	 * Tab identifiers that serve as entries of tab_order.
	 */
	public static final int NO_TAB = -1;

	public static final int TAB_CH_VOL = 0;
	public static final int TAB_FULL = 1;
	public static final int TAB_NAVIGATION = 2;
	public static final int TAB_PROG = 3;
	public static final int TAB_PLAYBACK = 4;

	public static final int OTHER_FEATURE_2NDTV = 1;
	
	/**
	 * Stays -100 until set_deviceType is called.
	 */
	private int _deviceType = -100;

	/**
	 * Default tab sequence. readFromParcel overwrites its slots in place and does not replace the
	 * array.
	 */
	protected int tab_order[] = {
			TAB_CH_VOL,
			TAB_FULL,
	        TAB_NAVIGATION
		};
	
	/**
	 * Layout resources in the order getFillOrder returns them. readFromParcel also overwrites this
	 * array in place.
	 */
	protected int full_view_order[] = {
		R.layout.full_a,
		R.layout.full_b,
		R.layout.three_buttons_2_element,
		R.layout.full_c,
		R.layout.color_buttons_element,
		R.layout.three_buttons_3_element,
		R.layout.playback_element
		
	};

	/**
	 * Fixed at 3 here. readFromParcel leaves it unchanged whatever tab count the parcel carries.
	 */
	private int active_tab_count = 3;
	public int[] getFillOrder()
	{
		return full_view_order;
	}
	
	public int[] get_tab_order() {
		return tab_order;
	}

	public int get_tab_count()
	{
		return active_tab_count;
	}
	
	public abstract void fill();
	public abstract void fillwithOhterFeature(int feature_code);
	public abstract Hashtable<String, REMOCONCODE> getGestureBehavior();
	/**
	 * Both tables stay null until they are set or a subclass fills them. A table parceled as empty
	 * reads back without being created.
	 */
	protected Hashtable<Integer, ItemDescription> _associationTable;
	protected Hashtable<Integer, ItemDescription> _hotkeysTable;
	
	public Model()
	{
	}
	
	/**
	 * Restores state through readFromParcel before any subclass constructor body runs.
	 */
	public Model(Parcel parcel)
	{
		readFromParcel(parcel);
	}
	
	/**
	 * Nothing in this class assigns it, so isFilled reports whatever a subclass stores.
	 */
	protected boolean _filled;
	public Hashtable<Integer, ItemDescription> get_associationTable() {
		return _associationTable;
	}
	
	public void set_associationTable(
			Hashtable<Integer, ItemDescription> _associationTable) {
		this._associationTable = _associationTable;
	}
	
	public void set_hotkeysTable(
			Hashtable<Integer, ItemDescription> _hotkeysTable) {
		this._hotkeysTable = _hotkeysTable;
	}
	
	public Hashtable<Integer, ItemDescription> get_hotkeysTable() {
		return _hotkeysTable;
	}

	public int get_deviceType() {
		return _deviceType;
	}

	public void set_deviceType(int _deviceType) {
		this._deviceType = _deviceType;
	}

	/**
	 * The association table must be set and must hold an entry for code. Otherwise the lookup or
	 * the unboxing throws NullPointerException. get_imageId follows the same rule.
	 */
	public int get_textId(int code)
	{
		return _associationTable.get(code).get_firstTextId();
	}
	
	public int get_imageId(int code)
	{
		return _associationTable.get(code).get_firstImageId();
	}
	
	public boolean isFilled()
	{
		return _filled;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Arrays go out as a length followed by each element. Tables go out as a count, then all keys,
	 * then all ItemDescriptions, so the reader can pair key i with value i.
	 */
	public void writeToParcel(Parcel parcel, int flags) 
	{
		parcel.writeInt(tab_order.length);
		for(int elem : tab_order)
			parcel.writeInt(elem);
		
		parcel.writeInt(full_view_order.length);
		
		for(int elem : full_view_order)
			parcel.writeInt(elem);
		
		// Null and empty tables both write count 0.
		if (this._associationTable != null)
		{
			parcel.writeInt(this._associationTable.size());

			Enumeration e = this._associationTable.keys();
			while (e.hasMoreElements())
			{
				parcel.writeInt((Integer)e.nextElement());
			}

			e = this._associationTable.elements();
			while (e.hasMoreElements())
			{
				parcel.writeParcelable((ItemDescription)e.nextElement(), flags);
			}
		}
		else
		{
			parcel.writeInt(0);
		}
		
		if (this._hotkeysTable != null)
		{
			parcel.writeInt(this._hotkeysTable.size());

			Enumeration e = this._hotkeysTable.keys();
			while (e.hasMoreElements())
			{
				parcel.writeInt((Integer)e.nextElement());
			}

			e = this._hotkeysTable.elements();
			while (e.hasMoreElements())
			{
				parcel.writeParcelable((ItemDescription)e.nextElement(), flags);
			}
		}
		else
		{
			parcel.writeInt(0);
		}
	}
	
	public void readFromParcel(Parcel parcel) 
	{
		int iter;
		// Lengths come from the parcel, but values are stored into the existing arrays. A written
		// length must not exceed the array size, which is 3 and 7 by default.
		int length = parcel.readInt();
		
		for(iter = 0; iter < length; iter++)
			tab_order[iter] = parcel.readInt();
		
		length = parcel.readInt();
		
		for(iter = 0; iter < length; iter++)
			full_view_order[iter] = parcel.readInt();
		
		int size = parcel.readInt();
		// A count of 0 leaves the table untouched, which on a new object means null.
		if (size != 0)
		{
			this._associationTable = new Hashtable<Integer, ItemDescription>();

			// Keys are buffered because all of them precede the values in the parcel.
			Integer tmp_str[] = new Integer[size];
			ItemDescription tmp_rem[] = new ItemDescription[size];

			for ( iter = 0; iter < size; iter++)
			{
				tmp_str[iter] = parcel.readInt();
			}
			for ( iter = 0; iter < size; iter++)
			{
				// Each ItemDescription is rebuilt through its CREATOR, found with
				// ItemDescription's class loader.
				tmp_rem[iter] = parcel.readParcelable(ItemDescription.class.getClassLoader());
				this._associationTable.put(tmp_str[iter], tmp_rem[iter]);
			}
		}
		
		size = parcel.readInt();
		if (size != 0)
		{
			this._hotkeysTable = new Hashtable<Integer, ItemDescription>();

			Integer tmp_str[] = new Integer[size];
			ItemDescription tmp_rem[] = new ItemDescription[size];

			for ( iter = 0; iter < size; iter++)
			{
				tmp_str[iter] = parcel.readInt();
			}
			for ( iter = 0; iter < size; iter++)
			{
				tmp_rem[iter] = parcel.readParcelable(ItemDescription.class.getClassLoader());
				this._hotkeysTable.put(tmp_str[iter], tmp_rem[iter]);
			}
		}
		
	}
	
	

}
