/*
 * Holds one work order row for Model_Base to copy by reflection. Dates are Long, while sourceid,
 * number and the sig_ columns are String. Each int getter returns 0 where the field is null.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of DATA_WO_workorder: the columns of Provider_WorkOrder, in the types its bulkInsert casts.
 */
public class WorkOrder extends Model_Base {
	Integer _id;
	Integer projectid;
	Integer locid;
	Integer category;
	String source;
	Integer eqcat;
	String sourceid;
	Integer subsourceid;
	String number;
	String name;
	String description;
	Long startdate;
	Long duedate;
	Long completedate;
	Integer creator;
	Integer companyid;
	Integer owner;
	Integer priority;
	Integer status;
	Integer read_assigned;
	Integer read_workfor;
	String sig_for;
	String sig_owner;
	Integer confidential;

	/**
	 * The row's _id as an int, or 0 when fromCursor found no value.
	 */
	public int getWorkorderId() {
		return _id == null ? 0 : _id;
	}

	public int getCategory() {
		return category == null ? 0 : category;
	}

	public int getCompanyid() {
		return companyid == null ? 0 : companyid;
	}

	/**
	 * Returned as stored; null when the column was absent or NULL.
	 */
	public String getName() {
		return name;
	}

	public int getOwner() {
		return owner == null ? 0 : owner;
	}

	public int getPriority() {
		return priority == null ? 0 : priority;
	}
}
