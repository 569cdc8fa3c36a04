/*
 * Binds Helper_Pull to the TM_App_Questions model and Provider_TM_App_Questions' content URI, and
 * adds a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_TM_App_Questions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.TM_App_Questions;

public class Helper_TM_AppQuestions extends Helper_Pull {

	public Helper_TM_AppQuestions() {
		super(Provider_TM_App_Questions.CONTENT_URI, TM_App_Questions.class);
	}

	/**
	 * Static; the URI here must stay equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_TM_App_Questions.CONTENT_URI);
	}
}
