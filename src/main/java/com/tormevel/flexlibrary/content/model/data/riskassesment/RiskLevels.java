/*
 * Level row with a String type and an Integer value beside name, description and active, all null
 * until set.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_levels data set: the columns of Provider_RiskLevels, in the types its bulkInsert casts.
 */
public class RiskLevels extends Model_Base {
	Integer _id;
	String type;
	Integer value;
	String name;
	String description;
	Integer active;
}
