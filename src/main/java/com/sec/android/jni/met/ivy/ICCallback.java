/*
 * Abstract class with no members, usable only through subclasses.
 */
package com.sec.android.jni.met.ivy;

public abstract class ICCallback {
}
