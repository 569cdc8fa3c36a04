/*
 * Holds one audit row for Model_Base to copy by reflection. completedate is an Integer here, so
 * toValues puts it as an Integer and fromCursor reads it with getInt, not getLong.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit history data set: the columns of Provider_IAAudit,
 * in the types its bulkInsert casts.
 */
public class IAAudit extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer typeid;
	Integer auditor;
	Integer owner;
	Integer completedate;
	Integer compliant;
	Integer warning;
	Integer noncompliant;
	Integer na;
	Integer totalitems;
	Integer score;
	Integer status;
	Integer locid;
}
