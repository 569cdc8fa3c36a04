/*
 * Binds Helper_Pull to the RR_RiskItemMaster model and Provider_RR_RiskItemMaster's content URI,
 * and offers a static count on that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_RiskItemMaster;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_RiskItemMaster;

public class Helper_RR_RiskItemMaster extends Helper_Pull {

	public Helper_RR_RiskItemMaster() {
		super(Provider_RR_RiskItemMaster.CONTENT_URI, RR_RiskItemMaster.class);
	}

	/**
	 * Static, so no instance is needed; its URI must match the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_RiskItemMaster.CONTENT_URI);
	}
}
