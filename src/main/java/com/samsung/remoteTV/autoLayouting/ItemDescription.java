/*
 * Holds the display data for one remote-control item and moves it across Android Parcels: text,
 * image and adapter resource ids, two optional colors, one Command and an optional integer-keyed
 * table of Commands. Constructors and setters fill the fields. writeToParcel and readFromParcel
 * must walk the fields in exactly the same order, because the parcel carries no field names. Each
 * boxed number goes through writeNullableInt as a presence flag plus its value, and
 * readNullableInt reverses that, so a null survives the round trip. The command table travels as a
 * count, then every key, then every value, and the reader pairs them again by position.
 */
package com.samsung.remoteTV.autoLayouting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Enumeration;
import java.util.Hashtable;

public class ItemDescription implements Parcelable {


	/**
	 * Presence flags for nullable numbers. readNullableInt treats only the value 1 as present.
	 */
	final Integer INTISNULL = 0;
	final Integer INTISNOTNULL = 1;
	/**
	 * Presence flag for _command. It is the first int read after the two colors.
	 */
	final Integer COMMANDISNOTNULL = 1;
	final Integer COMMANDISNULL = 0;
	/**
	 * Ids default to 0 rather than null, so an item that never sets them still writes them as
	 * present zeros.
	 */
	private Integer _firstTextId = 0;
	private Integer _secondTextId = 0;
	private Integer _firstImageId = 0;
	private Integer _secondImageId = 0;
	private Command _command = null;
	private Integer _textArrayResId = 0;
	private Integer _textViewResId = 0;
	/**
	 * Optional map from integer keys to Commands. It stays null unless set, and its entries are
	 * sent after _command.
	 */
	private Hashtable<Integer, Command> _commandHashtable = null;

	/**
	 * Colors default to null, so an unset color costs a single absent flag in the parcel.
	 */
	private Integer _color1 = null;
	private Integer _color2 = null;


	/**
	 * The third ids are primitive ints, so writeToParcel autoboxes them and always writes them as
	 * present values.
	 */
	private int _thirdImageId = 0;
	private int _thirdTextId = 0;

	/**
	 * Rebuilds an item by reading fields in the order writeToParcel wrote them. CREATOR calls this
	 * constructor.
	 */
	public ItemDescription(Parcel parcel) {
		readFromParcel(parcel);
	}

	/**
	 * Each constructor sets only the command and the ids it receives, and every other field keeps
	 * its default. For example, this form leaves _secondImageId at 0 and both colors null.
	 */
	public ItemDescription(Command command, Integer stringId, Integer imageId) {
		_command = command;
		_firstTextId = stringId;
		_firstImageId = imageId;
	}

	public ItemDescription(Command command, Integer stringId, Integer imageId, Integer imageId2) {
		_command = command;
		_firstTextId = stringId;
		_firstImageId = imageId;
		_secondImageId = imageId2;
	}

	public ItemDescription(Command command, Integer stringId1, Integer stringId2, Integer imageId, Integer imageId2) {
		_command = command;
		_firstTextId = stringId1;
		_secondTextId = stringId2;
		_firstImageId = imageId;
		_secondImageId = imageId2;
	}
	
	public ItemDescription(Command command, Integer stringId1, Integer stringId2, Integer imageId, Integer imageId2, int imageId3) {
		_command = command;
		_firstTextId = stringId1;
		_secondTextId = stringId2;
		_firstImageId = imageId;
		_secondImageId = imageId2;
		_thirdImageId = imageId3;
	}

	public ItemDescription(Command command, Integer stringId1, Integer stringId2, Integer stringId3, Integer imageId, Integer imageId2, int imageId3) {

		_command = command;
		_firstTextId = stringId1;
		_secondTextId = stringId2;
		_thirdTextId= stringId3;
		_firstImageId = imageId;
		_secondImageId = imageId2;
		_thirdImageId = imageId3;
	}

	public Integer get_firstImageId() {
		return _firstImageId;
	}

	public void set_firstImageId(Integer imageId) {
		_firstImageId = imageId;
	}

	public Integer get_secondImageId() {
		return _secondImageId;
	}

	public void set_secondImageId(Integer _secondImageId) {
		this._secondImageId = _secondImageId;
	}

	public Integer get_firstTextId() {
		return _firstTextId;
	}

	public void set_firstTextId(Integer textId) {
		_firstTextId = textId;
	}

	public Integer get_secondTextId() {
		return _secondTextId;
	}

	public void set_secondTextId(Integer _secondTextId) {
		this._secondTextId = _secondTextId;
	}

	public Command get_command() {
		return _command;
	}

	public void set_command(Command _command) {
		this._command = _command;
	}

	public Integer getAdapterTextArrayResId()
	{
		return _textArrayResId;
	}

	public Integer getAdapterTextViewResId()
	{
		return _textViewResId;
	}

	/**
	 * Sets both adapter resource ids in one call. The two getters above read them back separately.
	 */
	public void setAdapterParameters(Integer arrayResId, Integer viewResId)
	{
		_textArrayResId = arrayResId;
		_textViewResId = viewResId;
	}

	public Hashtable<Integer, Command> get_commandHashtable() {
		return _commandHashtable;
	}

	public void set_commandHashtable(Hashtable<Integer, Command> commandHashtable) {
		_commandHashtable = commandHashtable;
	}

	public void set_color1(Integer color1)
	{
		_color1 = color1;
	}

	public Integer get_color1()
	{
		return _color1;
	}

	public void set_color2(Integer color2)
	{
		_color2 = color2;
	}

	public Integer get_color2()
	{
		return _color2;
	}



	/**
	 * Raw Creator that Parcel.readParcelable looks up to rebuild an ItemDescription through the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() 
	{  
		public ItemDescription createFromParcel(Parcel in) 
		{  
			return new ItemDescription(in);   
		}  

		public ItemDescription[] newArray(int size) 
		{  
			return new ItemDescription[size];  
		}  
	}; 

	public int describeContents() {
		return 0;
	}

	/**
	 * Writes ten flagged numbers, with the third text id between the second text id and the first
	 * image id. Then come the command flag and the command, and then the table. readFromParcel
	 * depends on this exact sequence.
	 */
	public void writeToParcel(Parcel parcel, int flags) 
	{
		this.writeNullableInt(parcel, _firstTextId);
		this.writeNullableInt(parcel, _secondTextId);
		this.writeNullableInt(parcel, _thirdTextId);
		this.writeNullableInt(parcel, _firstImageId);
		this.writeNullableInt(parcel, _secondImageId);
		this.writeNullableInt(parcel, _thirdImageId);
		this.writeNullableInt(parcel, _textArrayResId);
		this.writeNullableInt(parcel, _textViewResId);

		this.writeNullableInt(parcel, _color1);
		this.writeNullableInt(parcel, _color2);

		if (this._command != null)
		{
			parcel.writeInt(COMMANDISNOTNULL);
			parcel.writeParcelable(this._command, flags);
		}
		else
			parcel.writeInt(COMMANDISNULL);
		// A null table and an empty one are both written as count 0, so on reading neither
		// produces a table.
		if (this._commandHashtable != null)
		{
			parcel.writeInt(this._commandHashtable.size());

			// The reader pairs the i-th key with the i-th value. Both enumerations must therefore
			// visit entries in the same order, and the table must not change between them.
			Enumeration e = this._commandHashtable.keys();
			while (e.hasMoreElements())
				parcel.writeInt((Integer)e.nextElement());

			e = this._commandHashtable.elements();
			while (e.hasMoreElements())
				parcel.writeParcelable((Command)e.nextElement(), flags);
		}
		else
		{
			parcel.writeInt(0);
		}
	}
	
	/**
	 * For example, 5 is written as the ints 1 and 5, while null is written as the single int 0. A
	 * null takes one slot and a value takes two.
	 */
	void writeNullableInt(Parcel parcel, Integer number)
	{
		if (number != null) 
    	{
    		parcel.writeInt(INTISNOTNULL);
    		parcel.writeInt(number);
    	}
    	else
    		parcel.writeInt(INTISNULL);
	}
	
	/**
	 * Reads the flag first and consumes a second int only when the flag equals 1. This keeps the
	 * parcel position aligned with writeNullableInt.
	 */
	Integer readNullableInt(Parcel parcel)
	{
		return parcel.readInt() == INTISNOTNULL ? parcel.readInt() : null;
	}

	public void readFromParcel(Parcel parcel) 
	{
		_firstTextId = this.readNullableInt(parcel);
		_secondTextId = this.readNullableInt(parcel);
		_thirdTextId = this.readNullableInt(parcel);
		_firstImageId = this.readNullableInt(parcel);
		_secondImageId = this.readNullableInt(parcel);
		_thirdImageId = this.readNullableInt(parcel);
		_textArrayResId = this.readNullableInt(parcel);
		_textViewResId = this.readNullableInt(parcel);
		_color1 = this.readNullableInt(parcel);
		_color2 = this.readNullableInt(parcel);

		// Any flag other than 1 sets the command to null without reading further.
		if (parcel.readInt() == COMMANDISNOTNULL)
		{
			this._command = parcel.readParcelable(Command.class.getClassLoader());
		}
		else
			this._command = null;
		// A count of 0 skips the table completely, so _commandHashtable keeps its current value.
		int size = parcel.readInt();
		if (size != 0)
		{
			this._commandHashtable = new Hashtable<Integer, Command>();

			// Keys are buffered first because the parcel holds every key before any value. Entry i
			// then joins key i with value i.
			Integer tmp_str[] = new Integer[size];
			Command tmp_rem[] = new Command[size];

			int iter;
			for (iter = 0; iter < size; iter++)
			{
				tmp_str[iter] = parcel.readInt();
			}
			for (iter = 0; iter < size; iter++)
			{
				tmp_rem[iter] = parcel.readParcelable(Command.class.getClassLoader());
				this._commandHashtable.put(tmp_str[iter], tmp_rem[iter]);
			}
		}
	}

	public void setThirdImageId(int thirdImageId_) {
		this._thirdImageId = thirdImageId_;
	}

	public int get_thirdImageId() {
		return this._thirdImageId;
	}

	public int get_thirdTextId() {
		return _thirdTextId;
	}

	public void setThirdTextId(int mThirdTextId) {
		this._thirdTextId = mThirdTextId;
	}

}
