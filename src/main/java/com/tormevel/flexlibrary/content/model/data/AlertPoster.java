/*
 * Holds one poster row for Model_Base to copy by reflection: an id, a String data column and an
 * active flag.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of COM_poster: the columns of Provider_AlertPoster, in the types its bulkInsert casts.
 */
public class AlertPoster extends Model_Base {
	Integer _id;
	String data;
	Integer active;
}
