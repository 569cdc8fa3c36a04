/*
 * Lookup row of name, display order and active flag, all boxed so an unset value reads as null.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment cost types data set: the columns of Provider_Equipment_CostTypes,
 * in the types its bulkInsert casts.
 */
public class Equipment_CostTypes extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
