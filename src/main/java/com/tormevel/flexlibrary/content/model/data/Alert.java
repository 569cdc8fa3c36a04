/*
 * Holds one alert row in package-private fields that Model_Base copies by reflection; expiry is a
 * Long, and the other numbers are Integer.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the alerts data set: the columns of Provider_Alert, in the types its bulkInsert casts.
 */
public class Alert extends Model_Base {
	Integer _id;
	String title;
	String description;
	Long expiry;
	String catname;
	String background;
	String image;
	Integer projectid;
	Integer active;
}
