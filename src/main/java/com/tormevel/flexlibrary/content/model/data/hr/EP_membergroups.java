/*
 * Link row pairing an employeeid with a groupid, with no active flag unlike most rows here.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of EP_membergroups: the columns of Provider_EP_membergroups, in the types its bulkInsert casts.
 */
public class EP_membergroups extends Model_Base {
	Integer _id;
	Integer employeeid;
	Integer groupid;
}
