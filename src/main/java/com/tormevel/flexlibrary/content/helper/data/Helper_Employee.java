/*
 * Connects the employee content URI with the Employee model for Helper_Pull, and adds a static
 * count and a single-row lookup by _id through Helper_Table.first.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_EmployeeContent;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.Employee;

public class Helper_Employee extends Helper_Pull {

	public Helper_Employee() {
		super(Provider_EmployeeContent.CONTENT_URI, Employee.class);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_EmployeeContent.CONTENT_URI);
	}

	/** The employee with that id, or null. */
	public static Employee getEmployee(Context context, int employeeId) {
		// The numeric id is passed as a bound text argument rather than being spliced into the
		// selection string.
		return Helper_Table.first(context, Provider_EmployeeContent.CONTENT_URI, Employee.class, "_id = ?",
				new String[] { String.valueOf(employeeId) });
	}
}
