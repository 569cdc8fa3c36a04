/*
 * Question row keyed by category, inspectionid and productid, with an Integer type and a String
 * defaultanswer; the class adds no logic.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection questions data set: the columns of Provider_Equipment_MasterInspection_Questions,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterInspection_Questions extends Model_Base {
	Integer _id;
	Integer category;
	Integer inspectionid;
	String question;
	Integer productid;
	Integer type;
	String defaultanswer;
	Integer displayorder;
	Integer active;
}
