/*
 * Pairs the cleaning step provider URI with the CLSStep model class for Helper_Pull, and offers a
 * static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.cleaning;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.cleaning.Provider_CLSStep;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.cleaning.CLSStep;

public class Helper_CLSStep extends Helper_Pull {

	public Helper_CLSStep() {
		super(Provider_CLSStep.CONTENT_URI, CLSStep.class);
	}

	/**
	 * Static, so no helper instance is needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_CLSStep.CONTENT_URI);
	}
}
