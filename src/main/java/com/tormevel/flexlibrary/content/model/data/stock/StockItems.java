/*
 * Item row with no behaviour; unitprice and leadtime are Strings while restock, groupid and
 * supplier are Integers, so price or lead-time arithmetic has to parse text.
 */
package com.tormevel.flexlibrary.content.model.data.stock;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the stockcategories data set: the columns of Provider_StockItems, in the types its bulkInsert casts.
 */
public class StockItems extends Model_Base {
	Integer _id;
	String name;
	String partno;
	Integer groupid;
	Integer restock;
	String unitprice;
	String leadtime;
	Integer supplier;
	String eqcats;
	String notes;
	Integer displayorder;
	Integer active;
	String photo;
	String barcode;
	String location;
}
