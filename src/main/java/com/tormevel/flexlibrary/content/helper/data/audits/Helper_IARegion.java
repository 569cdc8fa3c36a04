/*
 * Hands the audit region provider URI and the IARegion model class to Helper_Pull, and exposes the
 * inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IARegion;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IARegion;

public class Helper_IARegion extends Helper_Pull {

	public Helper_IARegion() {
		super(Provider_IARegion.CONTENT_URI, IARegion.class);
	}

	/**
	 * Counts over the same URI the constructor passes on.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IARegion.CONTENT_URI);
	}
}
