/*
 * Master list row carrying a filename and a filedata String alongside name, display order and
 * active flag.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_Hazard_Master data set: the columns of Provider_RR_HazardMaster, in the types its bulkInsert casts.
 */
public class RR_HazardMaster extends Model_Base {
	Integer _id;
	String filename;
	String name;
	Integer displayorder;
	Integer active;
	String filedata;
}
