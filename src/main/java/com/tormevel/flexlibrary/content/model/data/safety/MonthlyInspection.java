/*
 * Inspection row with a Long date, Integer inspector and score and a pdf String; it has no
 * accessors.
 */
package com.tormevel.flexlibrary.content.model.data.safety;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the monthlyinspection data set: the columns of Provider_MonthlyInspection, in the types its bulkInsert casts.
 */
public class MonthlyInspection extends Model_Base {
	Integer _id;
	Integer projectid;
	Long date;
	Integer inspector;
	String pdf;
	Integer score;
	Integer status;
}
