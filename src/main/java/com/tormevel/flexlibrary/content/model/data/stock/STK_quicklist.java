/*
 * List row with an Integer projectid, a name, display order and active flag, all null until set.
 */
package com.tormevel.flexlibrary.content.model.data.stock;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the STK_quicklist data set: the columns of Provider_STK_quicklist, in the types its bulkInsert casts.
 */
public class STK_quicklist extends Model_Base {
	Integer _id;
	Integer projectid;
	String name;
	Integer displayorder;
	Integer active;
}
