/*
 * Holds one work order comment row for Model_Base to copy; date is a Long, and company is an
 * Integer.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_WO_comment: the columns of Provider_WOComment, in the types its bulkInsert casts.
 */
public class WOComment extends Model_Base {
	Integer _id;
	Integer woid;
	String comment;
	Integer company;
	Integer poster;
	Long date;
	Integer active;
}
