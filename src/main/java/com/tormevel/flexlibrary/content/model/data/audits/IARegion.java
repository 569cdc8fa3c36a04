/*
 * Holds one region restriction row linking region and qid, for Model_Base to copy by reflection.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit location restrictions data set: the columns of Provider_IARegion,
 * in the types its bulkInsert casts.
 */
public class IARegion extends Model_Base {
	Integer _id;
	Integer region;
	Integer qid;
	String reference;
}
