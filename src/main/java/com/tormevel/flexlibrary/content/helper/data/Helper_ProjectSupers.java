/*
 * Hands the ProjectSupers provider URI and model class to Helper_Pull, and offers a static count
 * over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_ProjectSupers;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.ProjectSupers;

public class Helper_ProjectSupers extends Helper_Pull {

	public Helper_ProjectSupers() {
		super(Provider_ProjectSupers.CONTENT_URI, ProjectSupers.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ProjectSupers.CONTENT_URI);
	}
}
