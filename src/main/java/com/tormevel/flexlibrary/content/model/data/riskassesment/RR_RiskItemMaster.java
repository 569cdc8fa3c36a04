/*
 * Master item row with Integer type, tid and displayorder fields and a String details field.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_RiskItemMaster data set: the columns of Provider_RR_RiskItemMaster, in the types its bulkInsert casts.
 */
public class RR_RiskItemMaster extends Model_Base {
	Integer _id;
	Integer type;
	Integer tid;
	String details;
	Integer displayorder;
	Integer active;
}
