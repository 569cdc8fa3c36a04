/*
 * Binds Helper_Pull to the SEC_CQuestions model and Provider_SEC_CQuestions' content URI, and adds
 * a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.security;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.security.Provider_SEC_CQuestions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.security.SEC_CQuestions;

public class Helper_SEC_Questions extends Helper_Pull {

	public Helper_SEC_Questions() {
		super(Provider_SEC_CQuestions.CONTENT_URI, SEC_CQuestions.class);
	}

	/**
	 * Callable without an instance; keep this URI the same as the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SEC_CQuestions.CONTENT_URI);
	}
}
