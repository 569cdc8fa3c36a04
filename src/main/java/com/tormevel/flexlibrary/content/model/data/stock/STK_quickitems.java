/*
 * Link row of listid and productid with display order and active flag, all boxed Integers.
 */
package com.tormevel.flexlibrary.content.model.data.stock;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the STK_quickitems data set: the columns of Provider_STK_quickitems, in the types its bulkInsert casts.
 */
public class STK_quickitems extends Model_Base {
	Integer _id;
	Integer listid;
	Integer productid;
	Integer displayorder;
	Integer active;
}
