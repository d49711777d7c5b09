/*
 * One event as EventProvider hands it to the controllers: who sent it, its id (an IEvents
 * constant or an RCEventID code) and the data that goes with it.
 */
package com.samsung.remoteTV.model.controllers;

public class Args<S, D> {
	public final Object _sender;
	public final int _eventID;
	public final D _data;

	public Args(Object sender, int eventID, D data) {
		_sender = sender;
		_eventID = eventID;
		_data = data;
	}
}
