/*
 * Binds Helper_Pull to the RiskLevels model and Provider_RiskLevels' content URI, and exposes a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RiskLevels;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RiskLevels;

public class Helper_RiskLevels extends Helper_Pull {

	public Helper_RiskLevels() {
		super(Provider_RiskLevels.CONTENT_URI, RiskLevels.class);
	}

	/**
	 * Works without an instance; its URI must stay the one the constructor uses.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RiskLevels.CONTENT_URI);
	}
}
