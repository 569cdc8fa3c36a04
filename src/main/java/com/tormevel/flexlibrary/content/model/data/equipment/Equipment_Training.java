/*
 * Link row of Integer fields category, equipmentid, moduleid, type and projectid, plus an active
 * flag, with no behaviour.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment training requirements data set: the columns of Provider_Equipment_Training,
 * in the types its bulkInsert casts.
 */
public class Equipment_Training extends Model_Base {
	Integer _id;
	Integer category;
	Integer equipmentid;
	Integer moduleid;
	Integer type;
	Integer projectid;
	Integer active;
}
