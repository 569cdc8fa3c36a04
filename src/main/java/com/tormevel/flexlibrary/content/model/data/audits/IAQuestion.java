/*
 * Holds one audit question row for Model_Base to copy by reflection. The SerializedName on _do
 * makes Model_Base use the column do, which Java can't take as a field name.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit questions data set: the columns of Provider_IAQuestion,
 * in the types its bulkInsert casts.
 */
public class IAQuestion extends Model_Base {
	Integer _id;
	String reference;
	Integer sectionid;
	String question;
	Integer special;
	@SerializedName("do")
	Integer _do;
	Integer active;
	Integer parentid;
	Integer hasChildren;
	Integer childTrigger;
	String process;
	Integer qtype;
	String defultValue;
}
