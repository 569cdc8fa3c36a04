/*
 * Maintenance type row that, like Equipment_MasterInspections, exposes only title; interval and
 * enablePre are extra Integer settings with no accessors.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance types data set: the columns of Provider_Equipment_MasterMaintenance,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterMaintenance extends Model_Base {
	Integer _id;
	String title;
	String description;
	Integer category;
	Integer notedays;
	Integer frequency;
	Integer interval;
	Integer active;
	Integer signoff;
	Integer enablePre;
	Integer inspectionfollowup;

	/**
	 * Returns the stored title, or null if unset.
	 */
	public String getTitle() {
		return title;
	}
}
