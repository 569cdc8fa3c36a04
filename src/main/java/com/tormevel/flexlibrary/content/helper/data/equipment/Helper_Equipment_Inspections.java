/*
 * Binds the inspections URI and the Equipment_Inspections row type to Helper_Pull and adds static
 * reads over that URI: a total count, and the filtered, ordered list of open inspections for one
 * employee within one company.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_Inspections;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Inspections;

import java.util.ArrayList;

public class Helper_Equipment_Inspections extends Helper_Pull {

	public Helper_Equipment_Inspections() {
		super(Provider_Equipment_Inspections.CONTENT_URI, Equipment_Inspections.class);
	}

	/**
	 * A static pass-through of this URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_Inspections.CONTENT_URI);
	}

	/**
	 * The inspections the employee is to carry out and has not completed, earliest due first:
	 * inspector is the employee, companyid the session's company (0 for the own staff, a
	 * subcontractor's id for its employees), and no completion date. The user group is not used.
	 */
	public static ArrayList<Equipment_Inspections> getMyOutstanding(Context context, int company, int employee,
			int usergroup) {
		// IFNULL turns a missing companyid into 0, and CAST makes the bound text argument an
		// integer so the comparison is numeric. A missing date counts as 0, meaning not done.
		// Example: company 0, employee 42 matches a row with companyid NULL, inspector 42 and date
		// NULL, but not one whose date is set.
		return Helper_Table.list(context, Provider_Equipment_Inspections.CONTENT_URI, Equipment_Inspections.class,
				"IFNULL(companyid, 0) = CAST(? AS INTEGER) AND inspector = ? AND IFNULL(date, 0) = 0",
				new String[] { String.valueOf(company), String.valueOf(employee) }, "duedate");
	}
}
