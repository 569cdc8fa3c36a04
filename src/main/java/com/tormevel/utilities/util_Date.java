/*
 * Formats epoch-millisecond times as display text in the device's default locale.
 */
package com.tormevel.utilities;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class util_Date {

	public static final String DEFAULT_FORMAT = "dd MMM yyyy HH:mm";

	/**
	 * The time (milliseconds) as text: in util_Date's default format when useDefault is true or the
	 * format is empty, else in the given format. Null or 0 gives "".
	 */
	public static String getDate(Long time, String format, boolean useDefault) {
		// Zero is treated like null, so an unset time shows as blank rather than as the epoch.
		if (time == null || time == 0)
			return "";
		String pattern = useDefault || format == null || format.isEmpty() ? DEFAULT_FORMAT : format;
		// A new SimpleDateFormat is built on each call, so no instance of that stateful class is
		// shared between threads.
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
	}
}
