/*
 * Checklist entry keyed by mainid with a name, display order and active flag; all fields are boxed
 * and start null.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance check lists data set: the columns of Provider_Equipment_Maintenance_CheckList,
 * in the types its bulkInsert casts.
 */
public class Equipment_Maintenance_CheckList extends Model_Base {
	Integer _id;
	Integer mainid;
	String name;
	Integer displayorder;
	Integer active;
}
