/*
 * Carries one completed training record of a subcontractor employee, linked by employeeid and
 * moduleid, in boxed fields with no accessors.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_SUB_employeetraining: the columns of Provider_SubEmployeeTraining, in the types its bulkInsert casts.
 */
public class SubEmployeeTraining extends Model_Base {
	Integer _id;
	Integer employeeid;
	Integer moduleid;
	String coursename;
	Long datecompleted;
	Long expiry;
	String certno;
	String certfile;
	Integer active;
}
