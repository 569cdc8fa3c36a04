/*
 * Ties a training module to a project and group as mandatory; moduleid is a String here, unlike
 * the Integer moduleid in the other rows.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TM_manditory: the columns of Provider_ManditoryTraining, in the types its bulkInsert casts.
 */
public class ManditoryTraining extends Model_Base {
	Integer _id;
	Integer projectid;
	String moduleid;
	String description;
	Integer groupid;
	Integer active;
}
