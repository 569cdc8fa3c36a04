/*
 * Holds one project location row for Model_Base to copy by reflection; parent and category are
 * Integer columns.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_PP_projectlocations: the columns of Provider_ProjectLocations, in the types its bulkInsert casts.
 */
public class ProjectLocations extends Model_Base {
	Integer _id;
	String name;
	Integer projectid;
	Integer parent;
	Integer category;
	Integer displayorder;
	Integer active;
}
