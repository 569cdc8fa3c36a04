/*
 * Detail row keyed by equipmentid, maintenanceid, actionid and questionid, with a Long
 * completedate; its flag is spelled comeplte, unlike complete in Equipment_Maintenance.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance details data set: the columns of Provider_Equipment_MaintenanceDetails,
 * in the types its bulkInsert casts.
 */
public class Equipment_MaintenanceDetails extends Model_Base {
	Integer _id;
	Integer equipmentid;
	Integer maintenanceid;
	Integer actionid;
	Integer questionid;
	String manual;
	Integer comeplte;
	Long completedate;
	String details;
	String comments;
}
