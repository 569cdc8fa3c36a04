/*
 * Hands Helper_Pull the discipline URI and the Discipline row type; behaviour is inherited, and a
 * static totalCount reads the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_Discipline;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.Discipline;

public class Helper_Discipline extends Helper_Pull {

	public Helper_Discipline() {
		super(Provider_Discipline.CONTENT_URI, Discipline.class);
	}

	/**
	 * Forwards the URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Discipline.CONTENT_URI);
	}
}
