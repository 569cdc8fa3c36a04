/*
 * Hands the work order item URI and the WOItem model to Helper_Pull, and offers a static count
 * over it.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_WOItem;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.WOItem;

public class Helper_WOItem extends Helper_Pull {

	public Helper_WOItem() {
		super(Provider_WOItem.CONTENT_URI, WOItem.class);
	}

	/**
	 * Helper_WorkOrder.doCleanup also deletes from this URI by woid.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WOItem.CONTENT_URI);
	}
}
