/*
 * Declares an empty type with no fields, methods or state.
 */
package com.sec.android.jni.met.ivy;

public class IvyCECDevice 
{
}
