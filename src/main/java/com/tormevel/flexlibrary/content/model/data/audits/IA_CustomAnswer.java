/*
 * Holds one custom answer row for a question (qid), with a display order, for Model_Base to copy
 * by reflection.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit custom answers data set: the columns of Provider_IA_CustomAnswer,
 * in the types its bulkInsert casts.
 */
public class IA_CustomAnswer extends Model_Base {
	Integer _id;
	Integer qid;
	String name;
	Integer displayorder;
	Integer active;
}
