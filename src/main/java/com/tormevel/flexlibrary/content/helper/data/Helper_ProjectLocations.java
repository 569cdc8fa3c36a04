/*
 * Pairs the project locations provider URI with the ProjectLocations model class for Helper_Pull,
 * and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectLocations;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.ProjectLocations;

public class Helper_ProjectLocations extends Helper_Pull {

	public Helper_ProjectLocations() {
		super(Provider_ProjectLocations.CONTENT_URI, ProjectLocations.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ProjectLocations.CONTENT_URI);
	}
}
