/*
 * A message record: an int type code plus two long parameters.
 */
package com.sec.android.jni.met.msg;

public class MESSAGE_TYPE {
	public int Type;
	public long Param1;
	public long Param2;
	public MESSAGE_TYPE(int vType, long vParam1, long vParam2) {
		super();
		Type = vType;
		Param1 = vParam1;
		Param2 = vParam2;
	}
	
	

}
