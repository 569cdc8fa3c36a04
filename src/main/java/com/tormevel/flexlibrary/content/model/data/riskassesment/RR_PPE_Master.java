/*
 * Master list row shaped like RR_HazardMaster with one extra String; filename and filedata are
 * both text.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_PPE_Master data set: the columns of Provider_RR_PPE_Master, in the types its bulkInsert casts.
 */
public class RR_PPE_Master extends Model_Base {
	Integer _id;
	String filename;
	String name;
	Integer displayorder;
	String extra;
	Integer active;
	String filedata;
}
