/*
 * Carries one training module's definition: its naming text, its duration, days and expiry counts,
 * an active flag and deliverymethod, as boxed numbers and strings.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TM_modules: the columns of Provider_TrainingModules, in the types its bulkInsert casts.
 */
public class TrainingModules extends Model_Base {
	Integer _id;
	String name;
	String code;
	String description;
	Integer duration;
	Integer days;
	Integer expiry;
	Integer active;
	Integer deliverymethod;
}
