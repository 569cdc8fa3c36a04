/*
 * Hands Helper_Pull the RR_HazardMaster URI and the RR_HazardMaster row type, leaving every step
 * to it, and adds a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_HazardMaster;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_HazardMaster;

public class Helper_RR_HazardMaster extends Helper_Pull {

	public Helper_RR_HazardMaster() {
		super(Provider_RR_HazardMaster.CONTENT_URI, RR_HazardMaster.class);
	}

	/**
	 * Forwards the constructor's URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_HazardMaster.CONTENT_URI);
	}
}
