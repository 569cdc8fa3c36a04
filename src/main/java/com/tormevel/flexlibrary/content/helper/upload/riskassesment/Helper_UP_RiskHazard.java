/*
 * Binds Helper_Push to the risk hazard push table with no row filter, and counts every row with
 * that same null filter.
 */
package com.tormevel.flexlibrary.content.helper.upload.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.riskassesment.Push_RiskHazard;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_UP_RiskHazard extends Helper_Push {

	public Helper_UP_RiskHazard() {
		super(Push_RiskHazard.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_RiskHazard.CONTENT_URI, null);
	}
}
