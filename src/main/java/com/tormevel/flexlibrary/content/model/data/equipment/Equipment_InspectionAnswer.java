/*
 * Links an answer and a status to an inspectionid and questionid; answer is a String, status an
 * Integer.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection details data set: the columns of Provider_Equipment_InspectionAnswer,
 * in the types its bulkInsert casts.
 */
public class Equipment_InspectionAnswer extends Model_Base {
	Integer _id;
	Integer inspectionid;
	Integer questionid;
	String answer;
	Integer status;
}
