/*
 * Lookup row of name, display order and active flag, identical in shape to EmployeeType, each null
 * until set.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_EP_employeegroups: the columns of Provider_EmployeeGroup, in the types its bulkInsert casts.
 */
public class EmployeeGroup extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
