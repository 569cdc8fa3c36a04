/*
 * Hands the project provider URI and the Project model class to Helper_Pull, and offers a static
 * count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_Project;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.Project;

public class Helper_Project extends Helper_Pull {

	public Helper_Project() {
		super(Provider_Project.CONTENT_URI, Project.class);
	}

	/**
	 * Static, so no helper instance is needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Project.CONTENT_URI);
	}
}
