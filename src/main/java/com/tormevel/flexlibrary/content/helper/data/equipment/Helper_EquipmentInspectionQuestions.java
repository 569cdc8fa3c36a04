/*
 * Pairs the master inspection questions provider URI with the Equipment_MasterInspection_Questions
 * model class for Helper_Pull, and offers a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterInspection_Questions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterInspection_Questions;

public class Helper_EquipmentInspectionQuestions extends Helper_Pull {

	public Helper_EquipmentInspectionQuestions() {
		super(Provider_Equipment_MasterInspection_Questions.CONTENT_URI, Equipment_MasterInspection_Questions.class);
	}

	/**
	 * Counts over the same URI the constructor passes on, so both cover one table.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterInspection_Questions.CONTENT_URI);
	}
}
