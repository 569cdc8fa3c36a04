/*
 * Binds Helper_Pull to the RiskCoding model and Provider_RiskCoding's content URI, and exposes a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RiskCoding;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RiskCoding;

public class Helper_RiskCoding extends Helper_Pull {

	public Helper_RiskCoding() {
		super(Provider_RiskCoding.CONTENT_URI, RiskCoding.class);
	}

	/**
	 * Static delegate to the inherited count; keep the URI matching the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RiskCoding.CONTENT_URI);
	}
}
