/*
 * Sets up a Helper_Push over the read table with no row filter and no children; totalCount counts
 * with the same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.wo;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.wo.Push_WO_Read;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of work order read notifications (UP_WO_read).
 */
public class Helper_UP_WO_Read extends Helper_Push {

	public Helper_UP_WO_Read() {
		super(Push_WO_Read.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_WO_Read.CONTENT_URI, null);
	}
}
