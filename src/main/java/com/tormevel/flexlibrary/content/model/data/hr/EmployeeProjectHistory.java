/*
 * Employee counterpart of EquipmentProjectHistory, with employeeid in place of equipmentid and
 * Long start and end dates.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_EP_projecthistory: the columns of Provider_EmployeeProjectHistory, in the types its bulkInsert casts.
 */
public class EmployeeProjectHistory extends Model_Base {
	Integer _id;
	Integer employeeid;
	Integer projectid;
	Long startdate;
	Long enddate;
}
