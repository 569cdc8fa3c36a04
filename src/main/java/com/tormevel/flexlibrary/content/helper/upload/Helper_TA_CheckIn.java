/*
 * Binds Helper_Push to the check-in push table with no row filter, and counts all its rows with
 * that same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_TA_CheckIn;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of time and attendance check-ins (UP_TA_checkin).
 */
public class Helper_TA_CheckIn extends Helper_Push {

	public Helper_TA_CheckIn() {
		super(Push_TA_CheckIn.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_TA_CheckIn.CONTENT_URI, null);
	}
}
