/*
 * Gives Helper_Pull the equipment project history URI and the EquipmentProjectHistory row type;
 * all behaviour is inherited, plus a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_EquipmentProjectHistory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentProjectHistory;

public class Helper_EquipmentProjectHistory extends Helper_Pull {

	public Helper_EquipmentProjectHistory() {
		super(Provider_EquipmentProjectHistory.CONTENT_URI, EquipmentProjectHistory.class);
	}

	/**
	 * A static forward to the inherited count; it needs no helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EquipmentProjectHistory.CONTENT_URI);
	}
}
