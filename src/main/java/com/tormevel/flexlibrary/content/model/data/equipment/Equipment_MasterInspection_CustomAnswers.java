/*
 * Entry keyed by qid with a name, display order, active flag and an image String; it is
 * SBO_CustomAnswer plus image.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection custom answers data set: the columns of Provider_Equipment_MasterInspection_CustomAnswers,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterInspection_CustomAnswers extends Model_Base {
	Integer _id;
	Integer qid;
	String name;
	Integer displayorder;
	Integer active;
	String image;
}
