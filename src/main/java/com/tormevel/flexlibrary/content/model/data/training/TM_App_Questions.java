/*
 * Carries one question of a training module (moduleid): its text, a type, a default answer, a
 * display order, an active flag and an image string.
 */
package com.tormevel.flexlibrary.content.model.data.training;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of STD_TM_appquestions: the columns of Provider_TM_App_Questions, in the types its bulkInsert casts.
 */
public class TM_App_Questions extends Model_Base {
	Integer _id;
	Integer moduleid;
	String question;
	Integer type;
	String defaultanswer;
	Integer displayorder;
	Integer active;
	String image;
}
