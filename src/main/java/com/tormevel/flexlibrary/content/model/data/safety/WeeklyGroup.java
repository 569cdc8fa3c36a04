/*
 * Lookup row of name, display order and active flag, shaped like WeeklyQuestions, each field boxed
 * and null until set.
 */
package com.tormevel.flexlibrary.content.model.data.safety;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the weeklytrade data set: the columns of Provider_WeeklyGroup, in the types its bulkInsert casts.
 */
public class WeeklyGroup extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
