/*
 * Holds one training record row for Model_Base to copy by reflection; datecompleted and dateexpiry
 * are Long, and certno and certfile are String.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_EP_employeetraining: the columns of Provider_EmployeeTraining, in the types its bulkInsert casts.
 */
public class EmployeeTraining extends Model_Base {
	Integer _id;
	Integer employeeid;
	Integer moduleid;
	Long datecompleted;
	Long dateexpiry;
	Integer valid;
	String certno;
	String certfile;
	String modulename;
}
