/*
 * Points Helper_Pull at the employee group URI with EmployeeGroup as the row type; all behaviour
 * is inherited, plus a static count.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_EmployeeGroup;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.EmployeeGroup;

public class Helper_EmployeeGroup extends Helper_Pull {

	public Helper_EmployeeGroup() {
		super(Provider_EmployeeGroup.CONTENT_URI, EmployeeGroup.class);
	}

	/**
	 * Forwards this URI to the inherited static count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EmployeeGroup.CONTENT_URI);
	}
}
