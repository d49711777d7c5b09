/*
 * Mutable holder for network setup values: configuration, auth mode, encryption type, SSID,
 * passphrase, BSSID and DNS. Each getter returns its field and each setter overwrites it without
 * validation.
 */
package com.sec.android.jni.met.ivy;

public class EasySetupInfo {
	
	/**
	 * Fields start as empty strings, so getters return "" rather than null until set, though a
	 * setter given null stores null.
	 */
	String NetworkConf="";
	String AuthMode="";
	String EncryptionType="";
	String SSID="";
	String passPharse="";
	String bssid="";
	String dns="";

	public String GetNetworkConf(){
		return NetworkConf;
	}
	public String GetAuthMode(){
		return AuthMode;	
	}
	public String GetEncryptionType(){
		return EncryptionType;
	}
	public String GetSSID(){
		return SSID;	
	}
	public String GetpassPharse(){
		return passPharse;
	}
	public String Getbssid(){
		return bssid;
	}
	public String Getdns(){
		return dns;
	}
	public void SetNetworkConf(String value){
		NetworkConf=value;
	}
	public void SetAuthMode(String value){
		AuthMode=value;
	}
	public void SetEncryptionType(String value){
		EncryptionType=value;
	}
	public void SetSSID(String value){
		SSID=value;
	}
	public void SetpassPharse(String value){
		passPharse=value;
	}
	public void Setbssid(String value){
		bssid=value;
	}
	public void Setdns(String value){
		dns=value;
	}
	
}
