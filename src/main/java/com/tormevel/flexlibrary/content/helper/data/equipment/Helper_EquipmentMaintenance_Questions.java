/*
 * Registers the maintenance questions URI and the Equipment_MasterMaintenance_Questions row type
 * with Helper_Pull, which holds all the behaviour, and exposes a static count over the same URI
 * for callers without an instance.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterMaintenance_Questions;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterMaintenance_Questions;

public class Helper_EquipmentMaintenance_Questions extends Helper_Pull {

	public Helper_EquipmentMaintenance_Questions() {
		super(Provider_Equipment_MasterMaintenance_Questions.CONTENT_URI, Equipment_MasterMaintenance_Questions.class);
	}

	/**
	 * Passes this helper's URI unchanged to the inherited static count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterMaintenance_Questions.CONTENT_URI);
	}
}
