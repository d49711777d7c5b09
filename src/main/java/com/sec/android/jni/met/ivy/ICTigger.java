/*
 * Declares native calls that open a connection by host, port and device name, send actions and
 * paired int events, register an Android Handler for metadata callbacks, and query content
 * availability and the connected end point. Java keeps no state here; all state lives behind the
 * native methods.
 */
package com.sec.android.jni.met.ivy;

import android.os.Handler;

public class ICTigger {
		
		/** Used to perform connect operations
		 * @ host		: The host name
		 * @ port		: The require port
		 * @ devicename : The device name
		 * @ error	 	: Exception details in case of failure
		 * @return  Return value true on success
		 *        : Return value false on failure
		 *
		 */
		public native boolean Connect(String host, int port, String devicename, ICIvyError error);

		/** Sends trigger events *
		 */
		public native void SendTiggerEvents(int value, int value2);
		
		/**Set Trigger callBack Handler
		 * @handler  :  the callback handler
		 * @error:Reference to Error object. ,  
		 * @return  Return value true on success
		 *        : Return value false on failure
		 *
		 */
		public native boolean RegisterMetaDataCallBackHandler(Handler handler, Object obj, ICIvyError error);

		/** Sending Streaming Requires
		 * @action:String action  
		 */
		public native boolean SendAction(String action, ICIvyError error);

		/** Check whether the content is available or not
		 */
		public native boolean IsTiggerContentAvailable();
		
		/**Get the End Point
		 */
		public native String GetConnectEndPoint();
}
