/*
 * Maintenance row whose getters unbox equipmentid, startdate and typeid to primitives, mapping
 * null to 0, while getRead passes its String through unchanged.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance history data set: the columns of Provider_Equipment_MaintenanceHistory,
 * in the types its bulkInsert casts.
 */
public class Equipment_Maintenance extends Model_Base {
	Integer _id;
	Integer equipmentid;
	Integer maintenanceid;
	String operation_number;
	Integer inspectionid;
	Long startdate;
	Long enddate;
	Integer typeid;
	Integer companyid;
	Integer operator;
	String external;
	Integer projectid;
	String details;
	Integer complete;
	String pdf;
	Integer status;
	String odo;
	/** Not bound by bulkInsert, which writes 0 to read on every row: only read back from the table. */
	String read;

	public int getEquipmentid() {
		return equipmentid == null ? 0 : equipmentid;
	}

	/**
	 * May return null; unlike the other getters here it has no 0 fallback.
	 */
	public String getRead() {
		return read;
	}

	/**
	 * A null startdate returns 0L, the same as a stored 0, so callers can't tell the two apart.
	 */
	public long getStartdate() {
		return startdate == null ? 0 : startdate;
	}

	public int getTypeid() {
		return typeid == null ? 0 : typeid;
	}
}
