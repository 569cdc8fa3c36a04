/*
 * Carries one workplace inspection's outcome: project, type, inspector and owner ids, item counts
 * by result (compliant, warning, noncompliant, na) with totalitems and score, and a status.
 */
package com.tormevel.flexlibrary.content.model.data.workplaceinspections;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the workplace inspection history data set: the columns of Provider_WIInspection,
 * in the types its bulkInsert casts.
 */
public class WIInspection extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer typeid;
	Integer inspector;
	Integer owner;
	Integer completedate;
	Integer compliant;
	Integer warning;
	Integer noncompliant;
	Integer na;
	Integer totalitems;
	Integer score;
	Integer status;
}
