/*
 * Carries one workplace inspection type for a project: its name, ex_warn, background and font
 * strings, and the enableSignature and submitUnfinished flags.
 */
package com.tormevel.flexlibrary.content.model.data.workplaceinspections;

import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the workplace inspection types data set: the columns of Provider_WIType,
 * in the types its bulkInsert casts.
 */
public class WIType extends Model_Base {
	Integer _id;
	Integer projectid;
	String name;
	Integer ex_warn;
	String background;
	String font;
	/**
	 * Gson maps the JSON key do, a Java keyword, to the field _do.
	 */
	@SerializedName("do")
	Integer _do;
	Integer active;
	Integer enableSignature;
	Integer submitUnfinished;
}
