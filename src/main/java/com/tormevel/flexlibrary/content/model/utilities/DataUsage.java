/*
 * Holds one day's sent and received totals. date and its day, month and year parts are set
 * separately, so the caller keeps them consistent; month and year have no getters.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Bytes the customer's apps sent and received on one day: one row of DATA_USAGE.
 */
public class DataUsage extends Model_Base {
	Integer _id;
	long date;
	int day;
	int month;
	int year;
	/**
	 * Doubles, unlike the long counters of DataControl.
	 */
	double send;
	double recived;

	/**
	 * Returns 0 while _id is null.
	 */
	public int getUsageId() { return _id == null ? 0 : _id; }
	public void setUsageId(int usageId) { this._id = usageId; }
	public long getDate() { return date; }
	public void setDate(long date) { this.date = date; }
	public int getDay() { return day; }
	public void setDay(int day) { this.day = day; }
	public void setMonth(int month) { this.month = month; }
	public void setYear(int year) { this.year = year; }
	public double getSend() { return send; }
	public void setSend(double send) { this.send = send; }
	public double getRecived() { return recived; }
	public void setRecived(double recived) { this.recived = recived; }
}
