/*
 * Department row with Integer parent and manager fields beside name and active; all boxed, so
 * unset reads null.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_HR_departments: the columns of Provider_Department, in the types its bulkInsert casts.
 */
public class Department extends Model_Base {
	Integer _id;
	String name;
	Integer parent;
	Integer manager;
	Integer active;
}
