/*
 * Sets up a Helper_Push over the manual training table with only a row filter and no child tables;
 * totalCount counts rows under the same filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.training.Push_TM_Manual;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of submitted manual training records (UP_TM_manual).
 */
public class Helper_UP_TM_Manual extends Helper_Push {

	/**
	 * Shared selection string for the constructor and totalCount.
	 */
	private static final String FINISHED = "submitted=1";

	public Helper_UP_TM_Manual() {
		super(Push_TM_Manual.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_TM_Manual.CONTENT_URI, FINISHED);
	}
}
