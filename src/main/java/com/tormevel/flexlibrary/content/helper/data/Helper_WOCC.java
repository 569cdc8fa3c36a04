/*
 * Pairs the WOCC provider URI with the WOCC model for Helper_Pull and exposes the inherited count
 * for that URI.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_WOCC;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.WOCC;

public class Helper_WOCC extends Helper_Pull {

	public Helper_WOCC() {
		super(Provider_WOCC.CONTENT_URI, WOCC.class);
	}

	/**
	 * Helper_WorkOrder.doCleanup also deletes from this URI by woid.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WOCC.CONTENT_URI);
	}
}
