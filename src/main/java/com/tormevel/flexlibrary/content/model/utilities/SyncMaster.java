/*
 * Describes one synced data set and its schedule. A row is filled through setMaster, which sets
 * every field at once, and is then adjusted by the individual setters. The nine-argument form
 * leaves api null.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * One data set kept in step with the server: one row of SYS_syncitems. helper names the class
 * that syncs it, dir is 1 for a pull and 2 for a push, api is the server's name for the data set.
 */
public class SyncMaster extends Model_Base {
	Integer _id;
	String name;
	String displayname;
	String searchname;
	int dir;
	int reset;
	String helper;
	Long frequency;
	Long lastsync;
	Long nextsync;
	int active;
	String api;

	/**
	 * Delegates with api set to null, so getApi then returns null.
	 */
	public void setMaster(String name, String displayname, int dir, int reset, String helper, long frequency,
			long lastsync, long nextsync, int active) {
		setMaster(name, displayname, dir, reset, helper, frequency, lastsync, nextsync, active, null);
	}

	public void setMaster(String name, String displayname, int dir, int reset, String helper, long frequency,
			long lastsync, long nextsync, int active, String api) {
		this.name = name;
		this.displayname = displayname;
		// searchname starts as a copy of displayname; setSearchname can change it later, and
		// setDisplayname does not update it.
		this.searchname = displayname;
		this.dir = dir;
		this.reset = reset;
		this.helper = helper;
		// frequency, lastsync and nextsync are boxed, but setMaster always leaves them non-null,
		// because it takes primitive longs.
		this.frequency = frequency;
		this.lastsync = lastsync;
		this.nextsync = nextsync;
		this.active = active;
		this.api = api;
	}

	public String getName() { return name; }
	public String getDisplayname() { return displayname; }
	public void setDisplayname(String displayname) { this.displayname = displayname; }
	public void setSearchname(String searchname) { this.searchname = searchname; }
	public int getDirection() { return dir; }
	public int getReset() { return reset; }
	public void setReset(int reset) { this.reset = reset; }
	public String getHelper() { return helper; }
	/**
	 * Returns 0 while frequency is null, unlike getLastsync and getNextsync, which can return
	 * null.
	 */
	public long getFrequency() { return frequency == null ? 0 : frequency; }
	public void setFrequency(long frequency) { this.frequency = frequency; }
	public Long getLastsync() { return lastsync; }
	public void setLastsync(long lastsync) { this.lastsync = lastsync; }
	public Long getNextsync() { return nextsync; }
	public void setNextsync(long nextsync) { this.nextsync = nextsync; }
	public int getActive() { return active; }
	public String getApi() { return api; }
}
