/*
 * Holds one DSE assessment row for Model_Base to copy. date is an Integer, so it is read with
 * getInt, not getLong.
 */
package com.tormevel.flexlibrary.content.model.data.dse;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the DSE assessment history data set: the columns of Provider_DSEAssessment,
 * in the types its bulkInsert casts.
 */
public class DSEAssessment extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer employeeid;
	Integer auditor;
	Integer date;
	Integer score;
	Integer status;
}
