/*
 * Points Helper_Pull at the maintenance history URI with Equipment_Maintenance as the row type. It
 * adds static reads over that URI: a total count and the list of one employee's unfinished
 * operations within one company, ordered by startdate.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MaintenanceHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Maintenance;

import java.util.ArrayList;

public class Helper_Equipment_Maintenance extends Helper_Pull {

	public Helper_Equipment_Maintenance() {
		super(Provider_Equipment_MaintenanceHistory.CONTENT_URI, Equipment_Maintenance.class);
	}

	/**
	 * Forwards this helper's URI to the inherited static count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MaintenanceHistory.CONTENT_URI);
	}

	/**
	 * The maintenance operations the employee is to carry out and has not completed, earliest
	 * start first: operator is the employee, companyid the session's company (0 for the own staff,
	 * a subcontractor's id for its employees), and complete not set. The user group is not used.
	 */
	public static ArrayList<Equipment_Maintenance> getMyOutstanding(Context context, int company, int employee,
			int usergroup) {
		// A missing companyid is read as 0 and the text argument is cast to an integer, so company
		// 0 matches own-staff rows whether companyid is NULL or 0. A NULL complete counts as not
		// complete. Example: company 5, employee 12 returns rows with companyid 5, operator 12 and
		// complete NULL or 0.
		return Helper_Table.list(context, Provider_Equipment_MaintenanceHistory.CONTENT_URI,
				Equipment_Maintenance.class,
				"IFNULL(companyid, 0) = CAST(? AS INTEGER) AND operator = ? AND IFNULL(complete, 0) = 0",
				new String[] { String.valueOf(company), String.valueOf(employee) }, "startdate");
	}
}
