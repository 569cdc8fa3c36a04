/*
 * Lookup row of name, active flag and display order, each boxed so an unset value is null.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_HDP_type: the columns of Provider_DisciplineType, in the types its bulkInsert casts.
 */
public class DisciplineType extends Model_Base {
	Integer _id;
	String name;
	Integer active;
	Integer displayorder;
}
