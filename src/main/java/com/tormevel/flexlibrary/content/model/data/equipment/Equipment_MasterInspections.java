/*
 * Inspection type row exposing only its title through a getter; Integer settings such as notedays,
 * wolink and signoff have no accessors here.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment inspection types data set: the columns of Provider_Equipment_MasterInspections,
 * in the types its bulkInsert casts.
 */
public class Equipment_MasterInspections extends Model_Base {
	Integer _id;
	String title;
	String description;
	Integer category;
	Integer notedays;
	Integer frequency;
	Integer active;
	String declaration;
	Integer wolink;
	Integer signoff;
	Integer appdefault;
	Integer failowner;

	/**
	 * Returns null when title was never set.
	 */
	public String getTitle() {
		return title;
	}
}
