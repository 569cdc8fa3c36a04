/*
 * Records one orientation completion by a visitor, keyed by course, type, project and companyid;
 * type is a String while typeid is an Integer.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_TOR_visitor: the columns of Provider_VisitorOrientations, in the types its bulkInsert casts.
 */
public class VisitorOrientations extends Model_Base {
	Integer _id;
	Integer courseid;
	String type;
	Integer employeeid;
	Integer projectid;
	Long completeddate;
	Integer completed;
	Integer companyid;
	Integer typeid;
}
