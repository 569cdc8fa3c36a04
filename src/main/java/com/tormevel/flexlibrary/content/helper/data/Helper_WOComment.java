/*
 * Hands the work order comment URI and the WOComment model to Helper_Pull, and offers a static
 * count over it.
 */
package com.tormevel.flexlibrary.content.helper.data;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.data.Provider_WOComment;
import com.tormevel.flexlibrary.content.helper.Helper_Pull;
import com.tormevel.flexlibrary.content.model.data.WOComment;

public class Helper_WOComment extends Helper_Pull {

	public Helper_WOComment() {
		super(Provider_WOComment.CONTENT_URI, WOComment.class);
	}

	/**
	 * Helper_WorkOrder.doCleanup also deletes from this URI by woid.
	 */
	public static int totalCount(Context context) {
		return count(context, Provider_WOComment.CONTENT_URI);
	}
}
