/*
 * Holds one audit section row for Model_Base to copy; _do is read and written under the column do
 * through its SerializedName.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit sections data set: the columns of Provider_IASection,
 * in the types its bulkInsert casts.
 */
public class IASection extends Model_Base {
	Integer _id;
	Integer typeid;
	String name;
	Integer man;
	@SerializedName("do")
	Integer _do;
	Integer active;
	Integer defaultOn;
}
