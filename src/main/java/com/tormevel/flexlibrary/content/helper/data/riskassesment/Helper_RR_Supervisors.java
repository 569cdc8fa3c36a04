/*
 * Binds Helper_Pull to the RR_Supervisor model and Provider_RR_Supervisor's content URI, with a
 * static count on the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Supervisor;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Supervisor;

public class Helper_RR_Supervisors extends Helper_Pull {

	public Helper_RR_Supervisors() {
		super(Provider_RR_Supervisor.CONTENT_URI, RR_Supervisor.class);
	}

	/**
	 * Callable without an instance; keep its URI identical to the one the constructor passes.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Supervisor.CONTENT_URI);
	}
}
