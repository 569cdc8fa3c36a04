/*
 * Sets up a Helper_Push over the toolbox table with no row filter and two child tables, attendance
 * and checks, both linked by lcid; totalCount counts with the same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.training.Push_TTX_Attendance;
import com.tormevel.flexconnector.content.provider.upload.training.Push_TTX_Checks;
import com.tormevel.flexconnector.content.provider.upload.training.Push_TTX_Toolbox;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of toolbox talks (UP_TTX_toolbox), each with its attendance and checks.
 */
public class Helper_UP_Toolbox extends Helper_Push {

	public Helper_UP_Toolbox() {
		// Null is passed where other helpers pass a filter, so no row condition is given here or
		// in totalCount.
		super(Push_TTX_Toolbox.CONTENT_URI, null,
				new Child(Push_TTX_Attendance.CONTENT_URI, "lcid", "attendance"),
				new Child(Push_TTX_Checks.CONTENT_URI, "lcid", "checks"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_TTX_Toolbox.CONTENT_URI, null);
	}
}
