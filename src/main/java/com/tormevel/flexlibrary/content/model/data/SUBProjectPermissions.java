/*
 * Holds one sub-project permission row, a projectid and an employeeid, for Model_Base to copy by
 * reflection.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_PP_subprojectpermissions: the columns of Provider_SUBProjectPermissions, in the types its bulkInsert casts.
 */
public class SUBProjectPermissions extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer employeeid;
}
