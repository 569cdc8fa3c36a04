/*
 * Holds one special question row for Model_Base to copy; type and result are String columns.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit special questions data set: the columns of Provider_IASpecial,
 * in the types its bulkInsert casts.
 */
public class IASpecial extends Model_Base {
	Integer _id;
	Integer qid;
	String name;
	String type;
	String result;
}
