/*
 * Reuses Helper_EmployeeTA's behaviour on Provider_Subemployee's content URI with SUB_TA as the
 * model, the same URI Helper_SubEmployee reads.
 */
package com.tormevel.flexlibrary.content.helper.data.subcontractor;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.subcontractor.Provider_Subemployee;
import com.tormevel.flexlibrary.content.helper.data.hr.Helper_EmployeeTA;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SUB_TA;

/**
 * Supplier T&A status: as Helper_EmployeeTA, on the supplier employees' table.
 */
public class Helper_SUB_TA extends Helper_EmployeeTA {

	public Helper_SUB_TA() {
		super(Provider_Subemployee.CONTENT_URI, SUB_TA.class);
	}

	/**
	 * Passes the same URI Helper_SubEmployee.totalCount passes, so both count through one
	 * provider.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Subemployee.CONTENT_URI);
	}
}
