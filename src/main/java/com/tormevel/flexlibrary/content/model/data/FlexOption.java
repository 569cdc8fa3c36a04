/*
 * Holds one option row, a name and a String value, for Model_Base to copy by reflection.
 */
package com.tormevel.flexlibrary.content.model.data;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_SYS_option: the columns of Provider_FlexOption, in the types its bulkInsert casts.
 */
public class FlexOption extends Model_Base {
	Integer _id;
	String name;
	String value;
}
