/*
 * Hands the equipment cost types provider URI and the Equipment_CostTypes model class to
 * Helper_Pull, and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_CostTypes;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_CostTypes;

public class Helper_EquipmentCostType extends Helper_Pull {

	public Helper_EquipmentCostType() {
		super(Provider_Equipment_CostTypes.CONTENT_URI, Equipment_CostTypes.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_CostTypes.CONTENT_URI);
	}
}
