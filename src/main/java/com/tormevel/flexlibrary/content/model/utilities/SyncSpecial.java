/*
 * Builds the device report request through setters: the action, OS, make, model, database size and
 * the SyncApp list. It has no getters.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

import java.util.ArrayList;

/**
 * Request that reports the device, its database size and its installed apps to the server.
 */
public class SyncSpecial extends Model_Base {
	String action;
	String os;
	String make;
	String model;
	/**
	 * Held as a String, so the caller formats the size before setting it.
	 */
	String dbsize;
	ArrayList<SyncApp> apps;

	public void setAction(String action) { this.action = action; }
	public void setOs(String os) { this.os = os; }
	public void setMake(String make) { this.make = make; }
	public void setModel(String model) { this.model = model; }
	public void setDbsize(String dbsize) { this.dbsize = dbsize; }
	public void setApps(ArrayList<SyncApp> apps) { this.apps = apps; }
}
