/*
 * Binds the maintenance details URI and the Equipment_MaintenanceDetails row type to Helper_Pull,
 * which does everything else; a static totalCount reads the same URI without an instance.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MaintenanceDetails;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MaintenanceDetails;

public class Helper_Equipment_MaintenanceDetails extends Helper_Pull {

	public Helper_Equipment_MaintenanceDetails() {
		super(Provider_Equipment_MaintenanceDetails.CONTENT_URI, Equipment_MaintenanceDetails.class);
	}

	/**
	 * Forwards the URI unchanged to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MaintenanceDetails.CONTENT_URI);
	}
}
