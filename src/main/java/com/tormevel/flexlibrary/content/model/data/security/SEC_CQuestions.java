/*
 * Question row shaped like Equipment_MasterInspection_Questions without inspectionid or productid:
 * Integer category and type, String question and defaultanswer, order and active.
 */
package com.tormevel.flexlibrary.content.model.data.security;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SEC_Questions data set: the columns of Provider_SEC_CQuestions, in the types its bulkInsert casts.
 */
public class SEC_CQuestions extends Model_Base {
	Integer _id;
	Integer category;
	String question;
	Integer type;
	String defaultanswer;
	Integer displayorder;
	Integer active;
}
