/*
 * Lookup row with name, display order, active flag and background and font Strings, all null until
 * set.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_HDP_category: the columns of Provider_DisciplineCategory, in the types its bulkInsert casts.
 */
public class DisciplineCategory extends Model_Base {
	Integer _id;
	String name;
	Integer active;
	Integer displayorder;
	String background;
	String font;
}
