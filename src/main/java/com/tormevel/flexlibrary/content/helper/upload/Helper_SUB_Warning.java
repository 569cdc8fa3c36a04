/*
 * Binds Helper_Push to the supplier warning push table with no row filter, and counts all its rows
 * with that same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_SUB_Warning;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of supplier warnings (UP_SUB_warning).
 */
public class Helper_SUB_Warning extends Helper_Push {

	public Helper_SUB_Warning() {
		super(Push_SUB_Warning.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_SUB_Warning.CONTENT_URI, null);
	}
}
