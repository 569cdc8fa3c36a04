/*
 * Holds one employee's T&A status keyed by _id, a subset of SubEmployee's columns, with no
 * behaviour.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the supplier T&A status data set: the T&A column of DATA_SUB_employee
 * (Provider_Subemployee), in the type its bulkInsert casts.
 */
public class SUB_TA extends Model_Base {
	Integer _id;
	Integer ta_status;
}
