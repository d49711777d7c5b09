/*
 * One favourite channel folder entry as the middleware returns it.
 */
package com.sec.android.jni.met.ivy;

public class IvyFavorite extends ICElement {
}
