/*
 * Declares native calls that send text to a connected device, either as a whole String or as a
 * single char, read the keyboard text back into a ParamString, sync status and signal the end of
 * keyboard input. Each call reports success as a boolean, with details in an ICIvyError.
 */
package com.sec.android.jni.met.ivy;

public class ICTextInput {
	/** Syncs with IAPP status *
	 * @param str : Exception details incase of failure
	 *
	 */
	public native boolean SyncIAppStatus(ICIvyError str);
	
	/** By using this function, you can send a string *
	 * @param str :  By using this function, you can send a string 
	 * @param Exception details incase of failure
	 *
	 */
	public native boolean SendString(String str, ICIvyError error);
	
	/**This function sends a character to the server. *
	 * @param ch :  the character to send 
	 * @param error:Reference to Error object. 
	 *  In case of failure, the error object will be filled with error details. 
	 *
	 */
	public native boolean SendChar(char ch, ICIvyError error);
	
	
	/**This function gets the send string from the server. *
	 * @param str :  This function gets the send string from the server. 
	 * @param error: Reference to Error object.In case of failure, the error object will be filled with error details.
	 *
	 */
	public native boolean GetKeyBoardTextString(ParamString str, ICIvyError error);

	/**
	 * No Java-side check ties this end call to earlier send calls.
	 */
	public native boolean SendKeyBoardInputEnd(ICIvyError error);		
}
