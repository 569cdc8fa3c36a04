/*
 * Question row with reference, sectionid and parentid, Integer hasChildren and childTrigger, and
 * Strings for question, process, special and defultValue, whose spelling is as declared.
 */
package com.tormevel.flexlibrary.content.model.data.sbo;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SBO questions data set: the columns of Provider_SBO_Question,
 * in the types its bulkInsert casts.
 */
public class SBO_Question extends Model_Base {
	Integer _id;
	String reference;
	Integer sectionid;
	Integer parentid;
	Integer hasChildren;
	Integer childTrigger;
	Integer qtype;
	String defultValue;
	String question;
	String process;
	String special;
	Integer displayorder;
	Integer active;
}
