package com.tormevel.flexlibrary.content.model.data.cleaning;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the CLS_Tasks data set: the columns of Provider_CLSTask, in the types its bulkInsert casts.
 */
public class CLSTask extends Model_Base {
	Integer _id;
	Integer dayid;
	Integer masterid;
	String manualtask;
	Integer locid;
	Integer type;
	Integer assigned;
	Integer owner;
	Integer start;
	Integer due;
	Integer end;
	Integer status;
	String signature;
	String lat;
	String lon;
	String comments;
	Integer localstatus;
	String taskname;
	Integer frequency;
	Integer projectid;
	Integer multi;
}
