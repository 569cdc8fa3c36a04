/*
 * Binds Helper_Pull to the OrientationAttendance model and Provider_OrientationAttendance's
 * content URI, and offers a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_OrientationAttendance;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.OrientationAttendance;

public class Helper_OrientationAttendance extends Helper_Pull {

	public Helper_OrientationAttendance() {
		super(Provider_OrientationAttendance.CONTENT_URI, OrientationAttendance.class);
	}

	/**
	 * No instance required; keep its URI the same as the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_OrientationAttendance.CONTENT_URI);
	}
}
