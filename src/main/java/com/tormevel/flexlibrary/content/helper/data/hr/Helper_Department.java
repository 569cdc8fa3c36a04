/*
 * Binds the department URI and the Department row type to Helper_Pull, which does all the work,
 * and adds a static count over the URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_Department;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.Department;

public class Helper_Department extends Helper_Pull {

	public Helper_Department() {
		super(Provider_Department.CONTENT_URI, Department.class);
	}

	/**
	 * A static pass-through to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Department.CONTENT_URI);
	}
}
