/*
 * Link row joining rrid to masterid with an active flag, the same shape as RR_Training.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_supervisors data set: the columns of Provider_RR_Supervisor, in the types its bulkInsert casts.
 */
public class RR_Supervisor extends Model_Base {
	Integer _id;
	Integer rrid;
	Integer masterid;
	Integer active;
}
