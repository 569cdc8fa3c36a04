/*
 * Per-project settings row in which interval, warning and distance are Strings, so any numeric use
 * must parse them.
 */
package com.tormevel.flexlibrary.content.model.data.lw;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the LW_ProjectSettings data set: the columns of Provider_LW_ProjectSettings, in the types its bulkInsert casts.
 */
public class LW_ProjectSettings extends Model_Base {
	Integer _id;
	Integer projectid;
	String interval;
	String warning;
	String distance;
}
