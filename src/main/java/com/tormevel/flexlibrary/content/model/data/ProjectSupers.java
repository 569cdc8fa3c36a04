/*
 * Holds one supers row linking a name to employeeid and projectid, for Model_Base to copy by
 * reflection.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_PP_supers: the columns of Provider_ProjectSupers, in the types its bulkInsert casts.
 */
public class ProjectSupers extends Model_Base {
	Integer _id;
	String name;
	Integer employeeid;
	Integer projectid;
	Integer active;
}
