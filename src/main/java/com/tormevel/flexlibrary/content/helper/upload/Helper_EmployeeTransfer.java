/*
 * Binds Helper_Push to the employee project-transfer push table with no row filter. totalCount
 * counts that table with the same null filter, so the count matches what the helper is given.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_EmployeeProjectTransfer;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of employee project transfers (UP_employeeprojecttransfer).
 */
public class Helper_EmployeeTransfer extends Helper_Push {

	public Helper_EmployeeTransfer() {
		super(Push_EmployeeProjectTransfer.CONTENT_URI, null);
	}

	public static int totalCount(Context context) {
		return count(context, Push_EmployeeProjectTransfer.CONTENT_URI, null);
	}
}
