/*
 * Points Helper_Pull at the maintenance pre-check answer URI with
 * Equipment_MaintenancePreCheckAnswer as the row type; all other behaviour is inherited, and a
 * static totalCount reads that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MaintenancePreCheckAnswer;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MaintenancePreCheckAnswer;

public class Helper_Equipment_Maintenance_PreCheckAnswer extends Helper_Pull {

	public Helper_Equipment_Maintenance_PreCheckAnswer() {
		super(Provider_Equipment_MaintenancePreCheckAnswer.CONTENT_URI, Equipment_MaintenancePreCheckAnswer.class);
	}

	/**
	 * Forwards the same URI the constructor registers to the inherited count, with no instance
	 * needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MaintenancePreCheckAnswer.CONTENT_URI);
	}
}
