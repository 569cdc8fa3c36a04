/*
 * Registers the TOFCategory URI and the TOFCategory row type with Helper_Pull, which supplies
 * every step, plus a static count.
 */
package com.tormevel.flexlibrary.content.helper.data.hr;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.hr.Provider_TOFCategory;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.hr.TOFCategory;

public class Helper_TOFCategory extends Helper_Pull {

	public Helper_TOFCategory() {
		super(Provider_TOFCategory.CONTENT_URI, TOFCategory.class);
	}

	/**
	 * A static pass-through, no instance needed.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_TOFCategory.CONTENT_URI);
	}
}
