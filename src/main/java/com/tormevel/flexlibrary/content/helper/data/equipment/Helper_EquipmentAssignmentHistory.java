/*
 * Pairs the equipment assignment history provider URI with the EquipmentAssignmentHistory model
 * class for Helper_Pull, and offers a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_EquipmentAssignmentHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentAssignmentHistory;

public class Helper_EquipmentAssignmentHistory extends Helper_Pull {

	public Helper_EquipmentAssignmentHistory() {
		super(Provider_EquipmentAssignmentHistory.CONTENT_URI, EquipmentAssignmentHistory.class);
	}

	/**
	 * Static, so callers can count without creating a helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EquipmentAssignmentHistory.CONTENT_URI);
	}
}
