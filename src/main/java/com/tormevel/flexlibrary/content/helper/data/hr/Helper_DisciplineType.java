/*
 * Gives Helper_Pull the discipline type URI and the DisciplineType row type, leaving all behaviour
 * to it, plus a static count.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_DisciplineType;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.DisciplineType;

public class Helper_DisciplineType extends Helper_Pull {

	public Helper_DisciplineType() {
		super(Provider_DisciplineType.CONTENT_URI, DisciplineType.class);
	}

	/**
	 * Forwards the constructor's URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_DisciplineType.CONTENT_URI);
	}
}
