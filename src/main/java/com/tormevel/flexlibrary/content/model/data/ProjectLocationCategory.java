/*
 * Holds one location category row for Model_Base to copy by reflection; its fields match
 * ProjectCategory's.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_PP_location_category: the columns of Provider_ProjectLocationCategory, in the types its bulkInsert casts.
 */
public class ProjectLocationCategory extends Model_Base {
	Integer _id;
	String name;
	String background;
	String font;
	Integer displayorder;
	Integer active;
}
