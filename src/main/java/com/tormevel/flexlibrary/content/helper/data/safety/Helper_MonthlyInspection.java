/*
 * Binds Helper_Pull to the MonthlyInspection model and Provider_MonthlyInspection's content URI,
 * and offers a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.safety;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.safety.Provider_MonthlyInspection;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.safety.MonthlyInspection;

public class Helper_MonthlyInspection extends Helper_Pull {

	public Helper_MonthlyInspection() {
		super(Provider_MonthlyInspection.CONTENT_URI, MonthlyInspection.class);
	}

	/**
	 * Needs no helper instance; the URI here must match the one passed to super.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_MonthlyInspection.CONTENT_URI);
	}
}
