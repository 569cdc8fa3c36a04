/*
 * Points Helper_Pull at the RR_PPE URI with RR_PPE as the row type; all behaviour is inherited,
 * plus a static count.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_PPE;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_PPE;

public class Helper_RR_PPE extends Helper_Pull {

	public Helper_RR_PPE() {
		super(Provider_RR_PPE.CONTENT_URI, RR_PPE.class);
	}

	/**
	 * Forwards this URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_PPE.CONTENT_URI);
	}
}
