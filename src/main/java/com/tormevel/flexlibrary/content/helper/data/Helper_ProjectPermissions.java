/*
 * Hands the project permissions provider URI and the ProjectPermissions model class to
 * Helper_Pull, and offers a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectPermissions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.ProjectPermissions;

public class Helper_ProjectPermissions extends Helper_Pull {

	public Helper_ProjectPermissions() {
		super(Provider_ProjectPermissions.CONTENT_URI, ProjectPermissions.class);
	}

	/**
	 * Counts over the same URI the constructor passes on.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ProjectPermissions.CONTENT_URI);
	}
}
