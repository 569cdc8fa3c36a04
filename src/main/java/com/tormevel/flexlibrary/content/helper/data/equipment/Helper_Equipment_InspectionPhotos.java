/*
 * Hands Helper_Pull the inspection photos URI and the Equipment_InspectionPhotos row type, so
 * inherited code handles those rows; totalCount reads the same URI without an instance.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_InspectionPhotos;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_InspectionPhotos;

public class Helper_Equipment_InspectionPhotos extends Helper_Pull {

	public Helper_Equipment_InspectionPhotos() {
		super(Provider_Equipment_InspectionPhotos.CONTENT_URI, Equipment_InspectionPhotos.class);
	}

	/**
	 * A static pass-through of the URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_InspectionPhotos.CONTENT_URI);
	}
}
