/*
 * Holds one project permission row linking projectid, employeeid and catid, for Model_Base to copy
 * by reflection.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_PP_projectpermissions: the columns of Provider_ProjectPermissions, in the types its bulkInsert casts.
 */
public class ProjectPermissions extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer employeeid;
	Integer catid;
}
