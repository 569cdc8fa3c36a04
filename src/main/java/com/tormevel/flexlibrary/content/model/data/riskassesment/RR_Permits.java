/*
 * Link row joining rrid to masterid with an active flag, identical in shape to RR_Hazard.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_Permits data set: the columns of Provider_RR_Permits, in the types its bulkInsert casts.
 */
public class RR_Permits extends Model_Base {
	Integer _id;
	Integer rrid;
	Integer masterid;
	Integer active;
}
