/*
 * Describes one installed app for the device report in SyncSpecial.apps: its name, a version
 * string and a lastUpdate long, with setters only.
 */
package com.tormevel.flexlibrary.content.model.utilities;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * An installed app of the customer's, as reported to the server.
 */
public class SyncApp extends Model_Base {
	String appName;
	String appVersion;
	long lastUpdate;

	public void setAppName(String appName) { this.appName = appName; }
	public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
	public void setLastUpdate(long lastUpdate) { this.lastUpdate = lastUpdate; }
}
