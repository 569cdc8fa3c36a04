/*
 * Holds one pre-populated observation row for a question, with a display order, for Model_Base to
 * copy by reflection.
 */
package com.tormevel.flexlibrary.content.model.data.audits;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the audit pre-populated observations data set: the columns of Provider_IA_PrePopulateObservation,
 * in the types its bulkInsert casts.
 */
public class IA_PrePopulateObservation extends Model_Base {
	Integer _id;
	Integer questionid;
	String name;
	Integer displayorder;
	Integer active;
}
