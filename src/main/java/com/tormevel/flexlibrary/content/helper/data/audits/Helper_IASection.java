/*
 * Pairs the audit section provider URI with the IASection model class for Helper_Pull, and offers
 * a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IASection;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IASection;

public class Helper_IASection extends Helper_Pull {

	public Helper_IASection() {
		super(Provider_IASection.CONTENT_URI, IASection.class);
	}

	/**
	 * Static, so callers need no instance to count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IASection.CONTENT_URI);
	}
}
