/*
 * Names one orientation type for a project, keyed by typeid, with separate enabled and active
 * flags held as boxed Integers.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TOR_Type: the columns of Provider_Orientations_TOR_type, in the types its bulkInsert casts.
 */
public class Orientations_TOR_type extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer typeid;
	String name;
	Integer enabled;
	Integer active;
}
