/*
 * Binds Helper_Push to the equipment recommission push table with no row filter, and counts every
 * row with that same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.equipment.Push_EQ_Recommission;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_EQ_Recommission extends Helper_Push {

	public Helper_EQ_Recommission() {
		super(Push_EQ_Recommission.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_EQ_Recommission.CONTENT_URI, null);
	}
}
