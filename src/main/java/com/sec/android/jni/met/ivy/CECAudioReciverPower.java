/*
 * Two power states for a CEC audio receiver: on and off.
 */
package com.sec.android.jni.met.ivy;

enum CECAudioReciverPower{
	CEC_AUDIO_RECIEVER_ON,
	CEC_AUDIO_RECIEVER_OFF
};
