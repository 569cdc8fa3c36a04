/*
 * Hands the equipment category provider URI and the EquipmentCategory model class to Helper_Pull,
 * and exposes the inherited count for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_EquipmentCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentCategory;

public class Helper_EquipmentCategory extends Helper_Pull {

	public Helper_EquipmentCategory() {
		super(Provider_EquipmentCategory.CONTENT_URI, EquipmentCategory.class);
	}

	/**
	 * Static, so callers can count without an instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EquipmentCategory.CONTENT_URI);
	}
}
