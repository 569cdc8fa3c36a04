/*
 * Holds one superposition row, a name with display order and active flag, for Model_Base to copy
 * by reflection.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_PP_superpositions: the columns of Provider_ProjectSuperpositions, in the types its bulkInsert casts.
 */
public class ProjectSuperpositions extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
