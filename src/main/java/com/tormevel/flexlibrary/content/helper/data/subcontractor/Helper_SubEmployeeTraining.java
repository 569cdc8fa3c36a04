/*
 * Binds Helper_Pull to the SubEmployeeTraining model and Provider_SubEmployeeTraining's content
 * URI, and offers a static count on that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_SubEmployeeTraining;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployeeTraining;

public class Helper_SubEmployeeTraining extends Helper_Pull {

	public Helper_SubEmployeeTraining() {
		super(Provider_SubEmployeeTraining.CONTENT_URI, SubEmployeeTraining.class);
	}

	/**
	 * Callable without an instance; the URI must match the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_SubEmployeeTraining.CONTENT_URI);
	}
}
