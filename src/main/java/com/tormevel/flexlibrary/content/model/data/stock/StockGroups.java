/*
 * Group row with name, description and partno Strings plus an Integer display order and active
 * flag.
 */
package com.tormevel.flexlibrary.content.model.data.stock;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the stockgroups data set: the columns of Provider_StockGroups, in the types its bulkInsert casts.
 */
public class StockGroups extends Model_Base {
	Integer _id;
	String name;
	String description;
	Integer displayorder;
	Integer active;
	String partno;
}
