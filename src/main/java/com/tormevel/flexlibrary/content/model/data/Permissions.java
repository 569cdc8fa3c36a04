/*
 * Holds one permission row for Model_Base to copy by reflection; read, write and admin are Integer
 * columns, and extra is a String.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of SYS_permissions: the columns of Provider_Permissions, in the types its bulkInsert casts.
 */
public class Permissions extends Model_Base {
	Integer _id;
	String module;
	Integer userid;
	Integer groupid;
	Integer read;
	Integer write;
	Integer admin;
	String extra;
	Integer active;
}
