/*
 * Static wrappers over android.util.Log: each method passes its tag, message and any exception
 * straight through, with no filtering or formatting.
 */
package com.tormevel.utilities;

import android.util.Log;

/**
 * Logging front for the app: the same levels as android.util.Log.
 */
public class L {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}

	public static void v(String tag, String message) {
		Log.v(tag, message);
	}

	public static void i(String tag, String message) {
		Log.i(tag, message);
	}

	public static void i(String tag, String message, Exception e) {
		Log.i(tag, message, e);
	}

	public static void e(String tag, String message, Exception e) {
		Log.e(tag, message, e);
	}
}
