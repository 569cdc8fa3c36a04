/*
 * Records one employee's attendance at a toolbox course on a project; it has the same shape as
 * OrientationAttendance, and unset boxed fields stay null.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_TTX_attendance: the columns of Provider_ToolboxAttendance, in the types its bulkInsert casts.
 */
public class ToolboxAttendance extends Model_Base {
	Integer _id;
	Integer courseid;
	Integer employeeid;
	Integer projectid;
	String man_topic;
	Long date;
	Integer completed;
}
