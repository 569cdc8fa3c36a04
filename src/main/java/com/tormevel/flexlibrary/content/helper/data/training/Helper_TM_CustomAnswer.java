/*
 * Binds Helper_Pull to the TM_CustomAnswers model and Provider_TM_CustomAnswers' content URI, with
 * a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_TM_CustomAnswers;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.TM_CustomAnswers;

public class Helper_TM_CustomAnswer extends Helper_Pull {

	public Helper_TM_CustomAnswer() {
		super(Provider_TM_CustomAnswers.CONTENT_URI, TM_CustomAnswers.class);
	}

	/**
	 * Callable without an instance; keep this URI the same as super's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_TM_CustomAnswers.CONTENT_URI);
	}
}
