/*
 * Hands the alert provider URI and the Alert model class to Helper_Pull, and exposes the inherited
 * count for that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_Alert;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.Alert;

public class Helper_Alert extends Helper_Pull {

	public Helper_Alert() {
		super(Provider_Alert.CONTENT_URI, Alert.class);
	}

	/**
	 * Static, so callers can count without creating a helper.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Alert.CONTENT_URI);
	}
}
