/*
 * Master lookup with name, description, display order, background, font and active, the same
 * fields as RR_Permits_Master, null until set.
 */
package com.tormevel.flexlibrary.content.model.data.riskassesment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the RR_AffectedParties_Master data set: the columns of Provider_RR_afectedParties_Master, in the types its bulkInsert casts.
 */
public class RR_afectedParties_Master extends Model_Base {
	Integer _id;
	String name;
	String description;
	Integer displayorder;
	String background;
	String font;
	Integer active;
}
