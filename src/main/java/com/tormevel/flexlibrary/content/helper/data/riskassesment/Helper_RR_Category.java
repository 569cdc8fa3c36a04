/*
 * Gives Helper_Pull the RR_Category URI and the RR_Category row type; behaviour is inherited, and
 * a static count reads the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.riskassesment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.riskassesment.Provider_RR_Category;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.riskassesment.RR_Category;

public class Helper_RR_Category extends Helper_Pull {

	public Helper_RR_Category() {
		super(Provider_RR_Category.CONTENT_URI, RR_Category.class);
	}

	/**
	 * Forwards the URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_RR_Category.CONTENT_URI);
	}
}
