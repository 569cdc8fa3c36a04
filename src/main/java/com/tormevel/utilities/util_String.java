/*
 * Thin wrappers over TextUtils.join, Arrays.fill and List.contains.
 */
package com.tormevel.utilities;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

/**
 * String helpers in the manner of PHP's implode, str_repeat and in_array.
 */
public class util_String {

	/** The parts joined by glue. */
	public static String implode(String glue, String[] parts) {
		// For example, joining repeat("?", 3) with "," gives ?,?,?.
		return TextUtils.join(glue, parts);
	}

	/** An array holding value count times. */
	public static String[] repeat(String value, int count) {
		// A negative count throws NegativeArraySizeException, and a count of zero gives an empty
		// array.
		String[] result = new String[count];
		Arrays.fill(result, value);
		return result;
	}

	public static boolean in_array(List<String> list, String value) {
		return list.contains(value);
	}
}
