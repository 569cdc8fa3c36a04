/*
 * Carries one toolbox talk held on a project: topic, a presenter id and presenter_external text,
 * date, owner, status, content and libid.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_TTX_toolboxtalks: the columns of Provider_ToolboxTalks, in the types its bulkInsert casts.
 */
public class ToolboxTalks extends Model_Base {
	Integer _id;
	String topic;
	Integer presenter;
	String presenter_external;
	Integer projectid;
	Long date;
	Integer owner;
	Integer status;
	String content;
	Integer libid;
}
