/*
 * Carries one subcontractor's company record: its name and type, postal address, contact channels,
 * status flags and notes. Every field is a boxed number or a string, so an unset column stays
 * null.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_SUB_subcontractor: the columns of Provider_Subcontractor, in the types its bulkInsert casts.
 */
public class Subcontractor extends Model_Base {
	Integer _id;
	String name;
	Integer type;
	String address1;
	String address2;
	String address3;
	String postcode;
	String region;
	String country;
	String logo;
	String telephone;
	String fax;
	String email;
	String web;
	Integer status;
	Integer active;
	String notes;
}
