/*
 * Holds one collection history row for Model_Base to copy; startdate and enddate are Long.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment collection history data set: the columns of Provider_EquipmentCollectionHistory,
 * in the types its bulkInsert casts.
 */
public class EquipmentCollectionHistory extends Model_Base {
	Integer _id;
	Integer equipmentid;
	Integer parentid;
	Long startdate;
	Long enddate;
}
