/*
 * Binds Helper_Pull to the WeeklyInspection model and Provider_WeeklyInspection's content URI, and
 * adds a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.safety;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.safety.Provider_WeeklyInspection;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.safety.WeeklyInspection;

public class Helper_WeeklyInspection extends Helper_Pull {

	public Helper_WeeklyInspection() {
		super(Provider_WeeklyInspection.CONTENT_URI, WeeklyInspection.class);
	}

	/**
	 * Callable without an instance; the URI must be the same one the constructor passes.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WeeklyInspection.CONTENT_URI);
	}
}
