/*
 * Binds Helper_Push to the time management push table, restricted to rows flagged submit=1.
 * totalCount counts with the same filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.timemanagement;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.timemanagement.Push_TER_TimeManagement;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of submitted time management items (UP_TER_item).
 */
public class Helper_UP_TER_Time extends Helper_Push {

	/**
	 * This table's flag column is submit rather than submitted. Both the constructor and
	 * totalCount use this filter, so they always see the same rows.
	 */
	private static final String FINISHED = "submit=1";

	public Helper_UP_TER_Time() {
		super(Push_TER_TimeManagement.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_TER_TimeManagement.CONTENT_URI, FINISHED);
	}
}
