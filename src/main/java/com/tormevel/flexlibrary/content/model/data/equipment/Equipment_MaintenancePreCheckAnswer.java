/*
 * Link row of mainid and checkid with an Integer answer, unlike the String answer in
 * Equipment_InspectionAnswer.
 */
package com.tormevel.flexlibrary.content.model.data.equipment;

import com.tormevel.flexlibrary.content.model.Model_Base;

/**
 * Row of the equipment maintenance pre-check answers data set: the columns of Provider_Equipment_MaintenancePreCheckAnswer,
 * in the types its bulkInsert casts.
 */
public class Equipment_MaintenancePreCheckAnswer extends Model_Base {
	Integer _id;
	Integer mainid;
	Integer checkid;
	Integer answer;
}
