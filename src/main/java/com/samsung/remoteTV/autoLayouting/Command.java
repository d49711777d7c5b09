/*
 * Carries up to four untyped command values and an optional map of named REMOCONCODE extras, and
 * moves them through an Android Parcel. Each constructor fills the first n slots in order and
 * leaves the rest null. writeToParcel and readFromParcel must keep the same layout: the four
 * slots, then an int count, then every key, then every value. The reader pairs the i-th key with
 * the i-th value.
 */
package com.samsung.remoteTV.autoLayouting;

import android.os.Parcel;
import android.os.Parcelable;

import com.sec.android.app.qwertyremocon.rccore.REMOCONCODE;

import java.util.Enumeration;
import java.util.Hashtable;

public class Command implements Parcelable {

	private Object firstCommand=null;
	private Object secondCommand=null;
	private Object thirdCommand=null;
	private Object forthCommand=null;
	/**
	 * A null map is written as count 0.
	 */
	private Hashtable<String,REMOCONCODE> extra =null;
	
	public Command () {
	}
	
	public Command (Parcel in) 
	{
		readFromParcel(in);
    }
	
	public Command (Object first)
	{
		firstCommand=first;
	}
	
	public Command (Object first, Object second)
	{
		firstCommand=first;
		secondCommand=second;
	}
	
	public Command (Object first, Object second, Object third)
	{
		firstCommand=first;
		secondCommand=second;
		thirdCommand=third;
	}
	
	public Command(Object first, Object second, Object third, Object fourth)
	{
		firstCommand=first;
		secondCommand=second;
		thirdCommand=third;
		forthCommand=fourth;
	}

	public Object get_firstCommand() {
		return firstCommand;
	}

	public void setFirstCommand(Object firstCommand) {
		this.firstCommand = firstCommand;
	}

	public Object get_secondCommand() {
		return secondCommand;
	}

	public void setSecondCommand(Object secondCommand) {
		this.secondCommand = secondCommand;
	}

	public Object get_thirdCommand() {
		return thirdCommand;
	}

	public void setThirdCommand(Object thirdCommand) {
		this.thirdCommand = thirdCommand;
	}

	public Object get_forthCommand() {
		return forthCommand;
	}

	public void setForthCommand(Object forthCommand) {
		this.forthCommand = forthCommand;
	}
	
	public Hashtable<String, REMOCONCODE> get_extraCommands() {
		return extra;
	}

	public void set_extraCommands(Hashtable<String, REMOCONCODE> extra) {
		this.extra = extra;
	}
	
	
	 /**
	  * Returns 0 because no file descriptors are flagged.
	  */
	 @Override
	    public int describeContents() {
	        return 0;
	    }

	    @Override
	    public void writeToParcel(Parcel parcel, int flags) {
	    	 // writeValue tags each value with its type so that readValue can rebuild it. A slot
	    	 // holding a type Parcel cannot write makes writeValue throw.
	    	 parcel.writeValue (firstCommand);
	    	 parcel.writeValue (secondCommand);
	    	 parcel.writeValue (thirdCommand);
	    	 parcel.writeValue (forthCommand);
	    	 if (extra!=null){
	            parcel.writeInt(extra.size());
	            // Keys and values are enumerated separately, so both enumerations must visit
	            // entries in the same order, and the map must not change in between.
	            Enumeration<String> e = extra.keys();
	            while(e.hasMoreElements())
	            {
	            	parcel.writeString(e.nextElement());
	            } 
	            Enumeration<REMOCONCODE> f = extra.elements();
	            while(f.hasMoreElements())
	            {
	            	parcel.writeValue(f.nextElement());
	            }
	        }else{
	        	// Both null and empty maps write 0, and reading 0 assigns no map, so an empty map
	        	// comes back as null after a fresh Command(Parcel).
	        	parcel.writeInt(0);
	    	} 
	            
	    }

	    public void readFromParcel(Parcel parcel) {
	        // The four slots are read in the same order they were written.
	        firstCommand = parcel.readValue(Object.class.getClassLoader());
	        secondCommand = parcel.readValue(Object.class.getClassLoader());
	        thirdCommand = parcel.readValue(Object.class.getClassLoader());
	        forthCommand = parcel.readValue(Object.class.getClassLoader());
	        int size = parcel.readInt();
	        // With a count of 0, extra is left as it was.
	        if (size!=0){
	        	extra = new Hashtable<String,REMOCONCODE>();
	        	
	        	// Keys are buffered because all keys arrive in the parcel before any value.
	        	String tmp_str[] = new String[size];
	        	REMOCONCODE tmp_rem[] = new REMOCONCODE[size]; 
	        	
	            for (int iter =0; iter <size; iter++)
	            {
	            	tmp_str[iter]=(parcel.readString());
	            }
	            for (int iter =0; iter <size; iter++)
	            {
	            	// The cast assumes every extra value was written as a REMOCONCODE.
	            	tmp_rem[iter]=(REMOCONCODE)parcel.readValue(REMOCONCODE.class.getClassLoader());
	            	extra.put (tmp_str[iter], tmp_rem[iter]);
	            }
	    	}
	    }
	    
	    /**
	     * Parcelable requires this static CREATOR field to rebuild a Command from a parcel.
	     */
	    public static final Creator CREATOR = new Creator() {
	        public Command createFromParcel(Parcel in) {
	            return new Command(in);
	        }
	        
	        // Returns an array of the requested length, with every element null.
	        public Command[] newArray(int size) {
	            return new Command[size];
	        }
	    };
	
}
