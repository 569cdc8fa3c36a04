/*
 * Action row keyed by category and maintenancetypeid with an Integer type, String action,
 * description and defaultval, plus display order and active flag.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance actions data set: the columns of Provider_Equipment_MasterMaintenance_Questions,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterMaintenance_Questions extends Model_Base {
	Integer _id;
	Integer category;
	Integer maintenancetypeid;
	Integer type;
	String action;
	String description;
	String defaultval;
	Integer displayorder;
	Integer active;
}
