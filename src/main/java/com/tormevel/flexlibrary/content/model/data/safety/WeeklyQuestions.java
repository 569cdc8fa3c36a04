/*
 * Lookup row of name, display order and active flag, the same shape as WeeklyGroup.
 */
package com.tormevel.flexlibrary.content.model.data.safety;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the SI_weeklyQuestions data set: the columns of Provider_WeeklyQuestions, in the types its bulkInsert casts.
 */
public class WeeklyQuestions extends Model_Base {
	Integer _id;
	String name;
	Integer displayorder;
	Integer active;
}
