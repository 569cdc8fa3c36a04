/*
 * Hands the employee training provider URI and the EmployeeTraining model class to Helper_Pull,
 * and exposes the inherited count over the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_EmployeeTraining;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.EmployeeTraining;

public class Helper_EmployeeTraining extends Helper_Pull {

	public Helper_EmployeeTraining() {
		super(Provider_EmployeeTraining.CONTENT_URI, EmployeeTraining.class);
	}

	/**
	 * Static, so no helper instance is needed to count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EmployeeTraining.CONTENT_URI);
	}
}
