/*
 * Plain holder with no behaviour; unitprice and cost are Strings while quantity is an Integer, so
 * any total has to parse text first.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment costs data set: the columns of Provider_Equipment_Costs,
 * in the types its bulkInsert casts.
 */
public class Equipment_Costs extends Model_Base {
	Integer _id;
	Integer equipmentid;
	Integer categoryid;
	Integer costid;
	Long date;
	Integer projectid;
	String source;
	Integer sourceid;
	String unitprice;
	Integer quantity;
	String cost;
	Integer active;
}
