/*
 * Schedule row like Equipment_InspectionSchedule with added Integer interval and nextodo fields;
 * lastrun and nextrun are Long.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance schedule data set: the columns of Provider_Equipment_MaintenanceSchedule,
 * in the types its bulkInsert casts.
 */
public class Equipment_MaintenanceSchedule extends Model_Base {
	Integer _id;
	/**
	 * Spelled equiptmentid, as in Equipment_InspectionSchedule.
	 */
	Integer equiptmentid;
	Integer typeid;
	Long lastrun;
	Long nextrun;
	Integer lastrunid;
	Integer frequency;
	Integer provider;
	Integer interval;
	Integer nextodo;
	Integer active;
}
