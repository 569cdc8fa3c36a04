/*
 * Section row whose preaudit is a String while man and defaultOn are Integers, with display order
 * and active.
 */
package com.tormevel.flexlibrary.content.model.data.sbo;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SBO sections data set: the columns of Provider_SBO_Section,
 * in the types its bulkInsert casts.
 */
public class SBO_Section extends Model_Base {
	Integer _id;
	String name;
	Integer man;
	String preaudit;
	Integer displayorder;
	Integer active;
	Integer defaultOn;
}
