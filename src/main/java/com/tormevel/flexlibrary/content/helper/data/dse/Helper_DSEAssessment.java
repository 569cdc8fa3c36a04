/*
 * Hands the DSE assessment provider URI and the DSEAssessment model class to Helper_Pull, and
 * exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.dse;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.dse.Provider_DSEAssessment;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.dse.DSEAssessment;

public class Helper_DSEAssessment extends Helper_Pull {

	public Helper_DSEAssessment() {
		super(Provider_DSEAssessment.CONTENT_URI, DSEAssessment.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_DSEAssessment.CONTENT_URI);
	}
}
