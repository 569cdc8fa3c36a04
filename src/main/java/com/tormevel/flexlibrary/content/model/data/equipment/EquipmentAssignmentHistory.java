/*
 * Holds one assignment history row for Model_Base to copy by reflection; startdate, enddate and
 * ex_enddate are Long columns.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment assignment history data set: the columns of Provider_EquipmentAssignmentHistory,
 * in the types its bulkInsert casts.
 */
public class EquipmentAssignmentHistory extends Model_Base {
	Integer _id;
	Integer equipmentid;
	Integer projectid;
	Integer employeeid;
	Long startdate;
	Long enddate;
	Long ex_enddate;
	Integer processed_out;
	Integer processed_in;
}
