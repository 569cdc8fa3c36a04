/*
 * Lookup row whose frequency is a String, not the Integer frequency of
 * Equipment_MasterInspections, plus background and font text.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection frequencies data set: the columns of Provider_Equipment_MasterFrequency,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterFrequency extends Model_Base {
	Integer _id;
	String name;
	String description;
	String frequency;
	String background;
	String font;
	Integer active;
}
