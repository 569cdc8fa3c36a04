/*
 * Sets up a Helper_Push over the status table with no row filter and no children; totalCount
 * counts with the same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.wo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Status;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of work order status changes (UP_WO_status).
 */
public class Helper_UP_WO_Status extends Helper_Push {

	public Helper_UP_WO_Status() {
		super(Push_WO_Status.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_WO_Status.CONTENT_URI, null);
	}
}
