/*
 * Records one sync run of a named data set: when it ran, a result code and its record count, all
 * readable and writable.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * The outcome of one sync run of a data set: one row of SYS_synchistory.
 */
public class SyncHistory extends Model_Base {
	String name;
	/**
	 * Boxed, so getDate returns null until setDate is called, while result and records default to
	 * 0.
	 */
	Long date;
	int result;
	int records;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public Long getDate() { return date; }
	public void setDate(long date) { this.date = date; }
	public int getResult() { return result; }
	public void setResult(int result) { this.result = result; }
	public int getRecords() { return records; }
	public void setRecords(int records) { this.records = records; }
}
