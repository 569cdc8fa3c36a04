/*
 * Template row whose riskof String also appears on RR_Risk; current and additional are Strings
 * too, with display order and active.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_Templates data set: the columns of Provider_RR_Templates, in the types its bulkInsert casts.
 */
public class RR_Templates extends Model_Base {
	Integer _id;
	String name;
	String riskof;
	String current;
	String additional;
	Integer displayorder;
	Integer active;
}
