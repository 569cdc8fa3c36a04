/*
 * Pairs the DSE question provider URI with the DSEQuestion model class for Helper_Pull, and offers
 * a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.dse;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.dse.Provider_DSEQuestion;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.dse.DSEQuestion;

public class Helper_DSEQuestion extends Helper_Pull {

	public Helper_DSEQuestion() {
		super(Provider_DSEQuestion.CONTENT_URI, DSEQuestion.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_DSEQuestion.CONTENT_URI);
	}
}
