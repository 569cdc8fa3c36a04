/*
 * Hands Helper_Pull the equipment training URI with Equipment_Training as the row type, so
 * inherited code reads and stores those rows; totalCount reads the same URI statically.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_Training;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Training;

public class Helper_EquipmentTrainingRequirement extends Helper_Pull {

	public Helper_EquipmentTrainingRequirement() {
		super(Provider_Equipment_Training.CONTENT_URI, Equipment_Training.class);
	}

	/**
	 * A pass-through to the inherited count on the URI the constructor uses.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_Training.CONTENT_URI);
	}
}
