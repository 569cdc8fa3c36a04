/*
 * Plain holder for one equipment-to-project assignment; its two dates are Long, and every field
 * stays null until assigned.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment project history data set: the columns of Provider_EquipmentProjectHistory,
 * in the types its bulkInsert casts.
 */
public class EquipmentProjectHistory extends Model_Base {
	Integer _id;
	Integer equipmentid;
	Integer projectid;
	Long startdate;
	Long enddate;
}
