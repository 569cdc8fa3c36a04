/*
 * Pairs the equipment costs provider URI with the Equipment_Costs model class for Helper_Pull, and
 * offers a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_Costs;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Costs;

public class Helper_EquipmentCosts extends Helper_Pull {

	public Helper_EquipmentCosts() {
		super(Provider_Equipment_Costs.CONTENT_URI, Equipment_Costs.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_Costs.CONTENT_URI);
	}
}
