/*
 * Hands the project location category provider URI and the ProjectLocationCategory model class to
 * Helper_Pull, and offers a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectLocationCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.ProjectLocationCategory;

public class Helper_ProjectLocationCategory extends Helper_Pull {

	public Helper_ProjectLocationCategory() {
		super(Provider_ProjectLocationCategory.CONTENT_URI, ProjectLocationCategory.class);
	}

	/**
	 * Static, so callers can count without creating a helper.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ProjectLocationCategory.CONTENT_URI);
	}
}
