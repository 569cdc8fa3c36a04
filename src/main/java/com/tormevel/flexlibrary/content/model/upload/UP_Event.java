/*
 * Builds one event row for upload through its setters. extra and projectid have no setter here, so
 * they stay null.
 */
package com.tormevel.flexlibrary.content.model.upload;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of UP_events: the columns of Push_Events, in the types its bulkInsert casts.
 */
public class UP_Event extends Model_Base {
	Integer _id;
	String source;
	String sourceid;
	String extra;
	Integer projectid;
	Long date;
	Integer by;

	public void setBy(int by) {
		this.by = by;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/**
	 * Stores the id as text, so an id of 42 becomes "42".
	 */
	public void setSourceid(int sourceid) {
		this.sourceid = String.valueOf(sourceid);
	}
}
