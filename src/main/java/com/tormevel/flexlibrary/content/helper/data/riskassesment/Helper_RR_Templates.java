/*
 * Pairs Helper_Pull with the RR_Templates model and Provider_RR_Templates' content URI, and counts
 * through that URI statically.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Templates;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Templates;

public class Helper_RR_Templates extends Helper_Pull {

	public Helper_RR_Templates() {
		super(Provider_RR_Templates.CONTENT_URI, RR_Templates.class);
	}

	/**
	 * Uses the inherited count, so no helper object is built; the URI mirrors the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Templates.CONTENT_URI);
	}
}
