/*
 * Carries one warning against a subcontractor (subid), with its date, details and owner; boxed
 * fields stay null when unset.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_SUB_warnings: the columns of Provider_SubWarning, in the types its bulkInsert casts.
 */
public class SubWarning extends Model_Base {
	Integer _id;
	Integer subid;
	Long date;
	String details;
	Integer owner;
	Integer active;
}
