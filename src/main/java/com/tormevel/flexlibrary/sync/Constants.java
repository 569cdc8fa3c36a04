package com.tormevel.flexlibrary.sync;

/**
 * Constants of the sync.
 */
public class Constants {

	/** The customer's apps in whose foreground a background sync waits. */
	public static final String[] CONTROL_APPS = { "com.tormevel.flexeq", "com.tormevel.flextask" };
}
