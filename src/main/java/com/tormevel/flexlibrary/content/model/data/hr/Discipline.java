/*
 * Record row for an employeeid with a Long date and Integer category, type and issuedby fields.
 */
package com.tormevel.flexlibrary.content.model.data.hr;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_HDP_record: the columns of Provider_Discipline, in the types its bulkInsert casts.
 */
public class Discipline extends Model_Base {
	Integer _id;
	Integer employeeid;
	Long date;
	Integer category;
	Integer type;
	Integer issuedby;
	Integer active;
}
