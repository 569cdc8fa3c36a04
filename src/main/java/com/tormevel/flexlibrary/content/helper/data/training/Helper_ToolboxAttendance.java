/*
 * Binds Helper_Pull to the ToolboxAttendance model and Provider_ToolboxAttendance's content URI,
 * and exposes a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_ToolboxAttendance;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.ToolboxAttendance;

public class Helper_ToolboxAttendance extends Helper_Pull {

	public Helper_ToolboxAttendance() {
		super(Provider_ToolboxAttendance.CONTENT_URI, ToolboxAttendance.class);
	}

	/**
	 * Static; if the constructor's URI changes, this one must follow.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ToolboxAttendance.CONTENT_URI);
	}
}
