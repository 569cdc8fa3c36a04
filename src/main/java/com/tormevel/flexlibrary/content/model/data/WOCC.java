/*
 * Holds one work order cc row for Model_Base to copy; company is a String and eid is an Integer.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_WO_cc: the columns of Provider_WOCC, in the types its bulkInsert casts.
 */
public class WOCC extends Model_Base {
	Integer _id;
	Integer woid;
	String company;
	Integer eid;
	Integer read;
	Integer active;
}
