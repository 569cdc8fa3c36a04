/*
 * Lookup row of just a name and active flag, with no display order field.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TA_shifts: the columns of Provider_TAShift, in the types its bulkInsert casts.
 */
public class TAShift extends Model_Base {
	Integer _id;
	String name;
	Integer active;
}
