/*
 * Patrol row whose start and end are Strings, with Integer lone, display order and active fields.
 */
package com.tormevel.flexlibrary.content.model.data.security;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SEC_Patrol data set: the columns of Provider_SEC_CPatrol, in the types its bulkInsert casts.
 */
public class SEC_CPatrol extends Model_Base {
	Integer _id;
	Integer projectid;
	String name;
	String start;
	String end;
	Integer displayorder;
	Integer lone;
	Integer active;
}
