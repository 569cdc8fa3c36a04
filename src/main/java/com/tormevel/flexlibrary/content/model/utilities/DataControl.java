/*
 * Holds the traffic counters last read for one app, keyed by app. send and recived are primitive
 * longs, so they read 0 until set, and the app has no getter here.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * The last traffic counters read for one app: one row of DATA_CONTROL.
 */
public class DataControl extends Model_Base {
	Integer _id;
	String app;
	long send;
	long recived;

	public Integer getId() { return _id; }
	public void setApp(String app) { this.app = app; }
	public long getSend() { return send; }
	public void setSend(long send) { this.send = send; }
	public long getRecived() { return recived; }
	public void setRecived(long recived) { this.recived = recived; }
}
