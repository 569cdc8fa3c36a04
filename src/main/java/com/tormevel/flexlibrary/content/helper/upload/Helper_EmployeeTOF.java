/*
 * Binds the shared Helper_Push upload flow to the employee time-off push table with no row filter,
 * and counts that table's rows.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_EmployeeTOF;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of employee time-off requests (UP_TOF).
 */
public class Helper_EmployeeTOF extends Helper_Push {

	public Helper_EmployeeTOF() {
		super(Push_EmployeeTOF.CONTENT_URI, null);
	}

	/**
	 * Uses the same null filter as the constructor, so the count and the upload see the same rows.
	 */
	public static int totalCount(Context context) {
		return count(context, Push_EmployeeTOF.CONTENT_URI, null);
	}
}
