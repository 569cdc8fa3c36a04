/*
 * Pairs the equipment collection history provider URI with the EquipmentCollectionHistory model
 * class for Helper_Pull, and offers a static count over that same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_EquipmentCollectionHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentCollectionHistory;

public class Helper_EquipmentCollectionHistory extends Helper_Pull {

	public Helper_EquipmentCollectionHistory() {
		super(Provider_EquipmentCollectionHistory.CONTENT_URI, EquipmentCollectionHistory.class);
	}

	/**
	 * Static, so callers can count without creating a helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EquipmentCollectionHistory.CONTENT_URI);
	}
}
