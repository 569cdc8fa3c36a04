/*
 * Lookup row shaped like Equipment_CostTypes: a name, display order and active flag, each null
 * until assigned.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment decommission categories data set: the columns of Provider_Equipment_DecommissionCategory,
 * in the types its bulkInsert casts.
 */
public class Equipment_DecommissionCategory extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
