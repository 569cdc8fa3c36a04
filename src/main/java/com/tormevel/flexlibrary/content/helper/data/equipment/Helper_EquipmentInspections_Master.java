/*
 * Pairs the master inspections provider URI with Equipment_MasterInspections for Helper_Pull,
 * counts its rows, and fetches one inspection type by _id through Helper_Table.first.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterInspections;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterInspections;

public class Helper_EquipmentInspections_Master extends Helper_Pull {

	public Helper_EquipmentInspections_Master() {
		super(Provider_Equipment_MasterInspections.CONTENT_URI, Equipment_MasterInspections.class);
	}

	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterInspections.CONTENT_URI);
	}

	/** The inspection type with that id, or null. */
	public static Equipment_MasterInspections getID(Context context, int id) {
		// Unlike Helper_FlexOption.getID, which returns a string value looked up by name, this
		// returns a whole model found by numeric id, which is bound as a text argument.
		return Helper_Table.first(context, Provider_Equipment_MasterInspections.CONTENT_URI,
				Equipment_MasterInspections.class, "_id = ?", new String[] { String.valueOf(id) });
	}
}
