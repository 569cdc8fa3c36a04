/*
 * Checkpoint row storing catname text beside its Integer category, plus projectid, display order,
 * active and background and font Strings.
 */
package com.tormevel.flexlibrary.content.model.data.security;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SEC_CheckPoint data set: the columns of Provider_SEC_CCheckpoint, in the types its bulkInsert casts.
 */
public class SEC_CCheckpoint extends Model_Base {
	Integer _id;
	Integer category;
	String name;
	Integer projectid;
	String catname;
	Integer displayorder;
	Integer active;
	String background;
	String font;
}
