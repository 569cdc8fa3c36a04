/*
 * Pairs the audit question provider URI with the IAQuestion model class for Helper_Pull, and
 * offers a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.audits;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.audits.Provider_IAQuestion;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.audits.IAQuestion;

public class Helper_IAQuestion extends Helper_Pull {

	public Helper_IAQuestion() {
		super(Provider_IAQuestion.CONTENT_URI, IAQuestion.class);
	}

	/**
	 * Static, so no helper instance is needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_IAQuestion.CONTENT_URI);
	}
}
