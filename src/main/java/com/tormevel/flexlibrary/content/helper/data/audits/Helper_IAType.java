/*
 * Pairs the audit type provider URI with the IAType model class for Helper_Pull, and offers a
 * static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IAType;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IAType;

public class Helper_IAType extends Helper_Pull {

	public Helper_IAType() {
		super(Provider_IAType.CONTENT_URI, IAType.class);
	}

	/**
	 * Counts over the constructor's URI.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IAType.CONTENT_URI);
	}
}
