/*
 * Carries one supplier type name with its displayorder and active flag, in boxed fields with no
 * accessors.
 */
package com.tormevel.flexlibrary.content.model.data.subcontractor;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_SUB_type: the columns of Provider_SupplierTypes, in the types its bulkInsert casts.
 */
public class SupplierTypes extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
