/*
 * Link row joining rrid to masterid with an active flag, like RR_Supervisor and RR_Permits.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_Training data set: the columns of Provider_RR_Training, in the types its bulkInsert casts.
 */
public class RR_Training extends Model_Base {
	Integer _id;
	Integer rrid;
	Integer masterid;
	Integer active;
}
