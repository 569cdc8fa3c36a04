/*
 * Holds one DSE question row for Model_Base to copy by reflection; _do maps to the column do
 * through its SerializedName.
 */
package com.tormevel.flexlibrary.content.model.data.dse;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the DSE questions data set: the columns of Provider_DSEQuestion,
 * in the types its bulkInsert casts.
 */
public class DSEQuestion extends Model_Base {
	Integer _id;
	Integer sectionid;
	String reference;
	String question;
	@SerializedName("do")
	Integer _do;
	Integer active;
	Integer parentid;
	Integer hasChildren;
	Integer childTrigger;
	String process;
}
