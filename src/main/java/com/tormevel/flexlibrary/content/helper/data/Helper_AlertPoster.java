/*
 * Pairs the alert poster provider URI with the AlertPoster model class for Helper_Pull, and offers
 * a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_AlertPoster;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.AlertPoster;

public class Helper_AlertPoster extends Helper_Pull {

	public Helper_AlertPoster() {
		super(Provider_AlertPoster.CONTENT_URI, AlertPoster.class);
	}

	/**
	 * Uses the constructor's URI, so both cover one table.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_AlertPoster.CONTENT_URI);
	}
}
