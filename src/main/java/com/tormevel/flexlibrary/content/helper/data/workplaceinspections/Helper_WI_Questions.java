/*
 * Binds Helper_Pull to the WI_Questions model and Provider_WI_Questions' content URI, with a
 * static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.workplaceinspections;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.workplaceinspections.Provider_WI_Questions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.workplaceinspections.WI_Questions;

public class Helper_WI_Questions extends Helper_Pull {

	public Helper_WI_Questions() {
		super(Provider_WI_Questions.CONTENT_URI, WI_Questions.class);
	}

	/**
	 * Callable without an instance; the URI must stay in step with the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WI_Questions.CONTENT_URI);
	}
}
