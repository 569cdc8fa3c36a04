/*
 * Binds Helper_Push to Push_EmployeeDiscipline's content URI and counts through that URI, passing
 * null as the second constructor argument and as count's third.
 */
package com.tormevel.flexlibrary.content.helper.upload;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.Push_EmployeeDiscipline;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

/**
 * Upload of employee discipline records (UP_employeediscipline).
 */
public class Helper_EmployeeDiscipline extends Helper_Push {

	public Helper_EmployeeDiscipline() {
		super(Push_EmployeeDiscipline.CONTENT_URI, null);
	}

	/**
	 * Static; keep its URI equal to the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Push_EmployeeDiscipline.CONTENT_URI, null);
	}
}
