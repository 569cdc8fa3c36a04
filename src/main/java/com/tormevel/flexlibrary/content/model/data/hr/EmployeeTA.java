/*
 * Small status row holding only _id, ta_status and __dayid, all Integer and null until set.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the employee T&A status data set: the T&A columns of DATA_EP_employee
 * (Provider_EmployeeContent), in the types its bulkInsert casts.
 */
public class EmployeeTA extends Model_Base {
	Integer _id;
	Integer ta_status;
	Integer __dayid;
}
