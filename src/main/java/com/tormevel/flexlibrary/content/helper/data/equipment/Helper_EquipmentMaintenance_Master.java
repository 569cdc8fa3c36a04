/*
 * Hands the master maintenance URI and the Equipment_MasterMaintenance row type to Helper_Pull,
 * which supplies the rest of the behaviour; two static methods read the same URI directly: one
 * counts, the other fetches one row by id.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_MasterMaintenance;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_MasterMaintenance;

public class Helper_EquipmentMaintenance_Master extends Helper_Pull {

	public Helper_EquipmentMaintenance_Master() {
		super(Provider_Equipment_MasterMaintenance.CONTENT_URI, Equipment_MasterMaintenance.class);
	}

	/**
	 * A static pass-through of this helper's URI to the inherited count; no instance is needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_MasterMaintenance.CONTENT_URI);
	}

	/** The maintenance type with that id, or null. */
	public static Equipment_MasterMaintenance getID(Context context, int id) {
		// The id is bound as a string selection argument against _id, and Helper_Table.first
		// builds an Equipment_MasterMaintenance from the first matching row.
		return Helper_Table.first(context, Provider_Equipment_MasterMaintenance.CONTENT_URI,
				Equipment_MasterMaintenance.class, "_id = ?", new String[] { String.valueOf(id) });
	}
}
