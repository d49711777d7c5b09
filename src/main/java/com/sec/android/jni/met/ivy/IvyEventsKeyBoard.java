/*
 * Keyboard event codes: 1 on, 2 off and 3 string sync.
 */
package com.sec.android.jni.met.ivy;

public class IvyEventsKeyBoard 
{
    final public static int KEYBOARD_ON = 1;
    final public static int KEYBOARD_OFF = 2;
    final public static int KEYBOARD_SYNC_STR = 3;
}
