/*
 * Row with Integer start and end plus name, background, font and active fields, all boxed and null
 * until set.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_coding data set: the columns of Provider_RiskCoding, in the types its bulkInsert casts.
 */
public class RiskCoding extends Model_Base {
	Integer _id;
	String name;
	Integer start;
	Integer end;
	String background;
	String font;
	Integer active;
}
