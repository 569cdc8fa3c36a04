/*
 * Gives Helper_Pull the inspection certificates URI and the Equipment_InspectionCertificates row
 * type, leaving all behaviour to it, and adds a static count over the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_InspectionCertificates;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_InspectionCertificates;

public class Helper_Equipment_InspectionCertificates extends Helper_Pull {

	public Helper_Equipment_InspectionCertificates() {
		super(Provider_Equipment_InspectionCertificates.CONTENT_URI, Equipment_InspectionCertificates.class);
	}

	/**
	 * Forwards this helper's URI to the inherited count; it should stay the URI the constructor
	 * passes.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_InspectionCertificates.CONTENT_URI);
	}
}
