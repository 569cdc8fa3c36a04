/*
 * Hands Helper_Pull the employee project history URI and the EmployeeProjectHistory row type,
 * which inherited code handles, and adds a static count over the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_EmployeeProjectHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.EmployeeProjectHistory;

public class Helper_EmployeeProjectHistory extends Helper_Pull {

	public Helper_EmployeeProjectHistory() {
		super(Provider_EmployeeProjectHistory.CONTENT_URI, EmployeeProjectHistory.class);
	}

	/**
	 * A static pass-through; it needs no helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EmployeeProjectHistory.CONTENT_URI);
	}
}
