/*
 * Registers the maintenance schedule URI and the Equipment_MaintenanceSchedule row type with
 * Helper_Pull, which provides all behaviour, plus a static count for callers without an instance.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MaintenanceSchedule;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MaintenanceSchedule;

public class Helper_Equipment_MaintenanceSchedule extends Helper_Pull {

	public Helper_Equipment_MaintenanceSchedule() {
		super(Provider_Equipment_MaintenanceSchedule.CONTENT_URI, Equipment_MaintenanceSchedule.class);
	}

	/**
	 * Passes the constructor's URI to the inherited static count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MaintenanceSchedule.CONTENT_URI);
	}
}
