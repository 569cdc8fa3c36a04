/*
 * Binds Helper_Push to the employee status-change push table with no row filter. totalCount passes
 * that same null filter, so the number it reports covers every row in the table.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_EmployeeTermination;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of employee status changes (UP_employeetermination).
 */
public class Helper_EmployeeTermination extends Helper_Push {

	public Helper_EmployeeTermination() {
		super(Push_EmployeeTermination.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_EmployeeTermination.CONTENT_URI, null);
	}
}
