/*
 * Holds one equipment category row for Model_Base to copy by reflection. slanext is a Long, while
 * slanotes, usage and collection are Integer columns.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment categories data set: the columns of Provider_EquipmentCategory,
 * in the types its bulkInsert casts.
 */
public class EquipmentCategory extends Model_Base {
	Integer _id;
	String name;
	String description;
	Integer workorder;
	String manual;
	String sladoc;
	String slaname;
	Integer slafrequency;
	Long slanext;
	Integer slanotes;
	Integer displayorder;
	Integer usage;
	String usageunit;
	Integer active;
	Integer slaactive;
	Integer collection;
	String icon;
	String background;
	String font;
}
