/*
 * Weekly roster row whose _id is a String, unlike the Integer ids elsewhere; mon to sun are
 * Strings and hours is a Double.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_TA_roster: the columns of Provider_TARoster, in the types its bulkInsert casts.
 */
public class TARoster extends Model_Base {
	String _id;
	Integer employeeid;
	Integer projectid;
	Integer week;
	Integer year;
	String mon;
	String tue;
	String wed;
	String thu;
	String fri;
	String sat;
	String sun;
	Double hours;
}
