/*
 * Enumerates audio/video operations; each carries a fixed int code from 0 to 7, returned by
 * value().
 */
package com.sec.android.jni.met.ivy;

public enum IvyAVOperation 
{
	OP_NULL(0),
	AUDIO_VIDEO_TOGGLE(1),
	AUDIO_ON(2),
	AUDIO_OFF(3),
	AUDIO_TOGGLE(4),
	VIDEO_ON(5),
	VIDEO_OFF(6),
	VIDEO_TOGGLE(7);
	
	private final int value;
	
	private IvyAVOperation(int value) {
		this.value = value;
		}
	
	public int value() {
				return value;
	}
}
