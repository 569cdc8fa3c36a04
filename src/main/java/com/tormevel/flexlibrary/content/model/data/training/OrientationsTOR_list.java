/*
 * Carries one orientation list entry for a project: type is a String here, and extra, duration,
 * expiry and active sit beside it.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TOR_list: the columns of Provider_OrientationsTOR_list, in the types its bulkInsert casts.
 */
public class OrientationsTOR_list extends Model_Base {
	Integer _id;
	String type;
	Integer projectid;
	String extra;
	Integer duration;
	Integer expiry;
	Integer active;
}
