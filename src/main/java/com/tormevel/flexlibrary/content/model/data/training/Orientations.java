/*
 * Carries one orientation session: its type, presenter and owner as ids, the project, a date and a
 * status.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_TOR_orienations: the columns of Provider_Orientations, in the types its bulkInsert casts.
 */
public class Orientations extends Model_Base {
	Integer _id;
	Integer type;
	Integer presenter;
	Integer projectid;
	Long date;
	Integer owner;
	Integer status;
}
