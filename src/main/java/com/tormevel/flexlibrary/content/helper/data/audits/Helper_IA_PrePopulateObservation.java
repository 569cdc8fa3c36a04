/*
 * Pairs the Provider_IA_PrePopulateObservation URI with the IA_PrePopulateObservation model class
 * for Helper_Pull, and offers a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IA_PrePopulateObservation;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IA_PrePopulateObservation;

public class Helper_IA_PrePopulateObservation extends Helper_Pull {

	public Helper_IA_PrePopulateObservation() {
		super(Provider_IA_PrePopulateObservation.CONTENT_URI, IA_PrePopulateObservation.class);
	}

	/**
	 * Static, so callers can count without creating a helper.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IA_PrePopulateObservation.CONTENT_URI);
	}
}
