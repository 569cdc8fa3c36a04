/*
 * Hands Helper_Pull the RR_Risk URI and the RR_Risk row type; behaviour is inherited, and a static
 * count reads that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Risk;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Risk;

public class Helper_RR_Risk extends Helper_Pull {

	public Helper_RR_Risk() {
		super(Provider_RR_Risk.CONTENT_URI, RR_Risk.class);
	}

	/**
	 * Forwards the constructor's URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Risk.CONTENT_URI);
	}
}
