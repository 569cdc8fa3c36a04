/*
 * Inspection row whose three getters unbox nullable fields, returning 0 when a value is missing,
 * so callers get primitives without null checks.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection history data set: the columns of Provider_Equipment_Inspections,
 * in the types its bulkInsert casts.
 */
public class Equipment_Inspections extends Model_Base {
	Integer _id;
	Integer typeid;
	String inspection_number;
	Integer equipmentid;
	Integer projectid;
	Integer owner;
	Integer inspector;
	Integer companyid;
	String externalinspector;
	Long duedate;
	Long date;
	String comments;
	String pdf;
	Integer result;
	Integer status;
	String odo;

	/**
	 * A null duedate gives 0L, so a missing date can't be told apart from a stored 0.
	 */
	public long getDuedate() {
		return duedate == null ? 0 : duedate;
	}

	public int getEquipmentid() {
		return equipmentid == null ? 0 : equipmentid;
	}

	public int getTypeid() {
		return typeid == null ? 0 : typeid;
	}
}
