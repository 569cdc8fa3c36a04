/*
 * Summary row whose employeeid is a String while projectid is Integer and date a Long; type is
 * text.
 */
package com.tormevel.flexlibrary.content.model.data.safety;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the incidentsummary data set: the columns of Provider_IncidentSummary, in the types its bulkInsert casts.
 */
public class IncidentSummary extends Model_Base {
	Integer _id;
	String employeeid;
	Integer projectid;
	Long date;
	String type;
	String description;
	Integer status;
}
