/*
 * Binds Helper_Pull to the ToolboxChecks model and Provider_ToolboxChecks' content URI, and offers
 * a static count on it.
 */
package com.tormevel.flexlibrary.content.helper.data.training;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.training.Provider_ToolboxChecks;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.training.ToolboxChecks;

public class Helper_TTX_Checks extends Helper_Pull {

	public Helper_TTX_Checks() {
		super(Provider_ToolboxChecks.CONTENT_URI, ToolboxChecks.class);
	}

	/**
	 * Static delegate; the URI must match the constructor's.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_ToolboxChecks.CONTENT_URI);
	}
}
