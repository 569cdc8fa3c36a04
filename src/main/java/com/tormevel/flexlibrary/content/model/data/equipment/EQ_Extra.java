/*
 * Holds one name and value pair for an equipment item (eqid), in display order, for Model_Base to
 * copy.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment extras data set: the columns of Provider_EQ_Extra,
 * in the types its bulkInsert casts.
 */
public class EQ_Extra extends Model_Base {
	Integer _id;
	Integer eqid;
	String name;
	String value;
	Integer displayorder;
}
