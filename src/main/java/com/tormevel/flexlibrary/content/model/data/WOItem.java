/*
 * Holds one work order item row for Model_Base to copy; completedate is a Long and sourceid is an
 * Integer.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_WO_item: the columns of Provider_WOItem, in the types its bulkInsert casts.
 */
public class WOItem extends Model_Base {
	Integer _id;
	Integer woid;
	String source;
	Integer sourceid;
	String name;
	String description;
	Long completedate;
	Integer displayorder;
	Integer status;
}
