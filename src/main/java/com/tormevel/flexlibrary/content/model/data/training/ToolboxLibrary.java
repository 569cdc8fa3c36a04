/*
 * Carries one toolbox library entry: its name, description, _do value and active flag.
 */
package com.tormevel.flexlibrary.content.model.data.training;


import com.google.gson.annotations.SerializedName;
import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TTX_library: the columns of Provider_ToolboxLibrary, in the types its bulkInsert casts.
 */
public class ToolboxLibrary extends Model_Base {
	Integer _id;
	String name;
	String description;
	/**
	 * Gson reads and writes _do under the key do, which is a Java keyword.
	 */
	@SerializedName("do")
	Integer _do;
	Integer active;
}
