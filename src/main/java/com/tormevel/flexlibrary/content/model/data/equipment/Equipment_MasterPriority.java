/*
 * Lookup row adding an Integer weight to the usual name, display order and active flag, each null
 * until set.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment priorities data set: the columns of Provider_Equipment_MasterPriority,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterPriority extends Model_Base {
	Integer _id;
	String name;
	Integer weight;
	Integer displayorder;
	Integer active;
}
