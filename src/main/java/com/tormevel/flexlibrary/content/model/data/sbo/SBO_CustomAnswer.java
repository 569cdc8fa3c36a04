/*
 * Answer entry keyed by qid with name, display order and active flag;
 * Equipment_MasterInspection_CustomAnswers adds an image to the same shape.
 */
package com.tormevel.flexlibrary.content.model.data.sbo;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SBO custom answers data set: the columns of Provider_SBO_CustomAnswer,
 * in the types its bulkInsert casts.
 */
public class SBO_CustomAnswer extends Model_Base {
	Integer _id;
	Integer qid;
	String name;
	Integer displayorder;
	Integer active;
}
