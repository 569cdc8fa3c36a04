/*
 * Links one subcontractor (subid) to one project, with its approval fields; all fields are boxed,
 * package-private and have no accessors.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_SUB_projects: the columns of Provider_SubProjects, in the types its bulkInsert casts.
 */
public class SubProjects extends Model_Base {
	Integer _id;
	Integer subid;
	Integer projectid;
	Integer approved;
	Integer approvedby;
	Long approveddate;
	Integer active;
}
