/*
 * Adds a leading "/" unless one is present, e.g. "a" becomes "/a".
 */
package com.samsung.remoteTV.tigerProtocol;

public class URLHelper {
	public static String AppentSlashToStart(String origStr){
		if (origStr.startsWith("/")) return origStr;
		else return "/"+origStr;
	}
}
