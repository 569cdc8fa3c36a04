/*
 * Sets up a Helper_Push over the orientation table, limited to rows that match the completed
 * filter, with attendance rows linked by courseid as a child; totalCount counts rows with that
 * same filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.training.Push_TOR_Attendance;
import com.tormevel.flexconnector.content.provider.upload.training.Push_TOR_Orientation;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of completed orientations (UP_TOR_orientation), each with its attendance.
 */
public class Helper_UP_Orientation extends Helper_Push {

	/**
	 * Used by both the constructor and totalCount, so a change here moves both together.
	 */
	private static final String FINISHED = "completed=1";

	public Helper_UP_Orientation() {
		super(Push_TOR_Orientation.CONTENT_URI, FINISHED,
				new Child(Push_TOR_Attendance.CONTENT_URI, "courseid", "attendance"));
	}

	public static int totalCount(Context context) {
		return count(context, Push_TOR_Orientation.CONTENT_URI, FINISHED);
	}
}
