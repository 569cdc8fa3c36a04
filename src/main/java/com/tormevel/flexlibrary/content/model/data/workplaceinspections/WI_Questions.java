/*
 * Carries one inspection question under a type (typeid), with loccat, level, pn, displayorder and
 * active as boxed Integers, and name as its text.
 */
package com.tormevel.flexlibrary.content.model.data.workplaceinspections;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the workplace inspection questions data set: the columns of Provider_WI_Questions,
 * in the types its bulkInsert casts.
 */
public class WI_Questions extends Model_Base {
	Integer _id;
	Integer typeid;
	Integer loccat;
	String name;
	Integer level;
	Integer pn;
	Integer displayorder;
	Integer active;
}
