/*
 * Holds one user group row for Model_Base to copy by reflection; every column except name is an
 * Integer, so each is read with getInt.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_UM_usergroups: the columns of Provider_Usergroups, in the types its bulkInsert casts.
 */
public class Usergroups extends Model_Base {
	Integer _id;
	String name;
	Integer selectprojects;
	Integer userprojectid;
	Integer eqall;
	Integer type;
	Integer wofilter;
	Integer displayorder;
	Integer active;
	Integer ia;
}
