/*
 * Binds Helper_Pull to the RR_Training model and Provider_RR_Training's content URI, plus a static
 * count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Training;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Training;

public class Helper_RR_Training extends Helper_Pull {

	public Helper_RR_Training() {
		super(Provider_RR_Training.CONTENT_URI, RR_Training.class);
	}

	/**
	 * No instance required; if the constructor's URI changes, change this one with it.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Training.CONTENT_URI);
	}
}
