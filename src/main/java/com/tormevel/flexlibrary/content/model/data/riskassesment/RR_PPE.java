/*
 * Link row joining rrid to masterid like RR_Hazard, plus a free-text info String.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_PPE data set: the columns of Provider_RR_PPE, in the types its bulkInsert casts.
 */
public class RR_PPE extends Model_Base {
	Integer _id;
	Integer rrid;
	Integer masterid;
	String info;
	Integer active;
}
