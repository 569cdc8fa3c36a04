/*
 * Link row joining subid to itemid with an active flag; the class name is lower case, unlike the
 * others.
 */
package com.tormevel.flexlibrary.content.model.data.stock;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SUB_stocksupplier data set: the columns of Provider_stocksupplier, in the types its bulkInsert casts.
 */
public class stocksupplier extends Model_Base {
	Integer _id;
	Integer subid;
	Integer itemid;
	Integer active;
}
