/*
 * Holds one work order category row, with its name, description and display colours, for
 * Model_Base to copy by reflection.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_WO_category: the columns of Provider_WOCategory, in the types its bulkInsert casts.
 */
public class WorkOrderCatgeory extends Model_Base {
	Integer _id;
	String name;
	String description;
	Integer displayorder;
	String background;
	String font;

	/**
	 * Returned as stored; null when the cursor had no value.
	 */
	public String getName() {
		return name;
	}
}
