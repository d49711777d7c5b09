/*
 * Declares the Java side of a JNI binding for TV discovery, searching, paired-TV connection and
 * digital TV information. Every method is native, so this class holds no state and adds no logic
 * of its own. Each call takes caller-owned output objects (a Vector, IvyTV, ParamString or
 * ICDTVInfo) plus an ICIvyError, and reports success as a boolean. Most operations come in plain,
 * Async_ and AsyncFetch_ forms with identical parameter lists, so callers choose the variant by
 * name alone. Nothing in Java enforces an order between a variant and its counterparts, or between
 * connect, disconnect and reconnection calls.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

/**
 * Extends ICElementList and overrides its GetList with a native version; all other methods are
 * additions specific to TVs.
 */
public class ICTVList extends ICElementList {

	/** Get a list of discovered TVs *
	 * @ tv :  returns the discovered TV objects 
	 * @ error : Exception details in case of failure
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	public native boolean AsyncFetch_GetDiscoveredTVList(Vector tv, ICIvyError error);
	/** Get a list of discovered TVs *
	 * @ tv :  returns the discovered TV objects 
	 * @ error : Exception details in case of failure
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	public native boolean GetDiscoveredTVList(Vector tv, ICIvyError error);
	
	/** Get a list of discovered TVs *
	 * @ tv :  returns the discovered TV objects 
	 * @ error : Exception details in case of failure
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	public native boolean Async_GetDiscoveredTVList(Vector tv, ICIvyError error);
	
	/** Get the list of searched TVs *
	 * @ tv :  returns the searched TV objects
	 * @ error : Exception details in case of failure
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	public native boolean AsyncFetch_GetSearchTVList(Vector tv, ICIvyError error);
	/**
	 * Takes the same parameters as AsyncFetch_GetSearchTVList above: the caller supplies both the
	 * Vector and the error object.
	 */
	public native boolean GetSearchTVList(Vector tv, ICIvyError error);
	/**
	 * Async_ counterpart of GetSearchTVList, with an identical parameter list.
	 */
	public native boolean Async_GetSearchTVList(Vector tv, ICIvyError error);
	
	/** Get the list of TVs matching the filter
	 * @ filterVector : filter elements
	 * @ tv           : Get the current list of available TV devices
	 * @ error        : Error details
	 */
	@Override
	public native boolean GetList(Vector filterVector, Vector tv, ICIvyError error);
	
	/** Connect to PairedTV
	* @tv :  Connected to PairedTV
	* @error : Exception details in case of failure
	* @return  Return value true on success
	*        : Return value false on failure
	*
	*/
	
	public native boolean ConnectPairedTV( IvyTV tv, ICIvyError error);
	/**
	 * Async_ counterpart of the two-argument ConnectPairedTV; the overloads that also take an
	 * address String are declared separately below.
	 */
	public native boolean Async_ConnectPairedTV( IvyTV tv, ICIvyError error);
	
	/** Connect to the specified device address.
	 * Paired TV Address get saved into database *
	 * @ tv :  returns the connected server object if connection success 
	 * @ address : address of the required tv
	 * @ error : Exception details in case of failure
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	public native boolean ConnectPairedTV( IvyTV tv, String address, ICIvyError error);
	/**
	 * Two-argument AsyncFetch_ form, placed between the address overloads; Java picks the overload
	 * by argument count, so passing an address selects a different native method.
	 */
	public native boolean AsyncFetch_ConnectPairedTV( IvyTV tv, ICIvyError error);
	/**
	 * Address overload of Async_ConnectPairedTV; its three-argument signature matches the plain
	 * and AsyncFetch_ forms that take an address.
	 */
	public native boolean Async_ConnectPairedTV( IvyTV tv, String address, ICIvyError error);
	/** Connect to the specified device address.
	 * Paired TV Address get saved into database *
	 * @ tv :  returns the connected server object if connection success 
	 * @ address : address of the required tv
	 * @ error : Exception details in case of failure
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	public native boolean AsyncFetch_ConnectPairedTV( IvyTV tv, String address, ICIvyError error);
	
	/** Disconnects currently connected device from Application *
	 * @tv :  disconnects a particular tv object  
	 * @return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	
	public native boolean DisConnectPairedTV( IvyTV tv, ICIvyError error);
	
	/** Checks whether connection details of a paired TV exist *
	 * @error :  gets the details of the error  
	 * @return  Return value true if they exist
	 *        : Return value false otherwise
	 *
	 */
	
	public native boolean DoesPairedTVConnectionDetailsExist(ICIvyError error);
	
	/** Get the address of stored TV   *
	 * @tv :  returns the address of the paired tv if it exists 
	 * @error : Error details *
	 *@return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	
	public native boolean GetPairedTVAddress(ParamString tv, ICIvyError error);
	
	/** Get the info of paired TV   *
	 * @tv :  return the details of paired tv
	 * @error : Error details
	 *@return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	
	public native boolean GetPairedTVInfo( IvyTV tv, ICIvyError error);
	
	/**Stop Paired Connection Waiting
	 */
	
	public native void StopConnectionWaiting();
	
	
	/** Reconnection to Paired TV happens here
	 * @error :  gets the details of the error
	 * 
	 *@return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	
	public native boolean ResumeAutoReConnection(ICIvyError error);
	
	
	/*** Execute to know the paired  TV is connected or not
	 * @error : gets the details of the error
	 *
	 *@return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	
	
	public native boolean IsPairedTVConnected(ICIvyError error);
	
	/*** Switch off the Connection to paired TV
	 * @error : gets the details of the error
	 *
	 *@return  Return value true on success
	 *        : Return value false on failure
	 *
	 */
	
	public native boolean SwitchOFFConncetionToPairedTV(ICIvyError error);
	/**
	 * Writes into the caller's ICDTVInfo; as with the other calls, a false result means the passed
	 * ICIvyError is the place to look for details.
	 */
	public native boolean GetDTVInformation(ICDTVInfo dtvInfo, ICIvyError error);
	/**
	 * The AsyncFetch_ and Async_ forms follow the same pattern as the TV list calls and share the
	 * GetDTVInformation signature.
	 */
	public native boolean AsyncFetch_GetDTVInformation(ICDTVInfo dtvInfo, ICIvyError error);
	public native boolean Async_GetDTVInformation(ICDTVInfo dtvInfo, ICIvyError error);
	

}
