/*
 * Pairs the project superpositions provider URI with the ProjectSuperpositions model class for
 * Helper_Pull, and exposes the inherited count for that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectSuperpositions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.ProjectSuperpositions;

public class Helper_ProjectSuperpositions extends Helper_Pull {

	public Helper_ProjectSuperpositions() {
		super(Provider_ProjectSuperpositions.CONTENT_URI, ProjectSuperpositions.class);
	}

	/**
	 * Static, so callers can count without creating a helper.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ProjectSuperpositions.CONTENT_URI);
	}
}
