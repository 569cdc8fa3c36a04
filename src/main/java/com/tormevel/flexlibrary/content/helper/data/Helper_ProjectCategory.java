/*
 * Pairs the project category provider URI with the ProjectCategory model class for Helper_Pull,
 * and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.ProjectCategory;

public class Helper_ProjectCategory extends Helper_Pull {

	public Helper_ProjectCategory() {
		super(Provider_ProjectCategory.CONTENT_URI, ProjectCategory.class);
	}

	/**
	 * Counts over the same URI the constructor passes on.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ProjectCategory.CONTENT_URI);
	}
}
