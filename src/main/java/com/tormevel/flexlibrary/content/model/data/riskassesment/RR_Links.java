/*
 * Link row whose rrid and type are Strings, unlike the Integer rrid in RR_Hazard and RR_PPE.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_Links data set: the columns of Provider_RR_Links, in the types its bulkInsert casts.
 */
public class RR_Links extends Model_Base {
	Integer _id;
	String rrid;
	String type;
	String id;
}
