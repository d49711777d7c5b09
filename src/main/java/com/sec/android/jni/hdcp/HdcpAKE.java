/*
 * Wraps a native HDCP authentication module. The constructor detects the module type once and
 * throws HdcpNotSupportException when the type is unsupported; startReceiver then passes a
 * configuration directory chosen for that type to the native receiver. Type and loaded flag are
 * static and shared by all instances, and stopReceiver clears the flag so the next construction
 * detects again. installKey runs the native key install and records its outcome in a result file.
 */
package com.sec.android.jni.hdcp;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HdcpAKE 
{
	private static final String TAG = "HdcpAKE";
	
	public static final int HDCP_TYPE_PREINSTALLED = 1;
	public static final int HDCP_TYPE_DOWNLOADING = 2;
	
	private static int m_bHdcpType = 0;
	private static boolean m_bHdcpModuleLoaded = false;
	
	public HdcpAKE() throws HdcpNotSupportException {
		// Skipped when an earlier construction succeeded and stopReceiver has not run since.
		if(!m_bHdcpModuleLoaded) {
			// The HdcpNotSupportException thrown inside this block is also caught by catch
			// (Exception) below, so callers see its message wrapped as "hatp Library Error [...]";
			// an unlinked native method surfaces as UnsatisfiedLinkError instead.
			try {
				String strType = getHdcpType();
				Log.i(TAG, "Hdcp Module Type is [" + strType + "]");
				
				if(strType.equals("PREINSTALLED"))
					m_bHdcpType = HDCP_TYPE_PREINSTALLED;
				else if(strType.equals("DOWNLOADING")) 
					m_bHdcpType = HDCP_TYPE_DOWNLOADING;
				else
					throw new HdcpNotSupportException("Module Type[" + strType + "] is not supported..");
				
				if(m_bHdcpType == HDCP_TYPE_PREINSTALLED) {
					if(HdcpUtil.isPreinstalledDevice() == false)
						throw new HdcpNotSupportException("Preinstalled hdcp module not found..");
				}
				
				// Set only after every check passes, so a failed attempt is retried on the next
				// construction.
				m_bHdcpModuleLoaded = true; 
			
			} catch (UnsatisfiedLinkError ule) {
				throw new HdcpNotSupportException("hatp Library UnsatisfiedLinkError");
			} catch (Exception e) {
				throw new HdcpNotSupportException("hatp Library Error [" + e.getMessage() + "]");
			} 
		}
	}

	public int startReceiver(Context context) {
		Log.i(TAG, "HdcpAKE startReceiver");
		
		String strConfigPath = null;
		int nRes = 0;
		
		// If no type was ever detected (still 0), neither branch runs and 0 is returned without
		// calling the native receiver.
		if(m_bHdcpType == HDCP_TYPE_PREINSTALLED) {
			// Preinstalled Mode
			strConfigPath = HdcpUtil.GetBaseContextDir(context);
			Log.i(TAG, "HdcpAKE HDCP_TYPE_PREINSTALLED startReceiver :: " + strConfigPath);
			
			nRes = startReceiver(strConfigPath);
			Log.i(TAG, "HATP start Reciver(PR) res=" + String.format("(0x%X)", nRes));
			
		} else {
			// Downloading mode
			if(m_bHdcpType == HDCP_TYPE_DOWNLOADING) {
				strConfigPath = HdcpUtil.GetCertDir(context).toString();
				Log.i(TAG, "HdcpAKE HDCP_TYPE_DOWNLOADING startReceiver :: " + strConfigPath);
				
				nRes = startReceiver(strConfigPath);
				Log.i(TAG, "HATP start Reciver(DN) res=" + String.format("(0x%X)", nRes));
			} 
		}
		
		return nRes;
	}
	
	public void stopReceiver(Context context) {
		Log.i(TAG, "HdcpAKE stopReceiver");
		
		m_bHdcpModuleLoaded = false;
		
		stopReceiver();
	}
	
	public int installKey(Context context) {
		int nRes = 0;
		Log.e(TAG, "installKey");
		File buildpropflag = new File("/data/misc/radio/hatp");
		buildpropflag.mkdirs();
		String strConfigPath = null;
		
		strConfigPath = HdcpUtil.GetBaseContextDir(context);
		nRes = installKey(strConfigPath);
		
		String pOKMsg = "OK";
		String pFailMsg1 = "NG 1", pFailMsg2 = "NG 2";	
		String pFailMsg3 = "NG 3";
	
		Log.e(TAG, "installKey = " + nRes);
		try{
			String pWriteMsg;
			
			FileOutputStream FIn = new FileOutputStream(new File(buildpropflag, "check_result"));
			
			// Maps the native result to a marker: 0 writes "OK", -0x61 writes "NG 1", -0x5D writes
			// "NG 2", and any other value writes "NG 3".
			if(nRes == 0)
				pWriteMsg = pOKMsg;
			else if(nRes == -0x61)
				pWriteMsg = pFailMsg1;
			else if(nRes == -0x5D)
				pWriteMsg = pFailMsg2;
			else
				pWriteMsg = pFailMsg3;
			
			int nLen = pWriteMsg.length();
			byte[] pWrite = pWriteMsg.getBytes();
			try {
				FIn.write(pWrite, 0, nLen);
			} finally {
				FIn.close();
			}
			Log.e(TAG, "installKey log : " + nRes);
		} catch (IOException e) {	
			Log.e(TAG, "File I/O Error" + buildpropflag.toString()+ "/check_result");		
			// A write failure replaces the native result with -1, even when the install itself
			// returned 0.
			nRes = -1;
		}
		
		return nRes;
	}
	
	private native int startReceiver(String strPath);
	public native int   stopReceiver();
	
	public native String getHdcpType();
	public native int installKey(String strPath);
	public native int installCert(String strPath, String strFileName);
	
	public native int onHDCP(int OnOff);
	public native int onTestKey(int Mode);
}
