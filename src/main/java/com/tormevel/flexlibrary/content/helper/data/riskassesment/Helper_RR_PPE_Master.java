/*
 * Gives Helper_Pull the RR_PPE_Master URI and the RR_PPE_Master row type, which inherited code
 * handles, and adds a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_PPE_Master;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_PPE_Master;

public class Helper_RR_PPE_Master extends Helper_Pull {

	public Helper_RR_PPE_Master() {
		super(Provider_RR_PPE_Master.CONTENT_URI, RR_PPE_Master.class);
	}

	/**
	 * A static pass-through to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_PPE_Master.CONTENT_URI);
	}
}
