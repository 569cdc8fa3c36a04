/*
 * Gives Helper_Pull the maintenance certificates URI and the Equipment_MaintenanceCertificates row
 * type, leaving every step to it, and adds a static count over the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MaintenanceCertificates;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MaintenanceCertificates;

public class Helper_Equipment_MaintenanceCertificates extends Helper_Pull {

	public Helper_Equipment_MaintenanceCertificates() {
		super(Provider_Equipment_MaintenanceCertificates.CONTENT_URI, Equipment_MaintenanceCertificates.class);
	}

	/**
	 * A static pass-through; the URI should stay the one handed to the constructor.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MaintenanceCertificates.CONTENT_URI);
	}
}
