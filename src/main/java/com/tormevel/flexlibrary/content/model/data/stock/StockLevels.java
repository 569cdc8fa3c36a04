/*
 * Level row of Integer counts per projectid and itemid, namely currentlevels, usedlevels and
 * restock, plus an active flag.
 */
package com.tormevel.flexlibrary.content.model.data.stock;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the stocklevels data set: the columns of Provider_StockLevels, in the types its bulkInsert casts.
 */
public class StockLevels extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer itemid;
	Integer currentlevels;
	Integer usedlevels;
	Integer restock;
	Integer active;
}
