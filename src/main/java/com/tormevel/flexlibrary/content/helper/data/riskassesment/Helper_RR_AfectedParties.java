/*
 * Points Helper_Pull at the RR_afectedParties URI with RR_afectedParties as the row type;
 * everything is inherited, plus a static totalCount over the URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_afectedParties;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_afectedParties;

public class Helper_RR_AfectedParties extends Helper_Pull {

	public Helper_RR_AfectedParties() {
		super(Provider_RR_afectedParties.CONTENT_URI, RR_afectedParties.class);
	}

	/**
	 * Forwards this URI to the inherited static count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_afectedParties.CONTENT_URI);
	}
}
