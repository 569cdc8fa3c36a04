/*
 * Points the generic Helper_Pull machinery at the equipment list URI with EquipmentList as the row
 * type, and adds static reads of that URI: a total count and a lookup of one row by id.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_EquipmentList;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.helper.Helper_Table;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;

public class Helper_EquipmentList extends Helper_Pull {

	public Helper_EquipmentList() {
		super(Provider_EquipmentList.CONTENT_URI, EquipmentList.class);
	}

	/**
	 * Static, so a caller can use it without building a helper; it passes the same URI the
	 * constructor registers.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_EquipmentList.CONTENT_URI);
	}

	/** The equipment with that id, or null. */
	public static EquipmentList getEquipment(Context context, int id) {
		// The id is bound as a string selection argument against _id, so Helper_Table.first
		// matches it without the number being pasted into the query text.
		return Helper_Table.first(context, Provider_EquipmentList.CONTENT_URI, EquipmentList.class, "_id = ?",
				new String[] { String.valueOf(id) });
	}
}
