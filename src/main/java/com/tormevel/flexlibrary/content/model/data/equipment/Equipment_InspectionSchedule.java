/*
 * Plain schedule row; lastrun and nextrun are Long, the other fields Integer.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection schedule data set: the columns of Provider_Equipment_InspectionSchedule,
 * in the types its bulkInsert casts.
 */
public class Equipment_InspectionSchedule extends Model_Base {
	Integer _id;
	/**
	 * Spelled equiptmentid, as in Equipment_MaintenanceSchedule, not equipmentid as in the other
	 * equipment rows.
	 */
	Integer equiptmentid;
	Integer typeid;
	Long lastrun;
	Long nextrun;
	Integer lastruninspectionid;
	Integer frequency;
	Integer provider;
	Integer active;
}
