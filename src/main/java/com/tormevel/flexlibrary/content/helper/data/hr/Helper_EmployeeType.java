/*
 * Binds the employee type URI and the EmployeeType row type to Helper_Pull, which does all the
 * work, and adds a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_EmployeeType;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.EmployeeType;

public class Helper_EmployeeType extends Helper_Pull {

	public Helper_EmployeeType() {
		super(Provider_EmployeeType.CONTENT_URI, EmployeeType.class);
	}

	/**
	 * A static pass-through to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EmployeeType.CONTENT_URI);
	}
}
