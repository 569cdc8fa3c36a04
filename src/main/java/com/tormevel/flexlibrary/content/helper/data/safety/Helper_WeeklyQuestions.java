/*
 * Binds Helper_Pull to the WeeklyQuestions model and Provider_WeeklyQuestions' content URI, and
 * counts through that URI statically.
 */
package com.tormevel.flexlibrary.content.helper.data.safety;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.safety.Provider_WeeklyQuestions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.safety.WeeklyQuestions;

public class Helper_WeeklyQuestions extends Helper_Pull {

	public Helper_WeeklyQuestions() {
		super(Provider_WeeklyQuestions.CONTENT_URI, WeeklyQuestions.class);
	}

	/**
	 * Static delegate to the inherited count; keep the URI matching super's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WeeklyQuestions.CONTENT_URI);
	}
}
