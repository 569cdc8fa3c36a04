/*
 * Binds Helper_Pull to the SubProjects model and Provider_SubProjects' content URI, and adds a
 * static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubProjects;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubProjects;

public class Helper_SubProjects extends Helper_Pull {

	public Helper_SubProjects() {
		super(Provider_SubProjects.CONTENT_URI, SubProjects.class);
	}

	/**
	 * No instance needed; keep this URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SubProjects.CONTENT_URI);
	}
}
