/*
 * Registers the RR_Hazard URI and the RR_Hazard row type with Helper_Pull, which does all the
 * work, plus a static count.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Hazard;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Hazard;

public class Helper_RR_Hazard extends Helper_Pull {

	public Helper_RR_Hazard() {
		super(Provider_RR_Hazard.CONTENT_URI, RR_Hazard.class);
	}

	/**
	 * A static pass-through to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Hazard.CONTENT_URI);
	}
}
