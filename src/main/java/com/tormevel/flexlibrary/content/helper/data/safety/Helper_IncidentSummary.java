/*
 * Binds Helper_Pull to the IncidentSummary model and Provider_IncidentSummary's content URI, with
 * a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.safety;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.safety.Provider_IncidentSummary;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.safety.IncidentSummary;

public class Helper_IncidentSummary extends Helper_Pull {

	public Helper_IncidentSummary() {
		super(Provider_IncidentSummary.CONTENT_URI, IncidentSummary.class);
	}

	/**
	 * Static delegate to the inherited count; keep this URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IncidentSummary.CONTENT_URI);
	}
}
