/*
 * Holds one module row for Model_Base to copy; the column is named dislayname exactly as the field
 * is spelled.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of SYS_modules: the columns of Provider_Modules, in the types its bulkInsert casts.
 */
public class Modules extends Model_Base {
	Integer _id;
	String name;
	String code;
	String dislayname;
	Integer available;
	Integer active;
}
