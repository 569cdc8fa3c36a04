/*
 * Binds Helper_Push to the lone worker push table with no row filter, and counts all rows with
 * that same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.lw;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.lw.Push_LW;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of lone worker records (UP_LW).
 */
public class Helper_LW extends Helper_Push {

	public Helper_LW() {
		super(Push_LW.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_LW.CONTENT_URI, null);
	}
}
