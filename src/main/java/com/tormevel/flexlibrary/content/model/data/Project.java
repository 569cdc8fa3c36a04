/*
 * Holds one project row for Model_Base to copy by reflection. lat and lon are Strings here, so
 * they are put with put(String) and read with getString, not as numbers.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_PP_project: the columns of Provider_Project, in the types its bulkInsert casts.
 */
public class Project extends Model_Base {
	Integer _id;
	String name;
	String reference;
	Integer catid;
	String address1;
	String address2;
	String address3;
	String postcode;
	String region;
	Integer regionid;
	String country;
	String logo;
	String telephone;
	String website;
	String fax;
	String lat;
	String lon;
	String notes;
	Integer active;
}
