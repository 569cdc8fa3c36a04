/*
 * Hands Helper_Pull the maintenance checklist URI and the Equipment_Maintenance_CheckList row type
 * so inherited code handles those rows, and adds a static totalCount over the same URI.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_Maintenance_CheckList;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_Maintenance_CheckList;

public class Helper_Equipment_Maintenance_CheckList extends Helper_Pull {

	public Helper_Equipment_Maintenance_CheckList() {
		super(Provider_Equipment_Maintenance_CheckList.CONTENT_URI, Equipment_Maintenance_CheckList.class);
	}

	/**
	 * A static forward to the inherited count; it needs no helper instance.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_Maintenance_CheckList.CONTENT_URI);
	}
}
