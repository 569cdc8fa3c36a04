/*
 * Registers the RR_Permits URI and the RR_Permits row type with Helper_Pull, leaving all behaviour
 * to it, plus a static totalCount.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Permits;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Permits;

public class Helper_RR_Permits extends Helper_Pull {

	public Helper_RR_Permits() {
		super(Provider_RR_Permits.CONTENT_URI, RR_Permits.class);
	}

	/**
	 * Forwards the URI unchanged to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Permits.CONTENT_URI);
	}
}
