/*
 * Binds the inspection schedule URI and the Equipment_InspectionSchedule row type to Helper_Pull,
 * which supplies all other behaviour, and adds a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_InspectionSchedule;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_InspectionSchedule;

public class Helper_Equipment_InspectionSchedule extends Helper_Pull {

	public Helper_Equipment_InspectionSchedule() {
		super(Provider_Equipment_InspectionSchedule.CONTENT_URI, Equipment_InspectionSchedule.class);
	}

	/**
	 * Forwards the same URI the constructor registers to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_InspectionSchedule.CONTENT_URI);
	}
}
