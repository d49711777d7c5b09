/*
 * Exposes schedule-list operations as native methods on top of ICElementList, most in plain,
 * Async_ and AsyncFetch_ spellings with matching parameters, plus static sort and search helpers.
 * The only Java logic is GetScheduleList. It wraps the native GetList in a bounded retry loop, so
 * the caller gets one boolean after at most three attempts.
 */
package com.sec.android.jni.met.ivy;

import java.util.Vector;

public class ICScheduleList extends ICElementList{

	public native boolean ScheduleProgram(IvyProgram prog,ScheduleParams scheduleParams, ICIvyError error);
	public native boolean CancelSchedule(IvySchedule schedule, ICIvyError err);
	public native boolean AddSchedule(ScheduleParams scheduleParams, ICIvyError error);
	public native boolean ModifySchedule(IvySchedule existschedule, ScheduleParams newScheduleParams, ICIvyError error);
	public native boolean Async_ScheduleProgram(IvyProgram prog, ScheduleParams scheduleParams, ICIvyError error);
	public native boolean Async_CancelSchedule(IvySchedule schedule, ICIvyError err);
	public native boolean Async_AddSchedule(ScheduleParams scheduleParams, ICIvyError error);
	public native boolean Async_ModifySchedule(IvySchedule existschedule, ScheduleParams newScheduleParams, ICIvyError error);
	public native boolean AsyncFetch_ScheduleProgram(IvyProgram prog, ScheduleParams scheduleParams, ICIvyError error);
	public native boolean AsyncFetch_CancelSchedule(IvySchedule schedule, ICIvyError err);
	public native boolean AsyncFetch_AddSchedule(ScheduleParams scheduleParams, ICIvyError error);
	public native boolean AsyncFetch_ModifySchedule(IvySchedule existschedule, ScheduleParams newScheduleParams, ICIvyError error);
	
	public static native void SortList(Vector<Object> programList, Vector<Object> properties);
	public static native void SearchSimilarStringList(IvyProperty similarProperty, Vector<Object> programList, Vector<Object> searchNumber);
	
	public native boolean GetConflictItem(IvySchedule schedule, ICIvyError err);
	/**
	 * Raw Vector parameters carry no element type, so the compiler cannot check what callers put
	 * in them.
	 */
	public native boolean Async_DeleteRecordedItems(Vector vec, ICIvyError err);	
	public native boolean Async_CancelSchedules(Vector recordList, ICIvyError error);
	public native boolean DeleteRecordedItem(IvySchedule schedule, ICIvyError err);	
	
	public native boolean AsyncFetch_DeleteRecordedItems(Vector vec, ICIvyError err);
	public native boolean AsyncFetch_CancelSchedules(Vector recordList, ICIvyError error);
	public native boolean Async_PlayScheduleAtTV(IvySchedule schedule, ICIvyError error);
	public native boolean AsyncFetch_PlayScheduleAtTV(IvySchedule schedule, ICIvyError error);
	public native boolean GetList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError error);
	public native boolean Async_GetList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError error);
	public native boolean AsyncFetch_GetList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError error);
	/**
	 * Returns the result of the last GetList call. The same getProperties, outElements and error
	 * objects are passed on every attempt, so anything a failed attempt left in them is not
	 * cleared here.
	 */
	public boolean GetScheduleList(Vector<Object> getProperties, Vector<Object> outElements, ICIvyError error){

		boolean bRet = false;
		
		for (int i = 0; i < 3; i++) {
			
			bRet = GetList(getProperties, outElements, error);
			if (bRet){
				break;
			}else{
				
				// Each failure waits one second, including after the third, so three failures take
				// about three seconds. An InterruptedException ends the retries and restores the
				// thread's interrupt flag.
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					break;
				}
			}
		}
		
		return bRet;
	}
}
