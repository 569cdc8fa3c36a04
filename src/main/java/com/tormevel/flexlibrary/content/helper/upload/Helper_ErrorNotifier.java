/*
 * Binds Helper_Push to the error-report push table with no row filter, and counts every row in
 * that table with the same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_ErrorNotifier;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of error reports (UP_ErrorNotifier).
 */
public class Helper_ErrorNotifier extends Helper_Push {

	public Helper_ErrorNotifier() {
		super(Push_ErrorNotifier.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_ErrorNotifier.CONTENT_URI, null);
	}
}
