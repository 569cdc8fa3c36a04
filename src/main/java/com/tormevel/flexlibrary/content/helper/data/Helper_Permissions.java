/*
 * Pairs the permissions provider URI with the Permissions model class for Helper_Pull, and exposes
 * the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_Permissions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.Permissions;

public class Helper_Permissions extends Helper_Pull {

	public Helper_Permissions() {
		super(Provider_Permissions.CONTENT_URI, Permissions.class);
	}

	/**
	 * Counts over the same URI the constructor passes on.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Permissions.CONTENT_URI);
	}
}
