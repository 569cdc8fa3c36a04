/*
 * Lookup row with name, background, font, active and one renamed field.
 */
package com.tormevel.flexlibrary.content.model.data.hr;


import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TOF_category: the columns of Provider_TOFCategory, in the types its bulkInsert casts.
 */
public class TOFCategory extends Model_Base {
	Integer _id;
	String name;
	String background;
	String font;
	/**
	 * do is a Java keyword, so Gson maps the key do onto _do.
	 */
	@SerializedName("do")
	Integer _do;
	Integer active;
}
