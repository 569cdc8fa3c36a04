/*
 * Binds the decommission category URI and the Equipment_DecommissionCategory row type to
 * Helper_Pull, which supplies every other step; a static totalCount is added that reads the same
 * URI without an instance.
 */
package com.tormevel.flexlibrary.content.helper.data.equipment;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.equipment.Provider_Equipment_DecommissionCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.equipment.Equipment_DecommissionCategory;

public class Helper_Equipment_DecomCategory extends Helper_Pull {

	public Helper_Equipment_DecomCategory() {
		super(Provider_Equipment_DecommissionCategory.CONTENT_URI, Equipment_DecommissionCategory.class);
	}

	/**
	 * A static pass-through of this URI to the inherited count.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_Equipment_DecommissionCategory.CONTENT_URI);
	}
}
