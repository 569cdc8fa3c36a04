/*
 * Holds one equipment row for Model_Base to copy by reflection. lat and lon are Doubles, put with
 * put(Double) and read with getDouble, while odo is a String.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment list data set: the columns of Provider_EquipmentList,
 * in the types its bulkInsert casts.
 */
public class EquipmentList extends Model_Base {
	Integer _id;
	String name;
	Integer category;
	String serialno;
	String description;
	Integer location;
	Integer projectid;
	Integer assignedto;
	Integer owner;
	Integer actualowner;
	Long commissiondate;
	Long decommissiondate;
	String tagid;
	String picture;
	String operatormanual;
	String sladoc;
	Long lastupdated;
	Long endoflife;
	String make;
	String model;
	String odo;
	String notes;
	Integer active;
	String assetno;
	Double lat;
	Double lon;
	Integer parent;
	Integer child;
	Integer parentid;
	Long manufacturedate;
	Integer vendor;
	String barcode;

	/**
	 * Returned as stored; null when the cursor had no assetno value.
	 */
	public String getAssetno() {
		return assetno;
	}

	/**
	 * Returned as stored; null when the column was absent or NULL.
	 */
	public String getSerialno() {
		return serialno;
	}
}
