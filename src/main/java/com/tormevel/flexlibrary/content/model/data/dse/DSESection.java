/*
 * Holds one DSE section row for Model_Base to copy; _do maps to the column do through its
 * SerializedName.
 */
package com.tormevel.flexlibrary.content.model.data.dse;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the DSE sections data set: the columns of Provider_DSESection,
 * in the types its bulkInsert casts.
 */
public class DSESection extends Model_Base {
	Integer _id;
	String name;
	Integer man;
	@SerializedName("do")
	Integer _do;
	Integer active;
}
