/*
 * Binds the RR_afectedParties_Master URI and the RR_afectedParties_Master row type to Helper_Pull,
 * which supplies all behaviour, and adds a static count over the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_afectedParties_Master;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_afectedParties_Master;

public class Helper_RR_AfectedParties_Master extends Helper_Pull {

	public Helper_RR_AfectedParties_Master() {
		super(Provider_RR_afectedParties_Master.CONTENT_URI, RR_afectedParties_Master.class);
	}

	/**
	 * A static pass-through, usable without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_afectedParties_Master.CONTENT_URI);
	}
}
