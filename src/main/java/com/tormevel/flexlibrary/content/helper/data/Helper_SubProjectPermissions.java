/*
 * Pairs the Provider_SUBProjectPermissions URI with the SUBProjectPermissions model class for
 * Helper_Pull, and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_SUBProjectPermissions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.SUBProjectPermissions;

public class Helper_SubProjectPermissions extends Helper_Pull {

	public Helper_SubProjectPermissions() {
		super(Provider_SUBProjectPermissions.CONTENT_URI, SUBProjectPermissions.class);
	}

	/**
	 * Static, so callers can count without creating a helper.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SUBProjectPermissions.CONTENT_URI);
	}
}
