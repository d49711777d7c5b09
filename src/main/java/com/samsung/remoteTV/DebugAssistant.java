/*
 * Logs the native heap size and how much it changed since the previous call; both overloads share
 * lastAllocated.
 */
package com.samsung.remoteTV;

public class DebugAssistant
{
	private static long lastAllocated = 0;

	public static void logMemoryStatus()
	{
		WLog.d("Memory","No comments");
		WLog.d("Memory","getNativeHeapAllocSize = " + android.os.Debug.getNativeHeapAllocatedSize());
		// The heap is read three times, so the logged size, delta and stored baseline can differ
		// slightly; the first delta is the whole heap.
		long alloc = android.os.Debug.getNativeHeapAllocatedSize()-lastAllocated;
		lastAllocated = android.os.Debug.getNativeHeapAllocatedSize();
		WLog.d("Memory","delta = " + alloc);
	}

	public static void logMemoryStatus(String comment)
	{
		WLog.d("Memory",comment);
		WLog.d("Memory","getNativeHeapAllocSize = " + android.os.Debug.getNativeHeapAllocatedSize());
		long alloc = android.os.Debug.getNativeHeapAllocatedSize()-lastAllocated;
		lastAllocated = android.os.Debug.getNativeHeapAllocatedSize();
		WLog.d("Memory","delta = " + alloc);
	}
}
