/*
 * Carries one custom answer option for a question (qid), with its name, display order, active flag
 * and image string.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TM_customanswers: the columns of Provider_TM_CustomAnswers, in the types its bulkInsert casts.
 */
public class TM_CustomAnswers extends Model_Base {
	Integer _id;
	Integer qid;
	String name;
	Integer displayorder;
	Integer active;
	String image;
}
