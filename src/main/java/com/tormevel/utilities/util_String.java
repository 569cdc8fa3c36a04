package com.tormevel.utilities;

import java.util.Arrays;

/**
 * String helpers in the manner of PHP's implode and str_repeat.
 */
public class util_String {

	/** The parts joined by glue. */
	public static String implode(String glue, String[] parts) {
		return String.join(glue, parts);
	}

	/** An array holding value count times. */
	public static String[] repeat(String value, int count) {
		String[] result = new String[count];
		Arrays.fill(result, value);
		return result;
	}
}
