/*
 * Hands the master inspection custom answers provider URI and the
 * Equipment_MasterInspection_CustomAnswers model class to Helper_Pull, and exposes the inherited
 * count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterInspection_CustomAnswers;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterInspection_CustomAnswers;

public class Helper_EquipmentInspection_Custom extends Helper_Pull {

	public Helper_EquipmentInspection_Custom() {
		super(Provider_Equipment_MasterInspection_CustomAnswers.CONTENT_URI, Equipment_MasterInspection_CustomAnswers.class);
	}

	/**
	 * Counts over the same URI the constructor passes on, so both cover one table.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterInspection_CustomAnswers.CONTENT_URI);
	}
}
