/*
 * Hands the equipment master frequency provider URI and the Equipment_MasterFrequency model class
 * to Helper_Pull, and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterFrequency;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterFrequency;

public class Helper_EquipmentFrequency extends Helper_Pull {

	public Helper_EquipmentFrequency() {
		super(Provider_Equipment_MasterFrequency.CONTENT_URI, Equipment_MasterFrequency.class);
	}

	/**
	 * Static, so callers can count without creating a helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterFrequency.CONTENT_URI);
	}
}
