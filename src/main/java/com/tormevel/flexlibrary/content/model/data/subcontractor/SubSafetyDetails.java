/*
 * Carries one safety detail of a subcontractor: a title and value beside a default, with
 * processedby, processeddate, type, active and a status string.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_SUB_safetydetails: the columns of Provider_SubSafetyDetails, in the types its bulkInsert casts.
 */
public class SubSafetyDetails extends Model_Base {
	Integer _id;
	Integer subid;
	String value;
	Integer processedby;
	Long processeddate;
	String defaultvalue;
	Integer type;
	String title;
	Integer active;
	String status;
}
