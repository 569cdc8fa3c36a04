/*
 * Holds one cleaning step row for Model_Base to copy by reflection.
 */
package com.tormevel.flexlibrary.content.model.data.cleaning;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the CLS_Stepups data set: the columns of Provider_CLSStep, in the types its bulkInsert casts.
 */
public class CLSStep extends Model_Base {
	Integer _id;
	String name;
	Integer category;
	/**
	 * This field has no SerializedName, so Model_Base maps it to the column _do, not do.
	 */
	Integer _do;
	Integer active;
	Integer projectid;
}
