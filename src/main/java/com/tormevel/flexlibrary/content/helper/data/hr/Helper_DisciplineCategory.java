/*
 * Registers the discipline category URI and the DisciplineCategory row type with Helper_Pull,
 * which supplies every step, and adds a static count over that URI.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_DisciplineCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.DisciplineCategory;

public class Helper_DisciplineCategory extends Helper_Pull {

	public Helper_DisciplineCategory() {
		super(Provider_DisciplineCategory.CONTENT_URI, DisciplineCategory.class);
	}

	/**
	 * A static pass-through, no instance needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_DisciplineCategory.CONTENT_URI);
	}
}
