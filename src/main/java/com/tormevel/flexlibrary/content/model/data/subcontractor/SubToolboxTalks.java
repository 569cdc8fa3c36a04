/*
 * Carries one toolbox talk result for a subcontractor employee, keyed to course and project ids,
 * with man_topic and presenter held as strings.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_SUB_toolboxtalks: the columns of Provider_SubToolboxTalks, in the types its bulkInsert casts.
 */
public class SubToolboxTalks extends Model_Base {
	Integer _id;
	Integer subemployeeid;
	Integer courseid;
	Integer projectid;
	String man_topic;
	Long datecompleted;
	String presenter;
	Integer completed;
}
