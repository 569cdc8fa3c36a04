/*
 * Binds the master priority URI and the Equipment_MasterPriority row type to Helper_Pull, which
 * provides all other behaviour; a static totalCount reads the same URI without an instance.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterPriority;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterPriority;

public class Helper_EquipmentPriority extends Helper_Pull {

	public Helper_EquipmentPriority() {
		super(Provider_Equipment_MasterPriority.CONTENT_URI, Equipment_MasterPriority.class);
	}

	/**
	 * The URI here must match the one handed to the constructor.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterPriority.CONTENT_URI);
	}
}
