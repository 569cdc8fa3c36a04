/*
 * Pairs the work order files URI with the WOFiles model for Helper_Pull and exposes the inherited
 * count for it.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_WOFiles;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.WOFiles;

public class Helper_WOFiles extends Helper_Pull {

	public Helper_WOFiles() {
		super(Provider_WOFiles.CONTENT_URI, WOFiles.class);
	}

	/**
	 * Helper_WorkOrder.doCleanup also deletes from this URI by woid.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WOFiles.CONTENT_URI);
	}
}
