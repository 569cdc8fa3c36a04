/*
 * Carries one named check of a toolbox entry (ttxid), with a _do value and an active flag.
 */
package com.tormevel.flexlibrary.content.model.data.training;


import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TTX_checks: the columns of Provider_ToolboxChecks, in the types its bulkInsert casts.
 */
public class ToolboxChecks extends Model_Base {
	Integer _id;
	String name;
	Integer ttxid;
	/**
	 * do is reserved in Java, so Gson maps the JSON key do to the field _do.
	 */
	@SerializedName("do")
	Integer _do;
	Integer active;
}
