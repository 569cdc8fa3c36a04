/*
 * Holds one cleaning project row with enabled and simple Integer flags, for Model_Base to copy by
 * reflection.
 */
package com.tormevel.flexlibrary.content.model.data.cleaning;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the CLS_Projects data set: the columns of Provider_CLSProject, in the types its bulkInsert casts.
 */
public class CLSProject extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer enabled;
	Integer simple;
}
