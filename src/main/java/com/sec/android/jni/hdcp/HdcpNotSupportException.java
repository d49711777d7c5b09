/*
 * Checked exception that HdcpAKE throws when the HDCP module cannot be used.
 */
package com.sec.android.jni.hdcp;

public class HdcpNotSupportException extends Exception {
	public HdcpNotSupportException(String strMsg) {
		super(strMsg);
	}
}
