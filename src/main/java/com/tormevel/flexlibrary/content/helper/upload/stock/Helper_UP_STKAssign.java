/*
 * Binds Helper_Push to the stock assignment push table, restricted to rows with submitted 1.
 * totalCount uses the same filter, so both see the same rows.
 */
package com.tormevel.flexlibrary.content.helper.upload.stock;

import android.content.Context;

import com.tormevel.flexconnector.content.provider.upload.stock.Push_STK_Assign;
import com.tormevel.flexlibrary.content.helper.Helper_Push;

public class Helper_UP_STKAssign extends Helper_Push {

	private static final String FINISHED = "submitted=1";

	public Helper_UP_STKAssign() {
		super(Push_STK_Assign.CONTENT_URI, FINISHED);
	}

	public static int totalCount(Context context) {
		return count(context, Push_STK_Assign.CONTENT_URI, FINISHED);
	}
}
