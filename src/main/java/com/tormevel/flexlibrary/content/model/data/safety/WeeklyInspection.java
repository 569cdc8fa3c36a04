/*
 * Inspection row like MonthlyInspection but with Integer trade and active in place of pdf and
 * status.
 */
package com.tormevel.flexlibrary.content.model.data.safety;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the weeklyinspection data set: the columns of Provider_WeeklyInspection, in the types its bulkInsert casts.
 */
public class WeeklyInspection extends Model_Base {
	Integer _id;
	Integer projectid;
	Long date;
	Integer inspector;
	Integer trade;
	Integer score;
	Integer active;
}
