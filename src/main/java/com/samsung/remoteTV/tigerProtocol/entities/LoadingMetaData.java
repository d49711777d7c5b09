/*
 * Loading indicator data: its type (open, openbg or close) and the progress text.
 */
package com.samsung.remoteTV.tigerProtocol.entities;

public class LoadingMetaData extends MetaDataItem {

	private String _type;
	private String _title;

	public String getType() {
		return _type;
	}

	public void setType(String type) {
		_type = type;
	}

	public String getTitle() {
		return _title;
	}

	public void setTitle(String title) {
		_title = title;
	}
}
