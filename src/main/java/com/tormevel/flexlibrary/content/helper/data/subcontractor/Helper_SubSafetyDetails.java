/*
 * Binds Helper_Pull to the SubSafetyDetails model and Provider_SubSafetyDetails' content URI, and
 * exposes a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubSafetyDetails;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubSafetyDetails;

public class Helper_SubSafetyDetails extends Helper_Pull {

	public Helper_SubSafetyDetails() {
		super(Provider_SubSafetyDetails.CONTENT_URI, SubSafetyDetails.class);
	}

	/**
	 * Static; if the constructor's URI changes, change this one with it.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SubSafetyDetails.CONTENT_URI);
	}
}
