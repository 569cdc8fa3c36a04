/*
 * Carries one orientation result for a subcontractor employee, linked to a course and a project by
 * id; boxed fields stay null when unset.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_SUB_orientation: the columns of Provider_SubOrientation, in the types its bulkInsert casts.
 */
public class SubOrientation extends Model_Base {
	Integer _id;
	Integer subemployeeid;
	Integer courseid;
	Integer projectid;
	Long datecompleted;
	Long expiry;
	Integer completed;
}
