/*
 * Audit row made only of Integer fields; even completedate is an Integer, not a Long as the dates
 * in the equipment rows are, so the two can't be mixed without conversion.
 */
package com.tormevel.flexlibrary.content.model.data.sbo;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SBO audit history data set: the columns of Provider_SBO_Audit,
 * in the types its bulkInsert casts.
 */
public class SBO_Audit extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer companyid;
	Integer auditor;
	Integer owner;
	Integer number;
	Integer noemployees;
	Integer completedate;
	Integer compliant;
	Integer warning;
	Integer noncompliant;
	Integer na;
	Integer unassessed;
	Integer totalitems;
	Integer score;
	Integer status;
}
