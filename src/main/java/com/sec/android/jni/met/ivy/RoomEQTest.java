/*
 * Gives each room-EQ test step a fixed int code from 0 to 2, read through value(); it has no
 * reverse lookup or setter.
 */
package com.sec.android.jni.met.ivy;

public enum RoomEQTest {
	ROOM_EQ_ENVIRONMENT(0),
	ROOM_EQ_LEFT_SPEAKER(1),
    ROOM_EQ_RIGHT_SPEAKER(2);
	
	private int value ;
	
	RoomEQTest(int value)
	{
		this.value = value;
	}
	
	public int value()
	{
		return this.value;
	}		
}
